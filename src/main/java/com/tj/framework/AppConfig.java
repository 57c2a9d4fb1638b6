/*
 * Mutable static settings shared app-wide. Logger copies logDisabled once when it loads, so
 * changing it later does not affect Logger.
 */
package com.tj.framework;

public class AppConfig {
    /**
     * 图片存储文件夹的名称
     */
    public static String picsDir = "yazuo/vfood/pics/";

    public static String pckDir = "yazuo/vfood/pck/";

    /**
     * 是否禁用Log
     */
    public static boolean logDisabled = false;

    public static String tempValue = "";
}
