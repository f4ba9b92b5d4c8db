/*
 * Both values are set once in the constructor and have no setters, so a row never changes after it
 * is built.
 */
package com.obvevo.vpn.menu.bean;

/**
 * One row of the settings list: the text shown and the id the click handler switches on.
 */
public class SettingBean {

    private String text;
    private String id;

    public SettingBean(String text, String id) {
        this.text = text;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}
