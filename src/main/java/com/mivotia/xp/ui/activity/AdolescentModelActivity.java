/*
 * Lets the user switch a stored on/off mode behind a 4-character password, both kept through
 * SharedPreferenceUtil. The text watcher enables the confirm button only while the input is
 * exactly 4 characters long. init chooses the hint from whether a password is stored and the
 * button label from the stored flag. A tv_get_code click either turns the mode on, saving the
 * typed text as the password and closing the screen, or, when the mode is on, compares the input
 * with the stored password and on a match turns the mode off and clears the password.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.AdolescentModelBinding;
import app.address.ViewClickListener;
import app.presenter.EmptyPresenter;
import app.contract.EmptyContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.util.SharedPreferenceUtil;
import com.mivotia.xp.util.ToastUtils;

public class AdolescentModelActivity extends BaseActivity<AdolescentModelBinding, EmptyPresenter> implements EmptyContract.View2, ViewClickListener {
    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_adolescent_model;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.setPresenter(this);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit, so the button state always follows the current
                // text length.
                String editStr = editable.toString();
                if (TextUtils.isEmpty(editStr)) {
                    binding.confirmText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.confirmText.setEnabled(false);
                } else if (editStr.length() == 4) {
                    binding.confirmText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                    binding.confirmText.setEnabled(true);
                } else {
                    binding.confirmText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.confirmText.setEnabled(false);
                }
            }
        });
        // An empty stored password means none has been set yet, so the hint asks for a new one
        // instead of the existing one.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getAdolescentModelPwd())) {
            binding.editText.setHint("请设置一个4位数密码吧");
        } else {
            binding.editText.setHint("请输入密码");
        }
        // The label tells the user which way the click will switch the stored flag.
        if (SharedPreferenceUtil.getAdolescentModel()) {
            binding.confirmText.setText("关闭青少年模式");
        } else {
            binding.confirmText.setText("开启青少年模式");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdolescentModelActivity.this.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_img_btn:
                finish();
                break;
            case R.id.tv_get_code:
                String pwd = binding.editText.getText().toString();
                // Only the switch-off path checks the input against the stored password; the
                // switch-on path accepts whatever was typed.
                if (SharedPreferenceUtil.getAdolescentModel()) {
                    if (pwd.equals(SharedPreferenceUtil.getAdolescentModelPwd())) {
                        SharedPreferenceUtil.setAdolescentModel(false);
                        ToastUtils.showShort("已关闭青少年模式");
                        // Storing an empty password makes the empty-password check in init show
                        // the set-up hint the next time this screen opens.
                        SharedPreferenceUtil.setAdolescentModelPwd("");
                        binding.editText.setText("");
                        binding.editText.setHint("请设置一个4位数密码吧");
                        // Re-reads the flag that was just cleared, so the label is refreshed for
                        // the next switch-on while the screen stays open.
                        if (SharedPreferenceUtil.getAdolescentModel()) {
                            binding.confirmText.setText("关闭青少年模式");
                        } else {
                            binding.confirmText.setText("开启青少年模式");
                        }
                    } else {
                        ToastUtils.showShort("密码错误，请重新输入");
                    }
                } else {
                    SharedPreferenceUtil.setAdolescentModel(true);
                    // The typed text becomes the password that the switch-off path later compares
                    // with equals.
                    SharedPreferenceUtil.setAdolescentModelPwd(pwd);
                    ToastUtils.showShort("已开启青少年模式");
                    finish();
                }
                break;
        }
    }
}
