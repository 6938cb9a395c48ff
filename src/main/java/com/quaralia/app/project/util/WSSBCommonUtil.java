/*
 * Shared helpers for logging out, opening a login screen, MD5 hex hashing, phone-number checks and
 * building the OkHttp client used by header-adding APIs. getRequestHeader layers an interceptor
 * over getBaseHeader's timeouts and optional body logging. That interceptor rewrites every request
 * using bodyToString.
 */
package com.quaralia.app.project.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.quaralia.app.data.MenuRepository;
import com.quaralia.app.bean.ModuleBean;
import com.quaralia.app.project.view.WSSBH5LoginActivity;
import com.quaralia.app.project.view.WSSBLoginActivity;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.LoggingInterceptor;
import com.quaralia.core.net.NetHelper;
import com.quaralia.core.net.SimpleRequest;
import com.quaralia.core.util.session.AppSession;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WSSBCommonUtil {

	public static void quitUser() {
		ConfigStore.setConfigValue("ejs_WSSB_LoginId", "");
		ConfigStore.setConfigValue("ejs_key_isLogin","");
		AppSession.getInstance().clearUserInfo();
	}

	public static void goLogin(Context context) {
		// Takes the h5Enter path of the first module named either login name among the modules
		// returned for "1"; no match leaves the URL empty.
		List<ModuleBean> list = MenuRepository.getModules("1");
		String url = "";
		for (ModuleBean moduleBean : list) {
			if (moduleBean.modulename.equals("登录")||moduleBean.modulename.equals("login")) {
				url = moduleBean.loadBean.h5Enter;
				break;
			}
		}
		// An empty URL, from no match or an empty h5Enter, opens the native login activity.
		// Otherwise the H5 one opens with the URL in the pageUrl extra.
		if (url.isEmpty()) {
			context.startActivity(new Intent(context, WSSBLoginActivity.class));
		} else {
			Intent intent = new Intent(context, WSSBH5LoginActivity.class);
			// A URL without "http" anywhere in it is prefixed with the configured H5 entry base
			// URL.
			if (!url.contains("http")) {
				url = ConfigStore.getConfigValue("ejs_h5-enter-url") + url;
			}
			intent.putExtra("pageUrl", url);
			context.startActivity(intent);
		}
	}

	public static String MD5(String s, boolean upperCase) {
		final char upperHexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
				'F' };

		final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// getBytes uses the platform default charset, so hashes of non-ASCII input depend on
			// it; any exception returns null.
			byte[] btInput = s.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得密文
			byte[] md = mdInst.digest();
			// 把密文转换成十六进制的字符串形式
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				if (upperCase) {
					// Each digest byte becomes two characters, high nibble first. The unsigned
					// shift and 0xf mask keep indexes in 0..15 even for negative bytes, e.g. byte
					// 0xA3 gives "a3" or "A3". The 16-byte digest thus gives 32 characters.
					str[k++] = upperHexDigits[byte0 >>> 4 & 0xf];
					str[k++] = upperHexDigits[byte0 & 0xf];
				} else {
					str[k++] = hexDigits[byte0 >>> 4 & 0xf];
					str[k++] = hexDigits[byte0 & 0xf];
				}
			}
			return new String(str);
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean IsMobilePhone(String mobiles) {
		// matches() needs the whole input to be 1 followed by ten digits, 11 characters in all.
		// For example "10000000000" passes, while a leading "+" or any extra character fails.
		Pattern p = Pattern.compile("1[0-9]{10}");
		Matcher m = p.matcher(mobiles);
		if (m.matches()) {
			return true;
		} else {
			return false;
		}
	}

	public static OkHttpClient getRequestHeader() {
		OkHttpClient.Builder build = getBaseHeader();
		build.addInterceptor(new Interceptor() {
			@Override
			public Response intercept(@NonNull Chain chain) throws IOException {
				Request originalRequest = chain.request();
				Request.Builder builder = originalRequest.newBuilder();
				// header() replaces any Authorization or Accept value the call already carried
				// rather than adding a second one.
				builder.header("Authorization", NetHelper.getAuthorization());
				builder.header("Accept", "*/*");
				// The body is read out, URL-decoded as UTF-8 and re-sent as a JSON POST whatever
				// the original method or media type; a null body becomes an empty one.
				String decode = URLDecoder.decode(bodyToString(originalRequest.body()), "UTF-8");
				Request newRequest = builder.post(RequestBody.create(NetHelper.JSON_MEDIA_TYPE, decode)).build();
				return chain.proceed(newRequest);
			}
		});
		return build.build();
	}

	private static OkHttpClient.Builder getBaseHeader() {
		OkHttpClient.Builder builder = new OkHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS);

		if (SimpleRequest.NEED_LOG) {
			LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
			loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
			builder.addInterceptor(loggingInterceptor);
		}
		return builder;
	}

	private static String bodyToString(final RequestBody request) {
		try {
			final okio.Buffer buffer = new okio.Buffer();
			if (request != null) {
				request.writeTo(buffer);
			} else {
				return "";
			}
			return buffer.readUtf8();
		} catch (final IOException e) {
			// A write failure returns the exception text, which the interceptor then sends in
			// place of the body.
			return e.toString();
		}
	}

}
