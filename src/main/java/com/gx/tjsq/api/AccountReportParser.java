/*
 * Passes the response text through unchanged as the result, for the AccountApi given at
 * construction along with the callback.
 */
package com.gx.tjsq.api;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

/**
 * 直接取String 返回
 */
class AccountReportParser extends ResponseParser {

    final AccountApi owner;

    AccountReportParser(AccountApi owner, RequestCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    protected Object parse(String str) {
        return str;
    }
}
