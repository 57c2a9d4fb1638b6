/*
 * Null-or-empty checks for strings, collections, JSONArrays and arrays; each overload treats null
 * as empty.
 */
package com.tj.framework.util;

import java.util.Collection;

import org.json.JSONArray;

public class EmptyUtils {

    public static boolean isNull(Object obj) {
        return obj == null;
    }
	/**
	 * <op>字符串是否为空，只含空白也算空</op>
	 */
	public static boolean isEmpty(String string) {
	// trim makes " \t" count as empty, while "a " does not.
	return (string == null || string.trim().length() <= 0) ? true : false;
	}

	/**
	 * <op>  Collection是否为空</op>
	 */
	@SuppressWarnings("rawtypes")
	public static boolean isEmpty(Collection collection) {
	return (collection == null || collection.size() <= 0) ? true : false;
	}

	/**
	 * <op>JsonArray是否为空</op>
	 */
	public static boolean isEmpty(JSONArray arr){
		return (arr == null || arr.length() <= 0) ? true : false;
	}

	/**
	 * <op>数组是否为空</op>
	 */
	public static boolean isEmpty(Object[] obj) {
		// An array holding only nulls, such as new Object[]{null}, is not empty.
		return (obj == null || obj.length <= 0) ? true : false;
	}



}
