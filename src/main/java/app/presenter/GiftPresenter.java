/*
 * Serves a gift screen through GiftContract.View2: one method loads the gift list, one fetches a
 * CommonModel for display, and one sends a gift to a user. Each call builds a MainRepository
 * request, observes it on the Android main thread and registers the subscription with
 * addDisposable. Methods that show a loading indicator hide it again in both the success and the
 * failure callback.
 */
package app.presenter;

import android.content.Context;

import app.contract.GiftContract;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.GiftModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class GiftPresenter extends BasePresenterImpl<GiftContract.View2> implements GiftContract.Presenter {
    public GiftPresenter(Context context, GiftContract.View2 baseView) {
        super(context, baseView);
    }

    @Override
    public void exchangeGift(String giftId, String type) {
        showLoading();
        // giftId and type are not used here; the request always calls getGiftList with "-1" for
        // both arguments. The full list then reaches showGiftList without a size check.
        addDisposable(MainRepository.getInstance().getGiftList("-1", "-1").observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<GiftModel>() {
            public void onSafeSuccess(List<GiftModel> list) {
                dismisLoading();
                ((GiftContract.View2) getView()).showGiftList(list);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void loadGifts() {
        // Fixed arguments "1" and "1" are sent to getStarPage. The result is shown only when it is
        // non-null, and this call uses no loading indicator.
        addDisposable(MainRepository.getInstance().getStarPage("1", "1").observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                if (commonModel != null) {
                    ((GiftContract.View2) getView()).showGiftResult(commonModel);
                }
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
            }
        }));
    }

    @Override
    public void sendGift2(String giftId, String userId, String count) {
        showLoading();
        // giftId, userId and count are forwarded as strings in that order. On success the
        // indicator is hidden first, then the view is told to showEmpty.
        addDisposable(MainRepository.getInstance().sendGift(giftId, userId, count).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                ((GiftContract.View2) getView()).showEmpty();
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }
}
