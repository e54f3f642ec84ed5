/*
 * Robolectric tests of ApiClient against a local HTTP server started fresh for each test. setUp
 * deletes the stored device id file and clears the default preferences so each test begins as a
 * new install, then points ApiClient at the server. The request helper subscribes a GsonSubscriber
 * and pumps the main looper until a parsed bean or a failure arrives. The tests cover the
 * device-id handshake, writing the id after a storage grant, server error codes, network and id
 * failures, and parameter encryption.
 */
package com.base.device;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.base.bean.APIBean;
import com.base.bean.SimpleBean;
import com.base.config.AppConfig;
import com.base.enumerate.AESEnum;
import com.base.permission.PermissionManager;
import com.base.request.subscriber.GsonSubscriber;
import com.base.util.FileUtil;
import com.base.util.SpUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import com.dormerio.host.Host;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Host.installProviders();
        // a new install: the id file and SpUtil's preferences outlive a test
        new File(AppConfig.configDir, "config_deviceid").delete();
        SpUtil.clearDefaultPrefs();
        // start gets 0 rather than a fixed port, so the address is always taken from baseUrl().
        server = StandInServer.start(0);
        connect(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void connect(String baseUrl) {
        // The app key 300 is the value the encryption test expects back as the v parameter.
        ApiClient.DomainConfig config = new ApiClient.DomainConfig().setBaseUrl(baseUrl).setAppKey("300");
        // The service is rebuilt for each test, so it always targets that test's own server.
        ApiClient.getInstance().setDomainConfig(config).buildService();
    }

    /** What reached the caller: the parsed answer or the failure. */
    private static class Outcome {
        /**
         * AtomicReferences make values set in the callbacks visible to the polling loop, whichever
         * thread the callbacks run on.
         */
        final AtomicReference<SimpleBean> bean = new AtomicReference<>();
        final AtomicReference<Throwable> failure = new AtomicReference<>();
    }

    private static Outcome request(String path) throws InterruptedException {
        final Outcome outcome = new Outcome();
        ApiClient.getInstance().request(new APIBean(path)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                outcome.bean.set(bean);
            }

            @Override
            public void onFailure(Throwable t) {
                outcome.failure.set(t);
            }
        });
        // Polls for up to 20 seconds, idling the main looper each round so callbacks posted to it
        // run. On timeout both fields stay null and the caller's assertions fail.
        long end = System.currentTimeMillis() + 20000;
        while (outcome.bean.get() == null && outcome.failure.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return outcome;
    }

    @Test
    public void appInitFetchesTheDeviceIdFirst() throws Exception {
        // An empty server id shows that setUp's deletions left no id from an earlier test.
        assertTrue(DeviceIdManager.getInstance().getServerId().isEmpty());

        Outcome outcome = request("app/init");

        assertNull(outcome.failure.get());
        assertTrue(outcome.bean.get().isSuccess());
        assertNotNull(((java.util.Map) outcome.bean.get().getData()).get("index_sort"));
        String id = DeviceIdManager.getInstance().getServerId();
        // One device with one init means the id was obtained before app/init and sent with it, not
        // issued twice.
        assertEquals(1, server.state().deviceCount());
        assertEquals(1, server.state().device(id).inits);
    }

    @Test
    public void aKnownDeviceIdIsReusedAndSentWithEachRequest() throws Exception {
        request("app/init");
        String id = DeviceIdManager.getInstance().getServerId();

        request("app/init");

        // Still one device after two inits: the second request reused the stored id and did not
        // ask for a new one.
        assertEquals(1, server.state().deviceCount());
        assertEquals(2, server.state().device(id).inits);
    }

    @Test
    public void anIdIssuedBeforeStorageIsGrantedIsWrittenToTheFileOnTheGrant() throws Exception {
        request("app/init");
        String id = DeviceIdManager.getInstance().getServerId();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The grant is first recorded on the shadow application, then reported through
        // onPermissionsResult with REQUEST_CODE_RETRY. The assertion below expects that callback
        // to write the id issued earlier into config_deviceid.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);

        PermissionManager.getInstance().onPermissionsResult(Robolectric.buildActivity(Activity.class).setup().get(),
                PermissionManager.REQUEST_CODE_RETRY, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals(id, FileUtil.readFile(AppConfig.configDir, "config_deviceid"));
    }

    @Test
    public void aRefusedRequestReachesTheCallerWithTheServersCode() throws Exception {
        Outcome outcome = request("no/such/path");

        assertNull(outcome.failure.get());
        // A refusal still arrives through onSuccess: the 404 and a message naming the path sit in
        // the bean, and failure stays null.
        assertEquals(404, outcome.bean.get().getError_code());
        assertTrue(outcome.bean.get().getError_message().contains("no/such/path"));
    }

    @Test
    public void anUnreachableServerEndsInTheNetworkFailurePath() throws Exception {
        // Stopping before the request makes the connection fail; tearDown calls stop again
        // afterwards.
        server.stop();

        Outcome outcome = request("app/init");

        assertNull(outcome.bean.get());
        assertEquals("网络开小差", outcome.failure.get().getMessage());
    }

    @Test
    public void aServerThatIssuesNoDeviceIdEndsInTheFailurePathAfterTheRetries() throws Exception {
        // The deviceid route answers with an empty deviceId, so no id is ever obtained. After the
        // retries the request ends on the same message as an unreachable server.
        server.route("deviceid", (req, st) -> {
            JsonObject data = new JsonObject();
            data.addProperty("deviceId", "");
            return data;
        });

        Outcome outcome = request("app/init");

        assertNull(outcome.bean.get());
        assertEquals("网络开小差", outcome.failure.get().getMessage());
    }

    @Test
    public void encryptedParametersDecryptToTheOriginalValues() throws Exception {
        // Mixed Chinese and ASCII text longer than 16 bytes, so the ciphertext spans more than one
        // AES block.
        String keyword = "连衣裙 summer dress, a value longer than one AES block";
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("empty", "");
        HashMap<String, String> sent = ParamCipher.getInstance().encryptParams(params, AESEnum.API);

        assertEquals(keyword, StandInServer.decrypt("keyword", sent.get("keyword")));
        // An empty value comes back as the empty string. encryptParams also adds v, the app key
        // set in connect.
        assertEquals("", sent.get("empty"));
        assertEquals("300", sent.get("v"));
    }
}
