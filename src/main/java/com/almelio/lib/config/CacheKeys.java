/*
 * Names the string keys under which cached maps and lists are stored. The fields are public and
 * not final, so a reassignment changes the key that every later lookup uses.
 */
package com.almelio.lib.config;

public class CacheKeys {
    public static String totalMap = "total_map";
    public static String caicaiMyin = "caicai_myin";//我的参与
    public static String caicaiNew = "caicai_new";//最近参与
    public static String caicaiMyput = "caicai_myput";//我发起的
    public static String rankYes = "rank_yes";
    public static String rankTod = "rank_tod";
    public static String roomHots = "room_hots";
    public static String roomNew = "room_new";
    public static String roomGuanzhu = "room_guanzhu";
    public static String roomGuanzhuFirst = "room_guanzhu_first";
}
