/*
 * name, icon and id are fixed by the constructor. Only unRead can change later, through setUnRead.
 */
package com.obvevo.vpn.line.bean;

/**
 * One side-menu entry (MenuManager): its name, icon and id; unRead is the unread count shown as a
 * red dot on the "message" entry.
 */
public class MenuBean {
    private String name;
    private int icon;
    private String id;
    /**
     * The constructor leaves this unset, so it is 0 until setUnRead is called.
     */
    private int unRead;

    public MenuBean(String name, int icon, String id) {
        this.name = name;
        this.icon = icon;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
