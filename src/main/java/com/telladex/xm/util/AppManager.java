package com.telladex.xm.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the stack of created activities and counts the started ones.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();
    /**
     * Activities between onStart and onStop; 0 while the app is in the background.
     */
    private int startedCount = 0;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void onActivityStart() {
        startedCount++;
    }

    public void onActivityStop() {
        startedCount--;
    }

    /**
     * The number of started activities; 0 while the app is in the background.
     */
    public int getActivityCount() {
        return startedCount;
    }

    /**
     * The top activity, or null when none is started.
     */
    public Context getCurrentContext() {
        if (startedCount <= 0 || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    public void finishAll() {
        finishAllActivities();
    }

    public void exitApp(Context context) {
        finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
