/*
 * Runs a withdrawal screen for one type chosen by the fromWhere argument: 1 maps to
 * INVITE_WITHDRAW and 2 to DIVIDED_WITHDRAW. On start it watches the amount field and asks the
 * presenter for the withdraw record, which comes back through showWithdraw to fill in the bonus,
 * instructions and current account or to show the bind-account entry. The confirm view is enabled
 * only when both a trimmed amount and a selected account id are present. Saved accounts appear in
 * a bottom dialog where tapping a row selects it and its side button opens a delete confirmation.
 * Submit results, errors and account events each lead back to fresh presenter queries.
 */
package app.friend.ui;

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

import app.address.ViewClickListener;
import app.contract.WithdrawContract;
import app.databinding.WithdrawBinding;
import app.dialog2.CustomDialog;
import app.presenter.WithdrawPresenter;

import app.recycler.adapter.SimpleRecyclerAdapter;
import app.recycler.adapter.AdapterViewHolder;

import com.flyco.tablayout.CommonTabLayout;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.WithdrawAccountModel;
import com.mivotia.xp.model.WithdrawModel;
import com.mivotia.xp.model.event.WithdrawAccountEvent;
import com.mivotia.xp.util.IntentUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class OtherWithdrawFragment extends BaseFragment<WithdrawBinding, WithdrawPresenter>
        implements WithdrawContract.View2, ViewClickListener {

    /**
     * Bundle key under which newInstance stores fromWhere and onCreate reads it back.
     */
    public static final String ARG_FROM_WHERE = "OtherWithdrawFragment.tag_from_where";

    /**
     * Stays 0 until onCreate reads the arguments; with 0 no withdraw type is chosen.
     */
    public int fromWhere = 0;

    /**
     * Created once, together with the account dialog, and refilled through setData.
     */
    public SimpleRecyclerAdapter<WithdrawAccountModel> accountAdapter;

    public RecyclerView accountList;

    public TextView bindAccountButton;

    /**
     * Replaced wholesale by each showAccounts call.
     */
    public List<WithdrawAccountModel> accounts = new ArrayList<>();

    public CustomDialog accountDialog;

    public CustomDialog deleteDialog;

    /**
     * Trimmed amount text, updated after every edit of the amount field.
     */
    public String inputText;

    /**
     * Set from the account returned in showWithdraw or from a row tapped in the account dialog; it
     * drives submission and the row checkmark.
     */
    public String selectedAccountId;

    /**
     * Derived from fromWhere in initView and sent with every record query and submission.
     */
    public String withdrawType;

    /**
     * Stores fromWhere in the fragment arguments, which the framework restores when it recreates
     * the fragment.
     */
    public static OtherWithdrawFragment newInstance(int fromWhere) {
        OtherWithdrawFragment fragment = new OtherWithdrawFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_WHERE, fromWhere);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_other_withdraw;
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(mActivity, this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.setPresenter(this);
        registerEventListener();
        // Relies on onCreate having already read fromWhere; any value other than 1 or 2 leaves
        // withdrawType null.
        if (fromWhere == 1) {
            withdrawType = "INVITE_WITHDRAW";
        } else if (fromWhere == 2) {
            withdrawType = "DIVIDED_WITHDRAW";
        }
        addInputWatcher();
        getPresenter().queryWithdrawRecord(withdrawType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                getPresenter().submitWithdraw(selectedAccountId, inputText, withdrawType);
                break;
            case R.id.ll_bind_account:
                // Opens account binding with argument 1; the account dialog uses 2 for the same
                // screen.
                IntentUtils.toBindCashAccountActivity(mActivity, 1);
                break;
            case R.id.tv_update_account:
                getPresenter().loadAccounts();
                break;
        }
    }

    @Override
    public void showWithdraw(WithdrawModel withdrawModel) {
        // A null model changes nothing. A missing account object, or one without an account
        // number, shows the bind entry and hides the account section; otherwise the account
        // details are shown and its id becomes the selection.
        if (withdrawModel != null) {
            binding.textViewSix.setText(withdrawModel.getBonus());
            binding.textViewEleven.setText(withdrawModel.getInstruction());
            if (withdrawModel.getUserWithdrawAccountDTO() == null) {
                binding.linearLayout.setVisibility(View.VISIBLE);
                binding.textViewTen.setVisibility(View.GONE);
                binding.relativeLayout.setVisibility(View.GONE);
            } else {
                if (withdrawModel.getUserWithdrawAccountDTO().getAccountNo() == null) {
                    binding.linearLayout.setVisibility(View.VISIBLE);
                    binding.textViewTen.setVisibility(View.GONE);
                    binding.relativeLayout.setVisibility(View.GONE);
                } else {
                    binding.linearLayout.setVisibility(View.GONE);
                    binding.textViewTen.setVisibility(View.VISIBLE);
                    binding.relativeLayout.setVisibility(View.VISIBLE);
                    binding.textViewTwo.setText(withdrawModel.getUserWithdrawAccountDTO().getName());
                    binding.textViewThree.setText(withdrawModel.getUserWithdrawAccountDTO().getAccountNo());
                    binding.textViewFour.setText(withdrawModel.getUserWithdrawAccountDTO().getIdNumber());
                    selectedAccountId = withdrawModel.getUserWithdrawAccountDTO().getId();
                    // Applies the same enable rule as the text watcher, because the selected
                    // account id may have just changed while the amount stayed the same.
                    if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(selectedAccountId)) {
                        binding.textViewSeven.setEnabled(false);
                        binding.textViewSeven.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
                    } else {
                        binding.textViewSeven.setEnabled(true);
                        binding.textViewSeven.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                    }
                }
            }
        }
    }

    @Override
    public void showAccounts(List<WithdrawAccountModel> models) {
        // Keeps the presenter's list reference and opens the dialog, or refreshes it in place if
        // it is already showing.
        accounts = models;
        showAccountDialog();
    }

    @Override
    public void showWithdrawError(String message) {
        // The message is not displayed; the record is simply queried again.
        getPresenter().queryWithdrawRecord(withdrawType);
    }

    @Override
    public void showSubmitSuccess() {
        // After a successful submit, both the record and the account list are reloaded, and the
        // reload reopens the account dialog through showAccounts.
        getPresenter().queryWithdrawRecord(withdrawType);
        getPresenter().loadAccounts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromWhere = getArguments().getInt(ARG_FROM_WHERE);
        }
    }

    /**
     * The tab index equals fromWhere minus one, so the fragment built with fromWhere 2 reacts only
     * while tab 1 is current. An event with fromWhere 1 re-queries the record, 2 reloads the
     * accounts, and any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAccountUpdate(WithdrawAccountEvent event) {
        // only the fragment of the currently selected tab handles the event
        if (((CommonTabLayout) getActivity().findViewById(R.id.tl_layout)).getCurrentTab() != fromWhere - 1) {
            return;
        }
        switch (event.fromWhere) {
            case 1:
                getPresenter().queryWithdrawRecord(withdrawType);
                break;
            case 2:
                getPresenter().loadAccounts();
                break;
        }
    }

    /**
     * Keeps inputText current and toggles the confirm view; for example, input of only spaces
     * trims to empty and disables it.
     */
    private void addInputWatcher() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputText = s.toString().trim();
                if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(selectedAccountId)) {
                    binding.textViewSeven.setEnabled(false);
                    binding.textViewSeven.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
                } else {
                    binding.textViewSeven.setEnabled(true);
                    binding.textViewSeven.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                }
            }
        });
    }

    /**
     * Builds the dialog, its list and its adapter only on the first call; later calls just update
     * the bind button state and the data, then show the dialog if it is hidden.
     */
    private void showAccountDialog() {
        if (accountDialog == null) {
            // The click lambdas read the accountDialog field when they run, which is after build()
            // has assigned it.
            accountDialog = CustomDialog.Builder.createDefault(mActivity)
                    .setLayoutRes(R.layout.dialog_withdraw_account_list)
                    .setOnClickListener(R.id.tv_cancel, view -> accountDialog.dismiss())
                    .setOnClickListener(R.id.tv_title, view -> accountDialog.dismiss())
                    .setOnClickListener(R.id.tv_bind_account, view -> {
                        IntentUtils.toBindCashAccountActivity(mActivity, 2);
                        accountDialog.dismiss();
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setCancelable(true)
                    .setOnKeyListener((di, i, event) -> false)
                    .build();
            accountList = (RecyclerView) accountDialog.findView(R.id.rv_account);
            bindAccountButton = (TextView) accountDialog.findView(R.id.tv_bind_account);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            accountList.setLayoutManager(layoutManager);
            // Starts with the current accounts list; later calls pass fresh lists through setData.
            accountAdapter =
                    new SimpleRecyclerAdapter<WithdrawAccountModel>(mActivity, accounts,
                            R.layout.adapter_account_list_item) {
                        @Override
                        public void bindItem(final AdapterViewHolder holder, final WithdrawAccountModel account) {
                            holder.setText(R.id.tv_alipay_name, account.getAccountNo());
                            holder.setText(R.id.tv_card_id, account.getIdNumber());
                            holder.setText(R.id.tv_account_name, account.getName());
                            TextView ok = holder.getView(R.id.right_layout);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The side button opens a delete confirmation for this row's
                                    // account id.
                                    showDeleteDialog(account.getId());
                                }
                            });
                            RelativeLayout contentLayout = holder.getView(R.id.content_layout);
                            contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping a row makes it the selection, copies its name,
                                    // number and id number onto the main screen, and closes the
                                    // dialog.
                                    selectedAccountId = account.getId();
                                    binding.textViewTwo.setText(account.getName());
                                    binding.textViewThree.setText(account.getAccountNo());
                                    binding.textViewFour.setText(account.getIdNumber());
                                    accountDialog.dismiss();
                                }
                            });
                            // The checkmark shows only on the row whose id matches the current
                            // selection.
                            if (selectedAccountId.equals(account.getId())) {
                                holder.setVisible(R.id.iv_select_status, true);
                            } else {
                                holder.setVisible(R.id.iv_select_status, false);
                            }
                        }
                    };
            accountList.setAdapter(accountAdapter);
            // The list is shown whole, with paging switched off.
            accountAdapter.setLoadMoreEnabled(false);
        }

        if (accountDialog != null && accounts != null) {
            // Fewer than 3 saved accounts keeps the bind button active in dark text; 3 or more
            // disables it in grey. For example, 2 accounts allow binding and 3 do not.
            if (accounts.size() < 3) {
                bindAccountButton.setEnabled(true);
                bindAccountButton.setTextColor(ContextCompat.getColor(mActivity, R.color.color_232625));
            } else {
                bindAccountButton.setEnabled(false);
                bindAccountButton.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
            }
        }
        accountAdapter.setData(accounts);
        // Shown only when it is hidden, so a reload while it is open refreshes the rows in place.
        if (!accountDialog.isShowing()) {
            accountDialog.show();
        }
    }

    private void showDeleteDialog(final String accountId) {
        // Builds a new dialog on every call and overwrites the field; confirming asks the
        // presenter to delete that id, then dismisses.
        deleteDialog = CustomDialog.Builder.createDefault(mActivity)
                .setLayoutRes(R.layout.dialog_common_type_four)
                .setText(R.id.tv_hint, "确定删除？")
                .setOnClickListener(R.id.tv_cancel, view -> deleteDialog.dismiss())
                .setOnClickListener(R.id.tv_ok, view -> {
                    getPresenter().deleteAccount(accountId);
                    deleteDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((di, i, event) -> false)
                .build();
        deleteDialog.show();
    }
}
