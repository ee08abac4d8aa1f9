/*
 * Card verification screen. onCreate sets the layout and binds the views before the base onCreate
 * runs. initView sets the title and reads the phone from the intent bundle. The shared click
 * handler checks that the trimmed code is not blank when next is tapped.
 */
package com.evtelix.owner.activity.account.card;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;

public class AddCard3Activity extends BaseActivity {

    @Bind(R.id.txt_send_pwd)
    TextView txtSendPwd;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.edt_code)
    EditText edtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_card3);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("银行卡验证");
        // Requires a 'Bundle' extra; getString is called on it without a null check.
        String phone = getIntent().getBundleExtra("Bundle").getString("phone");
    }


    @OnClick({R.id.txt_unreceived, R.id.txt_next,R.id.txt_send_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_next:
                String code = edtCode.getText().toString().trim();
                // The code is trimmed first, so a whitespace-only entry is treated like an empty
                // one and stops here with a toast.
                if(StringUtil.isBlank(code)){
                    SM.toast(this, "请输入验证码");
                    return;
                }
                break;
        }
    }
}
