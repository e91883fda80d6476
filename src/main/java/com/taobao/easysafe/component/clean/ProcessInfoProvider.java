/*
 * Gathers memory and process figures for the widget and process lists, and kills background
 * processes. Total memory comes from the first line of /proc/meminfo and available memory from the
 * ActivityManager. Used memory is their difference, and the text helpers all go through these two
 * sources. loadProcesses turns each running process into an AppDetail and caches the count, which
 * getProcessCount reuses once a load has happened. The static helpers need no instance: one asks
 * the system to kill each running process, the other frees storage through a reflected
 * PackageManager call.
 */
package com.taobao.easysafe.component.clean;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.text.format.Formatter;

import com.taobao.easysafe.component.apps.AppInfoProvider;
import com.taobao.easysafe.model.AppDetail;
import com.taobao.easysafe.util.DebugLog;
import com.taobao.easysafe.util.StorageUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName ProcessInfoProvider
 * 
 * @Description: 提供进程和内存信息的类
 */
public class ProcessInfoProvider {
	/**
	 * Used by the kill, available-memory and process-list methods; the total-memory methods read
	 * /proc/meminfo instead.
	 */
	private ActivityManager activityManager;
	/**
	 * Size of the last list built by loadProcesses; getProcessCount returns it once listLoaded is
	 * true.
	 */
	private int processCount = 0;
	/**
	 * Only loadProcesses sets this, and nothing clears it, so after the first load getProcessCount
	 * stops rescanning.
	 */
	private boolean listLoaded = false;

	public ProcessInfoProvider(ActivityManager am) {
		activityManager = am;
	}

	/**
	 * @Description: 杀死所有正在运行的后台进程，返回进程数目
	 * @return: int
	 */
	public static final int killBackgroundProcesses(ActivityManager am) {
		int killedProcessCount = 0;
		List<RunningAppProcessInfo> ps = am.getRunningAppProcesses();
		// Counts each process name handed to killBackgroundProcesses, whether or not the system
		// actually ends that process.
		for (RunningAppProcessInfo pi : ps) {
			am.killBackgroundProcesses(pi.processName);
			killedProcessCount++;
		}
		return killedProcessCount;
	}

	/**
	 * @Description: 清理手机缓存
	 * @return: void
	 */
	public static void clearCache(PackageManager pm) {
		// freeStorageAndNotify 是隐藏接口，只能通过反射调用
		DebugLog.info("ProcessInfoProvider", "start clear cache....");
		// Any failure, such as the method not being found or invoke throwing, is printed and
		// swallowed, so callers get no signal.
		try {
			Method method = PackageManager.class.getMethod(
					"freeStorageAndNotify", long.class,
					IPackageDataObserver.class);
			method.setAccessible(true);
			// Passes StorageUtils.getDataTotalSize() as the amount to free; the result arrives
			// later on ClearCacheObserver.
			method.invoke(pm, StorageUtils.getDataTotalSize(),
					new ClearCacheObserver());// 需要一个观察者的接口实现
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Description: 获取进程数目
	 * @return: int
	 */
	public int getProcessCount(PackageManager pm) {
		// 判断下缓存，可以快一点
		if (listLoaded) {
			// Cached count, which is stale if processes started or died since the last
			// loadProcesses.
			return processCount;
		}
		// The first call builds the full list, with icons, labels and memory, and keeps its size
		// in the cache.
		List<AppDetail> appDetails = loadProcesses(pm);
		return appDetails.size();
	}

	/**
	 * @Description: 从/proc/meminfo读取总内存大小
	 * @return: long
	 */
	public long getTotalMemory() {
		String totalMemoryText = null;
		final String path = "/proc/meminfo";
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(path));
			// On Linux the first line is the MemTotal line, for example "MemTotal:        2048000
			// kB".
			totalMemoryText = br.readLine();// 取其中第一行总内存
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Takes the text between ':' and the 'k' of "kB", trims it and converts kB to bytes, so
		// 2048000 becomes 2,097,152,000. A failed read leaves the text null and gives 0. The long
		// literal makes the multiplication run in long, so it does not overflow int.
		return totalMemoryText == null ? 0 : Integer
				.parseInt(totalMemoryText.substring(
						totalMemoryText.indexOf(':') + 1,
						totalMemoryText.indexOf('k')).trim()) * 1024L;
	}

	/**
	 * @Description: 获取剩余内存的文本形式
	 * @return: String
	 */
	public String getAvailableMemoryText(Context context) {
		return Formatter.formatFileSize(context, getAvailableMemory(context));
	}

	/**
	 * @Description: 杀掉一个进程
	 * @return: void
	 */
	public void killProcess(String processName) {
		// A null name is ignored rather than passed to the system.
		if (processName == null) {
			return;
		} else {
			activityManager.killBackgroundProcesses(processName);
		}
	}

	/**
	 * @Description: 获取剩余内存的值
	 * @return: long
	 */
	public long getAvailableMemory(Context context) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		// availMem is in bytes, the same unit as getTotalMemory, so getUsedMemory can subtract
		// them.
		return memoryInfo.availMem;
	}

	/**
	 * @Description: 获得正在运行的应用进程信息（不含本应用）
	 * @return: List<AppDetail>
	 */
	public List<AppDetail> loadProcesses(PackageManager pm) {
		listLoaded = true;
		List<AppDetail> appDetails = new ArrayList<AppDetail>();

		// 获取正在运行的进程信息列表
		List<RunningAppProcessInfo> processInfos = activityManager
				.getRunningAppProcesses();
		for (RunningAppProcessInfo pi : processInfos) {
			try {
				AppDetail appDetail = new AppDetail();
				int pid = pi.pid;
				String processName = pi.processName;

				if (processName.equals("com.taobao.easysafe")) {
					// 跳过本应用自身进程
					continue;
				}
				// 通过项目名获得应用详细信息
				PackageInfo packageInfo = pm.getPackageInfo(processName,
						PackageManager.GET_ACTIVITIES);
				ApplicationInfo appInfo = packageInfo.applicationInfo;
				Drawable appIcon = appInfo.loadIcon(pm);

				String name = appInfo.loadLabel(pm).toString();

				// selected is true for apps that AppInfoProvider.isUserApp rejects; checked is set
				// true for every entry.
				boolean checked = !AppInfoProvider.isUserApp(appInfo);
				Debug.MemoryInfo[] memoryInfos = activityManager
						.getProcessMemoryInfo(new int[] { pid });
				// Private dirty memory of the one requested pid, in kB as Debug.MemoryInfo reports
				// it.
				int memory = memoryInfos[0].getTotalPrivateDirty();
				// 封装为AppDetail
				appDetail.setLabel(name);
				appDetail.setIcon(appIcon);
				appDetail.setMemoryKb(memory);
				appDetail.setProcessName(processName);
				appDetail.setPid(pid);
				appDetail.setSelected(checked);
				appDetail.setChecked(true);
				appDetails.add(appDetail);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Records how many entries were kept; getProcessCount returns this from now on.
		processCount = appDetails.size();
		return appDetails;
	}

	/**
	 * @Description: 获取总内存的文本形式
	 * @return: String
	 */
	public String getTotalMemoryText(Context context) {
		return Formatter.formatFileSize(context, getTotalMemory());
	}

	/**
	 * @Description: 获取已用内存的文本形式
	 * @return: String
	 */
	public String getUsedMemoryText(Context context) {
		return Formatter.formatFileSize(context, getUsedMemory(context));
	}

	/**
	 * @Description: 计算已用内存
	 * @return: long
	 */
	public long getUsedMemory(Context context) {
		// Example: a total of 2,097,152,000 bytes minus an availMem of 800,000,000 gives
		// 1,297,152,000 used. The two figures come from different sources and are read at slightly
		// different moments.
		return getTotalMemory() - getAvailableMemory(context);
	}
}
