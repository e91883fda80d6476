/*
 * Main-thread handler for PhoneCleanActivity that applies the results of background steps to the
 * UI, chosen by msg.what. Message 2 shows the memory result and starts the wave and colour
 * animations, 1 updates the memory digits, and 3 shows the running-task list and wires swipe
 * dismissal. It holds the activity through a weak reference and skips the update when the activity
 * has been collected.
 */
package com.taobao.easysafe.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.taobao.easysafe.ui.adapter.AppListAdapter;
import com.taobao.easysafe.ui.view.WaveProgressBar;

import java.lang.ref.WeakReference;

class PhoneCleanHandler extends Handler {

	/**
	 * Weak so that queued messages don't keep a closed activity alive.
	 */
	WeakReference<Activity>	activityRef;

	public PhoneCleanHandler( final Activity activity ) {
		activityRef = new WeakReference<Activity>( activity );
	}

	private void updateCleanResult() {
		final PhoneCleanActivity activity = ( PhoneCleanActivity )activityRef.get();
		if( activity != null ) {
			activity.tv_memory_remain.setText( activity.usedMemoryText + " / " + activity.totalMemoryText );
			// animateMemoryWave runs on its own thread, alongside the one-second animator set
			// started below.
			new Thread( new PhoneCleanUpdateRunnable( this, activity ) ).start();
			final int level = activity.getMemoryLevel( activity.memoryRatio );
			final com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
			final com.nineoldandroids.animation.ValueAnimator colorAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt( activity.ll_clean_bg, "backgroundColor",
					new int[] { WaveProgressBar.mColors[0], WaveProgressBar.mColors[level] } );
			colorAnimator.setEvaluator( new com.nineoldandroids.animation.ArgbEvaluator() );
			// Progress is a percentage: a memoryRatio of 0.62 animates the wave from 0 to 62 while
			// the background fades from the first colour to the one for its level.
			animatorSet.playTogether( com.nineoldandroids.animation.ObjectAnimator.ofFloat( activity.wwv_storage, "progress", new float[] { 0, activity.memoryRatio * 100 } ),
					colorAnimator );
			animatorSet.setDuration( 1000 ).start();
		}
	}

	private void showTaskList() {
		final PhoneCleanActivity activity = ( PhoneCleanActivity )activityRef.get();
		if( activity != null ) {
			activity.pw_load_data.setVisibility( View.INVISIBLE );
			activity.btn_onekey_clean.setVisibility( View.VISIBLE );
			activity.tv_running_tasks.setText( "" + activity.taskCount );
			activity.adapter = new AppListAdapter( activity, activity.runningTasks );
			activity.lv_running_tasks.setAdapter( activity.adapter );
			// Installs PhoneCleanItemDismissListener, which kills and removes a task when its row
			// is swiped away.
			activity.lv_running_tasks.setOnItemDismissListener( new PhoneCleanItemDismissListener( this, activity ) );
		}
	}

	@Override
	public void handleMessage( final Message msg ) {
		switch( msg.what ) {
		case 2:
			updateCleanResult();
			break;
		case 1:
			// msg.obj must be a Float; it is unboxed before the activity check.
			final float percent = ( Float )msg.obj;
			final PhoneCleanActivity activity = ( PhoneCleanActivity )activityRef.get();
			if( activity != null ) {
				activity.updateMemoryDigits( percent );
			}
			break;
		case 3:
			showTaskList();
			break;
		}
	}
}
