/*
 * Shows one system message. It reads the message id from the launching intent, asks the presenter
 * to read that message, and when the answer arrives in showMessage it fills in the title and time
 * and loads the message's content URL into a WebView. The WebView is configured before the
 * request. It does not follow links, cancels loading on certificate errors, lets Back step through
 * its history, and is destroyed with the activity.
 */
package com.mivotia.xp.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.SystemMessageDetailBinding;
import app.presenter.SysMessagePresenter;
import app.contract.MessageListContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.MessageModel;

import java.util.List;

public class SystemMessageDetailActivity extends BaseActivity<SystemMessageDetailBinding, SysMessagePresenter>
    implements MessageListContract.View2 {
  /**
   * Intent extra key under which callers must put the message id. If the extra is absent,
   * messageId is null and is passed to readMessage unchanged.
   */
  public static final String EXTRA_MESSAGE_ID = "SystemMessageDetailActivity.tag_message_id";
  public String messageId;

  @Override
  public int initContentView() {
    return R.layout.activity_system_message_detail;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    messageId = getIntent().getStringExtra(EXTRA_MESSAGE_ID);
    binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
    binding.titleView.setLeftBackFinish(this);
    binding.titleView.setTitleContent("消息详情");
    // Configures the WebView before the request, so its settings are in place before showMessage
    // can call loadUrl.
    initView();
    getPresenter().readMessage(messageId);
  }

  private void initView() {
    //设置编码
    binding.webView.getSettings().setDefaultTextEncodingName("utf8");
    //支持js
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    binding.webView.getSettings().setLoadWithOverviewMode(true);
    //不阻塞图片显示
    binding.webView.getSettings().setBlockNetworkImage(false);
    //设置自动加载图片
    binding.webView.getSettings().setLoadsImagesAutomatically(true);

    binding.webView.getSettings().setDomStorageEnabled(true);
    binding.webView.getSettings().setUseWideViewPort(true);

    binding.webView.getSettings().setAllowFileAccess(true);

    //绑定事件拦截
    binding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
      }

      @Override
      public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading any URL the page navigates to; only the
        // URL given to loadUrl in showMessage is shown.
        return true;
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书无效时不继续加载
        handler.cancel();
      }
    });
  }

  @Override
  public SysMessagePresenter createPresenter() {
    return new SysMessagePresenter(this, this);
  }

  @Override
  public void showMessageList(List<MessageModel> modelList) {

  }

  @Override
  public void showMessage(MessageModel model) {
    // A null model changes nothing. A non-null model with an empty content URL sets the title and
    // time but leaves the WebView blank.
    if (model != null) {
      binding.textViewTwo.setText(model.getTitle());
      binding.textViewOne.setText(model.getCreateTimeDetailStr());
      if (!TextUtils.isEmpty(model.getContentUrl())) {
        binding.webView.loadUrl(model.getContentUrl());
      }
    }
  }

  @Override
  public void onDestroy() {
    if (binding.webView != null) {
      // Releases the WebView before the activity's own teardown in super.onDestroy.
      binding.webView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back first steps back through the WebView history. Only when there is no history does the
      // key fall through to the default handling.
      if (binding.webView.canGoBack()) {
        binding.webView.goBack();
        return true;
      } else {
        return super.onKeyUp(keyCode, event);
      }
    }
    return super.onKeyUp(keyCode, event);
  }
}
