package com.network.http.tools;

public enum NetworkType {Any, Wifi, Mobile}
