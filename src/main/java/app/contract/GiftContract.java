/*
 * Declares a View2 that takes a GiftModel list, a CommonModel result or an empty state, and a
 * Presenter that loads, exchanges and sends gifts.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.GiftModel;

import java.util.List;

public interface GiftContract {
    interface View2 extends BaseView {
        void showGiftList(List<GiftModel> gifts);
        void showGiftResult(CommonModel result);
        void showEmpty();
    }

    interface Presenter extends BasePresenter {
        void loadGifts();
        void exchangeGift(String giftId, String exchangeType);
        /**
         * The receiver id, gift id and giftCount are all passed as strings.
         */
        void sendGift2(String receiverId, String giftId, String giftCount);
    }
}
