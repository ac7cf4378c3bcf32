package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;

/**
 * The identity centre's face verification: its token, its result and the manual review request.
 */
public interface SettingContract {
    interface View2 extends BaseView {
        void showVerifyResult(boolean passed);
        void startFaceVerify(CommonModel faceToken);
        void showManualIdentitySubmitted();
    }

    interface Presenter extends BasePresenter {
        void loadFaceToken();
        void loadVerifyResult(String bizId);
        void applyManualIdentity(String bizId);
    }
}
