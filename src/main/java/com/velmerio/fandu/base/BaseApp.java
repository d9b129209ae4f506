package com.velmerio.fandu.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.velmerio.fandu.receiver.NetworkReceiver;
import com.velmerio.fandu.utils.SPUtil;

import java.util.Stack;

/**
 * The application: a process-wide instance, the stack of open activities and the stored session.
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    private static Context context;
    private static SPUtil mUtil;
    private final Stack<Activity> activityStack = new Stack<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        mUtil = new SPUtil(this);
        // Connectivity changes reach the list screens as NetworkBean events.
        registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The session store: the logged-in user, tokens and the app-wide settings the server sends.
     */
    public static SPUtil getmUtil() {
        return mUtil;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
