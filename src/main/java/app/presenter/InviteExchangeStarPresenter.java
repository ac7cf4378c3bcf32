/*
 * Backs an invite-reward exchange screen. loadExchangeInfo fetches the user's exchange page and
 * shows it, and exchangeStar submits an exchange for the given star value and reports success.
 * Both requests show loading first, dismiss it in each callback, and deliver on the Android main
 * thread.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.InviteUserExchangeStarModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.InviteExchangeContract;

import androidx.annotation.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InviteExchangeStarPresenter extends BasePresenterImpl<InviteExchangeContract.View2> implements InviteExchangeContract.Presenter {

    public InviteExchangeStarPresenter(@NonNull Context context, @NonNull InviteExchangeContract.View2 view) {
        super(context, view);
    }

    /**
     * A null page dismisses loading but leaves the view untouched, so it keeps its earlier
     * content.
     */
    @Override
    public void loadExchangeInfo() {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .getUserExchangeStarPage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<InviteUserExchangeStarModel>() {
                    @Override
                    public void onSafeSuccess(InviteUserExchangeStarModel data) {
                        dismisLoading();
                        if(data != null){
                            getView().showExchangeInfo(data);
                        }
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                    }
                })
        );
    }

    /**
     * star is sent as given. The response body is ignored, and success() is the view's only
     * signal.
     */
    @Override
    public void exchangeStar(String star) {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .inviteExchangeStarPage(star)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        dismisLoading();
                        getView().success();
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        // Here loading is dismissed before the default failure handling runs, the
                        // opposite order from the other callbacks in this class.
                        dismisLoading();
                        super.onSafeFailed(code, message);
                    }
                }));
    }
}
