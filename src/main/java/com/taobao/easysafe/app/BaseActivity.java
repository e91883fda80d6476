/*
 * Gives every screen a fixed start-up order and registers it with ActivityStack for its whole
 * life. onCreate adds the activity to the stack, runs preInit, sets the layout from getLayoutId,
 * then calls initView and then initData. onDestroy removes it again. The rest are small shared
 * helpers: toasts that hop to the UI thread, starting another screen, tinting the status bar, and
 * AlertDialog builders that show the dialog at once.
 */
package com.taobao.easysafe.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

/**
 * Base of every screen: preInit, then the layout, then initView and initData; toasts, dialogs
 * and the toolbar set-up the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {

	protected abstract int getLayoutId();

	/**
	 * Called right after setContentView, so findViewById already works here.
	 */
	protected abstract void initView();

	/**
	 * Runs after initView, so the views are ready to be filled with data.
	 */
	protected abstract void initData();

	/** Runs before the layout is set; screens override it for window flags. */
	public void preInit() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the layout is set, so the stack holds the activity even if a later
		// set-up step throws.
		ActivityStack.getInstance().add(this);
		// Must come before setContentView, because some window features can only be requested
		// before content is added.
		preInit();
		setContentView(getLayoutId());
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy, so the stack never refers to a destroyed activity.
		ActivityStack.getInstance().remove(this);
		super.onDestroy();
	}

	/** Shows a short toast; safe to call from any thread. */
	public void showToast(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showToastRes(int resId) {
		// getString resolves the text on the caller's thread; only the toast itself is posted to
		// the UI thread.
		showToast(getString(resId));
	}

	public void openActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/** Colours the status bar like the toolbar; the toolbar's navigation listener stays. */
	public void setupToolbar(Toolbar toolbar) {
		Drawable background = toolbar.getBackground();
		// setStatusBarColor exists from API 21. Only a plain ColorDrawable gives a single colour
		// to copy, so in every other case the status bar keeps its theme colour.
		if (Build.VERSION.SDK_INT >= 21 && background instanceof ColorDrawable) {
			getWindow().setStatusBarColor(((ColorDrawable) background).getColor());
		}
	}

	public void showPromptDialog(String title, String message, DialogInterface.OnClickListener ok,
			DialogInterface.OnClickListener cancel) {
		// The buttons have fixed OK and cancel labels, and a null listener only closes the dialog.
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("确定", ok).setNegativeButton("取消", cancel).show();
	}

	public void showSingleButtonDialog(String title, String message, String buttonText,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton(buttonText, listener).show();
	}

	public void showSingleChoiceDialog(String title, String[] items, int checkedItem,
			DialogInterface.OnClickListener onItem, String positiveText,
			DialogInterface.OnClickListener onPositive) {
		new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(items, checkedItem, onItem)
				.setPositiveButton(positiveText, onPositive).show();
	}

	/**
	 * Takes its own Context, so the dialog can be built on a context other than this activity.
	 */
	public void showListDialog(Context context, String title, String[] items,
			DialogInterface.OnClickListener onItem, DialogInterface.OnClickListener onCancel,
			String cancelText) {
		new AlertDialog.Builder(context).setTitle(title).setItems(items, onItem)
				.setNegativeButton(cancelText, onCancel).show();
	}

	/** Builds a dialog around the given view and shows it, so its buttons can be read at once. */
	public AlertDialog createDialog(Context context, String title, View view, String positiveText,
			String negativeText, DialogInterface.OnClickListener positive,
			DialogInterface.OnClickListener negative) {
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(view)
				.setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative)
				.create();
		// Until show runs, getButton on the returned dialog would give null.
		dialog.show();
		return dialog;
	}
}
