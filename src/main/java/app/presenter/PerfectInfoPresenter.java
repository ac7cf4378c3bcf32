/*
 * Walks a profile-completion flow in steps: label lookup, a name check that saves the nickname
 * locally, a photo upload that saves the head image URL and opens the next info page, and a
 * registration call. Registration stores the token and user, connects to RongIM and opens the main
 * screen. addLabel chains into removeLabel when a photo path is given, so the name is saved before
 * the photo. Each step reads the locally kept profile data, changes one field and writes it back
 * through SaveModelToSPUtil.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.contract.LabelManageContract;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.im.IMManager;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

public class PerfectInfoPresenter extends BasePresenterImpl<LabelManageContract.View2> implements LabelManageContract.Presenter {
    /**
     * Set in the constructor from the context. It is used for IntentUtils navigation and for
     * finishing the screen after registration.
     */
    public Activity activity;

    public PerfectInfoPresenter(Context context, LabelManageContract.View2 baseView) {
        super(context, baseView);
        // Throws ClassCastException unless the presenter is created with an Activity context.
        this.activity = (Activity) context;
    }

    @Override
    public void getLabels(String type) {
        showLoading();
        addDisposable(MainRepository.getInstance().getLabels(type).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<LabelModel>() {
            public void onSafeSuccess(List<LabelModel> list) {
                dismisLoading();
                // Null or empty label lists are not passed on, so the view keeps its previous
                // state.
                if (list != null && list.size() > 0) {
                    ((LabelManageContract.View2) getView()).showLabelManage(list);
                }
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void addLabel(final String labelName, final String imagePath) {
        showLoading();
        // The name goes to checkName first. Only a successful response stores it as the nickname,
        // so a name the server rejects is never saved locally.
        addDisposable(MainRepository.getInstance().checkName(labelName).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                // This is a read-modify-write of the stored profile: fields saved by earlier steps
                // stay as they were, and only the nickname changes.
                PerfectInfoModel perfectInfoModel = SaveModelToSPUtil.getPerfectData();
                perfectInfoModel.setNickName(labelName);
                SaveModelToSPUtil.savePerfectData(perfectInfoModel);
                // With a path, the upload step runs next, and its success moves on to the second
                // info page. With null, the flow stops here once the name is saved.
                if (imagePath != null) {
                    removeLabel(imagePath);
                }
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void removeLabel(String photoPath) {
        showLoading();
        // Uploads the single photo. What gets stored as the head image is the URL from
        // commonModel.getUrl(), not the local path.
        addDisposable(MainRepository.getInstance().singleUploadPhoto(photoPath).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                PerfectInfoModel perfectInfoModel = SaveModelToSPUtil.getPerfectData();
                perfectInfoModel.setHeadImagePath(commonModel.getUrl());
                SaveModelToSPUtil.savePerfectData(perfectInfoModel);
                // Navigation comes after the save, so the head image URL is already stored when
                // the next page opens.
                IntentUtils.toPerfectInfoTwoActivity(activity);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void resetLabels() {
        showLoading();
        // A null model ends the flow with only the loading indicator hidden. Otherwise the token
        // and user info are saved before the IM connection and navigation start.
        addDisposable(MainRepository.getInstance().register().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                if (commonModel != null) {
                    SaveModelToSPUtil.saveUserToken(commonModel.getToken());
                    SaveModelToSPUtil.saveUserInfo(commonModel);
                    connectRongIm(commonModel);
                    IntentUtils.toMainActivity(activity);
                    // The string "tag_close_page" is posted on EventBus's default bus after the
                    // main activity is started, and then this activity finishes itself.
                    // Subscribers to that string on the default bus receive it at this point.
                    EventBus.getDefault().post("tag_close_page");
                    activity.finish();
                }
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    /**
     * Connects to RongIM using the IM token from the registration response. On success it caches
     * the user's id, nick name and head image URI in IMManager; connection errors and an incorrect
     * token are ignored.
     */
    private void connectRongIm(final CommonModel commonModel) {
        RongIM.connect(commonModel.getImToken(), new RongIMClient.ConnectCallback() {
            public void onSuccess(String s) {
                IMManager.getInstance().updateUserInfoCache(commonModel.getUserId(), commonModel.getNickName(), Uri.parse(commonModel.getHeadImagePath()));
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            public void onTokenIncorrect() {
            }
        });
    }
}
