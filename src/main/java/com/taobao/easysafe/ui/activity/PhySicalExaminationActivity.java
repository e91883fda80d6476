/*
 * Runs a phone "health check" screen that turns memory use and a virus match into a score, then
 * drives an optimize pass. Worker threads do the slow work, such as checkMemory,
 * scanInstalledPackages, queryCacheSizes and runOptimize, and report progress as Message objects
 * to mHandler, which is created in initData. All other state is shared between those threads and
 * the handler through plain fields: mScore, mVirusDeduction, mAppCount and mOptimizing. initData
 * starts a background colour animation first. The score-number animation waits until
 * onWindowFocusChanged, because the container's height is measured only by then.
 */
package com.taobao.easysafe.ui.activity;

import android.animation.LayoutTransition;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.component.apps.AppInfoProvider;
import com.taobao.easysafe.component.clean.ProcessInfoProvider;
import com.taobao.easysafe.model.AppInfo;
import com.taobao.easysafe.model.PackageItem;
import com.taobao.easysafe.util.DbFileOpener;
import com.taobao.easysafe.util.Md5Util;

import java.util.List;

/**
 *      体检
 */
public class PhySicalExaminationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Ten digit drawables, where index i holds the image for digit i, so a digit value from 0 to 9
     * can index the array directly.
     */
    static int[] digitResIds = {
            R.drawable.exam_num_0, R.drawable.exam_num_1, R.drawable.exam_num_2, R.drawable.exam_num_3, R.drawable.exam_num_4,
            R.drawable.exam_num_5, R.drawable.exam_num_6, R.drawable.exam_num_7, R.drawable.exam_num_8, R.drawable.exam_num_9
    };
    @InjectView(R.id.toolbar)
    Toolbar mTitlebar;
    @InjectView(R.id.ll_num_container)
    LinearLayout mNumContainer;
    @InjectView(R.id.tv_exam_desc)
    TextView mExamState;
    @InjectView(R.id.tv_text_storage_info)
    TextView mTextStorage;
    @InjectView(R.id.tv_text_cache_info)
    TextView mTextCache;
    @InjectView(R.id.tv_text_virus_detect)
    TextView mTextVirus;
    @InjectView(R.id.ll_exam_state_virus)
    LinearLayout mExamVirus;
    @InjectView(R.id.ll_exam_anim_container)
    LinearLayout mExamAnimContainer;
    @InjectView(R.id.btn_optimize)
    Button btn_optimize;
    @InjectView(R.id.iv_exam_num1)
    ImageView mDigitHundreds;
    @InjectView(R.id.iv_exam_num2)
    ImageView mDigitTens;
    @InjectView(R.id.iv_exam_num3)
    ImageView mDigitOnes;
    @InjectView(R.id.ll_exam_storage)
    LinearLayout mExamStorage;
    @InjectView(R.id.ll_exam_cache)
    LinearLayout mExamCache;
    @InjectView(R.id.physical_exam_bg)
    View mScanBg;
    /**
     * Points taken off the score for a virus match, as returned by scanInstalledPackages: either 0
     * or 20. runOptimize treats 100 minus this value as the best score it can reach.
     */
    int mVirusDeduction;
    int mScore;
    PhySicalExamHandler mHandler;
    long mCacheSize = 0;
    /**
     * Makes sure playExamAnimation runs only on the first window focus, not each time the user
     * returns to the screen.
     */
    private boolean mAnimStarted = false;
    int mAppCount = 0;
    int mCacheResultCount = 0;
    /**
     * Set on the first optimize click and never cleared in this class, so every later click shows
     * a toast instead of starting another optimize thread.
     */
    private boolean mOptimizing = false;

    // 逐步发送进度消息，驱动分数变化动画
    void animateScore(int from, int to) {
        // Equal endpoints send nothing. Otherwise every value from from to to is sent, with both
        // ends included. For example, from 60 to 80 sends 21 messages with code 13 and takes about
        // 1.26 s. The sleep blocks the calling thread, so this must not run on the main thread.
        if (from == to) return;
        if (from > to) {
            for (int i = from; i >= to; i--) {
                Message msg = Message.obtain();
                msg.what = 13;
                msg.obj = i;
                mHandler.sendMessage(msg);
                try {
                    // The 60 ms pause between steps sets how fast the score appears to tick. An
                    // interrupt is only printed, and the loop goes on to the next value.
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            for (int i = from; i <= to; i++) {
                Message msg = Message.obtain();
                msg.what = 13;
                msg.obj = i;
                mHandler.sendMessage(msg);
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void startExam() {
        // The exam work runs on its own new thread, because the task's steps block, for example
        // the sleeps in animateScore.
        new Thread(new PhySicalExamTask(this)).start();
    }

    final void runOptimize() {
        // Animates the score to the best value first and only then does the cleanup. For example,
        // with mScore 62 and mVirusDeduction 20, the score counts from 62 to 80 before any
        // processes are killed.
        animateScore(mScore, 100 - mVirusDeduction);
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        ProcessInfoProvider.killBackgroundProcesses(am);
        // Messages 10 and 11 are sent right after each cleanup step finishes, so the handler sees
        // them in that order.
        mHandler.sendEmptyMessage(10);
        PackageManager manager = getPackageManager();
        ProcessInfoProvider.clearCache(manager);
        mHandler.sendEmptyMessage(11);
        mHandler.sendEmptyMessageDelayed(12,200);
        // Message 3 is delayed less than message 12 (100 ms against 200 ms), so the handler
        // receives message 3 first even though it is sent second.
        mHandler.sendEmptyMessageDelayed(3,100);
    }

    // 用签名的MD5在病毒库中查找已安装的应用
    final int scanInstalledPackages() {
        // Looks up each installed package in the antivirus database by the MD5 of its signature,
        // sends the number of matches as message 7, and returns the score deduction.
        int deduction = 0;
        PackageManager pm = getPackageManager();
        List<PackageInfo> infos = pm.getInstalledPackages(PackageManager.GET_SIGNATURES | PackageManager.GET_UNINSTALLED_PACKAGES);
        int count = 0;
        SQLiteDatabase db = DbFileOpener.openAntivirusDb(this);
        Cursor cursor;
        for (PackageInfo packageInfo : infos) {
            Signature[] signatures = packageInfo.signatures;
            // Packages with no signatures cannot be hashed, so they are skipped and never counted.
            if (signatures == null) continue;
            // Only the first signature is hashed, so a package's match depends on signatures[0]
            // alone.
            String md5 = Md5Util.md5(signatures[0].toCharsString());
            cursor = db.query("datable", new String[]{"desc"}, "md5=?", new String[]{md5}, null, null, null);
            if (cursor.moveToNext()) {
                String desc = cursor.getString(0);
                count++;
                PackageItem item = new PackageItem();
                item.setVirusDescription(desc);
                item.setPackName(packageInfo.packageName);
                item.setAppLabel(packageInfo.applicationInfo.loadLabel(pm).toString());
                item.setIcon(packageInfo.applicationInfo.loadIcon(pm));
                item.setMd5(md5);
            }
            // Each cursor is closed inside the loop because a new query is opened for every
            // package. The database is closed once, after all packages have been checked.
            cursor.close();
        }
        db.close();
        Message msg = Message.obtain();
        msg.what = 7;
        msg.obj = count;
        mHandler.sendMessage(msg);
        // The deduction is all or nothing: 0 matches gives 0, and 1 or 3 matches both give 20, no
        // matter how many apps matched.
        deduction = (int) (20.0 * (count > 0 ? 1 : 0));
        return deduction;
    }

    final void queryCacheSizes() {
        AppInfoProvider appProvider = new AppInfoProvider(this, mHandler);
        List<AppInfo> userApps = appProvider.getUserApps();
        for (AppInfo app : userApps) {
            // One size query is made per user app, and each query uses the provider built with
            // mHandler.
            appProvider.queryPackageSize(app.getPackName());
        }
        // mAppCount is set only after all the queries have been issued.
        mAppCount = userApps.size();
    }

    final int checkMemory() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ProcessInfoProvider provider = new ProcessInfoProvider(am);
        long usedMem = provider.getUsedMemory(this);
        long totalMem = provider.getTotalMemory();
        Message msg = Message.obtain();
        msg.what = 8;
        msg.obj = usedMem;
        mHandler.sendMessage(msg);
        // The used fraction is worked out in float before scaling, so it is not truncated to 0 by
        // integer division. For example, 1.5 GB used of 3 GB gives 0.5 × 40 = 20. The cast to int
        // then drops any fraction, so 0.63 × 40 = 25.2 becomes 25.
        return (int) ((float) usedMem / totalMem * 40.0F);
    }

    private void playExamAnimation() {
        // The number container starts half its measured height lower and slides up to 0. This only
        // works once layout has measured it, which is why the method is called from
        // onWindowFocusChanged.
        PropertyValuesHolder translateValues = PropertyValuesHolder.ofFloat("translationY", new float[]{mNumContainer.getMeasuredHeight() * 0.5f, 0f});
        PropertyValuesHolder alphaValues = PropertyValuesHolder.ofFloat("alpha", new float[]{0f, 1f});
        ObjectAnimator numAnim = ObjectAnimator.ofPropertyValuesHolder(mNumContainer, new PropertyValuesHolder[]{translateValues, alphaValues}).setDuration(300);
        ObjectAnimator descAnim = ObjectAnimator.ofFloat(mExamState, "alpha", new float[]{0f, 1f}).setDuration(10);
        AnimatorSet set = new AnimatorSet();
        // The 300 ms number animation finishes before the 10 ms fade-in of the description starts.
        // The listener is told when the whole set ends.
        set.play(numAnim).before(descAnim);
        set.addListener(new PhySicalExamStartListener(this));
        set.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical_exam;
    }

    @Override
    protected void initView() {
        // Must come first, because every line below uses injected fields.
        ButterKnife.inject(this);
        btn_optimize.setOnClickListener(this);
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, transition.getAnimator(LayoutTransition.CHANGE_DISAPPEARING));
        mExamAnimContainer.setLayoutTransition(transition);
    }

    @Override
    protected void initData() {
        // The handler is created before anything else, because the worker threads started later
        // send all their progress messages to it.
        mHandler = new PhySicalExamHandler(this);
        mTitlebar.setTitle(R.string.exam);
        mTitlebar.setBackgroundColor(16777215);
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
        mTitlebar.setNavigationIcon(R.drawable.toolbar_back);
        setSupportActionBar(mTitlebar);
        mTitlebar.setNavigationOnClickListener(new PhySicalExamBackListener(this));
        setupToolbar(mTitlebar);
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(mScanBg, "backgroundColor", new int[]{getResources().getColor(R.color.app_primary), getResources().getColor(R.color.exam_scanning)});
        // ArgbEvaluator blends each colour channel separately. Without it, ofInt would interpolate
        // the packed int values and show wrong colours between the two ends.
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setDuration(700);
        colorAnim.addListener(new PhySicalExamEndListener(this));
        colorAnim.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_exam_state_virus:
                // The exam screen finishes before SecurityActivity starts, so pressing back from
                // there does not return to this screen.
                finish();
                Intent it = new Intent(this, SecurityActivity.class);
                startActivity(it);
                overridePendingTransition(R.anim.forward_enter, R.anim.forward_exit);
                break;
            case R.id.btn_optimize:
                // The first click starts the optimize pass on a worker thread. Every later click
                // only reports the result: if mVirusDeduction is still above 0, a virus match
                // remains that optimizing did not remove.
                if (!mOptimizing) {
                    mOptimizing = true;
                    Thread t = new Thread(new PhySicalExamRunnable(this));
                    t.start();
                } else {
                    if (mVirusDeduction > 0) {
                        showToast("已帮您优化了手机,剩余危险项需手动处理");
                    } else {
                        showToast("已优化至最佳状态");
                    }
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // hasFocus is checked as well, so losing focus never starts the animation. The flag is set
        // after the call, so the animation starts once per activity instance.
        if (hasFocus && !mAnimStarted) {
            playExamAnimation();
            mAnimStarted = true;
        }
    }

}
