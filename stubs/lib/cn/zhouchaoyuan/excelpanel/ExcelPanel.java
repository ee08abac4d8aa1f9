package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for ExcelPanel, a scrollable table widget: it shows the one view its adapter builds
 * for the whole table, and builds it again whenever the adapter's data changes.
 */
public class ExcelPanel extends FrameLayout {

    /** What the stand-in needs of a table adapter: the table as one view. */
    public abstract static class Adapter {
        private ExcelPanel panel;

        public abstract View createTableView(Context context);

        public void notifyDataSetChanged() {
            if (panel != null) {
                panel.refresh();
            }
        }
    }

    private Adapter adapter;

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.panel = this;
        refresh();
    }

    private void refresh() {
        removeAllViews();
        addView(adapter.createTableView(getContext()));
    }
}
