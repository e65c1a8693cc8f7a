package com.almelio.lib.utils;

/**
 * VIP levels by total recharge, in fen: VIP n needs at least LEVEL_MONEY[n - 1].
 */
public class VipMap {

    private static final int[] LEVEL_MONEY = {600, 3000, 10000, 50000, 100000, 200000, 500000, 1000000, 2000000,
            5000000};

    /**
     * @return 0 (no VIP) to 10
     */
    public static int getLevel(int money) {
        int level = 0;
        while (level < LEVEL_MONEY.length && money >= LEVEL_MONEY[level]) {
            level++;
        }
        return level;
    }
}
