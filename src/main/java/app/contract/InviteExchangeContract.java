/*
 * Declares a View2 that takes an InviteUserExchangeStarModel or a no-argument success, and a
 * Presenter that loads exchange info or exchanges an amount.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.InviteUserExchangeStarModel;

public interface InviteExchangeContract {
    interface View2 extends BaseView {
        void showExchangeInfo(InviteUserExchangeStarModel exchangeStarModel);
        void success();
    }

    interface Presenter extends BasePresenter {
        void loadExchangeInfo();
        /**
         * The exchange amount is passed as a String.
         */
        void exchangeStar(String exchangeAmount);
    }
}
