// Stand-in for the EaseUI library's URL helper, which no registry serves: the client version the
// app's requests send as "ver".
package com.hyphenate.easeui.utils;

public class UserInfoUrlUtil {

    public static String ver = "3.22";

    private UserInfoUrlUtil() {
    }
}
