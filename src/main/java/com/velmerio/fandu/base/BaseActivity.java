/*
 * Base for the app's screens, built on a fixed startup order and a set of navigation helpers.
 * onCreate registers the activity with BaseApp, sets the layout, binds ButterKnife views, creates
 * and attaches the presenter, and only then calls initAllMembersView, so subclasses can use both
 * views and presenter there. onDestroy hands the activity to BaseApp.finishActivity. The BaseView
 * helpers build Intents from a class and nest any Bundle under the "data" extra.
 */
package com.velmerio.fandu.base;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * The flag is static, so one value is shared by every screen of this class; onCreate and
     * onResume set it to true.
     */
    private static boolean isActive = false;
    private Dialog dialog;
    public View rootView;
    public P presenter;
    /**
     * Extra key set to true when a screen is opened with a shared-element transition, so the
     * started screen can check for it.
     */
    public static final String start_share_ele = "start_with_share_ele";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BaseApp.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // this layout.
        setContentView(provideContentViewId());
        isActive = true;
        ButterKnife.bind(this);

        presenter = createPresenter();
        // A subclass may return null from createPresenter; then presenter stays null and no view
        // is attached.
        if (presenter != null) presenter.attachView(this);
        initAllMembersView();
    }

    protected abstract void initAllMembersView();

    protected abstract int provideContentViewId();

    public abstract P createPresenter();

    //1.标题
    protected abstract String provideTitle();

    //2.按钮
    protected abstract String provideButton();

    //重写触摸事件
    //输入法是否显示着，如果显示则应该消失
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Activity.onTouchEvent only sees touches that no child view consumed, so tapping empty
        // space while a field has focus hides the keyboard. The method then returns whether the
        // keyboard was hidden instead of calling super.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getInstance().finishActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();


        if (!isActive) {
            //来自后台
            isActive = true;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void startActivityByAnim(Intent intent, int enterAnim, int exitAnim) {

        startActivity(intent);


        // This must follow startActivity, because the override applies to the transition just
        // started.
        overridePendingTransition(enterAnim, exitAnim);
    }

    protected void startActivityByAnim(Intent intent, View sharedView, String transitionName,
                                       int enterAnim, int exitAnim) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // From Android 5.0 on, the extra is set and the shared view moves into the view with
            // the same transitionName; enterAnim and exitAnim are not used on this path.
            intent.putExtra(BaseActivity.start_share_ele, true);


            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, sharedView, transitionName);

            startActivity(intent, options.toBundle());
        } else {
            // Older versions fall back to the plain animation overload.
            startActivityByAnim(intent, enterAnim, exitAnim);
        }
    }

    @Override
    public void startActivity(Class cls) {
        Intent intent = new Intent(getContext(), cls);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class cls, int REQUESTCODE) {

        Intent intent = new Intent(getContext(), cls);

        startActivityForResult(intent, REQUESTCODE);

    }

    @Override
    public void startActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);

        // The receiving screen reads this with getBundleExtra("data") rather than finding the
        // values directly in its extras.
        intent.putExtra("data", bundle);

        startActivity(intent);
    }

    @Override
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(this.getContext().INPUT_METHOD_SERVICE);

        //这里就能显示输入法
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(this.getContext().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void startActivityForResult(Class cls, Bundle bundle, int REQUESTCODE) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("data", bundle);
        startActivityForResult(intent, REQUESTCODE);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    // activity 是否在前台运行。
    public boolean isAppOnForeground() {
        ActivityManager activityManager =
                (ActivityManager) getApplicationContext()
                        .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();


        // 当且仅当，该应用程序正在前台运行时，该列表中的元素将具有
        // RunningAppProcessInfo.IMPORTANCE_FOREGROUND重视和
        // RunningAppProcessInfo.processName等于当前的包名。
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, and that case counts as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
