package com.dormerio.host;

import android.app.Application;
import android.content.Intent;

import com.dormerio.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.StandInServer;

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
        StandInServer.log = true;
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
        long seconds = Long.getLong("start.seconds", 30);
        System.out.println("-- first launch");
        screens.run(launch, MainActivity.class, seconds);
        for (String tab : new String[]{"main_tab_taobao_rebate_tab", "main_tab_mall_rebate_tab", "main_tab_mine_tab", "main_tab_index_tab"}) {
            screens.tap(tab, 3);
        }
        screens.close();
        System.out.println("-- second launch");
        screens.run(launch, MainActivity.class, seconds);
        screens.close();
    }
}
