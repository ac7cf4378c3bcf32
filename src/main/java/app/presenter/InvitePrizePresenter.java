/*
 * Fetches the invite-prize page when receivePrize is called and hands a non-null result to
 * showPrize. Loading is shown for the duration of the request and dismissed on both success and
 * failure.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.InvitePrizeMode;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.InvitePrizeContract;

import androidx.annotation.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InvitePrizePresenter extends BasePresenterImpl<InvitePrizeContract.View2> implements InvitePrizeContract.Presenter {

    public InvitePrizePresenter(@NonNull Context context, @NonNull InvitePrizeContract.View2 view) {
        super(context, view);
    }

    /**
     * A null result or a failure ends with loading dismissed and no view call, so the screen keeps
     * its earlier state.
     */
    @Override
    public void receivePrize() {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .getInvitePrizePage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<InvitePrizeMode>() {
                    @Override
                    public void onSafeSuccess(InvitePrizeMode data) {
                        dismisLoading();
                        if(data != null){
                            getView().showPrize(data);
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
}
