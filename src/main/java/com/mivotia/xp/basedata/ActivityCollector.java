/*
 * Keeps a static registry of activities held by weak references. The base activities in this
 * package add to it in onCreate and remove from it in onDestroy. Callers can finish every tracked
 * activity or look up the one whose local class name is ui.activity.MainActivity.
 */
package com.mivotia.xp.basedata;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 以弱引用收集所有Activity，并可在需要时将其全部销毁
 */
public class ActivityCollector {
    public static List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static void addActivity(Activity activity) {
        activities.add(new WeakReference(activity));
    }

    public static void removeActivity(Activity activity) {
        for (WeakReference activityWeakRef : activities) {
            if (activityWeakRef.get() != null && activityWeakRef.get() == activity) {
                // The loop stops right after the removal, because continuing a for-each over a
                // list just modified would throw ConcurrentModificationException.
                activities.remove(activityWeakRef);
                break;
            }
        }
    }

    public static void finishAll() {
        for (WeakReference activityWeakRef : activities) {
            Activity activity = (Activity) activityWeakRef.get();
            if (activity != null) {
                // finish() only schedules destruction, so this loop itself leaves the list
                // unchanged.
                activity.finish();
            }
        }
    }

    public static boolean isAllActivityFinished() {
        boolean result = false;
        // Counts list entries, not live activities: a reference whose activity was collected still
        // keeps this false.
        if (activities.size() == 0) {
            result = true;
        }
        return result;
    }

    public static Activity findMainActivity() {
        Activity targetActivity = null;
        for (WeakReference activityWeakRef : activities) {
            Activity activity = (Activity) activityWeakRef.get();
            if (activity != null) { //遍历后，得到需要的对象MainActivity
                String className = activity.getLocalClassName();
                if (!TextUtils.isEmpty(className)) {
                    // getLocalClassName strips the application package prefix. No break follows,
                    // so the last match wins.
                    if (className.equals("ui.activity.MainActivity")) {
                        targetActivity = activity;
                    }
                }
            }
        }
        return targetActivity;
    }
}
