package com.evtelix.owner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.dialog.DialogWait;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of every screen. Subclasses set their layout and bind views before calling
 * super.onCreate, which wires the shared title bar (back arrow, title, right button) and then
 * calls initView.
 */
public abstract class BaseActivity extends FragmentActivity {

    /** Screens of one multi-step flow register here so the last step can close them all. */
    public static class ActivityStack {
        private final List<Activity> activities = new ArrayList<>();

        public void putActivity(Context context) {
            activities.add((Activity) context);
        }

        public void exit() {
            for (Activity activity : activities) {
                activity.finish();
            }
            activities.clear();
        }
    }

    public static final ActivityStack manager = new ActivityStack();

    public TextView txt_right_button;
    private TextView txtTitle;
    private final DialogWait dialogWait = new DialogWait();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txt_right_button = (TextView) findViewById(R.id.txt_right_button);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        if (imgBack != null) {
            imgBack.setOnClickListener(v -> onBackPressed());
        }
        initView();
    }

    public abstract void initView();

    public void setTitle(String title) {
        super.setTitle(title);
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }

    public void setRightBtn(String text) {
        if (txt_right_button != null) {
            txt_right_button.setText(text);
            txt_right_button.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the right button in the highlight colour. */
    public void setRightBtnColor() {
        if (txt_right_button != null) {
            txt_right_button.setTextColor(getResources().getColor(R.color.orange));
        }
    }

    public void doIntent(Context context, Class<? extends Activity> cls) {
        doIntent(context, cls, null);
    }

    /** Opens the screen with the bundle under the extra "Bundle", sliding in from the right. */
    public void doIntent(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtra("Bundle", bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void waitDialogShow(String tips, boolean cancelable) {
        dialogWait.waitDialogShow(this, tips, cancelable);
    }

    public void waitDialogHide() {
        dialogWait.waitDialogHide();
    }

    /**
     * Posts a form to one transaction code behind the wait dialog; onSuccess runs on "200",
     * any other answer shows the server's message.
     */
    public void submit(String code, Map<String, Object> body, final Runnable onSuccess) {
        waitDialogShow("", true);
        OkGo.<String>post(Apisite.common_url + code)
                .upJson(CommonHttpHead.createHttpHeader(this, body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        waitDialogHide();
                        CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                        if (res.getHead().getBzflag().equals("200")) {
                            onSuccess.run();
                        } else {
                            SM.toast(BaseActivity.this, res.getHead().getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }
}
