/*
 * Handles a swiped-away row on the phone-clean list. It kills the row's process, drops the row
 * from the adapter, and refreshes the task count, memory wave, background colour and digits. When
 * the last task goes, it opens CleanFinishActivity and closes the clean screen.
 */
package com.taobao.easysafe.ui.activity;

import android.content.Intent;

import com.taobao.easysafe.model.AppDetail;
import com.taobao.easysafe.ui.view.OnItemDismissListener;
import com.taobao.easysafe.ui.view.WaveProgressBar;

class PhoneCleanItemDismissListener implements OnItemDismissListener {

	final PhoneCleanHandler		handler;
	final PhoneCleanActivity	activity;

	PhoneCleanItemDismissListener( final PhoneCleanHandler handler, final PhoneCleanActivity activity ) {
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public void onDismissed( final int position ) {
		// Read before removeApp, since removal shifts later rows into this position.
		final AppDetail task = ( AppDetail )activity.adapter.getItem( position );
		activity.memoryCleaner.killProcess( task.getProcessName() );
		activity.adapter.removeApp( position );
		activity.adapter.notifyDataSetChanged();
		activity.taskCount = activity.taskCount - 1;
		activity.tv_running_tasks.setText( "" + activity.taskCount );
		activity.updateUsedMemory( task.getMemoryKb() );
		// With a single value the animator starts from the wave's current progress; memoryRatio is
		// read after updateUsedMemory, so whatever that call sets is what gets shown.
		final com.nineoldandroids.animation.ObjectAnimator waveAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat( activity.wwv_storage, "progress",
				new float[] { activity.memoryRatio * 100 } );
		waveAnimator.start();
		final int level = activity.getMemoryLevel( activity.memoryRatio );
		activity.ll_clean_bg.setBackgroundColor( WaveProgressBar.mColors[level] );
		activity.updateMemoryDigits( activity.memoryRatio );
		activity.tv_memory_remain.setText( activity.usedMemoryText + " / " + activity.totalMemoryText );
		if( activity.taskCount == 0 ) {
			final Intent intent = new Intent( activity, CleanFinishActivity.class );
			activity.startActivity( intent );
			activity.finish();
		}
	}
}
