package com.gx.tjsq.api;

import com.c.a.f.n;
import com.tj.framework.controller.BaseApi;
import com.tj.framework.net.HttpRequests;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.ResultParser;
import com.tj.framework.util.Crypto;

public class AccountApi extends BaseApi {
	public void logout(RequestCallback resultCallback) {
		n request = HttpRequests.get("http://api.example/a/tj/user/logout");
		ResultParser parser = new LogoutParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void requestVerifyCode(RequestCallback resultCallback, String phone) {
		n request = HttpRequests.get("http://api.example/a/tj/user/get_verify_code");
		request.a("phone", phone);
		ResultParser parser = new VerifyCodeParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void loginByVerifyCode(RequestCallback resultCallback, String phone, String code) {
		n request = HttpRequests.get("http://api.example/a/tj/user/login_by_verify_code");
		request.a("phone", phone);
		request.a("code", code);
		ResultParser parser = new LoginParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void reportAccount(RequestCallback resultCallback) {
		n request = HttpRequests.get("http://api.example/a/tj/account/report");
		ResultParser parser = new RawStringParser2(this, resultCallback);
		execute(request, parser);
	}
	
	public void getCashAccountInfo(RequestCallback resultCallback, String name) {
		n request = HttpRequests.get("http://api.example/a/tj/user/get_cash_account_info");
		request.a("number", Crypto.encode("SALT_PLACEHOLDER" + name));
		ResultParser parser = new RealNameParser(this, resultCallback);
		execute(request, parser);
	}
	
	public void checkCashAccount(RequestCallback resultCallback, String name) {
		n request = HttpRequests.get("http://api.example/a/tj/user/check_cash_account");
		request.a("number", Crypto.encode("SALT_PLACEHOLDER" + name));
		ResultParser parser = new OwnerStringParser(this, resultCallback);
		execute(request, parser);
	}
}
