/*
 * Main-thread handler for PhySicalExaminationActivity that turns the exam's background messages
 * into UI changes, chosen by msg.what. Messages carry per-app cache sizes, the memory size, the
 * danger count and the score to show, or mark the scan's start and end, which fade mScanBg between
 * two colours over 700 ms; message 12 slides the result rows out. The activity is held through a
 * weak reference, and every message is dropped once it has been collected. Case 1 counts against
 * mAppCount, so that count must be set before the cache results arrive for message 2 to be sent.
 */
package com.taobao.easysafe.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;

import com.taobao.easysafe.R;

import java.lang.ref.WeakReference;

class PhySicalExamHandler extends Handler {

	private WeakReference<Activity>	activityRef;

	public PhySicalExamHandler( final Activity activity ) {
		activityRef = new WeakReference<Activity>( activity );
	}

	@Override
	public void handleMessage( final Message msg ) {
		final PhySicalExaminationActivity activity = ( PhySicalExaminationActivity )activityRef.get();
		if( activity != null ) {
			switch( msg.what ) {
			case 1:
				// msg.obj must be a Bundle holding a long under cache_size.
				final Bundle data = ( Bundle )msg.obj;
				// mCacheSize accumulates each cache_size in bytes; message 2 shows the total only
				// when mCacheResultCount exactly equals mAppCount.
				activity.mCacheSize += data.getLong( "cache_size" );
				activity.mCacheResultCount++;
				if( activity.mCacheResultCount == activity.mAppCount ) {
					sendEmptyMessage( 2 );
				}
				break;
			case 8:
				// msg.obj must be a Long byte count; formatFileSize renders it in the device
				// locale's units.
				final long memsize = ( ( Long )msg.obj ).longValue();
				activity.mTextStorage.setText( "占用内存" + Formatter.formatFileSize( activity, memsize ) );
				break;
			case 2:
				// Formats the accumulated byte total with formatFileSize, just as case 8 does for
				// memory.
				activity.mTextCache.setText( "发现缓存" + Formatter.formatFileSize( activity, activity.mCacheSize ) );
				break;
			case 3: {
				// Scan start: fades mScanBg from the finished colour to the running colour; case 9
				// plays the reverse.
				final com.nineoldandroids.animation.ObjectAnimator scanStartAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt( activity.mScanBg, "backgroundColor", new int[] {
						activity.getResources().getColor( R.color.scan_finished ),
						activity.getResources().getColor( R.color.scan_running ) } );
				scanStartAnimator.setEvaluator( new com.nineoldandroids.animation.ArgbEvaluator() );
				scanStartAnimator.setDuration( 700 );
				scanStartAnimator.start();
				break;
			}
			case 9:
				// Scan end, which PhySicalExamTask sends last: it marks success and enables the
				// optimize button with black text.
				activity.mExamState.setText( R.string.state_succ );
				activity.btn_optimize.setEnabled( true );
				activity.btn_optimize.setTextColor( Color.BLACK );
				final com.nineoldandroids.animation.ObjectAnimator scanEndAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt( activity.mScanBg, "backgroundColor", new int[] {
						activity.getResources().getColor( R.color.scan_running ),
						activity.getResources().getColor( R.color.scan_finished ) } );
				scanEndAnimator.setEvaluator( new com.nineoldandroids.animation.ArgbEvaluator() );
				scanEndAnimator.setDuration( 700 );
				scanEndAnimator.start();
				break;
			case 10:
				// Cases 10 and 11 put the scan_trojan string into the storage and cache rows
				// respectively.
				activity.mTextStorage.setText( R.string.scan_trojan );
				break;
			case 7:
				// msg.obj must be an Integer count of dangerous items.
				final int number = ( Integer )msg.obj;
				activity.mTextVirus.setText( "发现" + number + "个危险项" );
				if( number > 0 ) {
					// A zero count leaves clickability as it was; a positive one routes clicks to
					// the activity, which must implement View.OnClickListener.
					activity.mExamVirus.setClickable( true );
					activity.mExamVirus.setOnClickListener( activity );
				}
				break;
			case 11:
				activity.mTextCache.setText( R.string.scan_trojan );
				break;
			case 12:
				// Rows slide left by mExamStorage's measured width plus 20, for example 300 gives -320.
				final int offset = activity.mExamStorage.getMeasuredWidth() + 20;
				final com.nineoldandroids.animation.ObjectAnimator storageAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat( activity.mExamStorage, "translationX",
						new float[] { -offset } ).setDuration( 200 );
				final com.nineoldandroids.animation.ObjectAnimator cacheAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat( activity.mExamCache, "translationX",
						new float[] { -offset } ).setDuration( 200 );
				final com.nineoldandroids.animation.ObjectAnimator virusAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat( activity.mExamVirus, "translationX",
						new float[] { -offset } ).setDuration( 200 );
				final com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
				// Storage slides first and cache after it, 200 ms each, so 400 ms in total, or 600
				// ms when the virus row follows.
				animatorSet.play( storageAnimator ).before( cacheAnimator );
				// The virus row slides too only when mVirusDeduction is 0; the end listener then
				// hides it.
				if( activity.mVirusDeduction == 0 ) {
					animatorSet.play( virusAnimator ).after( cacheAnimator );
				}
				// PhySicalExamAnimEndListener hides the rows once the whole set has ended.
				animatorSet.addListener( new PhySicalExamAnimEndListener( this, activity ) );
				animatorSet.start();
				break;
			case 13:
				// msg.obj must be an Integer score; the digits are images picked from digitResIds
				// by value.
				final int num = ( Integer )msg.obj;
				// Any value of 100 or more is drawn as 1, 0, 0, with all three digit views shown.
				if( num >= 100 ) {
					activity.mDigitHundreds.setVisibility( View.VISIBLE );
					activity.mDigitTens.setVisibility( View.VISIBLE );
					activity.mDigitOnes.setVisibility( View.VISIBLE );
					activity.mDigitHundreds.setImageResource( PhySicalExaminationActivity.digitResIds[1] );
					activity.mDigitTens.setImageResource( PhySicalExaminationActivity.digitResIds[0] );
					activity.mDigitOnes.setImageResource( PhySicalExaminationActivity.digitResIds[0] );
				} else if( num >= 10 ) {
					activity.mDigitHundreds.setVisibility( View.GONE );
					activity.mDigitTens.setVisibility( View.VISIBLE );
					activity.mDigitOnes.setVisibility( View.VISIBLE );
					// 47 gives ones 7 in mDigitOnes and tens 4 in mDigitTens.
					final int ones = num % 10, tens = ( num - ones ) / 10;
					activity.mDigitOnes.setImageResource( PhySicalExaminationActivity.digitResIds[ones] );
					activity.mDigitTens.setImageResource( PhySicalExaminationActivity.digitResIds[tens] );
				} else {
					// Values 0 to 9 show only the ones view; for example, 7 uses digitResIds[7].
					activity.mDigitHundreds.setVisibility( View.GONE );
					activity.mDigitTens.setVisibility( View.GONE );
					activity.mDigitOnes.setVisibility( View.VISIBLE );

					final int ones = num % 10;
					activity.mDigitOnes.setImageResource( PhySicalExaminationActivity.digitResIds[ones] );
				}
				break;
			}
		}
	}
}
