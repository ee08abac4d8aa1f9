/*
 * Backs an editable list of extra-fee rows, each with a name, an editable price and a delete icon,
 * over a list of ContFeesData shared with the caller. getView binds a row and swaps the price
 * field's TextWatcher so typing writes back into that row's model. Touching a price field calls
 * check to flag one model, and each later bind restores focus from those flags.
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
import com.evtelix.owner.data.model.ContFeesData;
import com.evtelix.owner.util.SimpeTextWather;
import com.evtelix.owner.util.StringUtil;

import java.util.List;

/**
 * 描述：其他费用<br/>
 */

public class OtherCostAdapter extends BaseAdapter {
    protected Context mContext;
    protected List<ContFeesData> mList;

    public OtherCostAdapter(Context mContext, List<ContFeesData> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<ContFeesData> getmList() {
        return mList;
    }

    /**
     * Does not call notifyDataSetChanged; the view shows the new list only after the caller does.
     */
    public void setmList(List<ContFeesData> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ContFeesData data = mList.get(position);
        final ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_other_cost, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtName.setText(data.getName());

        // drop the watcher left over from the row this view showed before
        if (holder.edtCost.getTag() instanceof TextWatcher) {
            holder.edtCost.removeTextChangedListener((TextWatcher) holder.edtCost.getTag());
        }
        // Set after the old watcher is removed and before the new one is added, so this
        // programmatic text does not write into any model; setTextKeepState repeats it with null
        // shown as empty.
        holder.edtCost.setText(data.getPrice());
        holder.edtCost.setTextKeepState(data.getPrice() == null ? "" : data.getPrice());


        // Focus comes from the model flag rather than the widget, which is reused across rows; a
        // price of "150" puts the cursor at 3, after the last digit.
        if (data.isFocus()) {
            try {
                System.out.println("=1====");
                if (!holder.edtCost.isFocused()) {
                    holder.edtCost.requestFocus();
                }
                String name = data.getPrice() == null ? "" : data.getPrice();
                holder.edtCost.setSelection(StringUtil.isBlank(name) ? 0 : name.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("==2====");
            if (holder.edtCost.isFocused()) {

                holder.edtCost.clearFocus();

            }
        }
        holder.edtCost.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // On finger-up, check flags this row; focus is requested unless the row was
                    // already flagged and focused. Returning false leaves the event to the
                    // EditText's own handling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        boolean isFo = data.isFocus();

                        check(position);

                        if (isFo && holder.edtCost.isFocused()) {

                            System.out.println("没获焦点。。。。。");
                        } else {
                            holder.edtCost.requestFocus();
                            holder.edtCost.onWindowFocusChanged(true);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;

            }
        });


        TextWatcher textWatcher = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                try {

                    // Blank input stores an empty price; the other branch writes through
                    // mList.get(position), the same model as data while the list is unchanged
                    // since this bind.
                    if (StringUtil.isBlank(s + "")) {
                        data.setPrice("");
                    } else {
                        System.out.println("=position=========" + position);
                        mList.get(position).setPrice(String.valueOf(s));
                        for (int i = 0; i < mList.size(); i++) {
                            System.out.println("=www=========" + mList.get(i).getPrice());

                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        holder.edtCost.addTextChangedListener(textWatcher);
        // Stored in the EditText's tag, apart from the holder in the row's tag, so the next bind
        // of this widget can remove it.
        holder.edtCost.setTag(textWatcher);

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind time; notifyDataSetChanged then rebinds
                // the visible rows against the shorter list.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Clears every flag before setting one, so at most one row claims focus.
     */
    private void check(int position) {
        for (ContFeesData item : mList) {
            item.setFocus(false);

        }
        mList.get(position).setFocus(true);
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
}
