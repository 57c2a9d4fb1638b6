/*
 * A BaseApi subclass that adds no requests, fields or parsers.
 */
package com.gx.tjsq.api;

import com.tj.framework.controller.BaseApi;

public class PasswordApi extends BaseApi {
}
