/*
 * question and answer have only getters, so they keep the values they were filled with. show
 * starts false and changes only through setShow.
 */
package com.obvevo.vpn.menu.bean;

/**
 * One question and answer of the help list. show is the list's own unfolded state.
 */
public class HelpInfoBean {

    private String question;
    private String answer;
    private boolean show;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
