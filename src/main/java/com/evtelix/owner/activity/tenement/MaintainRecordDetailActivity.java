/*
 * Shows one maintenance record and lets the user preview its photos. initView reads a record JSON
 * string from the launching intent, then getData posts a request whose response body becomes a
 * string lookup map. callback fills the text fields from the record, using that map for one value,
 * and loads comma-separated old and new image lists into two nine-photo grids. Tapping a photo
 * previews it when storage write permission is held; otherwise a permission request with code 1 is
 * made, and its outcome returns through EasyPermissions.
 */
package com.evtelix.owner.activity.tenement;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class MaintainRecordDetailActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks,
        BGANinePhotoLayout.Delegate{


    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_user_name)
    TextView txtUserName;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.txt_content)
    TextView txtContent;
    /**
     * Starts bound to the new-photo grid, but onClickNinePhotoItem overwrites it with whichever
     * grid was tapped, so afterwards it can point at the old-photo grid.
     */
    @Bind(R.id.npl_item_moment_photos)
    BGANinePhotoLayout mCurrentClickNpl;
    @Bind(R.id.npl_item_moment_old_photos)
    BGANinePhotoLayout oldmCurrentClickNpl;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.img_right)
    ImageView imgRight;

    int amId;
    /**
     * Record JSON string taken from the intent; callback parses it each time it runs.
     */
    String data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate, so any code that super.onCreate
        // runs already sees non-null widget fields.
        setContentView(R.layout.activity_maintain_record_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {

        setTitle("维修记录");


       imgRight.setImageResource(R.mipmap.delete_white);
        imgRight.setVisibility(View.VISIBLE);


        mCurrentClickNpl.setDelegate(this);
        oldmCurrentClickNpl.setDelegate(this);

        // The launcher must put a Bundle under the key "Bundle" holding "data" as a JSON string. A
        // missing Bundle makes args null and the next line throws; a missing amId reads as 0.
        Bundle args = getIntent().getBundleExtra("Bundle");
        amId=args.getInt("amId");
        data=args.getString("data");
        getData();
    }

    public   void getData()
    {
        waitDialogShow("",true);

        Map<String, Object> params_body = new HashMap<>();
        // No body parameters are added, so the JSON sent is whatever createHttpHeader builds
        // around the empty map.
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = OkGo.post(Apisite.common_url+"0030213");// 请求方式和请求url
        postRequest.upJson(jsonObject2);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden first, so it closes even if the parsing below throws.
                    waitDialogHide();

                    Map<String,String> param = new HashMap<>();//存放Map集合
                    JSONObject obj = new JSONObject(response.body());
                    JSONObject jsonObj_body = obj.getJSONObject("body");
                    // Only a head.bzflag of "200" leads to callback; any other code ends with
                    // nothing shown beyond the hidden dialog.
                    if(obj.getJSONObject("head").getString("bzflag").equals("200")){

                        // 遍历 Json key
                        Iterator<String> iterator = jsonObj_body.keys();
                        while(iterator.hasNext()){
                            String key = String.valueOf(iterator.next());
                            // Each body value must be a string: any other JSON type fails this
                            // cast, the catch prints the trace and callback is skipped.
                            String value = (String) jsonObj_body.get(key);
                            param.put(key, value);
                        }
                        callback(param);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    /**
     * Fills the screen from the intent's record JSON. param is used only to map the record's
     * position value to the shown user name: a position of "3" shows param.get("3"), or empty text
     * if that key is absent.
     */
    public void callback(Map<String,String> param){

        try {
            JSONObject json=new JSONObject(data);
            txtName.setText(json.get("bdName")+""+json.get("roomNo"));
            txtUserName.setText(param.get(json.getString("position")));
            txtTel.setText("元");
            txtContent.setText(json.get("bdName")+""+json.get("roomNo"));
            txtAmount.setText(json.getString("fee"));
            // repairType 1 picks the first label; every other number, including 0, picks the
            // second.
            txtState.setText(json.getInt("repairType")==1?"配套资产":"物业设施");
            txtTime.setText(json.getString("content"));
            ArrayList<String> oldimg=new ArrayList<>();
            String oldImgStr = json.getString("oldImg");
            String[] oldImgArr;
            if(oldImgStr == null || oldImgStr.isEmpty()){
                oldImgArr = new String[0];
            } else {
                // "a.jpg,b.jpg" gives two entries; an empty string, which would give one empty
                // entry, is caught above.
                oldImgArr = oldImgStr.split(",");
            }
            for(String old: oldImgArr){
                oldimg.add(old);
            }
            oldmCurrentClickNpl.setData(oldimg);

            // The new-image string gets the same empty check and comma split as the old one, and
            // fills mCurrentClickNpl.
            ArrayList<String> newimg=new ArrayList<>();
            String newImgStr = json.getString("newImg");
            String[] newImgArr;
            if(newImgStr == null || newImgStr.isEmpty()){
                newImgArr = new String[0];
            } else {
                newImgArr = newImgStr.split(",");
            }
            for(String old: newImgArr){
                newimg.add(old);
            }
            mCurrentClickNpl.setData(newimg);
        }catch (Exception e){
            SM.toast(this,"解析异常"+e.getMessage());
        }

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Remembering the tapped grid lets photoPreviewWrapper preview the right one after the
        // permission branch.
        mCurrentClickNpl = ninePhotoLayout;
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            photoPreviewWrapper();
            return;
        }
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        // One photo opens a single-image preview, more than one opens the whole list at the tapped
        // position, and an empty grid opens nothing.
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览单张图片
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            // 预览多张图片
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
        }
    }

    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book"); // 保存到window_book目录中

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1 here is the value that onPermissionsDenied tests.
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, perms)) {
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which reports back through
        // onPermissionsGranted or onPermissionsDenied below.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing happens on grant, so the preview does not open until the user taps a photo again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
