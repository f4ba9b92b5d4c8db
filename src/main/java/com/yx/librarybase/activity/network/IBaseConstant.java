/*
 * Shared keys for stored values and request parameters, plus server response codes and messages.
 */
package com.yx.librarybase.activity.network;

/**
 * 配置
 */
public interface IBaseConstant {

    String TOKEN = "token";
    String DEVID = "driveCode";

    /**
     * BaseActivity shows its tips dialog when a response carries this code.
     */
    int NET_BEYOUND_CODE = 302;
    String NET_INSUFFICIENT_POINTS = "insufficientPoints";
    String NET_SUCCESS = "success";
    int NET_SUCCESS_CODE = 200;
    int NET_INSUFFICIENT_POINTS_CODE = 5006;
    int NET_FAIL_CODE = -1;
    String NET_JSON_MSG = "JSON ERROR";
    String NET_ERROR_MSG = "The network is abnormal, please check the network";
    String IP = "ip";
    String USERID = "userId";
}
