/*
 * Holds the base URLs of the old and new API servers.
 */
package com.yx.librarybase.activity.network;

public interface ApiConfig {

    //旧的服务器
    String API_OLD_SERVICE_URL = "https://freepi.service.example";
    //新的服务器
    String API_NEW_SERVICE_URL = "https://points.service.example";

}
