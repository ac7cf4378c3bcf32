package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;

/**
 * The binding state is a boolean, and results and errors come through separate callbacks.
 */
public interface SettingContract {
    interface View2 extends BaseView {
        void showBindState(boolean isBind);
        void showBindResult(CommonModel result);
        void showBindError();
    }

    interface Presenter extends BasePresenter {
        void queryBinding();
        void bindAccount(String account);
        void unbindAccount(String account);
    }
}
