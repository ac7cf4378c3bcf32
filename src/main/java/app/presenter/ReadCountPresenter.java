/*
 * Fetches a read count through getReadedCount and passes its num value to the BindPhoneContract
 * view's showCodeState on the Android main thread. No loading indicator is used. On failure only
 * the base handling runs.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.BindPhoneContract;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReadCountPresenter extends BasePresenterImpl<BindPhoneContract.View2> implements BindPhoneContract.Presenter {
    public ReadCountPresenter(Context context, BindPhoneContract.View2 view) {
        super(context, view);
    }

    @Override
    public void sendCode() {
        addDisposable( MainRepository.getInstance().getReadedCount().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                // getNum is called directly, so this callback expects a non-null model.
                getView().showCodeState(commonModel.getNum());
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }
        }));
    }
}
