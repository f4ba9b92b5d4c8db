/*
 * Every field has a setter as well as a getter, so a notice can be filled by a deserializer or by
 * hand. Nothing is checked, and any field may be null.
 */
package com.obvevo.vpn.main.bean;

/**
 * One notice: the title runs in the home marquee, noticeText (HTML) fills the detail page.
 */
public class NoticeBean {

    private String id;
    private String title;
    private String noticeText;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }
}
