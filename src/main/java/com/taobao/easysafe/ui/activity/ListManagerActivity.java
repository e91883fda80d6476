/*
 * Manages one black or white contact list, picked by the "Type" extra: 1 for black and 2 for
 * white. Entries live in two ORMLite tables reached through a lazily fetched BwlistDbHelper, which
 * onDestroy releases. initData starts a ListLoadTask with this activity. The add button opens a
 * dialog offering import from contacts or manual entry. Contacts picked elsewhere arrive as a
 * sticky InterceptList event while the activity is started. Their numbers are stripped of
 * whitespace, contacts the adapter already holds are dropped, and the rest are stored in the table
 * for listType and added to the adapter.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.component.intercept.BlackEntity;
import com.taobao.easysafe.component.intercept.BwlistDbHelper;
import com.taobao.easysafe.component.intercept.ContactInfo;
import com.taobao.easysafe.component.intercept.WhiteEntity;
import com.taobao.easysafe.model.InterceptList;
import com.taobao.easysafe.ui.adapter.ListInfoAdapter;
import com.taobao.easysafe.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ListManagerActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Choices shown by the add dialog, in this order.
	 */
	private static final String[] importOptions = new String[]{"从联系人导入","手动导入"};
	/**
	 * 1 for the blacklist and 2 for the whitelist. readListTitle sets it during initView, and it
	 * decides the dialog title and which table event-driven saves go to.
	 */
	int listType;

	/**
	 * While this is null, onEventMainThread ignores events and leaves the sticky event in place.
	 */
	ListInfoAdapter adapter;
	BwlistDbHelper dbHelper;

    @InjectView(R.id.toolbar)
    Toolbar mTitlebar;
	@InjectView(R.id.platform_intercept_intelligence_black_manager_listview)
	ListView mListView;
	@InjectView(R.id.btn_add)
	Button mBtnAdd;
	@InjectView(R.id.progress_wheel)
	ProgressWheel mProgressWheel;

	@Override
	protected int getLayoutId(){
		return R.layout.activity_list_manager;
	}
	
	@Override
	protected void initView() {
		ButterKnife.inject(this);
		// readListTitle also sets listType and throws when the extra is missing, so it must run
		// before anything reads listType.
		mTitlebar.setTitle(readListTitle());
		mTitlebar.setBackgroundColor(getResources().getColor(R.color.primary));
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.md_white_1000));
		mTitlebar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new ListManagerCloseListener(this));
		setupToolbar(mTitlebar);
		mBtnAdd.setOnClickListener(this);
	}
	
	@Override
	protected void initData() {
		ListLoadTask loadTask = new ListLoadTask(this);
		loadTask.execute();
	}

	@Override
	public void onClick(View v) {
		if(v.getId()== R.id.btn_add ){
			showAddDialog(listType);
		}
	}

	void confirmDelete(final int position){
		// The delete listener receives the list position; both listeners receive this activity.
		showPromptDialog("提示", "要移除本条目吗?", new ListManagerDeleteListener(this, position), new ListManagerCancelListener(this));
	}

	/**
	 * Deletes every whitelist row whose name and number both equal the contact's, so duplicates go
	 * together. result stays -1 for a null contact or an SQLException and is only logged.
	 */
	void deleteWhiteRecord(ContactInfo info){
		LogUtils.debug("TAG", "info:" + info);
		int result = -1;
		if(info!=null){
			LogUtils.debug("TAG", info.getName() + "," + info.getNumber());
			try {
				DeleteBuilder<WhiteEntity, Integer> builder = getDbHelper().getWhiteDao().deleteBuilder();
				// Both columns must match: a row with the same number but another name is kept.
				builder.where().eq("name", info.getName()).and().eq("number", info.getNumber());
				result = builder.delete();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		LogUtils.debug("TAG", "result = " + result);
		}
		
	}
	
	private void saveWhiteList(List<ContactInfo> data){
		// A null or empty list inserts nothing.
		if(data!=null&&data.size()>0){
			for (ContactInfo contactInfo : data) {
				insertWhiteRecord(contactInfo);
			}
		}
	}
	private void showAddDialog(final int type){
		String title;
		// Any type other than 1 gets the whitelist title.
		if(type == 1){
			title = "添加黑名单";
		}else{
			title = "添加白名单";
		}
		showListDialog(this, title, importOptions, new ListDialogClickListener(this),
				new ListCancelListener(this), "取消");

	}

	/**
	 * Blacklist counterpart of deleteWhiteRecord: it removes all rows matching both name and
	 * number, and logs -1 on null input or an SQLException.
	 */
	void deleteBlackRecord(ContactInfo info) {
		LogUtils.debug("TAG", "info:" + info);
		int result = -1;
		if(info!=null){
			LogUtils.debug("TAG", info.getName() + "," + info.getNumber());
			try {
				DeleteBuilder<BlackEntity, Integer> builder = getDbHelper().getBlackDao().deleteBuilder();
				builder.where().eq("name", info.getName()).and().eq("number", info.getNumber());
				result = builder.delete();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			LogUtils.debug("TAG", "result = " + result);
		}
	}

	private void saveBlackList(List<ContactInfo> data) {
		if(data!=null&&data.size()>0){
			for (ContactInfo contactInfo : data) {
				insertBlackRecord(contactInfo);
			}
		}
	}
	/**
	 * A contact whose name or number is null is skipped without notice; nothing checks for an
	 * existing equal row here.
	 */
	void insertWhiteRecord(ContactInfo info){
		if(info!=null && info.getName()!=null && info.getNumber()!=null){
			WhiteEntity entity = new WhiteEntity(info.getName(), info.getNumber());
			getDbHelper().getWhiteDao().create(entity);
		}
	}

	final void insertBlackRecord(ContactInfo info) {
		if(info!=null && info.getName()!=null && info.getNumber()!=null){
			BlackEntity entity = new BlackEntity(info.getName(), info.getNumber());
			getDbHelper().getBlackDao().create(entity);
		}
	}

	private String readListTitle(){
		// 0 is the default for a missing extra and aborts the screen. Values other than 1 or 2
		// pass the check but leave the title null.
		listType = getIntent().getIntExtra("Type", 0);
		if(listType == 0){
			throw new RuntimeException("type not found...");
		}
		String titleText=null;
		if(listType == 1){
			titleText = getResources().getString(R.string.blacklist);
		}else if(listType == 2){
			titleText = getResources().getString( R.string.whitelist);
		}
		return titleText;
	}

	final void showAddManualDialog(){
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_add_manual, null);
		final EditText nameEdit = (EditText) view.findViewById(R.id.edit_name);
		final EditText numberEdit = (EditText) view.findViewById(R.id.edit_number);
        // The dialog's neutral and dismiss handling goes to listeners that receive this activity.
        AlertDialog dialog = createDialog(this, "手动导入", view, "确定", "取消", new ListNeutralListener(this), new ListDismissListener(this));
		// The positive button's listener is replaced with AddEntryClickListener, which gets both
		// edit fields and the dialog, so reading the input and closing the dialog are left to it.
		Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		btn.setOnClickListener(new AddEntryClickListener(this, nameEdit, numberEdit, dialog));
	}
	
	final void openContactPicker(){
		openActivity(ContactActivity.class);
	}
	
	final List<WhiteEntity> loadWhiteEntries(){
		return getDbHelper().getWhiteDao().queryForAll();
	}
	
	final List<BlackEntity> loadBlackEntries(){
		return getDbHelper().getBlackDao().queryForAll();
	}
	
	private BwlistDbHelper getDbHelper(){
		// Fetched on first use only, so each activity holds at most one helper reference.
		if(dbHelper==null){
			dbHelper = OpenHelperManager.getHelper(this, BwlistDbHelper.class);
		}
		return dbHelper;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases only when a helper was fetched. OpenHelperManager counts get and release calls,
		// so they must stay paired.
		if(dbHelper!=null){
			// 这个必须要调用，ormlite需要关闭数据库链接
			OpenHelperManager.releaseHelper();
			dbHelper = null;
		}
	}
	public void onEventMainThread(InterceptList contactEvent){
		if(contactEvent!=null){
			if(adapter!=null){
				List<ContactInfo> data = contactEvent.getItems();
				List<ContactInfo> newContacts = new ArrayList<ContactInfo>();
				for (ContactInfo contactInfo : data) {
					// Removes all whitespace before the duplicate check: for example "12 34 56"
					// becomes "123456", and the changed number is also what gets stored.
					String formatNumber = contactInfo.getNumber().replaceAll("\\s+", "");
					contactInfo.setNumber(formatNumber);
					if(!adapter.containsContact(contactInfo)){
						newContacts.add(contactInfo);
					}
				}
				if (listType == 1){
					saveBlackList(newContacts);
				}else if(listType == 2){
					saveWhiteList(newContacts);
				}
				adapter.addItems(newContacts);
				// Removing the sticky event stops registerSticky in the next onStart from
				// delivering the same contacts again.
				EventBus.getDefault().removeStickyEvent(contactEvent);
			}
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// registerSticky also delivers the last InterceptList posted while this activity was
		// stopped, such as one posted while another activity was in front.
		EventBus.getDefault().registerSticky(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
	
}
