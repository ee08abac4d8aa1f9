/*
 * Settings screen that shows the installed version, asks the server whether a newer one exists,
 * and offers to download and install it. initView starts an asynchronous POST whose success
 * handler stores the returned VersionInfo and sets has_new_version. A later tap on the update row
 * reads that shared state. If the check has not succeeded, the user gets a toast instead of a
 * dialog. update compares versions segment by segment. It then shows a confirm dialog and hands
 * the download to AQuery, which installs the APK once the file arrives.
 */
package com.evtelix.owner.activity.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.VersionInfoRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.uikit.StorageType;
import com.evtelix.owner.uikit.StorageUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.Log4Trace;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.txt_version)
    TextView txtVersion;
    @Bind(R.id.ly_update)
    RelativeLayout lyUpdate;
    @Bind(R.id.txt_updata)
    TextView txtUpdata;

    /**
     * Filled only by a successful version query and read by update. It stays null until then.
     */
    VersionInfoRes.VersionInfo versionInfo;
    /**
     * Set true only when the server returns a non-blank version name. It is never reset, so it
     * reflects the latest successful check.
     */
    boolean has_new_version = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding happen before super.onCreate runs, so the annotated
        // fields are already set at that point.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("设置");
        txtUpdata.setText("当前v"+ SM.getLocVersionName(this));
        getVersionInfo();
    }

    @OnClick({R.id.txt_save, R.id.ly_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_save:
                this.doIntent(SettingActivity.this, AccountSafeActivity.class);
                break;
            case R.id.ly_update:
                // Because of the flag, update is reached only after versionInfo has been assigned,
                // which keeps its dereferences from hitting null.
                if (has_new_version){
                    update();
                }else {
                    SM.toast(SettingActivity.this, "当前已是最新版");
                }

                break;
        }
    }

    /**
     * 获取版本信息
     */
    public void getVersionInfo() {
        // The wait dialog is hidden in both onSuccess and onError, so every finished request
        // closes it.
        this.waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("device", "android");
        params_body.put("verName", SM.getLocVersionName(this));

        final JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(SettingActivity.this, params_body);
        final PostRequest request = OkGo.post(Apisite.common_url + "0010810");
        PostRequest postRequest = (PostRequest) request.upJson(jsonObject2);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden before parsing, so it closes even if the parsing below
                    // throws.
                    SettingActivity.this.waitDialogHide();
                    VersionInfoRes versionInfoRes = JsonUtil.from(response.body(), VersionInfoRes.class);
                    // Only a head flag of exactly "200" counts as success. Any other value leaves
                    // the flag false and the label showing the local version.
                    if (versionInfoRes.getHead().getBzflag().equals("200")) {
                        SettingActivity.this.versionInfo = versionInfoRes.getBody();
                        //如果版本号为空则没有更新信息
                        if (!StringUtil.isBlank(SettingActivity.this.versionInfo.getVersionName())) {
                            has_new_version=true;
                            txtUpdata.setText("点击更新");
                        }

                    }
                } catch (Exception e) {
                    // A parse or null error is only printed. The screen keeps treating the app as
                    // current.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                SettingActivity.this.waitDialogHide();
            }
        });
    }

    public void update() {
        // The blank check is repeated, and the server version must compare strictly greater than
        // the local one. An equal or older name, for example "1.2" on a device already running
        // "1.2.0", shows no dialog at all.
        if (!StringUtil.isBlank(versionInfo.getVersionName()) && compareVersion(versionInfo.getVersionName(), SM.getLocVersionName(this)) > 0) {
            try {
                AlertDialog.Builder updateDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                updateDialog.setTitle(versionInfo.getAppName());
                updateDialog.setMessage(Html.fromHtml(versionInfo.getMessage()));
                // Not cancelable, so the dialog closes only through one of its two buttons.
                updateDialog.setCancelable(false);
                updateDialog.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                        final ProgressDialog progress = new ProgressDialog(SettingActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                        progress.setIcon(android.R.drawable.stat_sys_download);
                        // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar that AQuery fills as
                        // bytes arrive.
                        progress.setProgressStyle(1);
                        progress.setProgressNumberFormat("");
                        progress.setIndeterminate(false);
                        progress.setTitle(versionInfo.getAppName());
                        progress.setCancelable(false);
                        String path = StorageUtil.getDirectoryByDirType(StorageType.TYPE_FILE);
                        // The file name comes from SM.getDate_default(), so downloads on different
                        // dates do not overwrite each other.
                        final String apk_path = path + SM.getDate_default() + ".apk";
                        AQuery aQuery = new AQuery(SettingActivity.this);
                        // AQuery shows and updates the progress dialog during the transfer and
                        // calls back with the saved file, or null on failure.
                        aQuery.progress(progress).download(versionInfo.getAppUrl(), new File(apk_path), new AjaxCallback<File>() {

                            @Override
                            public void callback(String url, File object, AjaxStatus status) {
                                // A null file means the download failed. That case is only logged,
                                // with no message to the user.
                                if (object != null) {

                                    Log4Trace.show("下载文件：" + String.valueOf(object.length()) + ";" + status);
                                    SM.installApk(SettingActivity.this, apk_path);
                                } else {
                                    Log4Trace.show("下载失败：" + url + ";" + status);
                                }
                            }
                        });
                    }
                });
                updateDialog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                updateDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Compares dot-separated versions and returns a negative, zero or positive result. For "1.2"
     * vs "1.10", the segments 1 and 1 are equal, then 2 < 10 gives -1, whereas a plain string
     * compare would rank "1.2" higher.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing segment counts as "0", so "1.2" and "1.2.0" compare equal.
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            try {
                int pi = Integer.parseInt(p);
                int qi = Integer.parseInt(q);
                c = pi < qi ? -1 : (pi == qi ? 0 : 1);
            } catch (NumberFormatException e) {
                // If either segment is not an integer, the segments are compared as strings. This
                // result can be any negative or positive int rather than just -1 or 1, which is
                // why callers test only the sign.
                c = p.compareTo(q);
            }
            // The first differing segment decides the result, and later segments are not examined.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
