/*
 * Shows a feedback conversation in a list and sends any non-blank text the user types. onAttach
 * builds the agent and conversation and registers a FeedbackReplyListener. That happens before
 * onCreateView inflates the layout, injects views and attaches the adapter, so the conversation
 * already exists when the send button can be clicked. Both listener classes refresh the shared
 * adapter from their overrides.
 */
package com.taobao.easysafe.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;

public class FeedbackFragment extends Fragment implements View.OnClickListener{
    private com.umeng.fb.a_2 feedbackAgent = null;
    com.umeng.fb.e.a_2 conversation;
    FeedbackAdapter adapter;

    @InjectView(R.id.fragment_feedback_listview)
    ListView mListView;

    @InjectView(R.id.fragment_feedback_send)
    TextView mSendBtn;

    @InjectView(R.id.fragment_feedback_text)
    EditText mSendText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.inject(this, v);
        initView();
        return v;
    }

    private void initFeedback() {
        feedbackAgent = new com.umeng.fb.a_2(getActivity());
        conversation = feedbackAgent.b();
        conversation.a(new FeedbackReplyListener(this));
    }

    private void initView() {
        adapter = new FeedbackAdapter(this);
        mListView.setAdapter(adapter);

        mSendBtn.setOnClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initFeedback();
    }

    @Override
    public void onClick(View v) {
        // The field is cleared before the empty check, so whitespace-only input is thrown away and
        // nothing is sent.
        if (mSendText.getText() != null) {
            String content = mSendText.getText().toString().trim();
            mSendText.getEditableText().clear();
            if (!TextUtils.isEmpty(content)) {
                // Each send makes two calls: the text first, then a fresh FeedbackSendListener
                // whose override refreshes the list.
                conversation.a(content);
                conversation.a(new FeedbackSendListener(this));
            }
        }
    }
}
