package com.dormerio.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, with Robolectric as its host: starts the stand-in server, points the app
 * at it (the api.base.url setting), lets Robolectric create the manifest's application, opens the
 * manifest's launcher and then every screen the app starts, with a user who goes forward, and
 * prints each screen and dialog it reaches. It launches the app twice: a first launch after
 * install, then a later one. Run by `mvn -B -q test -Pstart` (README); not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(Integer.getInteger("standin.port", 0));
        System.setProperty("api.base.url", server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Host.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("the manifest declares no launcher yet");
            return;
        }
        Screens screens = new Screens();
        app.registerActivityLifecycleCallbacks(screens);
        long seconds = Long.getLong("start.seconds", 20);
        System.out.println("-- first launch");
        screens.run(launch, seconds);
        screens.close();
        System.out.println("-- second launch");
        screens.run(launch, seconds);
        screens.close();
    }

    /** Opens the screens the app starts, lets the user act, and prints what is reached. */
    static class Screens implements Application.ActivityLifecycleCallbacks {
        private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
        private final User user = new User();
        private Activity top;

        void run(Intent launch, long seconds) throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = launch;
            long end = System.currentTimeMillis() + seconds * 1000;
            while (System.currentTimeMillis() < end) {
                if (next != null && next.getComponent() == null) {
                    System.out.println("system: " + next.getAction());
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
                System.out.println("on top: " + top.getClass().getName() + ", lists showing " + items(top.getWindow().getDecorView()) + " items");
            }
        }

        /** The user leaves the app: every screen is closed. */
        void close() {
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
            System.out.println("screen: " + activity.getClass().getName());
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
}
