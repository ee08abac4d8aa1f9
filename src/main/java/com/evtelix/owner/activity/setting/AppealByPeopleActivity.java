/*
 * Screen for manual appeal: it shows its layout and sets its title, and the layout is set before
 * super.onCreate runs.
 */
package com.evtelix.owner.activity.setting;

import android.os.Bundle;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;

public class AppealByPeopleActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_appeal_by_people);

    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    setTitle("人工申诉");
  }

}
