/*
 * Shows a payment web page in a WebView inside its own Activity, which ZCJniHelper.startNowPay
 * starts with the page address and a pay type as extras. onCreate reads the extras and sets the
 * layout, then initWebView enables JavaScript and DOM storage, installs myWebViewClient and loads
 * the address. myWebViewClient decides each navigation: http and https addresses stay in the
 * WebView, an address starting with hjback closes the activity, and any other scheme is handed to
 * the system through toLoadInnerApp so another installed app can open it.
 */
package com.quamevo.android.jni;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quamevo.android.hjsg.R;

public class NowPay_H5 extends Activity {

    //声明webView
    private WebView mWebView;

    //页面访问的URL
    private String URL;

    //支付类型
    private int PayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys __URL and __PayType are written by ZCJniHelper.startNowPay, so both sides must
        // use the same spelling; PayType falls back to 1 when the extra is missing.
        URL = this.getIntent().getStringExtra("__URL");
        PayType = this.getIntent().getIntExtra("__PayType", 1);

        // The layout must be set before initWebView runs, because its findViewById would otherwise
        // return null and the settings calls would throw.
        setContentView(R.layout.webview);

        initWebView();
    }

    /**
     * The client is installed before loadUrl, so redirects from the very first page already pass
     * through myWebViewClient's scheme checks.
     */
    private void initWebView() {
        //找控件
        mWebView = findViewById(R.id.webView_bg);

        //设置webView属性

        //设置js可响应
        mWebView.getSettings().setJavaScriptEnabled(true);

        //启用DOM存储
        mWebView.getSettings().setDomStorageEnabled(true);

        //拦截网页地址，判定进入或者拉起其他APP
        mWebView.setWebViewClient(new myWebViewClient());

        //网页加载
        mWebView.setWebChromeClient(new WebChromeClient());

        //加载传入的网址
        mWebView.loadUrl(URL);
    }

    /**
     * Any failure, such as no installed app handling the scheme, is swallowed, which leaves the
     * payment page open instead of crashing.
     */
    private void toLoadInnerApp(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView from loading the address
     * itself; returning false lets the WebView load it.
     */
    final class myWebViewClient extends WebViewClient {
        /**
         * 判定网页中请求的URL地址的网址，是否为特殊网址
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);

            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http") && !url.startsWith("https")) {

                    if(url.startsWith("hjback"))
                    {
                        // Finishing returns the user to the activity that started the payment.
                        NowPay_H5.this.finish();
                        return false;
                    }

                    toLoadInnerApp(url);

                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Android 7+ calls only this variant: each link is handled once, by the String variant.
            return shouldOverrideUrlLoading(view, String.valueOf(request.getUrl()));
        }

        /**
         * 当页面开始的时候的回调
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 回调：当页面加载完毕
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
