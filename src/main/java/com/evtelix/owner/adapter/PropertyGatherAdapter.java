/*
 * Draws the whole summary as one TableLayout inside a HorizontalScrollView instead of cell-by-cell
 * views. setAllData swaps in three lists and calls notifyDataSetChanged. createTableView then
 * builds the table from whatever lists are current when it runs.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * The asset summary table: a header row of column titles (top), then one row per left-hand
 * title with its cells.
 */
public class PropertyGatherAdapter extends ExcelPanel.Adapter {
    private final Context context;
    /**
     * The lists start empty, so a build before setAllData gives only the blank corner cell in the
     * header row.
     */
    private List<String> left = new ArrayList<>();
    private List<String> top = new ArrayList<>();
    private List<List<String>> cells = new ArrayList<>();

    public PropertyGatherAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's lists are kept by reference, not copied, so later edits to them appear in the
     * next build.
     */
    public void setAllData(List<String> left, List<String> top, List<List<String>> cells) {
        this.left = left;
        this.top = top;
        this.cells = cells;
        notifyDataSetChanged();
    }

    @Override
    public View createTableView(Context context) {
        TableLayout table = new TableLayout(context);
        TableRow header = new TableRow(context);
        // A blank corner cell keeps the titles over their columns. For example, top ["A","B"]
        // gives the header "", "A", "B".
        header.addView(cell(""));
        for (String title : top) {
            header.addView(cell(title));
        }
        table.addView(header);
        for (int i = 0; i < left.size(); i++) {
            TableRow row = new TableRow(context);
            row.addView(cell(left.get(i)));
            // A left title with no matching cell list gets a row with only that title. With three
            // titles and two cell lists, the third row holds just its title.
            if (i < cells.size()) {
                for (String value : cells.get(i)) {
                    row.addView(cell(value));
                }
            }
            table.addView(row);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(table);
        return scroll;
    }

    private TextView cell(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        // These padding values are in pixels, not dp.
        view.setPadding(16, 8, 16, 8);
        return view;
    }
}
