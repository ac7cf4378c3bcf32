/*
 * Declares a View2 that takes a MessageModel and a Presenter with one no-argument getSystemAd
 * call.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.MessageModel;

public interface SystemAdContract {
    interface View2 extends BaseView {
        void showSystemAd(MessageModel adModel);
    }

    interface Presenter extends BasePresenter {
        void getSystemAd();
    }
}
