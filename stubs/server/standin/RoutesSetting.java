/*
 * Routes of the stand-in for the app's own server (which can't be had): settings and background
 * jobs (log upload), and the Taobao authorisation an H5 page's OAuth callback binds.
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

        // ApiRequests.bindLmRid / bindLmSid (ProtocolHandler, the Baichuan OAuth callback: state
        // "rid" → rid, else sid) and bindLmRidTop / bindLmSidTop (BaiChuanHelper.topAuth, with
        // TopAuth's access_token): the code or token binds the user's Taobao relation (rid) or
        // member (sid) id, which sets his is_rid / is_sid flag to 1 (ActivityUtils reads 0 as not
        // bound). Refused without a code or token or when already bound.
        for (String path : new String[]{"rid", "sid", "rid_top", "sid_top"}) {
            String kind = path.substring(0, 3);
            s.route("bind_lm/" + path, (req, st) -> {
                Routes.requireDevice(req, st);
                com.google.gson.JsonObject user = Store.requireUser(req, st);
                String code = req.require(path.endsWith("_top") ? "access_token" : "code");
                if (user.has("is_" + kind) && user.get("is_" + kind).getAsInt() == 1) {
                    throw new StandInServer.Refusal(1, "您已授权过，无需重复授权");
                }
                user.addProperty("is_" + kind, 1);
                user.addProperty(kind, Store.md5(kind + code).substring(0, 10));
                return new StandInServer.Reply(0, "授权成功", new com.google.gson.JsonObject());
            });
        }
    }
}
