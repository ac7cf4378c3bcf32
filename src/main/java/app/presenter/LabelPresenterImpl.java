/*
 * Loads the labels for one label id from MainRepository and shows them on a
 * LabelContract.LabelView. The loading indicator is raised before the request and cleared in both
 * callbacks, which run on the main thread. Only success passes the list, unchanged, to showLabels,
 * so after a failure the view keeps whatever labels it already had.
 */
package app.presenter;

import android.content.Context;

import app.contract.LabelContract;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class LabelPresenterImpl extends BasePresenterImpl<LabelContract.LabelView> implements LabelContract.LabelPresenter {


    public LabelPresenterImpl(Context context, LabelContract.LabelView view) {
        super(context, view);
    }

    @Override
    public void loadLabels(String labelId) {
        // labelId is passed to getLabels as given, with no check for null or empty values.
        showLoading();
        addDisposable(
                MainRepository.getInstance().getLabels(labelId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableListCallBack<LabelModel>() {
                            @Override
                            public void onSafeSuccess(List<LabelModel> labelModels) {
                                dismisLoading();
                                getView().showLabels(labelModels);
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                            }
                        })
        );
    }
}
