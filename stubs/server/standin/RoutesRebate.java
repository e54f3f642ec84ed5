/*
 * Routes of the rebate and mine tabs beyond those in Routes.java: the mine tab's "fill invite
 * code" (invitestatus, invite). Which user bound which inviter lives in memory, per server.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Refusal;

final class RoutesRebate {

    private RoutesRebate() {
    }

    static void install(StandInServer s) {
        // user_id -> the inviter's user_id, for the users who filled in an invite code
        final Map<String, String> inviters = new ConcurrentHashMap<>();

        // ApiRequests.inviteStatus (InvitePresenter <- MineFragment): InviteStatusData,
        // invite_status 1 while the user may still fill in an inviter's code.
        s.route("invitestatus", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", new JsonArray());
            data.addProperty("invite_status", inviters.containsKey(user.get("user_id").getAsString()) ? 0 : 1);
            return data;
        });

        // ApiRequests.invite (InviteCodeDialog of MineFragment): binds the owner of invite_code as
        // the user's inviter. Refused for a second inviter, the user's own code or an unknown code.
        s.route("invite", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            String id = user.get("user_id").getAsString();
            String code = req.require("invite_code").trim();
            if (inviters.containsKey(id)) throw new Refusal(1, "您已填写过邀请码");
            if (code.equalsIgnoreCase(user.get("invite_code").getAsString())) throw new Refusal(2, "不能填写自己的邀请码");
            String inviter = null;
            for (JsonElement e : st.data("users").getAsJsonArray()) {
                if (code.equalsIgnoreCase(e.getAsJsonObject().get("invite_code").getAsString())) inviter = e.getAsJsonObject().get("user_id").getAsString();
            }
            if (inviter == null) throw new Refusal(3, "邀请码不存在");
            inviters.put(id, inviter);
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", new JsonArray());
            data.addProperty("invite_status", 0);
            return data;
        });
    }
}
