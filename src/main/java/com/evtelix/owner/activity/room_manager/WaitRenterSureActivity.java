/*
 * Shows a room that is waiting for its tenant to confirm. initView reads a RoomModel from the
 * intent bundle and shows the building name with the room number and the first tenant's contact;
 * the back view closes the screen.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.RoomModel;

/**
 * <p>@Description: 等待承租人确认</p>
 */
public class WaitRenterSureActivity extends BaseActivity {
	@Bind(R.id.txt_build_name)
	TextView txtBuildName;
	@Bind(R.id.txt_name)
	TextView txtName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_wait_renter_sure);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setTitle("等待租客确认");
		RoomModel data = (RoomModel) getIntent().getBundleExtra("Bundle").getSerializable("data");
		// The two values are joined with no separator, so "A" and "101" show as "A101".
		txtBuildName.setText(data.getBdName() + data.getRoomNo());
		// size() is called directly, so the renter list must not be null. When the list is empty,
		// the tenant line keeps its layout text.
		if(data.getRenters().size() != 0) {
			txtName.setText("租客："+data.getRenters().get(0).getName() +" "
					+data.getRenters().get(0).getPhone());
		}

	}
	@OnClick(R.id.txt_back)
	public void onViewClicked() {
		// Closes only this screen and returns to the one that opened it.
		finish();
	}
}
