/*
 * Fetches the system advertisement through getSystemAd and passes the returned MessageModel to the
 * view's showSystemAd on the Android main thread. No loading indicator is used. On failure only
 * the base handling runs.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.MessageModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.SystemAdContract;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SystemAdPresenter extends BasePresenterImpl<SystemAdContract.View2> implements SystemAdContract.Presenter{
    public SystemAdPresenter(Context context, SystemAdContract.View2 view) {
        super(context, view);
    }

    @Override
    public void getSystemAd() {
        addDisposable( MainRepository.getInstance().getSystemAd().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<MessageModel>() {

            @Override
            public void onSafeSuccess(MessageModel messageModel) {
                // The model is forwarded without a null check, so the view must accept whatever
                // the callback receives.
                getView().showSystemAd(messageModel);
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }
        }));
    }
}
