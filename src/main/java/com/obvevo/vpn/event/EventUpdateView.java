/*
 * Carries an update kind plus an optional JSON payload, either an object or an array, from a
 * sender to subscribers. Each constructor fills at most one payload field and leaves the other
 * null, so receivers should switch on getStatus before reading getData or getDataArr.
 */
package com.obvevo.vpn.event;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUpdateView {
    private final String TAG = "EventUpdateView";

    public EventUpdateView(EventUpdateEnum statusP) {
        status = statusP;
    }

    public EventUpdateView(EventUpdateEnum statusP, JSONArray data) {
        status = statusP;
        this.dataArr = data;
    }

    public EventUpdateView(EventUpdateEnum statusP, JSONObject data) {
        status = statusP;
        this.data = data;
    }

    /**
     * Kinds of update that a subscriber can switch on.
     */
    public enum EventUpdateEnum {
        LINE_DATA_SWITCH,
        LOGINOUT_FLAGE,
        USER_DATA,
        TAOCAN_BUY,
        LANGUAGE_SUCCESS,
        MESSAGE_SUCCESS,
        SORT_LINE_DATA_SUCCESS,
        TOURIST_LOGIN_SUCCESS,
        LOGIN_SUCCESS,
        PAY_SUCCESS,
    }

    private EventUpdateEnum status;//event状态
    private JSONObject data;
    private JSONArray dataArr;

    public EventUpdateEnum getStatus() {
        return status;
    }

    public void setStatus(EventUpdateEnum status) {
        this.status = status;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONArray getDataArr() {
        return dataArr;
    }

    public void setDataArr(JSONArray dataArr) {
        this.dataArr = dataArr;
    }
}
