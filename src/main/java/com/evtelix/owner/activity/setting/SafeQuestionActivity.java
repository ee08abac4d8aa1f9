/*
 * Screen for security questions that sets its layout before super.onCreate and sets its title in
 * initView.
 */
package com.evtelix.owner.activity.setting;

import android.os.Bundle;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;

/**
 * 安全问题界面
 */

public class SafeQuestionActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_safe_question);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    setTitle("安全问题");
  }

}
