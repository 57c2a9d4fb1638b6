/*
 * Passes the signature update response text back untouched, without parsing, for the ProfileApi
 * that created it.
 */
package com.gx.tjsq.api;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResponseParser;

/**
 * 修改签名
 */
class SignatureParser extends ResponseParser {

    final ProfileApi api;

    SignatureParser(ProfileApi api, RequestCallback callback) {
        super(callback);

        this.api = api;
    }

    @Override
    protected Object parse(String str) {
        return str;
    }
}
