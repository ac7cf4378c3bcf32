/*
 * Extends the RongCloud conversation fragment with a single balance check that posts an EventBus
 * event.
 */
package app.core.main.friend.ui;

import android.text.TextUtils;

import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.NoStarHintEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 会话界面 (ConversationActivity) 里的融云聊天内容
 */
public class ChatConversationFragment extends ConversationFragment {

    /**
     * 对方资料刷新时由会话界面调用 (selfStar 为自己的星星余额):
     * 余额不够与对方视频聊天一分钟 (videoFees 星星/分钟) 时发出星星不足提示
     */
    public void updateUser(UserModel userModel) {
        // Example: fees "30" and selfStar 20 post the event. Empty fees skip the check, and a
        // non-numeric fee makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(userModel.getVideoFees()) && userModel.getSelfStar() < Integer.parseInt(userModel.getVideoFees())) {
            EventBus.getDefault().post(new NoStarHintEvent());
        }
    }
}
