/*
 * A mutable holder for one player's values: id, nickname, avatar, a speak flag, text, a death
 * marker, a string list and a number. Every field has a plain getter and setter with no checks,
 * and this class, unlike the result types, does not extend BaseResult.
 */
package com.almelio.lib.model;

import java.util.List;

// One player row of a running game.
public class GameInfoArtors {

    private long uid;

    private String nickname;

    private String avatar;

    private boolean speak;

    private String mtxt;

    // non-null when the player is dead
    private String died;

    /**
     * Kept by reference: setList stores the caller's list, and getList hands back that same list,
     * so changes through either one are shared.
     */
    private List<String> list;

    private int number;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Follows the get prefix rather than is, which matters to any tool that looks up boolean
     * properties by name.
     */
    public boolean getSpeak() {
        return speak;
    }

    public void setSpeak(boolean speak) {
        this.speak = speak;
    }

    public String getMtxt() {
        return mtxt;
    }

    public void setMtxt(String mtxt) {
        this.mtxt = mtxt;
    }

    public String getDied() {
        return died;
    }

    public void setDied(String died) {
        this.died = died;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
