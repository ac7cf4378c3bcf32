package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;

/**
 * Declares a View2 that takes a tips string and a Presenter whose sendCode takes no arguments.
 */
public interface BindPhoneContract {
    interface View2 extends BaseView {
        void showCodeState(String tips);
    }

    interface Presenter extends BasePresenter {
        void sendCode();
    }
}
