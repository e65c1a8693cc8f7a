package com.almelio.lib.utils;

/**
 * User levels by points: level n needs at least LEVEL_POINTS[n - 1].
 */
public class LevelUtils {

    private static final int[] LEVEL_POINTS = {0, 100, 300, 600, 1000, 2000, 4000, 8000, 15000, 30000};

    /**
     * @return the level's name, "1" to "10", as used in the level_* drawables
     */
    public static String getLevelName(int point) {
        int level = 1;
        while (level < LEVEL_POINTS.length && point >= LEVEL_POINTS[level]) {
            level++;
        }
        return String.valueOf(level);
    }
}
