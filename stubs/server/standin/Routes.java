/*
 * Routes of the stand-in for the app's own server (which can't be had): one line per API path,
 * each a handler (request params + server state -> data object, or a Refusal). Add new paths
 * (goods search, user login, ...) here in the same style. Paths are the app's APIBean urls
 * (com.dormerio.common.api.ApiRequests), without slashes at the ends.
 */
package standin;

import com.google.gson.JsonObject;

import standin.StandInServer.Device;
import standin.StandInServer.Refusal;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class Routes {

    private Routes() {
    }

    static void install(StandInServer s) {
        // ReserveRetryFunc.requestDeviceId: a new id per request, read as ServerIdBean data.deviceId.
        s.route("deviceid", (req, st) -> {
            JsonObject data = new JsonObject();
            data.addProperty("deviceId", st.issueDevice(req.params));
            return data;
        });

        // ApiRequests.appInit -> ApiRequests2.loadInitConfig: AppData from data/init.json.
        s.route("app/init", (req, st) -> {
            Device device = requireDevice(req, st);
            device.inits++;
            return st.data("init");
        });
    }

    /**
     * The device named by the request's server_id (filled by ApiClient.encryptParams as each
     * attempt is sent), else its device_id (ParamUtil.putDeviceInfo); refused unless issued.
     */
    static Device requireDevice(Req req, State st) throws Refusal {
        String id = req.get("server_id");
        if (id == null || id.isEmpty()) {
            id = req.get("device_id");
        }
        if (id == null || id.isEmpty() || "null".equals(id)) {
            throw new Refusal(401, "device not registered: no device_id");
        }
        Device device = st.device(id);
        if (device == null) {
            throw new Refusal(401, "device not registered: " + id);
        }
        return device;
    }
}
