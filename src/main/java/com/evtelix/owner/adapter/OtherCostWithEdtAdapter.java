/*
 * Backs an editable list of extra-fee rows over ContFeesData, each with a name, an editable price
 * and a delete icon. getView binds a row, replaces the price field's TextWatcher so typing writes
 * the raw text back into that row's model, and restores focus from the models' flags, which check
 * keeps on one row. Deleting removes the model and redraws.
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
 * 描述：其他费用
 * <br/>
 */

public class OtherCostWithEdtAdapter extends BaseAdapter {
    protected Context mContext;
    protected List<ContFeesData> mList;


    public OtherCostWithEdtAdapter(Context mContext, List<ContFeesData> mList) {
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

        // Concatenating with "" shows a null name as "null".
        holder.txtName.setText(data.getName() + "");
        // drop the watcher left over from the row this view showed before
        if (holder.edtInfo.getTag() instanceof TextWatcher) {
            holder.edtInfo.removeTextChangedListener((TextWatcher) holder.edtInfo.getTag());
        }
        // Set after the old watcher is removed and before the new one is added, so neither fires;
        // a null price shows as "null" here, whereas OtherCostAdapter maps it to empty.
        holder.edtInfo.setText(data.getPrice() + "");
        holder.edtInfo.setTextKeepState(data.getPrice() + "");


        if (data.isFocus()) {
            try {
                if (!holder.edtInfo.isFocused()) {
                    holder.edtInfo.requestFocus();
                }
                // For a null price the text is "null", not blank, so the cursor lands at 4; a
                // price of "80" gives 2.
                String name = data.getPrice() + "";
                holder.edtInfo.setSelection(StringUtil.isBlank(name) ? 0 : name.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("==2====");
            if (holder.edtInfo.isFocused()) {
                holder.edtInfo.clearFocus();
            }
        }
        holder.edtInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // On finger-up, check flags this row; focus is requested unless the row was
                    // already flagged and focused. Returning false keeps the EditText's own touch
                    // handling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        boolean isFo = data.isFocus();

                        check(position);

                        if (isFo && holder.edtInfo.isFocused()) {

                            System.out.println("没获焦点。。。。。");
                        } else {
                            holder.edtInfo.requestFocus();
                            holder.edtInfo.onWindowFocusChanged(true);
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
                    // Stores the raw text unchanged; blank input becomes an empty price.
                    if (StringUtil.isBlank(s + "")) {
                        data.setPrice("");
                    } else {
                        mList.get(position).setPrice(String.valueOf(s));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        holder.edtInfo.addTextChangedListener(textWatcher);
        // Stored in the EditText's tag, apart from the holder in the row's tag, so the next bind
        // of this widget can remove it.
        holder.edtInfo.setTag(textWatcher);


        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind time, then rebinds the visible rows.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private void check(int position) {
        for (ContFeesData item : mList) {
            item.setFocus(false);

        }
        mList.get(position).setFocus(true);
    }

    /**
     * Not static, unlike the holders of the other two editable adapters, so each instance keeps a
     * reference to this adapter; ButterKnife.bind fills the fields by view id, the EditText as
     * edtInfo.
     */
    class ViewHolder {
        @Bind(R.id.img_delete)
        ImageView imgDelete;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.edt_cost)
        EditText edtInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
