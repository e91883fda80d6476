package com.sina.weibo.sdk.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in for the Sina Weibo SDK's follow view, written for this project: shows a "+关注" button and
 * keeps its parameters (there is no Weibo service here to follow through).
 */
public class AttentionComponentView extends FrameLayout {

    private e attentionParam;

    public AttentionComponentView(Context context) {
        this(context, null);
    }

    public AttentionComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button button = new Button(context);
        button.setText("+关注");
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAttentionParam(e param) {
        // Only stores the parameters; the Weibo SDK view uses them to follow.
        this.attentionParam = param;
    }
}
