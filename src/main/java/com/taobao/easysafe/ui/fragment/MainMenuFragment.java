/*
 * Drawer menu that shows the saved login name and photo above a six-item list and routes taps to
 * activities or actions. Login state is read from the private "login" preferences, under the keys
 * username and photolocation. It is read when views are created and when the photo is tapped.
 * Returning from LoginActivity with request code 1 updates the name and photo. Update and share
 * first close the host MainActivity's drawer, and share goes through a two-choice dialog.
 */
package com.taobao.easysafe.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseFragment;
import com.taobao.easysafe.component.share.system.SystemShare;
import com.taobao.easysafe.component.share.weibo.WeiboShareController;
import com.taobao.easysafe.component.update.UpdateManager;
import com.taobao.easysafe.ui.activity.AboutActivity;
import com.taobao.easysafe.ui.activity.FeedbackActivity;
import com.taobao.easysafe.ui.activity.LoginActivity;
import com.taobao.easysafe.ui.activity.MainActivity;
import com.taobao.easysafe.ui.activity.ProductIntroduceActivity;
import com.taobao.easysafe.ui.activity.SpaceActiviy;
import com.taobao.easysafe.ui.activity.ToolboxActivity;
import com.taobao.easysafe.ui.adapter.ImageTextAdapter;
import com.taobao.easysafe.ui.view.CircleImageView;
import com.taobao.easysafe.util.BitmapDecoder;

public class MainMenuFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	@InjectView(R.id.login_photo)
	CircleImageView mLoginIcon;
	
	@InjectView(R.id.fragment_mainmenu_username)
	TextView mUsername;

	@InjectView(R.id.main_menu_list)
	ListView mMenuList;
	
	/**
	 * Icons and titles pair by index, and onItemClick switches on the same positions, so
	 * reordering one array means reordering the other and the switch.
	 */
	private int[] menuIcons = {
			R.drawable.menu_tools,
			R.drawable.menu_update,
			R.drawable.menu_feedback,
			R.drawable.menu_help,
			R.drawable.menu_about,
			R.drawable.menu_share
	};
	
	private int[] menuTitles = {
			R.string.tools,
			R.string.update,
			R.string.feedback,
			R.string.help,
			R.string.aboutme,
			R.string.share
	};
	
	private void initViews() {
		loadLoginInfo();
		mMenuList.setAdapter(new ImageTextAdapter(getActivity(), menuTitles, menuIcons));
		mMenuList.setOnItemClickListener(this);
		
		mLoginIcon.setOnClickListener(this);
	}
	
	/**
	 * With a valid Weibo session, shareWhenReady is called; otherwise register is started with
	 * this fragment's activity.
	 */
	void share(final MainActivity activity) {
		WeiboShareController shareController = activity.getShareController();
		if (shareController.isSessionValid()) {
			Log.d("SHARE", "准备分享到微博...");
			shareController.shareWhenReady();
		} else {
			Log.d("SHARE", "准备微博授权...");
			shareController.register(this.getActivity());
		}
	}
	
	/**
	 * Leaves the layout's name and icon untouched unless both a username and a photo path are
	 * saved; an empty string counts as missing.
	 */
	private void loadLoginInfo() {
		SharedPreferences prefs = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
		String name = prefs.getString("username", "");
		String photo = prefs.getString("photolocation", "");
		
		if(name.equals("") || photo.equals("")) 
			return;
		
		mUsername.setText(name);
		
		// The icon changes only when decodeFile returns a bitmap.
		Bitmap loginPic = BitmapDecoder.decodeFile(photo, 65, 65);
		if(loginPic != null)
			mLoginIcon.setImageBitmap(loginPic);
	}
	
	final void shareBySystem(MainActivity activity) {
		SystemShare.share(activity, getResources().getString(R.string.product_ad));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_main_menu, container, false);
		ButterKnife.inject(this, v);
		initViews();
		return v;
	}
	
	/**
	 * With no saved username, this opens LoginActivity for a result with request code 1, which
	 * onActivityResult matches. With a saved name, it opens SpaceActiviy and finishes this
	 * activity. Both paths apply the forward transition after starting.
	 */
	private void onLoginIconClick() {
		SharedPreferences prefs = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
		String name = prefs.getString("username", "");
		
		if("".equals(name)) {
			startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
			getActivity().overridePendingTransition(R.anim.forward_enter, R.anim.forward_exit);
		} else {
			Intent i = new Intent(getActivity(), SpaceActiviy.class);
			startActivity(i);
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.forward_enter, R.anim.forward_exit);
		}
	}

	private void checkUpdate() {
		// The cast throws if the host is not a MainActivity; showShareDialog makes the same cast.
		MainActivity activity = (MainActivity) getActivity();
		// When the drawer is open, activity.closeDrawer runs before the toast and the update
		// check.
		if(activity.isDrawerOpen()) {
			activity.closeDrawer();
		}
		showToast("后台检查更新中:)");
		UpdateManager.checkUpdateManually(getActivity());
	}
	
	private void showShareDialog() {
		MainActivity activity = (MainActivity) getActivity();
		if(activity.isDrawerOpen()) {
			activity.closeDrawer();
		}
		String message = "分享";
		// Choice order sets the item indexes: 0 is Weibo and 1 is the other option.
		String[] choices = new String[] {
			"分享到微博",
			"其他"
		};
		DialogInterface.OnClickListener listener = new MainMenuClickListener(this, activity);
		DialogInterface.OnClickListener cancelListener = new NoOpDialogClickListener(this);
		String cancel = "取消";
		showChoiceDialog(message, choices, listener, cancelListener, cancel);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results from the login request (code 1) are handled; cancelling changes nothing.
		if(requestCode == 1 && resultCode != android.app.Activity.RESULT_CANCELED) {
			if(resultCode == android.app.Activity.RESULT_OK) {
				String username = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE)
						.getString("username", "");
				// An empty saved username leaves the current text as it is.
				if(!"".equals(username)) mUsername.setText(username);
				
				// With result data, the photo_dir extra is decoded and set on the icon; without
				// it, only the name can change.
				if(data != null) {
					String bitmapDir = data.getStringExtra("photo_dir");
					Bitmap loginPic = BitmapDecoder.decodeFile(bitmapDir, 65, 65);
					mLoginIcon.setImageBitmap(loginPic);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the login photo gets this listener in initViews, so the switch has a single case.
		int id = v.getId();
		switch(id) {
		case R.id.login_photo:
			onLoginIconClick();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow menuTitles: 0 tools, 1 update, 2 feedback, 3 help, 4 about, 5 share.
		// Any other position is ignored.
		switch(position) {
		case 0:
			openActivity(ToolboxActivity.class);
			break;
		case 1:
			checkUpdate();
			break;
		case 2:
			openActivity(FeedbackActivity.class);
			break;
		case 3:
			openActivity(ProductIntroduceActivity.class);
			break;
		case 4:
			openActivity(AboutActivity.class);
			break;
		case 5:
			showShareDialog();
			break;
		}
	}
}
