/*
 * Displays a single web page whose URL and title come from intent extras. init fills the title
 * bar, configures the WebView and its client through initView, and then loads the URL only if it
 * is non-empty. The client shows a reusable loading dialog when a page starts and dismisses it
 * when the page finishes; onDestroy dismisses it again before destroying the WebView. The back key
 * steps through WebView history before falling back to the default handling.
 */
package com.mivotia.xp.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.CommonWebviewBinding;
import app.presenter.ProfileListPresenter;
import app.dialog2.LoadingDialog;
import app.contract.BlankContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;

/**
 * 通用WebView
 */
public class CommonWebviewActivity extends BaseActivity<CommonWebviewBinding, ProfileListPresenter> implements BlankContract.View2 {
    public static final String EXTRA_TITLE = "CommonWebviewActivity.tag_title";
    public static final String EXTRA_URL   = "CommonWebviewActivity.tag_url";

    public String url;
    public String title;

    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both extras are null when absent; TextUtils.isEmpty below treats null and "" alike, so
        // nothing loads.
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        binding.titleBar.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleBar.setLeftBackFinish(this);

        binding.titleBar.setLeftVisible(true);
        binding.titleBar.setTitleContent(title);

        // Runs before loadUrl, so the settings and client apply to the first page load.
        initView();
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    private void initView() {
        // step1 WebView Setting
        binding.webView.getSettings().setDefaultTextEncodingName("utf8");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setBlockNetworkImage(false);// 如果页面中链接了网络图片，需要设置WebView支持加载网络图片
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setDomStorageEnabled(true);// 设置适应Html5的一些方法
        binding.webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        binding.webView.getSettings().setAllowFileAccess(true); // 设置可以访问文件
        // Always fetches from the network and never serves pages from the cache.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String text) {
                super.onPageFinished(webView, text);
                // Pairs with showLoading in onPageStarted, so the dialog stays up only while a
                // page loads.
                dismisLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true reports the navigation as handled. Since nothing else is done
                // with the URL, links tapped in the page do not open.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the connection, so a page with a certificate error is not
                // loaded.
                handler.cancel();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Dismisses the dialog before the activity goes away, so it is not left showing over a
        // finishing window.
        dismisLoading();
        if (binding.webView != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Consumes the back key while the WebView has history; otherwise the default
                // handling applies.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                    return true;
                } else {
                    return super.onKeyUp(keyCode, event);
                }
            }
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Created on the first showLoading and reused for every later page.
     */
    public LoadingDialog loadingDialog;

    // 显示圈圈
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).build();
        }
        loadingDialog.show();
    }

    // 关闭圈圈
    public void dismisLoading() {
        // dismisLoading can run before any page has started, for example from onDestroy, when the
        // dialog does not exist yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
