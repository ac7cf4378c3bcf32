/*
 * Collects three trimmed text fields for a withdrawal account, with the confirm button enabled
 * only while all three are non-empty, and passes them together with an intent-supplied origin code
 * to WithdrawPresenterImpl on a tv_ok click. Each watcher updates its own field and then re-checks
 * all three, so the button follows the latest edit in any field. The WithdrawContract2 view
 * callbacks do nothing here.
 */
package com.mivotia.xp.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.BindCashAccountBinding;
import app.address.ViewClickListener;
import app.presenter.WithdrawPresenterImpl;
import app.contract.WithdrawContract2;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity2;
import com.mivotia.xp.model.StarAccountModel;
import com.mivotia.xp.model.WithdrawAccountModel;
import com.mivotia.xp.model.WithdrawModel;

import java.util.List;

public class BindCashAccountActivity extends BaseActivity2<BindCashAccountBinding, WithdrawPresenterImpl> implements WithdrawContract2.WithdrawView, ViewClickListener {
    /**
     * Read from the intent in init; it is 0 when the extra is absent and is passed unchanged to
     * the submit call.
     */
    public int fromWhere;
    public static final String TAG_FROM_WHERE = "BindCashAccountActivity.tag_from_where";
    /**
     * These three start as null; TextUtils.isEmpty treats null as empty, so the button stays
     * disabled until each field has had text typed into it.
     */
    public String accountNumber;
    public String accountName;
    public String bankName;

    private void bindTextWatchers() {
        // Binds this activity as the click handler for the layout before the watchers are
        // attached.
        binding.setPresenter(this);
        binding.accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input made only of spaces counts as empty and disables the
                // button.
                accountNumber = editable.toString().trim();
                if (!TextUtils.isEmpty(accountNumber) && !TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(bankName)) {
                    binding.confirmText.setEnabled(true);
                    binding.confirmText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                } else {
                    binding.confirmText.setEnabled(false);
                    binding.confirmText.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
                }
            }
        });

        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                accountName = editable.toString().trim();
                if (!TextUtils.isEmpty(accountNumber) && !TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(bankName)) {
                    binding.confirmText.setEnabled(true);
                    binding.confirmText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                } else {
                    binding.confirmText.setEnabled(false);
                    binding.confirmText.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
                }
            }
        });

        binding.numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher on numberEdit fills bankName, not accountNumber.
                bankName = editable.toString().trim();
                if (!TextUtils.isEmpty(accountNumber) && !TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(bankName)) {
                    binding.confirmText.setEnabled(true);
                    binding.confirmText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                } else {
                    binding.confirmText.setEnabled(false);
                    binding.confirmText.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
                }
            }
        });
    }


    @Override
    public int initContentView() {
        return R.layout.activity_bind_cash_account;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Makes the layout's root view fit the system windows.
        setContentFitsSystemWindows(this, true);
        fromWhere = getIntent().getIntExtra(TAG_FROM_WHERE, 0);
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleView.setLeftVisible(true);
        binding.titleView.setLeftBackFinish(this);
        binding.titleView.setTitleContent("绑定提现账户");
        // Starts disabled to match the three fields, which are still null at this point.
        binding.confirmText.setEnabled(false);
        bindTextWatchers();
    }

    @Override
    public WithdrawPresenterImpl createPresenter() {
        return new WithdrawPresenterImpl(this, this);
    }


    /**
     * Does nothing below KITKAT or when the content frame has no child. It assumes the first child
     * is a ViewGroup, since the cast throws otherwise.
     */
    public static void setContentFitsSystemWindows(Activity activity, boolean fitsSystemWindows) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            if (contentView.getChildCount() > 0) {
                ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(fitsSystemWindows);
                }
            }
        }

    }

    @Override
    public void showWithdraw(WithdrawModel withdraw) {

    }

    @Override
    public void onWithdrawDone() {

    }

    @Override
    public void showWithdrawAccounts(List<WithdrawAccountModel> withdrawAccountList) {

    }

    @Override
    public void showStarAccounts(List<StarAccountModel> withdrawAccountList) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Argument order is number, bank name, account name, then origin, which is not the
                // order the fields are declared in, so keep it in step with the presenter's
                // signature.
                getPresenter().submitWithdrawWithType(accountNumber, bankName, accountName, fromWhere);
                break;
        }
    }
}
