/*
 * Declares a View2 that takes a SettingVideoFeeModel or a save success, and a Presenter that
 * resets, saves, loads and queries fees.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.SettingVideoFeeModel;

public interface VideoFeeContract {
    interface View2 extends BaseView {
        void showVideoFee(SettingVideoFeeModel videoFee);
        void showSaveSuccess();
    }

    interface Presenter extends BasePresenter {
        void resetVideoFee();
        /**
         * All four fee values and the free count are passed as strings.
         */
        void saveVideoFee(String photoFee, String imageFee, String videoFee, String freeCount);
        void loadVideoFee();
        void queryVideoFee();
    }
}
