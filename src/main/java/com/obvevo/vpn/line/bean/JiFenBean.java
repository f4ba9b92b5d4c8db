/*
 * Plain holder of day and jifen strings and a selection flag. It does not implement Parcelable, so
 * it cannot be put into an Intent or Bundle as one.
 */
package com.obvevo.vpn.line.bean;

public class JiFenBean {
    private String day;
    private String jifen;
    private boolean isSelected;

    public JiFenBean() {
    }

    /**
     * The no-argument constructor leaves every field null or false; this one sets all three at
     * once.
     */
    public JiFenBean(String day, String jifen, boolean isSelected) {
        this.day = day;
        this.jifen = jifen;
        this.isSelected = isSelected;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
