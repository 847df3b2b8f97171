/*
 * Abstract activity that hosts a WebView and routes its links, progress, titles and load errors. A
 * subclass calls initWebView to bind the web view, error layout and progress bar (from its own
 * layout or a given page view) and configure settings, then sets url or html and calls
 * loadWebData. The chrome client drives the progress bar and passes page titles to an optional
 * RefreshTitleListener. The view client shows the bar and holds back images while a page loads,
 * hands tel, sms, mailto, map and apk links to other apps through intents, and swaps in an empty
 * page plus the error layout when a load fails. After each finished page, callback notifies the
 * handler given through setHandler, and the back key walks the web history before leaving the
 * activity.
 */
package com.ellaria.gechuan.driver.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.network.https.HttpsUtil;

public abstract class BaseWebView extends BaseActivity {

    /**
     * Appended straight after the default user agent in initWebView, with no separator, or used
     * alone when the default is empty.
     */
    protected static final String UA = "YunGu";
    protected ProgressBar webViewProgress;
    protected LinearLayout loadErrorLayout;
    protected String url;//加载外部网页的地址
    protected String html;//加载的html代码
    protected WebView webView;

    private RefreshTitleListener mRefreshTitleListener;

    public interface RefreshTitleListener {
        void onRefreshTitle(String title);
    }

    /**
     * Handler that is told about every finished page load through callback; while it is null,
     * nothing is sent.
     */
    private Handler hlr;

    protected void setHandler(Handler hlr) {
        this.hlr = hlr;
    }

    /**
     * Sends an empty message with what = 0; onPageFinished calls this once per finished page.
     */
    protected void callback() {
        if (hlr != null) {
            hlr.sendEmptyMessage(0);
        }
    }

    protected WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The value 100 is never written to the bar, because onPageFinished hides the bar
            // instead.
            if (newProgress != 100) {
                webViewProgress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The listener is optional, so titles are dropped until setRefreshTitleListener
            // supplies one.
            if (mRefreshTitleListener != null) {
                mRefreshTitleListener.onRefreshTitle(title);
            }
            super.onReceivedTitle(view, title);
        }
    };

    protected WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webViewProgress.setVisibility(View.GONE);
            // onPageStarted turns image loading off and this turns it back on, so each page's
            // images are fetched only after the page finishes.
            webView.getSettings().setLoadsImagesAutomatically(true);
            callback();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            webViewProgress.setVisibility(View.VISIBLE);
            webView.getSettings().setLoadsImagesAutomatically(false);
            super.onPageStarted(view, url, favicon);
        }

        // Always returns true, so the WebView never navigates on its own. Ordinary links are
        // loaded again through loadUrl, and the listed schemes go to other activities; for example
        // "tel:123" opens the dialer through ACTION_DIAL.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith(".apk")) {//下载APK
                Uri uri = Uri.parse(url);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
            } else if (url.startsWith("tel:")) {
                Uri uri = Uri.parse(url);
                Intent telIntent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(telIntent);

                // The dialer has already been started before this check; CALL_PHONE is requested
                // with request code 1 only when it is not yet granted.
                if (ActivityCompat.checkSelfPermission(BaseWebView.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BaseWebView.this, new String[]{Manifest.permission.CALL_PHONE},
                            1);
                }
            } else if (url.startsWith("sms:") || url.startsWith("smsto:")) {
                Uri uri = Uri.parse(url);
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(sendIntent);
            } else if (url.startsWith("mailto:")) {
                Uri uri = Uri.parse(url);
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(mailIntent);
            } else if (url.startsWith("geo:0,0?q=")) {// 地图
                Uri uri = Uri.parse(url);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(mapIntent);
            } else {
                webView.loadUrl(url);
            }
            return true;
        }

        // Routes links exactly like the string overload; the version check guards only the body,
        // and true is returned either way.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (request.getUrl().toString().endsWith(".apk")) {//下载APK
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                } else if (request.getUrl().toString().startsWith("tel:")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent telIntent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(telIntent);

                    if (ActivityCompat.checkSelfPermission(BaseWebView.this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BaseWebView.this, new String[]{Manifest.permission.CALL_PHONE},
                                1);
                    }
                } else if (request.getUrl().toString().startsWith("sms:") || request.getUrl().toString().startsWith("smsto:")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(sendIntent);
                } else if (request.getUrl().toString().startsWith("mailto:")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(mailIntent);
                } else if (request.getUrl().toString().startsWith("geo:0,0?q=")) {// 地图
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(mapIntent);
                } else {
                    webView.loadUrl(request.getUrl().toString());
                }
            }
            return true;
        }

        // In this older callback every error, whatever its frame, replaces the content with an
        // empty page and shows the error layout.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadWebByDataWithBaseURL("<html></html>");
            loadErrorLayout.setVisibility(View.VISIBLE);
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources such as images or scripts are ignored; only a failed main
            // document shows the error layout.
            if (request.isForMainFrame()) {
                loadWebByDataWithBaseURL("<html></html>");
                loadErrorLayout.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of continuing.
            handler.cancel();//证书错误时停止加载页面内容
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            HttpsUtil httpsUtil = HttpsUtil.getInstance();
            // The client certificate and private key come from HttpsUtil; if they cannot be
            // loaded, the request gets the default WebViewClient handling.
            if (httpsUtil.loadCertificateAndPrivateKey()) {
                request.proceed(httpsUtil.getPrivateKey(), httpsUtil.getCertificates());
            } else {
                super.onReceivedClientCertRequest(view, request);
            }
        }
    };

    protected void initWebView() {
        initWebView(null);
    }

    /**
     * Views come from webPage when it is given, otherwise from the activity layout. Either must
     * contain web_view, load_error_layout and webview_progress, because they are used without a
     * null check.
     */
    protected void initWebView(View webPage) {
        if (webPage != null) {
            webView = (WebView) webPage.findViewById(R.id.web_view);
            loadErrorLayout = (LinearLayout) webPage.findViewById(R.id.load_error_layout);
            webViewProgress = (ProgressBar) webPage.findViewById(R.id.webview_progress);
        } else {
            webView = (WebView) this.findViewById(R.id.web_view);
            loadErrorLayout = (LinearLayout) this.findViewById(R.id.load_error_layout);
            webViewProgress = (ProgressBar) this.findViewById(R.id.webview_progress);
        }

        // Tapping the error layout rebinds and reconfigures the same views, then reloads whatever
        // url or html is set.
        loadErrorLayout.setOnClickListener(v -> {
            initWebView(webPage);
            loadWebData();
        });

        // 获取默认的userAgent值，避免原有的UA被覆盖
        String userAgentString = webView.getSettings().getUserAgentString();
        String userAgent = UA;
        if (!TextUtils.isEmpty(userAgentString)) {
            // The result is the default string followed directly by "YunGu", e.g. "Mozilla/5.0
            // (...)" becomes "Mozilla/5.0 (...)YunGu".
            userAgent = userAgentString + UA;
        }
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setJavaScriptEnabled(true); // 开启JavaScript设置
        webView.getSettings().setSupportZoom(true); // 启用或禁用支持变焦的webview
        webView.getSettings().setBuiltInZoomControls(false); // 不使用内置缩放控件
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webClient);
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示滚动条
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setHorizontalScrollbarOverlay(false);
        // The cache is bypassed, so every load fetches from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Only densities 120, 160 and 240 map to CLOSE, MEDIUM and FAR; any other density, such as
        // 320 or 480, keeps the default zoom.
        int mDensity = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 设备密度
        mDensity = metrics.densityDpi;

        if (mDensity == 120) {
            webView.getSettings().setDefaultZoom(ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            webView.getSettings().setDefaultZoom(ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            webView.getSettings().setDefaultZoom(ZoomDensity.FAR);
        }
    }

    /**
     * url and html are checked separately: if both are set, the url load starts and the html is
     * then loaded over it. If neither is set, an empty page is loaded and the error layout keeps
     * its current visibility.
     */
    protected void loadWebData() {
        if (!TextUtils.isEmpty(url)) {
            loadErrorLayout.setVisibility(View.GONE);
            loadWeb(url);
        }

        if (!TextUtils.isEmpty(html)) {
            loadErrorLayout.setVisibility(View.GONE);
            loadWebByDataWithBaseURL(html);
        }

        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(html)) {
            loadWebByDataWithBaseURL("<html></html>");
        }
    }

    /**
     * Cookies are accepted before loading; nothing happens when the web view is missing or the url
     * is empty.
     */
    protected void loadWeb(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            synCookies(this, url);
            webView.loadUrl(url);
        }
    }

    /**
     * Each call forces single-column layout, the largest text size and 100% scale, including for
     * the empty page shown on errors. The html is loaded with no base URL and no history URL.
     */
    protected void loadWebByDataWithBaseURL(String html) {
        webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setTextSize(TextSize.LARGEST);
        webView.setInitialScale(100);
        webView.getSettings().setSupportZoom(true); // 启用或禁用支持变焦的webview
        if (webView != null && !TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * Creates the CookieSyncManager only below Lollipop, then enables cookie acceptance for the
     * whole app; the url parameter does not affect the result.
     */
    protected void synCookies(Context context, String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history and consumes the key; only when no history is
        // left does the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passing null stops the title forwarding.
     */
    public void setRefreshTitleListener(RefreshTitleListener mRefreshTitleListener) {
        this.mRefreshTitleListener = mRefreshTitleListener;
    }

}
