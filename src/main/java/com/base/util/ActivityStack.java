/*
 * Tracks BaseActivity instances in one shared static list in push order, so the last element
 * counts as the top. Activities must push and remove themselves for the list to stay accurate.
 */
package com.base.util;

import com.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * activity堆栈管理
 */
public class ActivityStack {
    public static List<BaseActivity> activities = new ArrayList<>();

    public static void push(BaseActivity baseActivity) {
        activities.add(baseActivity);
    }

    /**
     * List.remove drops only the first matching entry, so an activity pushed twice remains once
     * after a single remove.
     */
    public static void remove(BaseActivity baseActivity) {
        if (activities.contains(baseActivity))
            activities.remove(baseActivity);
    }

    /**
     * Returns the most recently pushed activity, or null when the list is empty.
     */
    public static BaseActivity topActivity(String exClass) {
        if (activities.size() - 1 >= 0)
            return activities.get(activities.size() - 1);
        else
            return null;
    }

    /**
     * Gives the same result as topActivity: the last element, or null when empty.
     */
    public static BaseActivity currentActivity() {
        if (activities.size() - 1 >= 0)
            return activities.get(activities.size() - 1);
        else
            return null;
    }
}
