/*
 * Holds app-wide static settings that any code may reassign, since none is final: two type codes,
 * a download folder and two page URLs.
 */
package com.gx.tjsq;

public class AppConstants {

  public static int TYPE_NONE = 0;
  public static int TYPE_DEFAULT = 1;
  
  public static  String downloadDir = "download/";
    
  public static String agreementUrl="http://dev.portal.example/site/page/agreement.html";
  
  public static String aboutUrl="http://dev.portal.example/site/page/aboutMe.html";

}
