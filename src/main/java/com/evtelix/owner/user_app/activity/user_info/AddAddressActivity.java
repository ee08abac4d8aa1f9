/*
 * A form for creating or editing one saved contact address and sending it to the server. When the
 * intent's flags equal 2, initView fills the form from the "data" extra; otherwise the form starts
 * empty for a new address. Province, city and area live in fields, set from that extra or from the
 * region picker's result in onActivityResult under request code 4. onViewClicked checks name,
 * phone and detailed address before addAddress posts everything. A "200" reply sets
 * UserAddressActivity.need_Refesh so that list reloads, and then the screen closes.
 */
package com.evtelix.owner.user_app.activity.user_info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.AddressMode;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.UserAddressRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseActivity {

    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_tel)
    EditText edtTel;
    @Bind(R.id.txt_city)
    TextView txtCity;
    @Bind(R.id.edt_street)
    EditText edtStreet;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.check_box)
    CheckBox checkBox;

    /**
     * Region parts kept apart from txtCity, which only shows them joined; addAddress sends these
     * fields, not the displayed text, and they stay empty until an address is loaded or picked.
     */
    String province = "";
    String city = "";
    String area = "";
    /**
     * 0 marks a new address; any other value is sent as "id" so the save applies to that existing
     * record.
     */
    int address_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before the base class's onCreate runs, so the
        // fields are already filled by then.
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        // Flags equal to 2 select edit mode; the "data" extra must then hold a UserAddressModel,
        // or the cast fails.
        if (getIntent().getFlags() == 2){
            UserAddressRes.UserAddressModel data = (UserAddressRes.UserAddressModel) getIntent().getSerializableExtra("data");
            // The parts are joined with no separator, e.g. province "A", city "B" and area "C"
            // show as "ABC".
            txtCity.setText(data.getProvince() + data.getCity() + data.getArea());
            edtStreet.setText("");
            edtAddress.setText(data.getAddress());
            edtName.setText(data.getLinkman());
            edtTel.setText(data.getPhone());
            edtStreet.setText(data.getTwon());
            if (data.isDefaultX()){
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            setTitle("编辑地址");
            address_id = data.getId();
            province = data.getProvince();
            city = data.getCity();
            area = data.getArea();
        } else {
            setTitle("添加常用地址");
        }

    }

    public void addAddress(){

        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<String, Object>();
        if (address_id != 0){
            params_body.put("id", address_id);
        }
        params_body.put("province", province);
        params_body.put("city", city);
        params_body.put("area", area);
        // Values are trimmed before sending, while the blank checks in onViewClicked run on the
        // untrimmed text.
        params_body.put("address", edtAddress.getText().toString().trim());
        params_body.put("linkman", edtName.getText().toString().trim());
        params_body.put("twon", edtStreet.getText().toString().trim());
        params_body.put("phone", edtTel.getText().toString().trim());

        // isDefault is put only when the box is checked; an unchecked box leaves the key out
        // instead of sending false.
        if (checkBox.isChecked()){
            params_body.put("isDefault", true);
        }
        // The params map goes to CommonHttpHead.createHttpHeader, and the JSONObject it returns is
        // the JSON body that is posted.
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010119")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so it still closes if the lines
                            // below throw.
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            // Only a bzflag of "200" counts as success; any other value shows the
                            // server's errmsg and leaves the form open for another try.
                            if (res.getHead().getBzflag().equals("200")) {
                                // A static flag read by UserAddressActivity.onResume, which clears
                                // it and reloads the list once.
                                UserAddressActivity.need_Refesh = true;
                                finish();
                            }else {
                                SM.toast(AddAddressActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SM.toast(AddAddressActivity.this, "保存失败，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // On a transport failure only the dialog is closed here; the base callback
                        // handles the rest.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }


    @OnClick({R.id.txt_city, R.id.txr_save})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.txt_city:
                SM.goneKeyboard(txtCity);
                intent = new Intent(this, UserChooseAddressActivity.class);
                // Request code 4 matches the case handled in onActivityResult.
                startActivityForResult(intent, 4);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.txr_save:
                String name = edtName.getText().toString().toString();
                String tel = edtTel.getText().toString().toString();
                String street = edtStreet.getText().toString().toString();
                String address = edtAddress.getText().toString().toString();

                // Checks run in order and stop at the first blank field, so at most one toast
                // appears; street and region are not required.
                if (StringUtil.isBlank(name)) {
                    SM.toast(this, "请输入收件人");
                } else if (StringUtil.isBlank(tel)) {
                    SM.toast(this, "请输入联系电话");
                } else if (StringUtil.isBlank(address)) {
                    SM.toast(this, "请输入详细地址");
                } else {
                    addAddress();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a missing result intent stops processing here; resultCode is not examined.
        if (data != null) {
            if (data == null) {
                return;
            }
        }else {
            return;
        }
        switch (requestCode) {
            case 4:
            {
                    // The picker always puts all three extras; data3 is a freshly constructed
                    // AddressMode when its third list was empty.
                    AddressMode addressMode1 = (AddressMode) data.getExtras().getSerializable("data1");
                    AddressMode addressMode2 = (AddressMode) data.getExtras().getSerializable("data2");
                    AddressMode addressMode3 = (AddressMode) data.getExtras().getSerializable("data3");
                    txtCity.setText(addressMode1.getName() + addressMode2.getName() + addressMode3.getName());

                    // Kept separately so addAddress sends each part under its own key.
                    province = addressMode1.getName();
                    city = addressMode2.getName();
                    area = addressMode3.getName();
                }
                break;
        }
    }
}
