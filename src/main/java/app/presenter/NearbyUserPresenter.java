/*
 * Fetches nearby recommended users through the shared repository, showing the loading indicator
 * for the whole request and passing the list to showRecommend on the main thread.
 */
package app.presenter;

import android.content.Context;

import app.contract.RecommendUserContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.util.List;

public class NearbyUserPresenter extends BasePresenterImpl<RecommendUserContract.View2> implements RecommendUserContract.Presenter {


    public NearbyUserPresenter(Context context, RecommendUserContract.View2 view) {
        super(context, view);
    }

    @Override
    public void fetchRecommend(String rangeScope, String cursor, int total) {
        showLoading();
        // Arguments go to getNearByList in the order cursor, rangeScope, total, the reverse of
        // this method's first two parameters; the indicator is dismissed on both success and
        // failure.
        addDisposable(MainRepository.getInstance().getNearByList(cursor,rangeScope,total).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
                dismisLoading();
            }

            @Override
            public void onSafeSuccess(List<UserModel> data) {
                dismisLoading();
                getView().showRecommend(data);
            }
        }));
    }
}
