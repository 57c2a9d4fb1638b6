/*
 * Implements ApiCallback with an empty body and adds no behaviour of its own.
 */
package com.gx.tjsq.login;

import com.gx.tjsq.api.ApiCallback;

public class EmptyLoginListener implements ApiCallback {
}
