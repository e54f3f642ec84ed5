package com.dormerio.host;

import com.alibaba.alibclogin.AlibcLogin;
import com.base.config.AppConfig;
import com.base.util.SpUtil;
import com.dormerio.common.helper.UserPrefs;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.StandInServer;

/**
 * A test class against the stand-in server: one server for the class, its address in the
 * api.base.url setting, and each test on a new install.
 */
public abstract class StandInTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * A new install: the manifest's providers, and no preferences, device id or logged-in user
     * or Taobao session (SpUtil's preferences, the device id file, UserPrefs and the Baichuan
     * login's session outlive a test in this JVM).
     */
    @Before
    public void newInstall() {
        Host.installProviders();
        SpUtil.clearDefaultPrefs();
        new File(AppConfig.configDir, "config_deviceid").delete();
        UserPrefs.getInstance().logout();
        AlibcLogin.getInstance().logout(null);
    }

    /** The server starts again from its stored data, on the same address. */
    protected static void restartServer() throws Exception {
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        server.stop();
        server = StandInServer.start(port);
    }
}
