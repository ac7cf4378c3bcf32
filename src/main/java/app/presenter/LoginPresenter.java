/*
 * Handles sign-up, code checks and several login routes, each as one MainRepository request whose
 * result arrives on the Android main thread. Each request method shows the base loading indicator
 * first and dismisses it in both callbacks before doing anything else. Some routes return a login
 * CommonModel: they save its token and user info through SaveModelToSPUtil, connect to the RongIM
 * server through connectRongIM, open the main screen and post "tag_close_page" on the default
 * EventBus. Other routes finish the hosting activity, or store partial sign-up data and open a
 * follow-up screen. The activity field comes from casting the constructor's context.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.im.IMManager;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;

import app.contract.RegisterContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class LoginPresenter extends BasePresenterImpl<RegisterContract.View2> implements RegisterContract.Presenter {
    /**
     * Set once in the constructor. It serves as the source for IntentUtils navigation and as the
     * screen these callbacks finish.
     */
    public Activity activity;
    public LoginPresenter(Context context, RegisterContract.View2 view) {
        super(context, view);
        // The cast throws ClassCastException unless the context is an Activity, so the presenter
        // must be built with one.
        activity = (Activity)context;
    }

    @Override
    public void getValidateCode(String phone) {
        showLoading();
        // Requests a validation code for the phone number.
        addDisposable( MainRepository.getInstance().getValidateCode(phone).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                // showCodeSent receives the userId from the response. A null model leaves the view
                // uncalled once the loader is hidden.
                if(commonModel != null){
                    getView().showCodeSent(commonModel.getUserId());
                }

            }
        }));
    }

    @Override
    public void login(String phone, String code, String pws) {
        showLoading();
        // Sends the phone, code and pws to checkCaptcha. Success only finishes the activity, and
        // the response body is never read.
        addDisposable( MainRepository.getInstance().checkCaptcha(phone,code,pws).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                activity.finish();
            }
        }));
    }

    @Override
    public void register(String phone, String code, int action, String regPwd) {
        showLoading();
        // Only the phone and code go to checkCode. The action and regPwd values are used after
        // success, to choose and prepare the next step.
        addDisposable( MainRepository.getInstance().checkCode(phone,code).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                // With action 1, the phone and password are stored in the saved PerfectInfoModel
                // and the first info screen opens. With action 3, the validate-code screen opens
                // with the value 4. Any other action skips navigation.
                switch (action) {
                    case 1:
                        //跳转到完善信息1
                        PerfectInfoModel perfectInfoModel = SaveModelToSPUtil.getPerfectData();
                        // Reuses any saved partial profile so fields stored earlier survive. A new
                        // model is created only when nothing is stored.
                        if(perfectInfoModel == null) {
                            perfectInfoModel = new PerfectInfoModel();
                        }
                        perfectInfoModel.setMobile(phone);
                        perfectInfoModel.setLoginPwd(regPwd);
                        SaveModelToSPUtil.savePerfectData(perfectInfoModel);
                        IntentUtils.toPerfectInfoOneActivity(activity);
                        break;
                    case 3:
                        IntentUtils.toValidateCodeActivity(activity,phone,4);
                        break;
                }
                // Runs for every action value, including unmatched ones, so this screen always
                // closes after a successful check.
                activity.finish();

            }
        }));
    }

    @Override
    public void resetPassword(String phone, String code) {
        showLoading();
        // Calls loginByCode. A non-null response completes a full login, and this activity also
        // finishes.
        addDisposable( MainRepository.getInstance().loginByCode(phone,code).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                if(commonModel != null) {
                    // The token and user info are saved before the IM connection starts and before
                    // the main screen opens.
                    SaveModelToSPUtil.saveUserToken(commonModel.getToken());
                    SaveModelToSPUtil.saveUserInfo(commonModel);
                    connectRongIM(commonModel);
                    IntentUtils.toMainActivity(activity);
                    // Posts the plain string "tag_close_page" on the default EventBus, which
                    // reaches any subscriber to String events.
                    EventBus.getDefault().post("tag_close_page");
                    activity.finish();
                }
            }
        }));
    }

    @Override
    public void changePhone(String phone, String code) {
        showLoading();
        // Calls loginByPassword with the code as its second argument. The login steps match
        // resetPassword, but this activity is not finished here.
        addDisposable( MainRepository.getInstance().loginByPassword(phone,code).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                if(commonModel != null) {
                    SaveModelToSPUtil.saveUserToken(commonModel.getToken());
                    SaveModelToSPUtil.saveUserInfo(commonModel);
                    connectRongIM(commonModel);
                    IntentUtils.toMainActivity(activity);
                    EventBus.getDefault().post("tag_close_page");
                }
            }
        }));
    }

    @Override
    public void bindPhone(String phone, String code) {
        showLoading();
        // Calls findPassword and finishes the activity on any success, without reading the body.
        addDisposable( MainRepository.getInstance().findPassword(phone,code).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                activity.finish();
            }
        }));
    }
    @Override
    public void checkAccount(String openId) {
        showLoading();
        // Logs in with the openId through loginByWx. The response decides between a full login and
        // a phone-binding step.
        addDisposable( MainRepository.getInstance().loginByWx(openId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                if(commonModel != null) {
                    // TextUtils.isEmpty treats both null and "" as missing. When the mobile number
                    // is missing, the openId is kept in the saved partial profile and the
                    // find-password screen opens with 1. Otherwise the full login runs, without
                    // finishing this activity.
                    if(TextUtils.isEmpty(commonModel.getMobile())) {
                        //判断是否有手机号码
                        PerfectInfoModel perfectInfoModel = SaveModelToSPUtil.getPerfectData();
                        if (perfectInfoModel == null) {
                            perfectInfoModel = new PerfectInfoModel();
                        }
                        perfectInfoModel.setOpenId(openId);
                        SaveModelToSPUtil.savePerfectData(perfectInfoModel);
                        IntentUtils.toFindPasswordActivity(activity, 1);
                    }
                    else {
                        SaveModelToSPUtil.saveUserToken(commonModel.getToken());
                        SaveModelToSPUtil.saveUserInfo(commonModel);
                        connectRongIM(commonModel);
                        IntentUtils.toMainActivity(activity);
                        EventBus.getDefault().post("tag_close_page");
                    }
                }
            }
        }));
    }
    /**
     * Connects to the RongIM server with the IM token from the login response. Only the success
     * callback has any effect.
     */
    private void connectRongIM(final CommonModel commonModel) {
        RongIM.connect(commonModel.getImToken(), new RongIMClient.ConnectCallback() {//连接融云服务器。

            /**
             * Token 错误。
             */
            @Override
            public void onTokenIncorrect() {

            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                // Caches the id, nickname and avatar URI taken from the login response, not the
                // userid argument the callback receives.
                IMManager.getInstance().updateUserInfoCache(commonModel.getUserId(),
                        commonModel.getNickName(), Uri.parse(commonModel.getHeadImagePath()));
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
