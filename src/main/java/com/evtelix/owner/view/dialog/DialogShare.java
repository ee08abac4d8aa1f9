/*
 * Opens a bottom-anchored share sheet and sends a web page link to WeChat through the Tencent
 * OpenSDK. dialogWithShare inflates the share layout into a dialog window. The two WeChat buttons
 * create and register the static api, then call shareWeixinZoon, which builds the page message,
 * thumbnail and scene and sends it through that api. The share URL is a static field read once
 * when the class loads, and the description is read from CommonData.versionInfo at each send.
 */
package com.evtelix.owner.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvolia.owner.wxapi.Util;
import com.evtelix.owner.R;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.SM;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class DialogShare {

    /**
     * Shared by the click handlers and shareWeixinZoon: the handlers assign it before each send. A
     * direct call to shareWeixinZoon before any WeChat button has been tapped finds it unset.
     */
    public static IWXAPI api;
    /**
     * Read once at class initialisation, so a later change to CommonData.versionInfo does not
     * change the shared link. versionInfo must already be set when DialogShare is first used.
     */
    static String shareurl= CommonData.versionInfo.getA008();
    public  static void dialogWithShare(final Context context){
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_animstyle); //添加动画
        window.setBackgroundDrawable(new ColorDrawable());

        // 获取和改变分割线颜色
        try {
            // The divider id is looked up by name at runtime. If the id or view is missing, the
            // resulting exception is caught and printed, so the dialog still opens.
            int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(divierId);
            divider.setBackgroundColor(Color.TRANSPARENT);
        }catch (Exception e){
            e.printStackTrace();
        }


        // 设置窗口大小
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_common, null);


        TextView txt_weixinzoon=  (TextView) view.findViewById(R.id.txt_weixinzoon);
        TextView txt_weixin=  (TextView) view.findViewById(R.id.txt_weixin);
        RelativeLayout ly_more=(RelativeLayout)view.findViewById(R.id.ly_more);
        TextView txt_qq=  (TextView) view.findViewById(R.id.txt_qq);
        TextView txt_qq_zoon=  (TextView) view.findViewById(R.id.txt_qq_zoon);
        // The LayoutParams of ly_more are reused, set to the full screen width and applied to the
        // root view. The context passed in must be an Activity for the width cast.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ly_more.getLayoutParams();
        layoutParams.width = SM.getScreamWidth((Activity)context);
        view.setLayoutParams(layoutParams);

        window.setContentView(view);
        dialog.setCancelable(true);

        txt_weixinzoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The API object is recreated and registered on every tap rather than once.
                api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");

                // true selects the Moments timeline scene, while the friend button below passes
                // false for a chat session.
                shareWeixinZoon(context,shareurl,true);
                dialog.dismiss();
            }
        });
        txt_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                shareWeixinZoon(context,shareurl,false);
                dialog.dismiss();
            }
        });

        txt_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        txt_qq_zoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }
    // 分享网页到微信：where 为 true 时分享到朋友圈，否则分享给好友
    public static void shareWeixinZoon(Context context,String url  ,boolean where) {


        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title =  "安居助手";
        msg.description =CommonData.versionInfo.getA009();

        // The app logo is decoded and converted to bytes to serve as the link thumbnail shown by
        // WeChat.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request a distinct id made of "webpage" followed by the current millisecond
        // time.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene =where==true? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }
    /**
     * A null type yields only the millisecond time, and any other value is used as a prefix to it.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
