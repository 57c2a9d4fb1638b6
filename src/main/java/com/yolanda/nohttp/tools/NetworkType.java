/*
 * Enumerates the network kinds a caller can choose between: any, Wi-Fi or mobile.
 */
package com.yolanda.nohttp.tools;

public enum NetworkType {Any, Wifi, Mobile}
