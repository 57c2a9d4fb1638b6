/*
 * Builds GET requests for the account endpoints (logout, verification code, login by code, account
 * report and two cash account queries) and hands each to execute together with a parser chosen for
 * that endpoint. Each call stands alone: nothing is stored between calls, and each parser's
 * constructor receives this object and the caller's callback.
 */
package com.gx.tjsq.api;

import com.tj.framework.controller.BaseApi;
import com.tj.framework.net.RequestFactory;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;
import com.tj.framework.util.Crypto;
import com.yolanda.nohttp.rest.Request;

public class AccountApi extends BaseApi {
	public void logout(RequestCallback resultCallback) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/user/logout");
		ResultParser parser = new LogoutParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void requestVerifyCode(RequestCallback resultCallback, String phone) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/user/get_verify_code");
		request.add("phone", phone);
		ResultParser parser = new VerifyCodeParser(this, resultCallback);
		execute(request, parser);
	}
	
	/**
	 * Sends the phone and the code as query parameters, and LoginParser turns the response into a
	 * UserInfo.
	 */
	public void loginByVerifyCode(RequestCallback resultCallback, String phone, String code) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/user/login_by_verify_code");
		request.add("phone", phone);
		request.add("code", code);
		ResultParser parser = new LoginParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void reportAccount(RequestCallback resultCallback) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/account/report");
		ResultParser parser = new AccountReportParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void getCashAccountInfo(RequestCallback resultCallback, String name) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/user/get_cash_account_info");
		// The name gets a fixed prefix before Crypto.encode, and the result is sent as the
		// "number" parameter; checkCashAccount builds the identical value but hands the response
		// to a different parser.
		request.add("number", Crypto.encode("SALT_PLACEHOLDER" + name));
		ResultParser parser = new RealNameParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void checkCashAccount(RequestCallback resultCallback, String name) {
		Request request = RequestFactory.createGet("http://api.example/a/tj/user/check_cash_account");
		request.add("number", Crypto.encode("SALT_PLACEHOLDER" + name));
		ResultParser parser = new OwnerStringParser(this, resultCallback);
		execute(request, parser);
	}
}
