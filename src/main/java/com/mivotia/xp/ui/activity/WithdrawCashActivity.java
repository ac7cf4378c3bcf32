/*
 * Runs the cash withdrawal screen, where the user types an amount, picks a withdrawal account and
 * submits. The presenter feeds results back through the view callbacks. showWithdraw fills the
 * balance and the default account, showWithdrawAccounts opens a bottom-sheet list of accounts, and
 * onWithdrawDone reloads both. Two fields gate submission, amount (set by the text watcher) and
 * accountId (set by showWithdraw or by tapping a row in the account list). The submit button is
 * enabled only while both are non-empty. Event-bus messages and the account list's delete
 * confirmation send further reloads or deletions to the same presenter.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.adapter.SimpleRecyclerAdapter;
import app.recycler.adapter.AdapterViewHolder;
import app.shared.core.databinding.WithdrawCashBinding;
import app.presenter.WithdrawPresenterImpl;
import app.address.ViewClickListener;
import app.contract.WithdrawContract2;
import app.dialog2.CustomDialog;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.StarAccountModel;
import com.mivotia.xp.model.WithdrawAccountModel;
import com.mivotia.xp.model.WithdrawModel;
import com.mivotia.xp.model.event.WithdrawAccountEvent;
import com.mivotia.xp.util.IntentUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现页面
 */

public class WithdrawCashActivity extends BaseActivity<WithdrawCashBinding, WithdrawPresenterImpl>
        implements WithdrawContract2.WithdrawView, ViewClickListener {

    /**
     * 选择提现账户窗口
     */
    public CustomDialog accountDialog;
    /**
     * 提现账户列表
     */
    public RecyclerView accountList;
    /**
     * 绑定提现账户的按钮
     */
    public TextView bindAccountView;
    /**
     * 提现账户列表适配器
     */
    public SimpleRecyclerAdapter<WithdrawAccountModel> accountAdapter;
    /**
     * 提现账户数据
     */
    public List<WithdrawAccountModel> accountModels = new ArrayList<>();
    /**
     * 输入的提现金额
     */
    public String amount;
    /**
     * 选择的提现账户id
     */
    public String accountId;
    /**
     * 删除提现账户窗口
     */
    public CustomDialog deleteDialog;

    /**
     * 提现类型
     */
    public String withdrawType = "WITHDRAW";

    /**
     * One presenter instance is built with this activity as both arguments, and every load, submit
     * and delete call below goes through it.
     */
    @Override
    public WithdrawPresenterImpl createPresenter() {
        return new WithdrawPresenterImpl(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_withdraw_cash;
    }

    /**
     * Submit starts disabled because neither the amount nor an account is known yet. Listeners are
     * attached before the first loadWithdraw request so that input and click handling are ready
     * when the summary arrives.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        binding.titleBar.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleBar.setLeftBackFinish(this);
        binding.titleBar.setRightTextVisible(true);
        binding.titleBar.setTitleContent("提现");
        binding.titleBar.setRightText2("记录");

        binding.submitButton.setEnabled(false);

        bindListeners();
        registerEventListener();

        getPresenter().loadWithdraw(withdrawType);
    }

    /**
     * The layout binding routes its click targets to onClick below. The title bar's right text
     * opens the withdrawal record screen with 1, which that screen maps to the "WITHDRAW" record
     * type.
     */
    private void bindListeners() {
        binding.setClickListener(this);
        binding.titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toWithdrawRecordActivity(WithdrawCashActivity.this, 1);
            }
        });
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // The text is trimmed before the check, so an input of only spaces counts as empty and
            // keeps submit disabled; for example, " 50 " becomes "50".
            @Override
            public void afterTextChanged(Editable s) {
                amount = s.toString().trim();
                // Submit is enabled only when both the amount and the selected account id are
                // non-empty, with a matching background swap; showWithdraw repeats the same rule.
                if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(accountId)) {
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                } else {
                    binding.submitButton.setEnabled(false);
                    binding.submitButton.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
                }
            }
        });
    }

    /**
     * The bind link here passes 1, while the bind entry inside the account dialog passes 2.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_bind_account:
                //绑定提现账户
                IntentUtils.toBindCashAccountActivity(this, 1);
                break;
            case R.id.tv_update_account:
                //修改提现账户
                getPresenter().loadAccounts();
                break;
            case R.id.tv_ok:
                // The current amount and accountId are passed exactly as held, with the fixed
                // withdrawType, and no further check is made here.
                getPresenter().submitWithdraw(accountId, amount, withdrawType);
                break;

        }
    }

    @Override
    public void showWithdrawAccounts(List<WithdrawAccountModel> models) {
        // The field is replaced by the new list rather than copied into, and showAccountDialog
        // then hands this same reference to the adapter.
        this.accountModels = models;
        showAccountDialog();
    }

    @Override
    public void showStarAccounts(List<StarAccountModel> models) {
    }

    /**
     * Both the balance summary and the account list are requested again after a withdrawal
     * completes.
     */
    @Override
    public void onWithdrawDone() {
        getPresenter().loadWithdraw(withdrawType);
        //更新提现账户列表
        getPresenter().loadAccounts();
    }

    @Override
    public void showWithdraw(WithdrawModel model) {
        // A null model leaves every view and field as it was.
        if (model != null) {
            binding.cashText.setText("可兑换现金  " + model.getYuan() + "元");
            binding.balanceText.setText(model.getBalance());
            binding.instructionText.setText(model.getInstruction());

            // A missing account object and an account without a number are treated alike. Both
            // show the bind prompt, clear accountId and disable submit.
            accountId = null;
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
            // Only when getUserWithdrawAccountDTO is non-null and carries an account number is the
            // account shown and its id taken as accountId.
            if (model.getUserWithdrawAccountDTO() == null) {
                binding.noAccountLayout.setVisibility(View.VISIBLE);
                binding.accountLayout.setVisibility(View.GONE);
                binding.changeAccountLayout.setVisibility(View.GONE);
            } else {
                if (model.getUserWithdrawAccountDTO().getAccountNo() == null) {
                    binding.noAccountLayout.setVisibility(View.VISIBLE);
                    binding.accountLayout.setVisibility(View.GONE);
                    binding.changeAccountLayout.setVisibility(View.GONE);
                } else {
                    binding.noAccountLayout.setVisibility(View.GONE);
                    binding.accountLayout.setVisibility(View.VISIBLE);
                    binding.changeAccountLayout.setVisibility(View.VISIBLE);

                    binding.nameText.setText(model.getUserWithdrawAccountDTO().getName());
                    binding.accountNoText.setText(model.getUserWithdrawAccountDTO().getAccountNo());
                    binding.idNumberText.setText(model.getUserWithdrawAccountDTO().getIdNumber());
                    accountId = model.getUserWithdrawAccountDTO().getId();
                    // An amount typed before the summary arrived still counts, so for example
                    // amount "100" with id "a1" enables submit at this point.
                    if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(accountId)) {
                        binding.submitButton.setEnabled(true);
                        binding.submitButton.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                    } else {
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
                    }
                }
            }
        }
    }

    /**
     * With POSTING mode, EventBus runs this on the thread that posted the event. A fromWhere of 1
     * reloads the balance summary, 2 reloads the account list, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAccountUpdate(WithdrawAccountEvent event) {
        switch (event.fromWhere) {
            case 1:
                //更新余额信息
                getPresenter().loadWithdraw(withdrawType);
                break;
            case 2:
                //更新提现账户列表
                getPresenter().loadAccounts();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog, list and adapter are built only on first use and reused afterwards. The click
     * lambdas read the accountDialog field at click time, by which point it has been assigned.
     */
    private void showAccountDialog() {
        if (accountDialog == null) {
            accountDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_withdraw_account_list)
                    .setOnClickListener(R.id.tv_cancel, view -> accountDialog.dismiss())
                    .setOnClickListener(R.id.tv_title, view -> accountDialog.dismiss())
                    .setOnClickListener(R.id.tv_bind_account, view -> {
                        //绑定提现账户
                        IntentUtils.toBindCashAccountActivity(this, 2);
                        accountDialog.dismiss();
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnKeyListener((dialogInterface, i, keyEvent) -> false)
                    .build();
            accountList = (RecyclerView) accountDialog.findView(R.id.rv_account);
            bindAccountView = (TextView) accountDialog.findView(R.id.tv_bind_account);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            accountList.setLayoutManager(layoutManager);
            // The adapter starts with whatever list accountModels holds when the dialog is first
            // built; each later opening replaces that list through setData below.
            accountAdapter = new SimpleRecyclerAdapter<WithdrawAccountModel>(this, accountModels, R.layout.adapter_account_list_item) {
                @Override
                public void bindItem(AdapterViewHolder holder, final WithdrawAccountModel item) {
                    holder.setText(R.id.tv_alipay_name, item.getAccountNo());
                    holder.setText(R.id.tv_card_id, item.getIdNumber());
                    holder.setText(R.id.tv_account_name, item.getName());
                    ((TextView) holder.getView(R.id.right_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The trash area opens a confirmation for this row's id, leaving the
                            // current selection untouched.
                            showDeleteDialog(item.getId());
                        }
                    });
                    ((RelativeLayout) holder.getView(R.id.content_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing a row switches accountId and the three account text views
                            // to that item, then closes the dialog.
                            accountId = item.getId();
                            binding.nameText.setText(item.getName());
                            binding.accountNoText.setText(item.getAccountNo());
                            binding.idNumberText.setText(item.getIdNumber());
                            accountDialog.dismiss();
                        }
                    });

                    // TextUtils.equals treats two nulls as equal and a null against a non-null as
                    // different, so the tick appears only on the row whose id matches the current
                    // accountId.
                    if (TextUtils.equals(accountId, item.getId())) {
                        holder.setVisible(R.id.iv_select_status, true);
                    } else {
                        holder.setVisible(R.id.iv_select_status, false);
                    }
                }
            };
            accountList.setAdapter(accountAdapter);
            accountAdapter.setLoadMoreEnabled(false);
        }
        if (accountDialog != null) {
            if (accountModels != null) {
                // The bind entry stays active only while fewer than three accounts exist; for
                // example, two accounts leave it enabled, and three grey it out and disable it. A
                // null list skips this step.
                if (accountModels.size() < 3) {
                    bindAccountView.setEnabled(true);
                    bindAccountView.setTextColor(ContextCompat.getColor(this, R.color.color_232625));
                } else {
                    bindAccountView.setEnabled(false);
                    bindAccountView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                }
            }
        }
        accountAdapter.setData(accountModels);
        accountDialog.show();
    }

    /**
     * A new dialog is built on every call and replaces the field. The accountId parameter shadows
     * the field of the same name, so confirming deletes the tapped row's account rather than the
     * selected one.
     */
    private void showDeleteDialog(String accountId) {
        deleteDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_common_type_four)
                .setText(R.id.tv_hint, "确定删除？")
                .setOnClickListener(R.id.tv_cancel, view -> deleteDialog.dismiss())
                .setOnClickListener(R.id.tv_ok, view -> {
                    getPresenter().deleteAccount(accountId);
                    deleteDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(true)
                .setOnKeyListener((dialogInterface, i, keyEvent) -> false)
                .build();
        deleteDialog.show();
    }
}
