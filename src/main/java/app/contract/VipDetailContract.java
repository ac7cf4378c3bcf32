package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.VipDetailModel;

public interface VipDetailContract {
    interface View2 extends BaseView {
        void showVipDetail(VipDetailModel vipDetail);
        void showVipOpened();
    }

    /**
     * Both requests load the VIP detail; the one after a payment then reports the VIP opened.
     */
    interface Presenter extends BasePresenter {
        void loadVipDetailAfterPayment();
        void loadVipDetail();
    }
}
