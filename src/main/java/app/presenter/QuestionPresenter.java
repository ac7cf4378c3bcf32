/*
 * Serves a question screen with two independent requests: one fetches a message string via
 * getCustomerMobile, and the other fetches labels for a question type and keyword. Both observe on
 * the main thread and are registered with addDisposable. Each forwards data to the view only when
 * it is non-empty.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.contract.QuestionContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.util.List;

public class QuestionPresenter extends BasePresenterImpl<QuestionContract.View2> implements QuestionContract.Presenter {
    public QuestionPresenter(Context context, QuestionContract.View2 view) {
        super(context, view);
    }

    @Override
    public void refreshQuestions() {
        // No loading indicator; a null user or an empty message leaves the view unchanged.
        addDisposable(MainRepository.getInstance().getCustomerMobile().observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<UserModel>() {
                    @Override
                    public void onSafeSuccess(UserModel data) {
                        if (null != data && !TextUtils.isEmpty(data.getMessage())) {
                            getView().showMessage(data.getMessage());
                        }
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                    }
                }));
    }

    @Override
    public void getQuestionList(String type, String keyword) {
        showLoading();
        addDisposable(MainRepository.getInstance().getQuestionList(type, keyword).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<LabelModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }

                    @Override
                    public void onSafeSuccess(List<LabelModel> data) {
                        dismisLoading();
                        // A null or empty result does not call showLabels, so the view keeps
                        // whatever labels it last received.
                        if (null != data && data.size() > 0) {
                            getView().showLabels(data);
                        }
                    }
                }));
    }

}
