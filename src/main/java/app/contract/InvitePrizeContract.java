/*
 * Declares a View2 that takes an InvitePrizeMode and a Presenter with one no-argument receivePrize
 * call.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.InvitePrizeMode;

public interface InvitePrizeContract {
    interface View2 extends BaseView {
        void showPrize(InvitePrizeMode prizeMode);
    }

    interface Presenter extends BasePresenter {
        void receivePrize();
    }
}
