/*
 * A ShareTextProvider that always supplies null as the text to share.
 */
package com.taobao.easysafe.component.share.weibo;

public class NullShareTextProvider implements ShareTextProvider {

    @Override
    public String getText() {
        return null;
    }

}
