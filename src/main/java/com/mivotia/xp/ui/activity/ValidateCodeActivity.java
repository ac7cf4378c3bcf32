/*
 * Collects a verification code and, depending on the mode passed in the launching intent, a
 * password, then hands them with the phone number to LoginPresenter. init reads the mode and phone
 * from the intent, relabels the confirm button for that mode, and then wires the listeners. The
 * two text watchers write the shared fields code and password, and they switch the confirm button
 * between enabled and disabled. onClick later reads those same fields, so they stay null until a
 * watcher has fired. The title's right text posts a String event on EventBus and closes the
 * screen.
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
import app.databinding.ActivityValidateCodeBinding;
import app.presenter.LoginPresenter;
import app.contract.RegisterContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.util.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述:验证码验证界面
 */
public class ValidateCodeActivity extends BaseActivity<ActivityValidateCodeBinding, LoginPresenter> implements RegisterContract.View2, ViewClickListener {

    /**
     * 用户手机号码的key值
     */
    public static final String TAG_USER_PHONE = "ValidateCodeActivity.tag_user_phone";
    /**
     * 页面来源的key值
     */
    public static final String TAG_FROM_WHERE = "ValidateCodeActivity.tag_from_where";
    /**
     * 用户手机号码
     */
    public String userPhone;
    /**
     * 验证码
     */
    public String code;
    /**
     * 页面类型
     */
    public int fromWhere;
    /**
     * 密码
     */
    public String password;

    @Override
    public int initContentView() {
        return R.layout.activity_validate_code;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra yields 0. That matches no case in the switch below or in onClick, and
        // the code watcher's checks (fromWhere > 1 or == 1) both fail, so the confirm button never
        // becomes enabled.
        fromWhere = getIntent().getIntExtra(TAG_FROM_WHERE, 0);
        userPhone = getIntent().getStringExtra(TAG_USER_PHONE);
        binding.titleView.setLeftVisible(true);
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        // Starts disabled. Only the text watchers in initListeners turn it on, once the inputs the
        // current mode needs are non-empty.
        binding.tvConfirm.setEnabled(false);
        // Modes 1 and 4 show rlInput for the second field. Mode 4 also hides etNickname and
        // divider, so only etCode's input drives the button there.
        switch (fromWhere) {
            case 1:
                binding.tvConfirm.setText("下一步");
                binding.rlInput.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvConfirm.setText("登录");
                binding.titleView.setRightText("密码登录");
                break;
            case 3:
                binding.tvConfirm.setText("下一步");
                break;
            case 4:
                binding.tvConfirm.setText("完成，去登录");
                binding.tvSendCode.setText("输入新密码");
                binding.rlInput.setVisibility(View.VISIBLE);
                binding.etNickname.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
                break;
        }


        initListeners();
    }

    private void initListeners() {
        binding.titleView.setLeftBackFinish(this);
        // Hands this ViewClickListener to the layout binding; onClick below has no other
        // registration in this class.
        binding.setViewModel(this);
        binding.titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is a plain String, so subscribers must accept String and compare its
                // value.
                EventBus.getDefault().post("LoginRegisterActivity.tag_event_one");
                finish();
            }
        });
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // etNickname's trimmed text is stored as code, so input made only of spaces counts
                // as empty.
                code = editable.toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    // Modes 2, 3 and 4 need only the code, while mode 1 also needs password. In
                    // mode 1 with an empty password neither branch runs and the button keeps its
                    // previous state. For example, fromWhere 1 with code "1234" and password ""
                    // leaves the button disabled, as set in init.
                    if (fromWhere > 1) {
                        binding.tvConfirm.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                        binding.tvConfirm.setEnabled(true);
                    } else if (fromWhere == 1 && !TextUtils.isEmpty(password)) {
                        binding.tvConfirm.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                        binding.tvConfirm.setEnabled(true);
                    }
                } else {
                    // Clearing the code disables the button in every mode, even when password is
                    // set.
                    binding.tvConfirm.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.tvConfirm.setEnabled(false);
                }
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // etCode's trimmed text is stored as password, which onClick reads again for modes
                // 1, 3 and 4.
                password = editable.toString().trim();
                if (!TextUtils.isEmpty(password)) {
                    // Enables only in mode 1 with a code present, or in mode 4, where no code is
                    // needed. Modes 2 and 3 are never enabled by this watcher, but an empty
                    // password still disables the button in any mode.
                    if (fromWhere == 1 && !TextUtils.isEmpty(code)) {
                        binding.tvConfirm.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                        binding.tvConfirm.setEnabled(true);
                    } else if (fromWhere == 4) {
                        binding.tvConfirm.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                        binding.tvConfirm.setEnabled(true);
                    }
                } else {
                    binding.tvConfirm.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.tvConfirm.setEnabled(false);
                }
            }
        });
        // Opens the keyboard on etNickname after all listeners are attached.
        KeyboardUtil.openKeyboard(this, binding.etNickname);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_operate:
                switch (fromWhere) {
                    case 1:
                    case 3:
                        // Modes 1 and 3 both register, passing fromWhere along with code and
                        // password. In mode 3, password is null if etCode was never edited.
                        getPresenter().register(userPhone, code, fromWhere, password);
                        break;
                    case 2:
                        // Mode 2 sends only the phone and the code.
                        getPresenter().resetPassword(userPhone, code);
                        break;
                    case 4:
                        // Mode 4 sends the phone with the new password and no code.
                        getPresenter().bindPhone(userPhone, password);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ib_password_state:
                // getInstance returns a shared instance, so the identity comparison tells whether
                // the field is masked. The image on btnClear switches together with the
                // transformation.
                if (binding.etCode.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    binding.btnClear.setImageResource(R.mipmap.dl_open_password);
                    binding.etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to the end, using the length of the trimmed text. With
                    // trailing spaces, for example "abc  " (5 chars), the cursor lands at 3.
                    binding.etCode.setSelection(binding.etCode.getText().toString().trim().length());
                } else {
                    binding.btnClear.setImageResource(R.mipmap.dl_close_password);
                    binding.etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.etCode.setSelection(binding.etCode.getText().toString().trim().length());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Empty, so this screen takes no action when a code-sent result arrives.
     */
    @Override
    public void showCodeSent(String result) {

    }
}
