/*
 * Drives the payment page the way the engine opens it. After HJSG starts, ZCJniHelper.startNowPay
 * is called with a URL, the activity it started is built from that intent, and its WebView is
 * tested. click hands a URL to the page's WebViewClient through the request-based
 * shouldOverrideUrlLoading, the overload Android 7 and later call. The boolean result tells
 * whether the page took over the link instead of loading it.
 */
package com.quamevo.android.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quamevo.android.hjsg.HJSG;
import com.quamevo.android.hjsg.R;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The H5 payment page as startNowPay opens it, and its links as Android 7+ hands them over. */
@RunWith(RobolectricTestRunner.class)
public class NowPayH5Test {

	private NowPay_H5 page;
	private WebView webView;

	@Before
	public void open() {
		HJSG game = Robolectric.buildActivity(HJSG.class).setup().get();
		ZCJniHelper.startNowPay("https://pay.example.com/h5?order=9", 2);
		Intent intent = shadowOf(game).getNextStartedActivity();
		// Building from the captured intent gives the page exactly the extras startNowPay put
		// there.
		page = Robolectric.buildActivity(NowPay_H5.class, intent).setup().get();
		webView = page.findViewById(R.id.webView_bg);
	}

	private boolean click(String url) {
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// The proxy answers every method call with the same Uri, so only getUrl gives a meaningful
		// value. A method with another return type, such as isForMainFrame, would fail with
		// ClassCastException.
		WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
		return client.shouldOverrideUrlLoading(webView, request);
	}

	@Test
	public void pageLoadsWithJavaScriptAndDomStorage() {
		assertEquals("https://pay.example.com/h5?order=9", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getDomStorageEnabled());
	}

	@Test
	public void httpLinkStaysInThePage() {
		// false means the WebView loads the http(s) link itself, and no activity is started.
		assertFalse(click("https://pay.example.com/next"));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void otherLinkGoesToAnotherAppOnce() {
		assertTrue(click("alipays://platformapi/startapp?appId=1"));
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("alipays://platformapi/startapp?appId=1"), intent.getData());
		// The second null proves that exactly one intent was started for the link.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void hjbackLinkClosesThePage() {
		click("hjback://close");
		// The hjback scheme finishes the page without opening anything else; the return value of
		// click is not checked here.
		assertTrue(page.isFinishing());
		assertNull(shadowOf(page).getNextStartedActivity());
	}
}
