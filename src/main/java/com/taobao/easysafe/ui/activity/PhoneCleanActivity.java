package com.taobao.easysafe.ui.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.component.clean.ProcessInfoProvider;
import com.taobao.easysafe.model.AppDetail;
import com.taobao.easysafe.ui.adapter.AppListAdapter;
import com.taobao.easysafe.ui.view.NewSwipeListView;
import com.taobao.easysafe.ui.view.WaveProgressBar;
import com.taobao.easysafe.util.DebugLog;

import java.text.DecimalFormat;
import java.util.List;
import java.util.ListIterator;

/**
 * 这是手机清理的Activity。
 */
public class PhoneCleanActivity extends BaseActivity implements View.OnClickListener{
	
	@InjectView(R.id.wwv_storage) WaveProgressBar wwv_storage;
	@InjectView(R.id.tb_custom_toolbar)  Toolbar mTitlebar;
	@InjectView(R.id.tv_memory_remain) TextView tv_memory_remain;
	@InjectView(R.id.tv_running_tasks) TextView tv_running_tasks;
	@InjectView(R.id.lv_running_tasks) NewSwipeListView lv_running_tasks;
	@InjectView(R.id.pw_load_data) ProgressWheel pw_load_data;
	@InjectView(R.id.ll_clean_bg) LinearLayout ll_clean_bg = null;
	@InjectView(R.id.btn_onekey_clean) Button btn_onekey_clean = null;
	@InjectView(R.id.iv_memory_num1) ImageView iv_memory_num1;
	@InjectView(R.id.iv_memory_num2) ImageView iv_memory_num2;

	private long usedMemory;
	private long totalMemory;
	ProcessInfoProvider memoryCleaner = null;
	Handler handler =null;
	float memoryRatio;
	List<AppDetail> runningTasks = null;
	int taskCount;
	AppListAdapter adapter;
	String usedMemoryText, totalMemoryText;
	private static int[] digitResIds = new int[] {R.drawable.number_0, R.drawable.number_1, R.drawable.number_2, R.drawable.number_3, R.drawable.number_4, R.drawable.number_5, R.drawable.number_6, R.drawable.number_7, R.drawable.number_8, R.drawable.number_9};
	
	/***
	 * 
	 * 根据清理的内存的大小更新可用的内存、内存占用比率等信息
	 * 
	 * @param size 清理的内存大小（KB）
	 */
	void updateUsedMemory(int size) {
		// size is in KB and size * 1024 is int arithmetic, so size must stay below 2,097,152 to
		// avoid overflow. For example, 2048 KB subtracts 2,097,152 bytes. usedMemory comes
		// from loadMemoryInfo, so cleaning lowers the ratio.
		this.usedMemory -= size * 1024;
		this.usedMemoryText = Formatter.formatFileSize(this, this.usedMemory);
		this.memoryRatio = ((float)this.usedMemory) / this.totalMemory;
		DebugLog.debug("PhoneCleanActivity", "size:" + size + ",height:" + this.memoryRatio + ",am:" + this.usedMemory + ",usedMemory:" + this.usedMemoryText);		                
	}

	/***
	 * 
	 * 根据内存占用比率来更新内存的数字
	 */
	void updateMemoryDigits(float ratio) {
		DecimalFormat format = new DecimalFormat("0.00");
		String ratioText = format.format(ratio);
		// 取小数点后两位作为数字图片的下标
		int tensIndex = ratioText.charAt(2) - 48;
		int onesIndex = ratioText.charAt(3) - 48;
		iv_memory_num1.setImageResource(digitResIds[tensIndex]);
		iv_memory_num2.setImageResource(digitResIds[onesIndex]);
	}

	/***
	 * 
	 * 获取内存占用百分比的级别，目前分为4个级别。
	 */
	static int getMemoryLevel(float ratio) {
		int level = 0;
		// For example, 0.5 gives level 2. The result indexes WaveProgressBar.mColors, which
		// therefore needs at least four entries.
		if (ratio <= 0.2) {
			level = 0;
		} else if (ratio <= 0.4) {
			level = 1;
		} else if (ratio <= 0.75) {
			level = 2;
		} else {
			level = 3;
		}
		return level;
	}

	private void killCheckedProcesses() {
		if (runningTasks != null) {
			ListIterator<AppDetail> iterator = runningTasks.listIterator();
			int size = 0;
			int count = 0;
			while (iterator.hasNext()) {
				AppDetail detail = iterator.next();
				// Only checked rows are killed and removed. iterator.remove keeps the loop
				// valid while runningTasks shrinks.
				if (detail.isChecked()) {	
					memoryCleaner.killProcess(detail.getProcessName());
					iterator.remove();
					count++;
					// getMemoryKb() is summed as the process memory in KB, which is the unit
					// updateUsedMemory expects.
					int memory = detail.getMemoryKb();
					size += memory;
				}
			}
			adapter.setApps(runningTasks);
			adapter.notifyDataSetChanged();
			taskCount -= count;
			tv_running_tasks.setText(taskCount + "");
			updateUsedMemory(size);				            
			com.nineoldandroids.animation.ObjectAnimator.ofFloat(wwv_storage, "progress", new float[] {memoryRatio * 100f}).start();
			int level = getMemoryLevel(memoryRatio);
			ll_clean_bg.setBackgroundColor(WaveProgressBar.mColors[level]);
			updateMemoryDigits(memoryRatio);
			tv_memory_remain.setText(usedMemoryText + " / " + this.totalMemoryText);
			// No toast is shown when nothing was checked, although the display above is still
			// refreshed.
			if (count > 0) {
				showToast("共杀死" + count + "个进程," + "释放" + Formatter.formatFileSize(this, size * 1024) + "的空间");
			}
			// When the count reaches zero, this screen is replaced by CleanFinishActivity.
			// finish() keeps it off the back stack.
			if (taskCount == 0) {
				Intent intent = new Intent(this,CleanFinishActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}

	final void loadMemoryInfo() {
		this.usedMemoryText = memoryCleaner.getUsedMemoryText(this);
		this.totalMemoryText = memoryCleaner.getTotalMemoryText(this);
		// memoryRatio is the used fraction of total memory.
		this.usedMemory = memoryCleaner.getUsedMemory(this);
		totalMemory = memoryCleaner.getTotalMemory();
		memoryRatio = (float)usedMemory/totalMemory;
		DebugLog.info("PhoneCleanActivity", "memory_occupied:" + memoryRatio);
	}

	final void loadTaskList() {
		// 记录应用进程数据，组装成可展示的ViewList数据
		PackageManager pm = getPackageManager();
		runningTasks = memoryCleaner.loadProcesses(pm);
		// taskCount comes from a separate call rather than runningTasks.size(). It is the count
		// that killCheckedProcesses decrements.
		taskCount = memoryCleaner.getProcessCount(pm);
	}

	final void animateMemoryWave() {
		// Each step posts what=1 with the current fraction and then sleeps 15 ms, so this blocks
		// its thread and must not run on the main thread. A ratio of 0.6 gives about 61 messages
		// over roughly 0.9 s.
		for(float a = 0.0f; a <= memoryRatio; a+=0.01) {
			final Message message = Message.obtain(handler);
			message.obj = a;
			message.what = 1;
			message.sendToTarget();	
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_phone_clean;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);
		btn_onekey_clean.setOnClickListener(this);
		mTitlebar.setTitle(R.string.tb_phone_clean);
		// 0xffffff has zero alpha, so the toolbar background is fully transparent.
		mTitlebar.setBackgroundColor(0xffffff);
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.block_window_background));
		mTitlebar.setNavigationIcon(R.drawable.ic_back_bg);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new PhoneCleanBackListener(this));
		setupToolbar(mTitlebar);
	}

	@Override
	protected void initData() {
		// These are set before the threads below start, because loadTaskList, loadMemoryInfo
		// and animateMemoryWave read handler and memoryCleaner.
		handler = new PhoneCleanHandler(this);
		ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		memoryCleaner = new ProcessInfoProvider(activityManager);
		pw_load_data.setVisibility(View.VISIBLE);
		// The two threads run concurrently, and nothing here orders one before the other.
		new Thread(new PhoneCleanLoadRunnable(this)).start();
		new Thread(new PhoneCleanDoneRunnable(this)).start();
	}

	@Override
	public void onClick(View v) {
		// Every button click kills all checked processes and refreshes the memory display.
		killCheckedProcesses();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.phone_clean_setting, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_phoneclean_setting) {
			openActivity(ProcessSettingsActivity.class);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the queued wave messages so none are handled after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}
}
