/*
 * Keeps one shared list of activities that callers register and unregister; the single instance is
 * created when the class loads and is reached through getInstance.
 */
package com.jg.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已打开的Activity
 */
public class ActivityCollector {

    private static ActivityCollector instance = new ActivityCollector();

    /**
     * Holds strong references until removeActivity is called. Adding the same activity twice keeps
     * two entries, and one remove drops only the first of them.
     */
    private List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
