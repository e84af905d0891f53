// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// ActivityTaskManager, the list of live activities kept by BaseActivity.
package com.winks.utils.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live activities in creation order; BaseActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
public class ActivityTaskManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * Finishes every live instance of the given class.
     */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
