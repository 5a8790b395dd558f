/*
 * Keeps a stack of activities in push order so the newest one, or any given one, can be finished
 * from anywhere. The stack field is static, so every ActivityStack object shares it, and it is
 * created on the first push.
 */
package app.core;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance;

    public static  Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public static Stack<Activity> activityStack;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void finishTop() {
        // Relies on an earlier push having created the stack; the newest activity is the last
        // element.
        Activity activity = activityStack.lastElement();
        if (activity != null) {
            finishActivity(activity);
        }
    }


    public void push(Activity activity) {

        if (activityStack == null) {
            activityStack = new Stack<>();
        }

        activityStack.add(activity);
    }


    public void finishActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }


}
