package com.almelio.lib.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class IMLoginInfoUtils {

    /**
     * The friend ids stored at the IM login, as a comma-separated list under "im_friend_ids".
     */
    public static List<Long> getFriendIds() {
        ArrayList<Long> ids = new ArrayList<>();
        String stored = PrefsManager.getInstance().getString("im_friend_ids", "");
        for (String id : stored.split(",")) {
            if (!TextUtils.isEmpty(id.trim())) {
                ids.add(Long.valueOf(id.trim()));
            }
        }
        return ids;
    }
}
