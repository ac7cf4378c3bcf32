/*
 * Runs a phone-number screen on the login/register layout. init reads fromWhere from the intent,
 * sets up the initial views and calls setupListeners, whose title toggle and two TextWatchers keep
 * phone, password and passwordMode current and enable or disable loginText and forgotText. onClick
 * checks phone and password, then hands work to LoginPresenter through getValidateCode,
 * changePhone or checkAccount. The presenter answers through showCodeSent, which opens the code
 * screen in a mode picked from fromWhere and the returned code. Plain String EventBus events
 * either switch the screen into password mode or close it.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.address.ViewClickListener;
import app.contract.RegisterContract;
import app.databinding.LoginRegisterBinding;
import app.presenter.LoginPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View2 so LoginPresenter can call showCodeSent back, and is handed to the binding
 * through setPresenter in setupListeners.
 */
public class FindPasswordActivity extends BaseActivity<LoginRegisterBinding, LoginPresenter>
        implements RegisterContract.View2 , ViewClickListener{

    /**
     * Trimmed text of passwordEdit, rewritten on every change; it stays null until the first edit,
     * which TextUtils.isEmpty treats as empty.
     */
    private String phone;
    /**
     * Trimmed text of codeEdit, kept current by its TextWatcher.
     */
    private String password;
    /**
     * True while the password section is shown; the title toggle flips it and tagEventOne sets it,
     * and both watchers read it to decide which button to gate.
     */
    private boolean passwordMode;
    /**
     * Intent extra read once in init: 1 clears the title's right text, 2 makes showCodeSent finish
     * this screen after opening the code screen.
     */
    private int fromWhere;

    /**
     * Intent extra key under which callers pass fromWhere.
     */
    public static final String tagFromWhere = "FindPasswordActivity.tag_from_where";
    //改变登录状态
    public static final String tagEventOne = "FindPasswordActivity.tag_event_one";



    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_login_register;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra gives 0, which takes the else branch below just like 2.
        fromWhere = getIntent().getIntExtra(tagFromWhere , 0 );
        //标题栏的设置
        binding.titleView.setLeftVisible(true);
        binding.titleView.setLeftImgBtn(R.mipmap.ym_guanbi);
        //点击设置
        binding.loginText.setEnabled(false);
        binding.forgotText.setEnabled(false);
        //设置文本
        if ( fromWhere == 1 ){
            binding.passwordLayout.setVisibility(View.GONE);
            //该文本没有，设置为空
            binding.titleView.setRightText("");
        }else{
            binding.registerText.setText("输入您的手机号码");
            binding.passwordLayout.setVisibility(View.GONE);
        }
        setupListeners();
        //注册 重要
        registerEventListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_password_state:
                //是否显示密码
                if(binding.codeEdit.getTransformationMethod() == PasswordTransformationMethod.getInstance()){
                    binding.clearPhoneButton.setImageResource(R.mipmap.dl_open_password);
                    binding.codeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation moves the cursor, so it is put back at the end;
                    // the trimmed length never exceeds the text length, so the index stays valid.
                    binding.codeEdit.setSelection(binding.codeEdit.getText().toString().trim().length());
                }else {
                    binding.clearPhoneButton.setImageResource(R.mipmap.dl_close_password);
                    binding.codeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.codeEdit.setSelection(binding.codeEdit.getText().toString().trim().length());
                }
                break;

            case R.id.tv_get_code:
                // Only emptiness is checked here; the 11-character rule is enforced only by the
                // watchers disabling the buttons.
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                //获取验证码，发送接口
                getPresenter().getValidateCode(phone) ;
                break;

            case R.id.tv_password_login:
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(password)){
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // Reached only when both trimmed fields are non-empty.
                getPresenter().changePhone(phone, password) ;

                break;

            case R.id.tv_protocol_one:
                IntentUtils.toCommonWebviewActivity(this, "http://app.example/uagreement.html", "用户协议");
                break;

            case R.id.tv_protocol_two:
                IntentUtils.toCommonWebviewActivity(this, "http://app.example/suagreement.html", "隐私政策");
                break;
            case R.id.ib_wx_login:
                wechatLogin();
                break;
            case R.id.tv_find_password:
                // Reopens the login/register screen with mode 2.
                IntentUtils.toLoginRegisterActivity(FindPasswordActivity.this , 2 );
                break;

        }
    }

    /**
     * 微信第三方登录
     */
    private void wechatLogin() {
        // Asks WeChat for the user's profile; only onComplete acts, so errors and cancels leave
        // the user on this screen with no message.
        UMShareAPI.get(FindPasswordActivity.this).getPlatformInfo(FindPasswordActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A null map does nothing; a map with no openid key passes null to checkAccount.
                if ( null != map ){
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

    /**
     * POSTING delivers on the poster's thread, so this event must be posted from the main thread
     * because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventChangeStatus(String event){
        // Applies the same view changes as the toggle's else branch.
        if ( tagEventOne.equals(event) ){
            passwordMode = true ;
            binding.titleView.setRightText("验证码登录/注册");
            binding.rootLayout.setVisibility( View.VISIBLE );
            binding.forgotText.setVisibility( View.VISIBLE );
            binding.loginText.setVisibility( View.GONE );
            binding.registerText.setText("密码登录");
        }
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        binding.titleView.setLeftBackFinish( this );
        binding.setPresenter( this);
        //右边切换登录方式
        binding.titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordMode) {
                    passwordMode = false;
                    binding.titleView.setRightText("密码登录");
                    binding.rootLayout.setVisibility( View.GONE );
                    binding.forgotText.setVisibility( View.GONE );
                    binding.loginText.setVisibility( View.VISIBLE );
                    binding.registerText.setText("填写手机号码");
                } else {
                    passwordMode = true;
                    binding.titleView.setRightText("验证码登录/注册");
                    binding.rootLayout.setVisibility( View.VISIBLE );
                    binding.forgotText.setVisibility( View.VISIBLE );
                    binding.loginText.setVisibility( View.GONE );
                    binding.registerText.setText("密码登录");
                }
            }
        });
        //手机号改变 - 设置按钮的点击
        binding.passwordEdit.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // passwordEdit holds the phone number.
                phone = s.toString().trim();
                //按钮设置
                if(TextUtils.isEmpty(phone)){
                    // Size 16 while empty, 26 once digits are typed.
                    binding.passwordEdit.setTextSize(16);
                    if ( passwordMode ){
                        binding.forgotText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                        binding.forgotText.setEnabled(false);
                    }else{
                        binding.loginText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                        binding.loginText.setEnabled(false);
                    }
                } else{
                    binding.passwordEdit.setTextSize(26);
                    // Under 11 characters disables both buttons, for example 10 digits; 11 or more
                    // enables loginText, so 12 passes here but not the codeEdit watcher's exact 11
                    // check.
                    if(phone.length() < 11){
                        binding.loginText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                        binding.loginText.setEnabled(false);
                        binding.forgotText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                        binding.forgotText.setEnabled(false);
                    } else{
                        binding.loginText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                        binding.loginText.setEnabled(true);
                        // Only enables forgotText; it is never disabled here, so an empty password
                        // relies on the codeEdit watcher having already disabled it.
                        if (!TextUtils.isEmpty( password )){
                            binding.forgotText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                            binding.forgotText.setEnabled(true);
                        }
                    }
                }
            }
        });
        binding.codeEdit.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString().trim();
                //按钮设置
                if (passwordMode && !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(password)) {
                    binding.forgotText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                    binding.forgotText.setEnabled(true);
                } else {
                    binding.forgotText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.forgotText.setEnabled(false);
                }

            }
        });
    }

    @Override
    public void showCodeSent(String code) {
        // A non-empty code opens the code screen in mode 3 and finishes when fromWhere is 2,
        // otherwise in mode 2 and this screen stays; an empty or null code opens it in mode 1.
        if (!TextUtils.isEmpty(code)) {
            if ( fromWhere == 2 ) {
                IntentUtils.toValidateCodeActivity(this, phone, 3);
                finish();
            } else {
                IntentUtils.toValidateCodeActivity(this, phone, 2);
            }
        } else {
            IntentUtils.toValidateCodeActivity(this, phone, 1);
        }
    }

    //Activity的关闭
    @Subscribe(threadMode = ThreadMode.POSTING )
    public void onEventClosePage(String msg) {
        // Both subscribers receive every String event, and each acts only on its own tag.
        if ("tag_close_page".equals(msg)) {
            finish();
        }
    }

}
