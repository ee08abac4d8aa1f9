/*
 * Shows the installed version name and opens the agreement or privacy page in HtmlActivity. The
 * addresses come from CommonData.versionInfo, which MainActivity.loadVersionInfo fills after a
 * "200" answer.
 */
package com.evtelix.owner.activity.usercerter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.SM;

/** About the app: its version, and the service agreement and privacy policy pages. */
public class AboutUsActivity extends BaseActivity {
    TextView txtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        txtVersion = (TextView) findViewById(R.id.txt_version);
        findViewById(R.id.txt_agreement).setOnClickListener(this::onViewClicked);
        findViewById(R.id.txt_privacy).setOnClickListener(this::onViewClicked);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("关于我们");
        // Uses the same SM.getLocVersionName value that loadVersionInfo sends with the version
        // check.
        txtVersion.setText("当前版本 v" + SM.getLocVersionName(this));
    }

    /** The page addresses come with the version check made at login (A004, A002). */
    public void onViewClicked(View view) {
        // Until a version check has succeeded, versionInfo is null and both taps do nothing, with
        // no message.
        if (CommonData.versionInfo == null) {
            return;
        }
        if (view.getId() == R.id.txt_agreement) {
            HtmlActivity.start(this, CommonData.versionInfo.getA004(), "服务协议");
        } else {
            HtmlActivity.start(this, CommonData.versionInfo.getA002(), "隐私政策");
        }
    }
}
