/*
 * Declares a View2 that takes a CommonModel result and a Presenter that pays an order by number
 * and payment method or cancels.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;

public interface PayContract {
    interface View2 extends BaseView {
        void showPayResult(CommonModel result);
    }

    interface Presenter extends BasePresenter {
        void payOrder(String orderNo, String paymentMethod);
        void cancelPay();
    }
}
