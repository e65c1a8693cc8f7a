/*
 * Builds the JSON command for a throw or vote action on one player in one room. Both public
 * methods pass a fixed command name to build. For example, buildVoteMessage(7, 42) gives
 * {"cmd":"vote","uid":7,"roomId":42}.
 */
package com.almelio.lib.message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game actions on a player: {"cmd": ..., "uid": target, "roomId": room}.
 */
public class MessageBuilder {

    public static JSONObject buildThrowMessage(long uid, long roomId) {
        return build("throw", uid, roomId);
    }

    public static JSONObject buildVoteMessage(long uid, long roomId) {
        return build("vote", uid, roomId);
    }

    private static JSONObject build(String cmd, long uid, long roomId) {
        JSONObject object = new JSONObject();
        try {
            // Each put returns the same object, so the three keys can be chained.
            object.put("cmd", cmd).put("uid", uid).put("roomId", roomId);
        } catch (JSONException e) {
            // Rethrown unchecked, so callers need no try block; with literal keys and long values
            // this branch is not expected.
            throw new IllegalStateException(e);
        }
        return object;
    }
}
