/*
 * Shortcuts for fragments that work through the hosting activity: opening a screen, a short toast,
 * and a list dialog with a cancel button. Each one relies on getActivity, so they are meant for
 * while the fragment is attached.
 */
package com.taobao.easysafe.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

/**
 * Common helpers for the app's fragments.
 */
public class BaseFragment extends Fragment {

	public void openActivity(Class<?> cls) {
		startActivity(new Intent(getActivity(), cls));
	}

	public void showToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	/** A list of choices with a cancel button. */
	public void showChoiceDialog(String title, String[] items, DialogInterface.OnClickListener onItem,
			DialogInterface.OnClickListener onCancel, String cancelText) {
		new AlertDialog.Builder(getActivity()).setTitle(title).setItems(items, onItem)
				.setNegativeButton(cancelText, onCancel).show();
	}
}
