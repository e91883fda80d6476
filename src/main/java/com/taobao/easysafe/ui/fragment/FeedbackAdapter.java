/*
 * Shows a feedback conversation as chat bubbles. Row 0 is a fixed greeting, and each later row
 * shows an entry from feedbackFragment.conversation.a(), shifted by one. Entries whose c field
 * equals "dev_reply" sit on the left with the incoming background. All others sit on the right
 * with the outgoing background. Row views are recycled through a ViewHolder kept as each row's
 * tag.
 */
package com.taobao.easysafe.ui.fragment;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.easysafe.R;
import com.umeng.fb.e.m;

class FeedbackAdapter extends BaseAdapter {
	final FeedbackFragment feedbackFragment;

	FeedbackAdapter(FeedbackFragment feedbackFragment) {
		this.feedbackFragment = feedbackFragment;
	}

	@Override
	public int getCount() {
		// One more than the list size, for the greeting row at position 0, so an empty list still
		// shows one row.
		return feedbackFragment.conversation.a().size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated and tagged with its holder once; a recycled row already carries
		// the holder, which the next step reads back in both cases.
		if (convertView == null) {
			convertView = LayoutInflater.from(feedbackFragment.getActivity()).inflate(R.layout.feedback_item, null);

			viewHolder = new ViewHolder();
			viewHolder.textView = (TextView) convertView.findViewById(R.id.feedback_item_tv);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.feedback_item_container);
			convertView.setTag(viewHolder);
		}
		viewHolder = (ViewHolder) convertView.getTag();
		// Margins are converted from dp to pixels: 40dp on the far side and 5dp on the near side,
		// so a bubble leaves a wide gap away from its speaker. At density 2.0 that is 80px and
		// 10px.
		int farMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, feedbackFragment.getResources().getDisplayMetrics());
		int nearMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, feedbackFragment.getResources().getDisplayMetrics());
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewHolder.textView.getLayoutParams();
		// Margins, background and gravity are set again on every bind, so a recycled row never
		// keeps the side of the message it showed before.
		if (position == 0) {
			viewHolder.textView.setBackgroundResource(R.drawable.rs_ui_chatfrom_bg);
			viewHolder.container.setGravity(Gravity.LEFT);
			params.leftMargin = nearMargin;
			params.rightMargin = farMargin;
			viewHolder.textView.setLayoutParams(params);
			viewHolder.textView.setText("亲,我是产品经理,欢迎您给我们反馈bug或提产品的使用感受和建议~");
			
		} else {
			// Position 1 maps to index 0, undoing the offset added by the greeting row.
			m message = (m) feedbackFragment.conversation.a().get(position - 1);
			
			String contents = message.a;
			if ("dev_reply".equals(message.c)) {
				viewHolder.textView.setBackgroundResource(R.drawable.rs_ui_chatfrom_bg);
				viewHolder.container.setGravity(Gravity.LEFT);
				params.leftMargin = nearMargin;
				params.rightMargin = farMargin;
			} else {
				viewHolder.textView.setBackgroundResource(R.drawable.rs_ui_chatto_bg);
				viewHolder.container.setGravity(Gravity.RIGHT);
				params.leftMargin = farMargin;
				params.rightMargin = nearMargin;
			}
			viewHolder.textView.setLayoutParams(params);
			viewHolder.textView.setText(contents);
		}

		return convertView;
	}
}
