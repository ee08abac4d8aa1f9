/*
 * Shows the amount and payment label received from ChoosePayTypeActivity and draws the payment
 * code URL as a QR image; the right title button ends the flow.
 */
package com.evtelix.owner.activity.tenant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.util.QRCodeUtil;
import com.evtelix.owner.util.SM;

public class OnlinePayActivity extends BaseActivity {


    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.txt_type)
    TextView txtType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_online_pay);
        ButterKnife.bind(this);
        manager.putActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        setTitle("在线支付");
        setRightBtnColor();
        setRightBtn("支付完成");

        // Reads the keys that ChoosePayTypeActivity.gotoPay puts in the bundle; a missing Type
        // shows as "null扫码支付".
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        String codeImg = bundle.getString("CodeUrl");
        String amount = bundle.getString("Amount");
        String type = bundle.getString("Type");

        txtAmount.setText("¥" + amount);
        txtType.setText(type + "扫码支付");

        // The QR bitmap is square: 170 dp converted to pixels for this screen, so it keeps the
        // same physical size across densities.
        int size = SM.dip2px(this, 170.0F);

        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(codeImg, size, size);

        imgCode.setImageBitmap(bitmap);

    }


    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {

        // Calls exit on the manager that both this activity and ChoosePayTypeActivity registered
        // with in onCreate.
        manager.exit();

    }
}
