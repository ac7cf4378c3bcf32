/*
 * Defines the view and presenter pair for a withdrawal screen. The presenter loads withdrawal data
 * and saved accounts, deletes or binds accounts, and submits a withdrawal either against an
 * account id or with a withdraw type and page number. The view receives the withdrawal data,
 * account lists and star-account lists, plus a callback once a withdrawal is done.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.StarAccountModel;
import com.mivotia.xp.model.WithdrawAccountModel;
import com.mivotia.xp.model.WithdrawModel;

import java.util.List;

public interface WithdrawContract2 {

    interface WithdrawView extends BaseView {

        void showWithdraw(WithdrawModel withdrawModel);

        void showWithdrawAccounts(List<WithdrawAccountModel> models);

        void onWithdrawDone();

        void showStarAccounts(List<StarAccountModel> accounts);
    }

    interface WithdrawPresenter extends BasePresenter {

        void loadWithdraw(String inviting);

        void loadAccounts();

        void deleteAccount(String accountId);

        void bindAccount(String accountName, String accountId, String identificationNum, boolean isNewAccount);

        void submitWithdraw(String accountId, String money, String identificationNum);

        void submitWithdrawWithType(String identificationNum, String money, String withdrawType, int withdrawPage);
    }
}
