/*
 * Lists check-out fee items, each with a name, an amount field and a delete icon, and writes
 * changes straight back into the shared ReduFeesModel list. A ViewHolder per row is created from
 * item_other_cost and reused through the view tag. The cost field keeps its current TextWatcher in
 * its own tag so the watcher can be detached before the row is rebound to another item. Focus is
 * tracked in the models: a touch marks a single item focused through check, and later binds
 * restore focus and cursor from that flag. Edits and deletions report a price through the
 * OnDataDelete listener typed from ReduceCostAdapter.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.ReduFeesModel;
import com.evtelix.owner.util.SimpeTextWather;
import com.evtelix.owner.util.StringUtil;

import java.util.List;

public class CheckOutFeeAdapter extends BaseAdapter {
    public ReduceCostAdapter.OnDataDelete getOnDataDelete() {
        return onDataDelete;
    }

    public void setOnDataDelete(ReduceCostAdapter.OnDataDelete onDataDelete) {
        this.onDataDelete = onDataDelete;
    }

    /**
     * This listener uses ReduceCostAdapter's interface, not the OnDataDelete declared below; it
     * may be null, and every call site checks for that.
     */
    ReduceCostAdapter.OnDataDelete onDataDelete;

    protected Context mContext;
    protected List<ReduFeesModel> mList;

    public CheckOutFeeAdapter(Context context, List<ReduFeesModel> list) {
        this.mContext = context;
        this.mList = list;
    }
    public List<ReduFeesModel> getmList() {
        return mList;
    }

    public void setmList(List<ReduFeesModel> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Both getItem and getItemId return the position itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ReduFeesModel data = mList.get(position);
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_other_cost, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.txtName.setText(data.getName());

        // The previous watcher must come off before setText below; otherwise the new text would
        // fire it and write this item's price into the model of the row's earlier item.
        if (holder.edtCost.getTag() instanceof TextWatcher) {
            holder.edtCost.removeTextChangedListener((TextWatcher) holder.edtCost.getTag());
        }

        holder.edtCost.setText(data.getPrice());
        holder.edtCost.setEnabled(false);

        // Sets the same price again as a string while keeping the field's saved state, still
        // before the new watcher is attached.
        holder.edtCost.setTextKeepState("" + data.getPrice());

        // The focused item regains focus with the cursor at the end: a price of "120" puts the
        // cursor at 3, and a blank price puts it at 0.
        if (data.isFocus()) {
            try {
                System.out.println("=1====");

                if (!holder.edtCost.isFocused()) {
                    holder.edtCost.requestFocus();
                }
                String str = "" + data.getPrice();
                holder.edtCost.setSelection(StringUtil.isBlank(str) ? 0 : str.length());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            System.out.println("==2====");

            if (holder.edtCost.isFocused()) {
                holder.edtCost.clearFocus();
            }
        }

        final ViewHolder finalHolder = holder;
        holder.edtCost.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // The flag is read before check changes it, so focused describes the state
                        // before this touch; returning false lets the field handle the touch
                        // normally.
                        boolean focused = data.isFocus();

                        check(position);

                        if (focused && finalHolder.edtCost.isFocused()) {
                            System.out.println("没获焦点。。。。。");
                        } else {
                            finalHolder.edtCost.requestFocus();
                            finalHolder.edtCost.onWindowFocusChanged(true);
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return false;
            }
        });

        TextWatcher watcher = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Blank text clears the item's price without notifying; any other text is
                    // stored on the item at this row's position and then reported to the listener.
                    if (StringUtil.isBlank("" + s)) {
                        data.setPrice("");
                    } else {
                        System.out.println("=position========="+position);
                        mList.get(position).setPrice(String.valueOf(s));
                        for(int i=0;i<mList.size();i++){
                            System.out.println("=www========="+mList.get(i).getPrice());
                        }
                        if (onDataDelete != null) {
                            onDataDelete.onDelete(data.getPrice());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        holder.edtCost.addTextChangedListener(watcher);
        holder.edtCost.setTag(watcher);
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured position is removed, the listener receives the removed item's
                // price, and the redraw rebinds the remaining rows with their new positions.
                mList.remove(position);
                if (onDataDelete != null) {
                    onDataDelete.onDelete(data.getPrice());
                }
                notifyDataSetChanged();
            }
        });

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.img_delete)
        ImageView imgDelete;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.edt_cost)
        EditText edtCost;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Clears the flag on every item and then sets it on pos, so at most one item is focused after
     * a touch.
     */
    private void check(int pos) {
        for (ReduFeesModel item : mList) {
            item.setFocus(false);
        }
        mList.get(pos).setFocus(true);
    }

    public interface OnDataDelete {
        void onDelete(String name);
    }
}
