/*
 * Returns the verification-code response text unchanged; nothing in it is parsed.
 */
package com.gx.tjsq.api;

import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;

class VerifyCodeParser extends ResultParser {
	final AccountApi api;
	VerifyCodeParser(AccountApi api, RequestCallback callback) {
		super(callback);
		this.api = api;
	}
	@Override
	protected Object parse(String result) {
		return result;
	}

}
