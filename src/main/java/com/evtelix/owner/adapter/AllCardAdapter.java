/*
 * Lists bank cards with a masked number, the bank name and a logo, and uses a placeholder image
 * when the logo is blank.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.BankCardRes;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.StringUtil;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class AllCardAdapter extends EasyLVAdapter<BankCardRes.BankCard> {


    public AllCardAdapter(Context context, List<BankCardRes.BankCard> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, BankCardRes.BankCard data) {
        int serlen = data.getCardNo().length();
        String info = "";
        // Builds the mask one character per digit: positions 3 and 6 add a star and a space, other
        // positions add a star, and position length minus 4 adds a space and the last four digits
        // and ends the loop. A 16-digit number gives **** *** ***** followed by its last four
        // digits, and an empty number skips the loop and shows nothing.
        for (int a = 0;a<serlen;a++){
           if(a >= serlen-4)
           {
               info = info+" "+data.getCardNo().substring(serlen-4);
               break;
           }
           else if(a == 3 || a==6 )
           {
               info = info+"* ";
           }else {
               info+="*";
           }
        }
        holder.setText(R.id.txt_card_number,info).setText(R.id.txt_name,data.getBankName());
        if(StringUtil.isBlank(data.getLogo()))
        {
            ImageLoadUtil.loadDrawPhoto(mContext,R.mipmap.pictures_no,((ImageView)holder.getView(R.id.img_icon)));
        }else {
            ImageLoadUtil.loadCover(mContext,data.getLogo(),((ImageView)holder.getView(R.id.img_icon)));
        }
    }
}
