/*
 * Declares a View2 for withdraw accounts, a WithdrawModel, submit success and an error message,
 * and a Presenter for accounts, records, submission and deletion.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.WithdrawAccountModel;
import com.mivotia.xp.model.WithdrawModel;

import java.util.List;

public interface WithdrawContract {
    interface View2 extends BaseView {
        void showAccounts(List<WithdrawAccountModel> accounts);
        void showWithdraw(WithdrawModel withdraw);
        void showSubmitSuccess();
        void showWithdrawError(String msg);
    }

    interface Presenter extends BasePresenter {
        void loadAccounts();
        /**
         * Records are queried by a status string.
         */
        void queryWithdrawRecord(String status);
        /**
         * Submission takes an account id, an amount and an SMS code, all as strings.
         */
        void submitWithdraw(String accountId, String amount, String smsCode);
        void deleteAccount(String accountId);
    }
}
