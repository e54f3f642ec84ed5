/*
 * Routes of the stand-in for the app's own server (which can't be had): settings and background
 * jobs (log upload).
 */
package standin;

final class RoutesSetting {

    private RoutesSetting() {
    }

    static void install(StandInServer s) {
        // ApiRequests.logUpload (ApiClient.uploadLogFile): multipart, the log file in part "attach".
        s.route("log/upload", (req, st) -> {
            Routes.requireDevice(req, st);
            String name = req.require("attach");
            String content = req.get("file:attach");
            if (content == null) throw new StandInServer.Refusal(400, "missing file attach");
            st.uploads.put(name, content);
            return new com.google.gson.JsonObject();
        });
    }
}
