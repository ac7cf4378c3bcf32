/*
 * Declares a View2 for a CommonModel record, loading and empty states, and a Presenter with three
 * no-argument calls.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;

public interface WalletContract {
    interface View2 extends BaseView {
        void showRecord(CommonModel record);
        void showLoading();
        void showRecordEmpty();
    }

    interface Presenter extends BasePresenter {
        void loadWalletLog();
        void withdrawAll();
        void loadBalance();
    }
}
