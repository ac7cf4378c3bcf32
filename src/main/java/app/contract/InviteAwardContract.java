/*
 * Declares a View2 that takes invitee UserModel lists and InviteAwardModel lists, and a Presenter
 * that loads awards by user and award type.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.InviteAwardModel;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface InviteAwardContract {
    interface View2 extends BaseView {
        void showInvitees(List<UserModel> invitees);
        void showAwards(List<InviteAwardModel> awards);
    }

    interface Presenter extends BasePresenter {
        void loadAwards(String userId, String awardType);
        /**
         * Claiming takes the user id with an award id, both as strings.
         */
        void claimAward(String userId, String awardId);
    }
}
