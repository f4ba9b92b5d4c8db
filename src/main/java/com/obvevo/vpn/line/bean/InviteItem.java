/*
 * Holds three values that are set once in the constructor and only read back through getters.
 * There are no setters, so an item never changes after it is built.
 */
package com.obvevo.vpn.line.bean;

/**
 * One share target on the invite page: a drawable id, its label and the tag the click handler
 * checks.
 */
public class InviteItem {

    private int icon;
    private String name;
    private String tag;

    public InviteItem(int icon, String name, String tag) {
        this.icon = icon;
        this.name = name;
        this.tag = tag;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
