/*
 * Runs the withdrawal flow for a WithdrawContract2.WithdrawView: loading the withdraw page,
 * listing, adding and deleting withdrawal accounts, and submitting a withdrawal. Each action is
 * one MainRepository request, delivered on the main thread and registered through addDisposable.
 * Every method that raises the loading indicator clears it in both callbacks, and failures never
 * call the view. Two success paths close the screen by calling finish() on the stored Activity.
 * Adding an account first posts a WithdrawAccountEvent carrying the account type on the default
 * EventBus.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import app.contract.WithdrawContract2;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.StarAccountModel;
import com.mivotia.xp.model.WithdrawAccountModel;
import com.mivotia.xp.model.WithdrawModel;
import com.mivotia.xp.model.event.WithdrawAccountEvent;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WithdrawPresenterImpl extends BasePresenterImpl<WithdrawContract2.WithdrawView> implements WithdrawContract2.WithdrawPresenter {

    /**
     * Set once in the constructor from the given context. It is used only to finish the screen
     * after an account is added or a withdrawal is submitted successfully.
     */
    public Activity activity;

    public WithdrawPresenterImpl(Context context, WithdrawContract2.WithdrawView view) {
        super(context, view);
        // Because of this cast, the context passed in must be an Activity. Any other Context makes
        // the constructor throw ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void loadWithdraw(String prepaidAmount) {
        showLoading();
        addDisposable(
                MainRepository.getInstance().getWithdrawPage(prepaidAmount)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<WithdrawModel>() {
                            @Override
                            public void onSafeSuccess(WithdrawModel withdrawModel) {
                                dismisLoading();
                                // A null page model clears the indicator but shows no withdraw
                                // page.
                                if (withdrawModel != null) {
                                    getView().showWithdraw(withdrawModel);
                                }
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                            }
                        })
        );
    }

    /**
     * The request receives type, account, name, which is not the method's own order of type, name,
     * account. acountType is final because the success callback captures it for the event.
     */
    @Override
    public void submitWithdrawWithType(String type, String name, String account, final int acountType) {
        showLoading();
        /**
         * 添加提现账户
         */
        addDisposable(MainRepository.getInstance().submitWithdrawAccount(type, account, name)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel baseModel) {
                                dismisLoading();
                                // The event is posted before finish(), so it goes out while this
                                // screen is still open. finish() only asks Android to close the
                                // Activity, and by then the indicator has already been dismissed.
                                EventBus.getDefault().post(new WithdrawAccountEvent(acountType));
                                //添加提现账户成功
                                activity.finish();
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                            }
                        })
        );
    }

    @Override
    public void bindAccount(String discountPrice, String type, String name, final boolean refresh) {
        // refresh decides whether this call owns the loading indicator. With false, neither
        // showLoading nor dismisLoading runs in any outcome.
        if (refresh) {
            showLoading();
        }
        addDisposable(
                MainRepository.getInstance().getWithdrawList(discountPrice, type, name)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableListCallBack<StarAccountModel>() {
                            @Override
                            public void onSafeSuccess(List<StarAccountModel> starAccountModels) {
                                if (refresh) {
                                    dismisLoading();
                                }
                                // discountPrice, type and name go to getWithdrawList in the order
                                // received. The resulting StarAccountModel list is shown unchanged
                                // through showStarAccounts.
                                getView().showStarAccounts(starAccountModels);
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                if (refresh) {
                                    dismisLoading();
                                }
                            }
                        })
        );
    }

    @Override
    public void loadAccounts() {
        /*
        从服务端获取绑定的账户列表
         */
        showLoading();

        addDisposable(MainRepository.getInstance().getAccountList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableListCallBack<WithdrawAccountModel>() {
                            @Override
                            public void onSafeSuccess(List<WithdrawAccountModel> withdrawAccountModels) {
                                dismisLoading();
                                // The account list is passed on as received. An empty list reaches
                                // showWithdrawAccounts like any other list.
                                getView().showWithdrawAccounts(withdrawAccountModels);

                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                            }
                        })
        );
    }

    @Override
    public void deleteAccount(String accountId) {
        showLoading();
        addDisposable(
                //实现删除提现账户功能
                MainRepository.getInstance().delWithdrawAccount(accountId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel commonModel) {
                                dismisLoading();
                                // The view is told through onWithdrawDone. This class does not
                                // reload the account list itself.
                                getView().onWithdrawDone();
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                            }
                        })
        );
    }

    @Override
    public void submitWithdraw(String discountPrice, String code, String name) {
        showLoading();
        /**
         * 提交提现申请
         */

        addDisposable(
                MainRepository.getInstance().applyWithdraw(discountPrice, code, name)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel baseModel) {
                                dismisLoading();
                                // A successful application closes the screen without calling the
                                // view or posting any event.
                                activity.finish();
                            }

                            // Inside this callback, the name code refers to the callback's own
                            // error code, which shadows the method's code parameter. That
                            // parameter was already read when the request was built.
                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                            }
                        })
        );
    }
}
