/*
 * Fetches pages of dynamics for a feed view from the shared MainRepository instance.
 * refreshDynamics requests the nearby list and loadDynamics requests the recommended list. Each
 * result is observed on the Android main thread, and a successful list goes straight to the view's
 * showDynamicList, so both feeds render through the same view call. Neither method shows a loading
 * state, and a failed request leaves the view untouched.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import app.contract.DynamicListContract;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DynamicFeedPresenter extends BasePresenterImpl<DynamicListContract.View2> implements DynamicListContract.Presenter {

    public DynamicFeedPresenter(Context context, DynamicListContract.View2 view) {
        super(context, view);
    }

    /**
     * The repository call takes pageSize first and pageNum second, the reverse of this method's
     * parameter order, so keep that swap if the signature changes.
     */
    @Override
    public void refreshDynamics(String pageNum, String pageSize, boolean reset) {
        addDisposable(MainRepository.getInstance()
                .getNearbyDynamic(pageSize,pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<DynamicModel>() {

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                    }

                    @Override
                    public void onSafeSuccess(List<DynamicModel> data) {
                        getView().showDynamicList(data);
                    }
                })
        );
    }

    /**
     * Same flow as refreshDynamics but against the recommended endpoint; pageSize is again passed
     * ahead of pageNum.
     */
    @Override
    public void loadDynamics(String pageNum, String pageSize, boolean reset) {
        addDisposable(MainRepository.getInstance()
                .getRecommendDynamic(pageSize, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<DynamicModel>() {

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                    }

                    @Override
                    public void onSafeSuccess(List<DynamicModel> data) {
                        getView().showDynamicList(data);
                    }
                })
        );
    }
}
