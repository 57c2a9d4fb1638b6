/*
 * Static string helpers: null checks, picking the first media URL out of a delimited string,
 * lenient number parsing and phone masking.
 */
package com.gx.tjsq.util;

import com.tj.framework.util.EmptyUtils;

import java.util.List;

public class StringUtils
{
	public static boolean isNullString(String str)
	{
		// The literal text null counts like a null reference; an empty string returns false.
		return str == null || str.equals("null");
	}
	
	public static boolean isEmpty(String str)
	{
		return str == null || str.length() == 0;
	}
	
	public static boolean isImageUrl(String str)
	{
		// Throws on null input. It needs http somewhere and .jpg or .png somewhere, not
		// necessarily at the end.
		return str.contains("http") && (str.contains(".jpg") || str.contains(".png"));
	}
	
	public static String findImageUrl(String str, String tag)
	{
		if (!EmptyUtils.isEmpty(str))
		{
			// split takes tag as a regular expression, so characters such as | or . must be
			// escaped.
			String[] arr = str.split(tag);
			for (String url: arr)
			{
				if (url.contains(".jpg") || url.contains(".png"))
					return url;
			}
		}
		return "";
	}
	public static String findAudioUrl(String str, String tag)
	{
		if (!EmptyUtils.isEmpty(str))
		{
			String[] arr = str.split(tag);
			for (String url: arr)
			{
				if (url.contains(".mp3"))
					return url;
			}
		}
		return "";
	}
	public static String findVideoUrl(String str, String tag)
	{
		if (!EmptyUtils.isEmpty(str))
		{
			String[] arr = str.split(tag);
			for (String url: arr)
			{
				if (url.contains(".mp4"))
					return url;
			}
		}
		return "";
	}

	public static String firstNonUrl(List list)
    {
        if(!EmptyUtils.isEmpty(list))
        {
            for (Object item: list)
            {
                String str = (String) item;
                if(!isHttpUrl(str))
                    return str;
            }
        }
        return "";
    }
	
	/**
	 * Null or malformed input returns 0, which can't be told apart from a parsed 0.
	 */
	public static int parseIntSafe(String str) 
	{
		int ret = 0;
		try 
		{
			ret = Integer.parseInt(str);
		}
		catch(Exception ex) {}
		return ret;
	}
	
	public static double parseDoubleSafe(String str)
	{
		double val = 0D;
		try
		{
			val = Double.parseDouble(str);
		}
		catch(Exception ex) {}
		return val;
	}

    public static boolean isHttpUrl(String s)
    {
        if(!EmptyUtils.isEmpty(s))
        {
            return s.contains("http://");
        }
        return false;
    }
	
	public static String maskPhone(String phone)
	{
		if (!EmptyUtils.isEmpty(phone))
		{
			if (phone.length() == 11)
			{
				// Example: 13812345678 becomes 138****5678; any length other than 11 returns an
				// empty string.
				return phone.substring(0, 3) + "****" + phone.substring(7, 11);
			}
		}
		return "";
	}
}
