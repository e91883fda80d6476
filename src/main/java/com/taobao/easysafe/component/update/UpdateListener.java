/*
 * Receives the status and info from an update check and either shows the update dialog or a short
 * toast, depending on the status code.
 */
package com.taobao.easysafe.component.update;

import android.content.Context;
import android.widget.Toast;

import com.taobao.easysafe.app.AppEnv;
import com.umeng.update.l;
import com.umeng.update.p;

final class UpdateListener implements l {

    final Context context;

    UpdateListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(int updateStatus, p updateInfo) {
        switch (updateStatus) {
            // Status 0 shows the dialog only with a non-null context, while status 2 shows it
            // without that check; 1 and 3 toast on the application context, and other codes do
            // nothing.
            case 0:
                // 出现更新窗口
                if (context != null) {
                    UpdateManager.showUpdateDialog(context, updateInfo);
                }
                break;
            case 1:
                Toast.makeText(AppEnv.getContext(), "已经是最新版本啦:)", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                UpdateManager.showUpdateDialog(context, updateInfo);
                break;
            case 3:
                Toast.makeText(AppEnv.getContext(), "连接超时了哦:)", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
