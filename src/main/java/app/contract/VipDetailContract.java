package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.VipDetailModel;

public interface VipDetailContract {
    interface View2 extends BaseView {
        void showVipDetail(VipDetailModel vipDetail);
        void showVipError();
    }

    /**
     * Both requests take no arguments, and errors use their own showVipError callback.
     */
    interface Presenter extends BasePresenter {
        void loadVipPrivilege();
        void buyVip();
    }
}
