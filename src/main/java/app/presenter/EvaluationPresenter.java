/*
 * Drives a label-selection screen: it loads labels of a given type, submits the chosen labels with
 * a photo path, and fetches a user model for the evaluation page. Requests come from
 * MainRepository's singleton, results are observed on the Android main thread, and subscriptions
 * are handed to addDisposable. The context given to the constructor is also kept as an Activity,
 * so that a successful submission can close the screen.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import app.contract.LabelSelectContract;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class EvaluationPresenter extends BasePresenterImpl<LabelSelectContract.View2> implements LabelSelectContract.Presenter {
    /**
     * Refers to the same object as the constructor's context. It is set once in the constructor
     * and read only to finish the screen after saveLabels succeeds.
     */
    public Activity activity;

    public EvaluationPresenter(Context context, LabelSelectContract.View2 baseView) {
        super(context, baseView);
        // The cast throws ClassCastException if the context is not an Activity, so this presenter
        // must be constructed with an Activity rather than an application context.
        this.activity = (Activity) context;
    }

    @Override
    public void loadLabelsByType(String type) {
        addDisposable(MainRepository.getInstance().getLabels(type).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<LabelModel>() {
            public void onSafeSuccess(List<LabelModel> list) {
                // A null or empty result leaves the view untouched, so the screen keeps whatever
                // labels it showed before.
                if (list != null && list.size() > 0) {
                    ((LabelSelectContract.View2) getView()).showLabelList(list);
                }
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
            }
        }));
    }

    @Override
    public void saveLabels(String labels, String photoPath) {
        showLoading();
        // Loading is dismissed before finish(), so the indicator is gone by the time the activity
        // closes. On failure the screen stays open.
        addDisposable(MainRepository.getInstance().submitEvaluation(labels, photoPath).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                activity.finish();
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void clearLabels() {
        showLoading();
        // Calls getEvaluationPage with no arguments. After hiding the loading indicator, it passes
        // the resulting UserModel to showSelectedUser without a null check.
        addDisposable(MainRepository.getInstance().getEvaluationPage().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<UserModel>() {
            public void onSafeSuccess(UserModel userModel) {
                dismisLoading();
                ((LabelSelectContract.View2) getView()).showSelectedUser(userModel);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }
}
