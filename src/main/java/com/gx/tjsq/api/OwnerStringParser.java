/*
 * Returns the response text unchanged as the result, holding the AccountApi passed in together
 * with the callback.
 */
package com.gx.tjsq.api;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

/**
 * 直接取String 返回
 */
class OwnerStringParser extends ResponseParser {

    final AccountApi owner;

    OwnerStringParser(AccountApi owner, RequestCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    protected Object parse(String str) {
        return str;
    }
}
