/*
 * Decides and carries out call and SMS blocking for four modes stored under intercept_mode in the
 * intercept_home preferences. Calls come in through interceptCall, which in a blocking case hangs
 * up through the telephony binder, bumps the phone_num counter and saves the call in the database.
 * For SMS, shouldBlock gives the decision, and the receiver then calls saveInterceptedSms and
 * recordInterceptedSms. Each method that opens the database takes the shared ORMLite helper from
 * OpenHelperManager and releases it at the end, so gets and releases must stay paired.
 */
package com.taobao.easysafe.component.intercept;

import android.content.Context;
import android.os.IBinder;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.taobao.easysafe.app.AppEnv;
import com.taobao.easysafe.util.DebugLog;
import com.taobao.easysafe.util.PreferenceUtils;

import java.lang.reflect.Method;
import java.util.List;

public class InterceptManager {

    /**
     * 获取拦截模式:
     * 0:全部接受
     * 1:全部拦截
     * 2:白名单拦截
     * 3:黑名单拦截
     */
    private static int getInterceptMode() {
        // Read through the application context, not the caller's; an absent value gives 0, so by
        // default nothing is blocked, and a value outside 0 to 3 blocks nothing either, since both
        // switches have no default branch.
        return PreferenceUtils.getInt(AppEnv.getContext(),
                "intercept_home", "intercept_mode", 0);
    }

    public static void recordInterceptedSms(final Context context) {
        // The -1 default marks a counter never written: the first blocked SMS stores 1, and later
        // ones add 1 to the stored value, so 4 becomes 5.
        int smsNum = PreferenceUtils.getInt(context, "intercept_home",
                "sms_num", -1);
        if (smsNum == -1) {
            PreferenceUtils.putInt(context, "intercept_home", "sms_num", 1);
        } else {
            smsNum++;
            PreferenceUtils.putInt(context, "intercept_home", "sms_num",
                    smsNum);
        }

    }

    public static void interceptCall(final Context context, String incomingNumber) {

        // The mode is read again on each call, so a settings change takes effect on the next
        // incoming call.
        switch (getInterceptMode()) {

            /**
             * 全部接受
             */
            case 0:
                DebugLog.debug("INTERCEPT",
                        "-------------全部接受模式----------");
                break;

            /**
             * 全部拦截
             */
            case 1:
                blockAll(context, incomingNumber);
                break;

            /**
             * 仅接受白名单
             */
            case 2:
                handleWhitelistOnly(context, incomingNumber);
                break;

            /**
             * 拦截黑名单
             */
            case 3:
                handleBlacklist(context, incomingNumber);
                break;
        }
    }

    /**
     * 保存拦截的短信信息
     */
    public static void saveInterceptedSms(Context context,
            String sender, String content) {
        // Inserts one row built from the sender, the body and the current time in milliseconds.
        BwlistDbHelper helper = OpenHelperManager.getHelper(context,
                BwlistDbHelper.class);
        InterceptSMSEntity sms = new InterceptSMSEntity(sender, content,
                System.currentTimeMillis());
        helper.getInterceptSmsDao().create(sms);
        OpenHelperManager.releaseHelper();
    }

    /**
     * 保存被拦截电话的信息
     */
    private static void saveInterceptedCall(BwlistDbHelper helper, String blackName,
            String incomingNumber) {

        // Calls blocked in all-block or whitelist mode pass no name, so they are saved under the
        // label 未命名.
        if (blackName == null) {
            blackName = "未命名";
        }
        InterceptNumEntity number = new InterceptNumEntity(blackName,
                incomingNumber, System.currentTimeMillis());
        // The caller owns the helper and releases it after this returns; this method neither gets
        // nor releases it.
        helper.getInterceptNumDao().create(number);
    }

    public static int getBlockedCallCount(Context context) {
        // Reports 0 until the first blocked call has been counted.
        int phoneNum = PreferenceUtils.getInt(context, "intercept_home",
                "phone_num", -1);
        if (phoneNum == -1) {
            phoneNum = 0;
        }
        return phoneNum;
    }

    private static void endCall() {

        // Looks up the hidden ServiceManager by reflection to fetch the telephony binder, then
        // ends the ringing call through ITelephonyEndCall. Any exception on the way is printed and
        // not passed on, and callers go on to count and save the call whether or not the hang-up
        // worked.
        try {
            // 获取ServiceManager的class
            Class<?> clazz = Class.forName("android.os.ServiceManager");
            // 获取ServiceManager的getService方法
            Method method = clazz.getMethod("getService", String.class);
            // 调用getService获取RemoteService
            IBinder binder = (IBinder) method.invoke(null,
                    Context.TELEPHONY_SERVICE);
            // 获取远程TELEPHONY_SERVICE的Stub
            com.android.internal.telephony.ITelephonyEndCall phone = com.android.internal.telephony.ITelephonyEndCall
                    .asInterface(binder);
            // 调用ITelephony的endCall挂断电话
            phone.endCall();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 短信是否应该拦截
     */
    public static boolean shouldBlock(Context context, String sender) {

        // Starts false, so mode 0 lets the message through; in mode 2 any sender without a
        // whitelist row is blocked, and in mode 3 only a sender with a blacklist row is blocked.
        boolean shouldBlock = false;
        switch (getInterceptMode()) {

            /**
             * 全部接受
             */
            case 0:
                DebugLog.debug("INTERCEPT",
                        "-------------全部接受模式----------");
                break;

            /**
             * 全部拦截
             */
            case 1:
                DebugLog.debug("INTERCEPT",
                        "-------------全部拦截模式----------");
                shouldBlock = true;
                break;

            /**
             * 仅接受白名单
             */
            case 2:
                DebugLog.debug("INTERCEPT",
                        "-------------白名单拦截模式----------");
                shouldBlock = isNotWhitelisted(context, sender);
                break;

            /**
             * 拦截黑名单
             */
            case 3:
                DebugLog.debug("INTERCEPT",
                        "-------------黑名单拦截模式----------");
                shouldBlock = isBlacklisted(context, sender);
                break;
        }
        return shouldBlock;
    }

    public static int getBlockedSmsCount(Context context) {
        int smsNum = PreferenceUtils.getInt(context, "intercept_home",
                "sms_num", -1);
        if (smsNum == -1) {
            smsNum = 0;
        }
        return smsNum;
    }

    private static void handleBlacklist(final Context context, String incomingNumber) {
        DebugLog.debug("INTERCEPT", "-------------黑名单拦截模式----------");
        BwlistDbHelper helper = OpenHelperManager.getHelper(context,
                BwlistDbHelper.class);
        // Matches the number column exactly, so a stored number written with a different format
        // does not match; with several matching rows, the first row's name is saved with the call.
        List<BlackEntity> list = helper.getBlackDao().queryForEq("number",incomingNumber);
        if(list != null && list.size() >0){
            endCall();
            DebugLog.debug("INTERCEPT", "已拦截电话:" + incomingNumber);
            incrementBlockedCallCount(context);
            saveInterceptedCall(helper, list.get(0).getName(), incomingNumber);
        }

        OpenHelperManager.releaseHelper();
    }

    private static void incrementBlockedCallCount(final Context context) {
        // Same first-write rule as recordInterceptedSms, applied to the phone_num key that
        // getBlockedCallCount reads.
        int phoneNum = PreferenceUtils.getInt(context, "intercept_home",
                "phone_num", -1);
        if (phoneNum == -1) {
            PreferenceUtils.putInt(context, "intercept_home", "phone_num",
                    1);
        } else {
            phoneNum++;
            PreferenceUtils.putInt(context, "intercept_home", "phone_num",
                    phoneNum);
        }
    }

    private static boolean isBlacklisted(Context context, String sender) {
        BwlistDbHelper helper = OpenHelperManager.getHelper(context, BwlistDbHelper.class);
        List<BlackEntity> list = helper.getBlackDao().queryForEq("number", sender);
        // True when at least one blacklist row has exactly this number.
        boolean isBlacklisted = list != null && list.size() >0;
        OpenHelperManager.releaseHelper();
        return isBlacklisted;
    }

    private static void handleWhitelistOnly(final Context context, String incomingNumber) {
        DebugLog.debug("INTERCEPT", "-------------仅接受白名单模式----------");
        BwlistDbHelper helper = OpenHelperManager.getHelper(context,
                BwlistDbHelper.class);
        List<WhiteEntity> whiteList = helper.getWhiteDao()
                .queryForEq("number", incomingNumber);
        // No whitelist row for the number means the call is ended; whitelisted callers pass and
        // are not logged.
        if(whiteList == null || whiteList.size() ==0){
            endCall();
            DebugLog.debug("INTERCEPT", "已拦截电话:" + incomingNumber);
            incrementBlockedCallCount(context);
            // Saved with a null name, so it is stored as 未命名 even if the number is also on the
            // blacklist.
            saveInterceptedCall(helper, null, incomingNumber);
        }
        OpenHelperManager.releaseHelper();
    }

    private static boolean isNotWhitelisted(Context context, String sender) {
        BwlistDbHelper helper = OpenHelperManager.getHelper(context, BwlistDbHelper.class);
        List<WhiteEntity> list = helper.getWhiteDao().queryForEq("number", sender);
        // A sender absent from the whitelist is blocked, so an empty whitelist blocks every SMS in
        // this mode.
        boolean notWhitelisted = list == null || list.size() ==0;
        OpenHelperManager.releaseHelper();
        return notWhitelisted;
    }

    private static void blockAll(final Context context, String incomingNumber) {
        DebugLog.debug("INTERCEPT", "-------------拦截所有模式----------");
        // Blocks without any list lookup; the helper is opened only to save the call.
        endCall();
        DebugLog.debug("INTERCEPT", "已拦截电话:" + incomingNumber);
        incrementBlockedCallCount(context);
        BwlistDbHelper helper = OpenHelperManager.getHelper(context,BwlistDbHelper.class);
        saveInterceptedCall(helper, null, incomingNumber);
        OpenHelperManager.releaseHelper();
    }
}
