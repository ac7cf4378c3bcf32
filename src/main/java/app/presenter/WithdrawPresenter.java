/*
 * Runs a withdrawal screen for a WithdrawContract.View2: it loads a withdraw page, submits a
 * withdrawal, lists accounts and deletes an account. Requests are built from MainRepository's
 * singleton, observed on the Android main thread and registered through addDisposable. Every
 * method except loadAccounts shows a loading indicator and hides it on both success and failure,
 * before making any view call.
 */
package app.presenter;

import android.content.Context;

import app.contract.WithdrawContract;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.WithdrawAccountModel;
import com.mivotia.xp.model.WithdrawModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class WithdrawPresenter extends BasePresenterImpl<WithdrawContract.View2> implements WithdrawContract.Presenter {
    public WithdrawPresenter(Context context, WithdrawContract.View2 baseView) {
        super(context, baseView);
    }

    @Override
    public void queryWithdrawRecord(String withdrawId) {
        showLoading();
        // A null WithdrawModel is skipped, which leaves the view as it was, though the indicator
        // is still dismissed.
        addDisposable(MainRepository.getInstance().getWithdrawPage(withdrawId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<WithdrawModel>() {
            public void onSafeSuccess(WithdrawModel withdrawModel) {
                dismisLoading();
                if (withdrawModel != null) {
                    ((WithdrawContract.View2) getView()).showWithdraw(withdrawModel);
                }
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void submitWithdraw(String earnings, String withdrawAmount, String accountMark) {
        showLoading();
        // earnings, withdrawAmount and accountMark are sent in that order. On success the view
        // receives withdrawAmount through showWithdrawError, and the response model is never read.
        // withdrawAmount is captured by the anonymous callback without final, which Java 8 and
        // later allow because the parameter is never reassigned.
        addDisposable(MainRepository.getInstance().applyWithdraw(earnings, withdrawAmount, accountMark).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                ((WithdrawContract.View2) getView()).showWithdrawError(withdrawAmount);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void loadAccounts() {
        // Accounts load without a loading indicator, and the list is passed to showAccounts
        // without a null or empty check.
        addDisposable(MainRepository.getInstance().getAccountList().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<WithdrawAccountModel>() {
            public void onSafeSuccess(List<WithdrawAccountModel> list) {
                ((WithdrawContract.View2) getView()).showAccounts(list);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
            }
        }));
    }

    @Override
    public void deleteAccount(String accountMark) {
        showLoading();
        // accountMark names the account to delete. Success calls showSubmitSuccess but does not
        // reload the account list; a fresh list needs another loadAccounts call.
        addDisposable(MainRepository.getInstance().delWithdrawAccount(accountMark).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                ((WithdrawContract.View2) getView()).showSubmitSuccess();
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }
}
