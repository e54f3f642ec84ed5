package com.dormerio.host;

import com.alibaba.alibclogin.AlibcLogin;
import com.base.config.AppConfig;
import com.base.util.JsonUtil;
import com.base.util.SpUtil;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.helper.UserPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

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

    /** The stand-in's seeded user at this place of users.json, as its server answers him. */
    protected static JsonObject seededUser(int index) throws IOException {
        String users = new String(Files.readAllBytes(Paths.get("stubs/server/data/users.json")), StandardCharsets.UTF_8);
        return JsonParser.parseString(users.replace("{base}", server.baseUrl())).getAsJsonArray().get(index).getAsJsonObject();
    }

    /** Logs the user in as the app stores him after a login. */
    protected static void logIn(JsonObject user) {
        UserPrefs.getInstance().saveUserInfo(JsonUtil.fromJson(UserInfo.class, user.toString()));
    }

    /** The server starts again from its stored data, on the same address. */
    protected static void restartServer() throws Exception {
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        server.stop();
        server = StandInServer.start(port);
    }
}
