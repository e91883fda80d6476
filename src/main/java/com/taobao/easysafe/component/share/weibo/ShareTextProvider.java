/*
 * The controller asks for the text when it sends a share, not when the controller is built.
 */
package com.taobao.easysafe.component.share.weibo;

/**
 * 延迟提供要分享的文本 
 *  
 */
public interface ShareTextProvider {

    String getText();
}
