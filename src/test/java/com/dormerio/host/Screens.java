package com.dormerio.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the screens the app starts (as Android would), lets the user act, and prints and keeps
 * each screen, dialog and system step reached.
 */
public class Screens implements Application.ActivityLifecycleCallbacks {
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final List<String> reached = new ArrayList<>();
    private final User user = new User(this);
    private Activity top;

    public Screens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this);
    }

    /** Prints and keeps one step. */
    public void say(String step) {
        reached.add(step);
        System.out.println(step);
    }

    public List<String> reached() {
        return reached;
    }

    public Activity top() {
        return top;
    }

    /**
     * Starts the launch intent and then every screen the app starts, until the screen `until` is
     * on top with its lists showing items, or the seconds have passed.
     */
    public void run(Intent launch, Class<? extends Activity> until, long seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = launch;
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end && !(until.isInstance(top) && items(top) > 0)) {
            if (next != null && next.getComponent() == null) {
                say("system: " + next.getAction());
            } else if (next != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                opened.add(Robolectric.buildActivity(screen, next).setup());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            if (top != null && !top.isFinishing()) {
                user.act(top);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        if (top != null) {
            say("on top: " + top.getClass().getName() + ", lists showing " + items(top) + " items");
        }
    }

    /**
     * The user taps the view with this id name on the top screen; the app then runs for the
     * seconds given. Returns the fragments then shown, and prints them with their rows.
     */
    public List<String> tap(String idName, long seconds) throws Exception {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        User.shown(top.getWindow().getDecorView(), id).performClick();
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment.getClass().getName());
            }
        }
        say("tap " + idName + ": " + shown + ", lists showing " + items(top) + " items");
        return shown;
    }

    /** How many rows the lists of a screen show. */
    public static int items(Activity screen) {
        return items(screen.getWindow().getDecorView());
    }

    /** The user leaves the app: every screen is closed. */
    public void close() {
        for (ActivityController<? extends Activity> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
        top = null;
    }

    private static int items(View view) {
        int count = 0;
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            count += ((RecyclerView) view).getAdapter().getItemCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += items(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = activity;
        say("screen: " + activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == top) {
            top = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
