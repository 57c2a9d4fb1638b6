/*
 * Holds the integer resource id for the app name string.
 */
package com.tj.mylibrary;

public final class R$string {
        public static final int app_name=0x7f060061;
    }
