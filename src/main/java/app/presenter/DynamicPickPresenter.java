/*
 * Drives a screen for picking tags and dynamics. loadTagDynamics fetches the label list for an id
 * and hands it to showTags. tagDynamic fetches the dynamics picked for a tag and dynamic id and
 * hands them to showTagDynamics. Both requests go through the shared MainRepository and deliver on
 * the Android main thread. Only tagDynamic manages a loading state, and only when fromLabel is
 * true.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import app.contract.TagDynamicContract;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DynamicPickPresenter extends BasePresenterImpl<TagDynamicContract.View2> implements TagDynamicContract.Presenter {

    public DynamicPickPresenter(Context context, TagDynamicContract.View2 view) {
        super(context, view);
    }

    /**
     * No loading state and no view call on failure, so the tag list stays as it was if the request
     * fails.
     */
    @Override
    public void loadTagDynamics(String id) {
        addDisposable(MainRepository.getInstance()
                .getLabels(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<LabelModel>() {
                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                    }

                    @Override
                    public void onSafeSuccess(List<LabelModel> data) {
                        getView().showTags(data);
                    }
                })
        );
    }

    @Override
    public void tagDynamic(String tag, String dynamicId, boolean fromLabel) {
        // The callback captures fromLabel, so show and dismiss stay paired: a call with fromLabel
        // false never dismisses anything it did not show.
        if(fromLabel) showLoading();
        addDisposable(MainRepository.getInstance()
                .getPickList(dynamicId,tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<DynamicModel>() {
                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        if(fromLabel) dismisLoading();
                    }

                    @Override
                    public void onSafeSuccess(List<DynamicModel> data) {
                        // Loading is dismissed before the data goes to the view, so the list
                        // appears with the loading state already closed.
                        if(fromLabel) dismisLoading();
                        getView().showTagDynamics(data);
                    }
                })
        );
    }

}
