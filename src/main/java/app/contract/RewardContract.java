/*
 * Declares a View2 for a reward user, an int count and done or failed states, and a Presenter for
 * querying, paying, loading rules, claiming and receiving rewards.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

public interface RewardContract {
    interface View2 extends BaseView {
        void showRewardUser(UserModel rewardUser);
        void showRewardCount(int count);
        void showRewardDone();
        void showRewardFailed();
    }

    interface Presenter extends BasePresenter {
        void refreshReward(String targetUserId);
        void queryReward(String targetUserId);
        /**
         * payReward takes both user ids and an order number as strings plus an isPaid flag.
         */
        void payReward(String userId, String targetUserId, String orderNo, boolean isPaid);
        void loadRewardRule(String ruleCode);
        /**
         * claimReward and receiveReward share one signature, a user id string and an int count.
         */
        void claimReward(String userId, int rewardCount);
        void receiveReward(String userId, int rewardCount);
    }
}
