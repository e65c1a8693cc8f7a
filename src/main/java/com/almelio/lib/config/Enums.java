/*
 * Pairs each message kind with a fixed integer code that getMessageType returns. The codes are set
 * through the constructor and do not follow declaration order, so ordinal() is not the code. For
 * example, FORCE_OFF is declared late but carries 3.
 */
package com.almelio.lib.config;

public class Enums {

    public enum MessageType {
        DEFAULT(0),

        BYTE(1),

        BACK(8),

        HEARTBEAT(9),

        /**
         * 登录
         */
        LOGIN(10),

        /**
         * 聊天
         */
        CHAT(11),

        /**
         * 聊天同步
         */
        SYN(12),

        /**
         * 推送
         */
        PUSH(13),

        /**
         * 添加好友
         */
        ADD_FRIENDS(14),

        /**
         * 添加好友回復
         */
        ADD_FRIENDS_BACK(15),

        /**
         * 通知
         */
        NOTICE(16),

        /**
         * 房间
         */
        ROOM(100),

        /**
         * 房间信息
         */
        ROOM_INFO(101),

        /**
         * UNDERCOVER and GAME_UNDERCOVER both carry 130, so getMessageType cannot tell them apart.
         * Any comparison by code treats them as one.
         */
        UNDERCOVER(130),//重复 卧底

        PROMPT(18),

        INVITEFRIENDS(19),

        /**
         * 被强制下线
         */
        FORCE_OFF(3),

        /**
         * 卧底游游戏
         */
        GAME_UNDERCOVER(130),
        /**
         * 你画11猜
         */
        GAME_DRAWGUESS(131),
        /**
         * 对对碰
         */
        GAME_CATTLE(132),
        /**
         * #谁是抬杠王
         */
        GAME_NOONE(133),

        /**
         * 等级提升
         */
        LEVEL(30),

        /**
         * 世界聊天
         */
        WORLD_CHAT(134),

        WEREWOLF(136),

        WEREWOLF6(137),

        WEREWOLF9(138),

        /**
         * 学园战
         */
        SCHOOLWAR(140),

        GOBang(142),

        CELEBRITY(143),

        /**
         * 声音房间
         */
        VOICEROOM(144),

        /**
         * 推送游戏邀请
         */
        GAMECP_INVITE(21),

        BATTLE_ROOM_INFO(102);

        /**
         * This is the declared code, not the position: BATTLE_ROOM_INFO is declared last but its
         * code is 102.
         */
        private int type;

        public int getMessageType() {
            return type;
        }

        MessageType(int type) {
            this.type = type;
        }

    }
}
