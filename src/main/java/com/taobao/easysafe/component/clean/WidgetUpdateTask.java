/*
 * Timer task that calls UpdateWidgetService.refreshWidget on the timer's background thread at each
 * scheduled tick.
 */
package com.taobao.easysafe.component.clean;

import java.util.TimerTask;

/**
 * 
 * @ClassName WidgetUpdateTask
 * 
 * @Description: 定时触发widget ui更新的任务
 */
class WidgetUpdateTask extends TimerTask {
	final UpdateWidgetService service;

	WidgetUpdateTask(UpdateWidgetService updateWidgetService) {
		this.service = updateWidgetService;
	}

	@Override
	public void run() {
		service.refreshWidget();
	}
}
