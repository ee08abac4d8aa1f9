/*
 * The list is its own scroll listener. onScroll calls the listener when the last row comes into
 * view, but only while the footer is shown, checkBottom is on and no load is running. loading
 * marks a request that is still out; the caller's next showFootView or removeFootView clears it.
 */
package com.evtelix.owner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A paged list: while its "load more" footer is shown (showFootView), reaching the last row asks
 * the FootViewListener for the next page; removeFootView ends that when no page is left.
 */
public class ListViewWithAutoLoad extends ListView implements AbsListView.OnScrollListener {

    public interface FootViewListener {
        void callback();
    }

    private final TextView footView;
    private FootViewListener footViewListener;
    private boolean footShown;
    private boolean loading;
    /**
     * Calling setCheckBottom(false) stops further requests while the footer stays on screen.
     */
    private boolean checkBottom = true;

    public ListViewWithAutoLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        footView = new TextView(context);
        footView.setText("正在加载...");
        footView.setGravity(Gravity.CENTER);
        footView.setPadding(0, 24, 0, 24);
        setOnScrollListener(this);
    }

    public void setFootViewListener(FootViewListener footViewListener) {
        this.footViewListener = footViewListener;
    }

    public void setCheckBottom(boolean checkBottom) {
        this.checkBottom = checkBottom;
    }

    public void showFootView() {
        loading = false;
        if (!footShown) {
            // The footer is added with null data and as not selectable, so tapping it does nothing
            // as a row.
            addFooterView(footView, null, false);
            footShown = true;
        }
    }

    public void removeFootView() {
        loading = false;
        if (footShown) {
            removeFooterView(footView);
            footShown = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 20 rows plus the footer give a total of 21. With rows 12 to 20 visible, 12 + 9
        // = 21 ≥ 21, so the request fires. The totalItemCount > 0 check keeps an empty list from
        // firing.
        if (checkBottom && footShown && !loading && footViewListener != null
                && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // loading is set before the callback, so scrolls that arrive while the page loads do
            // not ask again.
            loading = true;
            footViewListener.callback();
        }
    }
}
