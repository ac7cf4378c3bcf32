/*
 * Runs a phone-number login and registration screen with a password mode and a verification-code
 * mode. Text watchers copy the two inputs into the phone and password fields and enable or disable
 * the action buttons. Clicks go through onClick. Requesting a code passes either a local
 * four-digit image captcha or a ticket from the captcha page in the WebView, then asks the
 * presenter to log in and send a code. The presenter reports back through showCodeSent, which
 * picks the next screen. EventBus string events can close the page or switch it to password mode.
 */
package com.mivotia.xp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.address.CaptchaDialogFragment;
import app.address.ViewClickListener;
import app.dialog2.LoadingDialog;
import app.databinding.LoginRegisterBinding;
import app.presenter.LoginPresenter;
import app.contract.RegisterContract;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.Captcha;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginRegisterActivity extends BaseActivity<LoginRegisterBinding, LoginPresenter> implements RegisterContract.View2, ViewClickListener {
	/**
	 * Read from the intent in init, defaulting to 0. A value of 1 changes the starting title text,
	 * and 2 makes showCodeSent finish this screen.
	 */
	public int fromWhere;
	public ImageView captchaImage;
	public EditText captchaInput;
	public Captcha captcha;
	/**
	 * Expected answer of the current image captcha, replaced on every refreshCaptcha.
	 */
	public String captchaCode;
	public CaptchaDialogFragment sessionData;
	public LinearLayout captchaLayout;
	public static final String TAG_FROM_WHERE = "LoginRegisterActivity" + ".tag_from_where";
	public static final String TAG_EVENT_ONE = "LoginRegisterActivity" + ".tag_event_one";
	public ImageView loginCheckIcon;
	public Drawable checkedDrawable;
	public Drawable uncheckedDrawable;
	public WebView webView;
	public WebSettings webSettings;
	public LoadingDialog captchaLoader;

	@Override
	public int initContentView() {

		return R.layout.activity_login_register;
	}

	/**
	 * Back presses are consumed and do nothing, so this screen closes only through finish() calls.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void init(Bundle savedInstanceState) {

		fromWhere = getIntent().getIntExtra(TAG_FROM_WHERE, 0);
		binding.titleView.setRightTextVisible(true);
		// Both action buttons start disabled, and only the text watchers enable them.
		binding.loginText.setEnabled(false);
		binding.forgotText.setEnabled(false);
		if (fromWhere == 1) {
			binding.titleView.setRightText("密码登录");
		} else {
			binding.registerText.setText("输入您的手机号码");
			binding.passwordLayout.setVisibility(View.GONE);
		}
		checkedDrawable = ContextCompat.getDrawable(this, R.mipmap.bg_login_check_1);
		uncheckedDrawable = ContextCompat.getDrawable(this, R.mipmap.bg_login_check_0);
		loginCheckIcon = findViewById(R.id.btn_login_check);
		captchaImage = findViewById(R.id.image);
		captchaInput = findViewById(R.id.edit);
		captchaLayout = findViewById(R.id.image_layout);
		// This needs captchaImage and captchaInput, so it must run after they are looked up.
		refreshCaptcha();
		captchaLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshCaptcha();
			}
		});
		bindListeners();
		registerEventListener();
		webView = findViewById(R.id.webView);
		// The zero colour and zero alpha make the WebView transparent, so the layout behind it
		// shows through.
		webView.setBackgroundColor(0);
		webView.getBackground().setAlpha(0);
		webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Every navigation is loaded in this same WebView, and returning true keeps the system
		// from handling it.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		webSettings.setJavaScriptEnabled(true);
		// Scripts in the loaded page reach JsBridge.getData through a global object named
		// jsBridge.
		webView.addJavascriptInterface(new JsBridge(), "jsBridge");
		String url = "file:///android_asset/captcha.html";
		webView.loadUrl(url);

	}

	/**
	 * False until the check icon is tapped. It gates password login, WeChat login and code
	 * requests.
	 */
	public boolean agreedProtocol;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.tv_password_login:
				// phone and password are null until the watchers first run, and TextUtils.isEmpty
				// treats null as empty.
				if (TextUtils.isEmpty(phone)) {
					ToastUtils.showShort("请输入手机号");
					return;
				}
				if (TextUtils.isEmpty(password)) {
					ToastUtils.showShort("请输入密码");
					return;
				}
				if (!agreedProtocol) {
					ToastUtils.showShort("请同意协议");
					return;
				}
				getPresenter().changePhone(phone, password);
				break;
			case R.id.ib_wx_login:
				if (!agreedProtocol) {
					ToastUtils.showShort("请同意协议");
					return;
				}
				loginWithWeChat();
				break;
			case R.id.tv_protocol_one:
				IntentUtils.toCommonWebviewActivity(this, "http://agreement.example/uagreement.html", "用户协议");
				break;
			case R.id.btn_login_check:
				agreedProtocol = !agreedProtocol;
				loginCheckIcon.setImageDrawable(agreedProtocol ? checkedDrawable : uncheckedDrawable);
				break;
			case R.id.tv_get_code:
				if (TextUtils.isEmpty(phone)) {
					ToastUtils.showShort("请输入手机号");
					return;
				}
				if (!agreedProtocol) {
					ToastUtils.showShort("请同意协议");
					return;
				}
				// Any saved openId is cleared before a code request. Nothing is written when no
				// data is stored.
				PerfectInfoModel perfectData = SaveModelToSPUtil.getPerfectData();
				if (perfectData != null) {
					perfectData.setOpenId(null);
					SaveModelToSPUtil.savePerfectData(perfectData);
				}
				// The first tap only reveals the image captcha, and a later tap checks it.
				if (captchaLayout.getVisibility() == View.GONE) {
					captchaLayout.setVisibility(View.VISIBLE);

				} else {
					final String captchaCode = captchaInput.getText().toString();
					if (!TextUtils.isEmpty(captchaCode)) {
						// For example, if the image shows 4821, typing 4821 calls login and then
						// getValidateCode. Typing 4812 shows an error and draws a new captcha with
						// the input cleared.
						if (captchaCode.equals(this.captchaCode)) {
							String deviceIp = getDeviceIp();
							getPresenter().login(captchaCode,deviceIp,this.captchaCode);
							getPresenter().getValidateCode(phone);


						} else {
							ToastUtils.showShort("图形码输入错误");
							refreshCaptcha();
						}

					} else {
						// An empty captcha input ends the tap silently.
						return;
					}
				}
				break;
			case R.id.tv_protocol_two:
				IntentUtils.toCommonWebviewActivity(this, "http://agreement.example/suagreement.html", "隐私政策");
				break;

			case R.id.tv_find_password:
				IntentUtils.toFindPasswordActivity(this, 2);
				break;
			case R.id.ib_password_state:
				// This is an identity check against the shared instance, so any other
				// transformation counts as visible and switches back to hidden.
				if (binding.codeEdit.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
					binding.clearPhoneButton.setImageResource(R.mipmap.dl_open_password);
					binding.codeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					// Puts the cursor after the trimmed text, because changing the transformation
					// method resets the selection.
					binding.codeEdit.setSelection(binding.codeEdit.getText().toString().trim().length());

				} else {
					binding.clearPhoneButton.setImageResource(R.mipmap.dl_close_password);
					binding.codeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					binding.codeEdit.setSelection(binding.codeEdit.getText().toString().trim().length());

				}
				break;
			default:
		}
	}

	/**
	 * Any component posting the string tag_close_page closes this screen.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEventClosePage(String TAG) {

		if ("tag_close_page".equals(TAG)) {
			finish();
		}
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEventChangeStatus(String TAG) {

		// Applies the same password-mode layout as the title toggle.
		if (TAG_EVENT_ONE.equals(TAG)) {
			codeLoginMode = true;
			binding.titleView.setRightText("验证码登录/注册");
			binding.passwordLayout.setVisibility(View.VISIBLE);
			binding.forgotText.setVisibility(View.VISIBLE);
			binding.loginText.setVisibility(View.GONE);
			binding.registerText.setText("密码登录");
		}
	}

	public class JsBridge {
		@JavascriptInterface
		public void getData(String message) {
			// The message is expected to be a JSON object with ticket and randstr. A missing key
			// yields null.
			JSONObject jsonObject = JSON.parseObject(message);
			String deviceIp = getDeviceIp();
			getPresenter().login(jsonObject.getString("ticket"), deviceIp, jsonObject.getString("randstr"));
			if (captchaLoader != null) {
				captchaLoader.dismiss();
			}
			// Sends the code to whatever number the phone field held when the page called back.
			getPresenter().getValidateCode(phone);

		}
	}

	/**
	 * The int holds the address with its lowest byte first. For example, 0x0101A8C0 becomes
	 * 192.168.1.1.
	 */
	private String formatIpAddress(int ipAddress) {

		return (ipAddress & 0xFF) + "." +
				((ipAddress >> 8) & 0xFF) + "." +
				((ipAddress >> 16) & 0xFF) + "." +
				(ipAddress >> 24 & 0xFF);
	}

	public String phone;
	public boolean codeLoginMode;
	public String password;

	/**
	 * Asks the UMeng SDK for WeChat user info. Only a successful result with a map proceeds,
	 * passing its openid to checkAccount.
	 */
	private void loginWithWeChat() {

		UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}

			@Override
			public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

				if (map != null) {
					getPresenter().checkAccount(map.get("openid"));
				}
			}

			@Override
			public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

			}

			@Override
			public void onCancel(SHARE_MEDIA share_media, int i) {

			}
		});
	}

	private void bindListeners() {

		// Hands this activity to the binding as its presenter variable.
		binding.setPresenter(this);
		binding.titleView.setRightTextListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each tap flips between the two modes and swaps the title, labels and visible
				// sections to match.
				if (codeLoginMode) {
					codeLoginMode = false;
					binding.titleView.setRightText("密码登录");
					binding.passwordLayout.setVisibility(View.GONE);
					binding.forgotText.setVisibility(View.GONE);
					binding.loginText.setVisibility(View.VISIBLE);
					binding.registerText.setText("填写手机号码");
				} else {
					codeLoginMode = true;
					binding.titleView.setRightText("验证码登录/注册");
					binding.passwordLayout.setVisibility(View.VISIBLE);
					binding.forgotText.setVisibility(View.VISIBLE);
					binding.loginText.setVisibility(View.GONE);
					binding.registerText.setText("密码登录");
				}
				// Switching modes always discards the typed captcha and draws a new one.
				refreshCaptcha();
			}
		});
		binding.passwordEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// The text of passwordEdit is stored as the phone number.
				phone = s.toString().trim();
				if (TextUtils.isEmpty(phone)) {
					// The smaller size applies while the field is empty, and the larger size once
					// digits are typed.
					binding.passwordEdit.setTextSize(16);
					if (codeLoginMode) {
						binding.forgotText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
						binding.forgotText.setEnabled(false);
					} else {
						binding.loginText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
						binding.loginText.setEnabled(false);
					}
				} else {
					binding.passwordEdit.setTextSize(26);
					// For example, ten characters disable both buttons. Eleven or more enable
					// loginText, and they also enable forgotText once a password exists.
					if (phone.length() < 11) {
						binding.loginText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
						binding.loginText.setEnabled(false);
						binding.forgotText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
						binding.forgotText.setEnabled(false);
					} else {

						binding.loginText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
						binding.loginText.setEnabled(true);
						if (!TextUtils.isEmpty(password)) {
							binding.forgotText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
							binding.forgotText.setEnabled(true);
						}
					}
				}
			}
		});
		binding.codeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// The text of codeEdit is stored as the password.
				password = s.toString().trim();
				// Unlike the phone watcher, this requires exactly 11 phone characters and password
				// mode.
				if (codeLoginMode && !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(password)) {
					binding.forgotText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
					binding.forgotText.setEnabled(true);
				} else {
					binding.forgotText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
					binding.forgotText.setEnabled(false);
				}
			}
		});
	}

	private void refreshCaptcha() {

		captchaInput.setText("");
		// Builds a four-digit numeric image with two noise lines. The code it holds becomes the
		// expected answer.
		captcha = Captcha.newInstance().type(Captcha.TYPE.NUMBER).backColor(Color.WHITE).codeLength(4).lineNumber(2).fontSize(40).padding(20, 20, 45, 15);
		captchaImage.setImageBitmap(captcha.createBitmap());
		captchaCode = captcha.getCode();
	}

	@Override
	public void showCodeSent(String testCode) {

		// A non-empty testCode opens the code screen in mode 2. When fromWhere is 2, it opens mode
		// 3 and closes this screen instead. An empty or null testCode opens mode 1.
		if (!TextUtils.isEmpty(testCode)) {
			if (fromWhere == 2) {
				IntentUtils.toValidateCodeActivity(this, phone, 3);
				finish();
			} else {
				IntentUtils.toValidateCodeActivity(this, phone, 2);
			}
		} else {
			IntentUtils.toValidateCodeActivity(this, phone, 1);
		}
	}

	@Override
	public LoginPresenter createPresenter() {

		// The activity is passed twice, once as the context and once as the view callback.
		return new LoginPresenter(this, this);
	}

	// Returns the Wi-Fi DHCP server address, or null below API 23 or when Wi-Fi is off
	public String getDeviceIp() {
		// Below API 23 this returns null, and that null is passed on to login.
		if (Build.VERSION.SDK_INT < 23) {
			return null;
		}
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		boolean enable = wifiManager.isWifiEnabled();
		if (!enable) {
			return null;
		}
		enable = wifiManager.isWifiEnabled();
		if (!enable)
			wifiManager.setWifiEnabled(true);

		// serverAddress is the DHCP server's address packed into an int, decoded by
		// formatIpAddress.
		DhcpInfo info = wifiManager.getDhcpInfo();
		return formatIpAddress(info.serverAddress);
	}

}
