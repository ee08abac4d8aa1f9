/*
 * Backs an editable list of fee rows over FeeUisModel items, each showing a description, an
 * editable value and a delete icon. getView binds a row, swaps the value field's TextWatcher so
 * typing stores a normalised number into that row's model, and restores focus from the models'
 * flags, which check keeps on one row. After each stored edit and each deletion the optional
 * OnDataDelete listener gets that row's value as text.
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
import com.evtelix.owner.data.model.FeeUisModel;
import com.evtelix.owner.util.SimpeTextWather;
import com.evtelix.owner.util.StringUtil;

import java.util.List;

/**
 * 输入费用项
 */

public class OtherCostEditAdapter extends BaseAdapter {


    public OnDataDelete getOnDataDelete() {
        return onDataDelete;
    }

    public void setOnDataDelete(OnDataDelete onDataDelete) {
        this.onDataDelete = onDataDelete;
    }

    OnDataDelete onDataDelete;
    protected Context mContext;
    protected List<FeeUisModel> mList;

    public OtherCostEditAdapter(Context mContext, List<FeeUisModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<FeeUisModel> getmList() {
        return mList;
    }

    /**
     * Does not call notifyDataSetChanged; the view shows the new list only after the caller does.
     */
    public void setmList(List<FeeUisModel> mList) {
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
        final FeeUisModel data = mList.get(position);
        final ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_other_cost, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtName.setText(data.getFieldDesc());

        // drop the watcher left over from the row this view showed before
        if (holder.edtCost.getTag() instanceof TextWatcher) {
            holder.edtCost.removeTextChangedListener((TextWatcher) holder.edtCost.getTag());
        }
        // Set after the old watcher is removed and before the new one is added, so it triggers
        // neither; concatenating with "" shows a null value as "null".
        holder.edtCost.setText("" + data.getValue());
        holder.edtCost.setTextKeepState("" + data.getValue());


        if (data.isFocus()) {
            try {
                if (!holder.edtCost.isFocused()) {
                    holder.edtCost.requestFocus();
                }
                // Puts the cursor after the last character, e.g. value "12.5" gives position 4.
                String name = "" + data.getValue();
                holder.edtCost.setSelection(StringUtil.isBlank(name) ? 0 : name.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (holder.edtCost.isFocused()) {

                holder.edtCost.clearFocus();

            }
        }
        holder.edtCost.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // On finger-up, check flags this row; focus is requested unless the row was
                    // already flagged and focused. Returning false keeps the EditText's own touch
                    // handling.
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

                    // Blank input stores "0"; other text goes through Float.parseFloat, so "12" is
                    // stored as "12.0". Non-numeric text throws, is caught, and leaves both the
                    // value and the listener untouched.
                    if (StringUtil.isBlank(s + "")) {
                        data.setValue("0");
                    } else {
                        System.out.println("=position=========" + position);
                        mList.get(position).setValue("" + Float.parseFloat(String.valueOf(s)));
                    }
                    if (onDataDelete != null) {
                        onDataDelete.onDelete("" + data.getValue());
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
                // Removes by the position captured at bind time; data still refers to the removed
                // model, so the listener below gets the deleted row's value.
                mList.remove(position);
                notifyDataSetChanged();
                if (onDataDelete != null) {
                    onDataDelete.onDelete("" + data.getValue());
                }
            }
        });
        return convertView;
    }

    /**
     * Clears every flag before setting one, so at most one row claims focus.
     */
    private void check(int position) {
        for (FeeUisModel item : mList) {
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

    /**
     * Called after edits as well as after deletions, each time with one row's value as text.
     */
    public interface OnDataDelete {
        public void onDelete(String sum);
    }


}
