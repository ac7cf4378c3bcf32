package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.address.ViewUtils;
import app.presenter.UserActionPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.model.event.UpdateMessageEvent;
import com.mivotia.xp.util.GlideUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Conversation list rows that also show an identity badge, taken from each conversation's extra
 * field.
 */
public class ConversationAdapter extends ConversationListAdapter {

    public UserActionPresenter cacheHelper;

    public LayoutInflater inflater;

    public Context context;

    public ConversationAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        cacheHelper = new UserActionPresenter(this.context);
        EventBus.getDefault().register(this);
    }

    @Override
    public View newView(Context context, int position, ViewGroup group) {
        View result = inflater.inflate(R.layout.adapter_conversation_list_item, group, false);
        ConversationViewHolder mConversationHolder = new ConversationViewHolder();
        mConversationHolder.avatarView = ViewUtils.findView(result, R.id.iv_portrait);
        mConversationHolder.nameView = ViewUtils.findView(result, R.id.tv_user_name);
        mConversationHolder.messageView = ViewUtils.findView(result, R.id.tv_message);
        mConversationHolder.timeView = ViewUtils.findView(result, R.id.tv_time);
        mConversationHolder.chatLayout = ViewUtils.findView(result, R.id.rl_chat_layout);
        mConversationHolder.unreadView = ViewUtils.findView(result, R.id.tv_unread_count);
        mConversationHolder.identityView = ViewUtils.findView(result, R.id.iv_identity);
        result.setTag(mConversationHolder);
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateMessage(UpdateMessageEvent updateSignatureEvent) {
        // The event position must still be in range for the current list; the extra is written
        // straight onto that item.
        UIConversation uiConversation = getItem(updateSignatureEvent.position);
        uiConversation.setExtra(updateSignatureEvent.identity);
        // Only the update for the last row triggers a redraw, so a run of per-row updates ends in
        // a single refresh.
        if (updateSignatureEvent.position == (getCount() - 1)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ConversationViewHolder mConversationHolder = (ConversationViewHolder) view.getTag();
        if (data.getIconUrl() != null) {
            GlideUtil.getInstance().loadCircleImage(context, mConversationHolder.avatarView, data.getIconUrl().toString());
        }
        if (!TextUtils.isEmpty(data.getUIConversationTitle())) {
            mConversationHolder.nameView.setText(data.getUIConversationTitle());
        }
        // The extra holds the identity state set in onEventUpdateMessage. Both branches set
        // visibility because recycled rows keep the previous row's state.
        if ("AUTHENTICATED".equals(data.getExtra())) {
            mConversationHolder.identityView.setVisibility(View.VISIBLE);
        } else {
            mConversationHolder.identityView.setVisibility(View.GONE);
        }
        // Runs on every bind, so scrolling repeats this lookup for each row that is rebound.
        cacheHelper.searchByPage(data.getConversationTargetId(), 2, position);
        String conversationTime = RongDateUtils.getConversationFormatDate(data.getUIConversationTime(), context);
        mConversationHolder.timeView.setText(conversationTime);
        mConversationHolder.messageView.setText(data.getConversationContent());
        // The badge shows only for a positive count with counting reminders, and counts above 99
        // show as "99+" (150 becomes "99+"). Every other case hides it.
        if (data.getUnReadMessageCount() > 0) {
            mConversationHolder.unreadView.setVisibility(View.VISIBLE);
            if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                if (data.getUnReadMessageCount() > 99) {
                    mConversationHolder.unreadView.setText("99+");
                } else {
                    mConversationHolder.unreadView.setText(Integer.toString(data.getUnReadMessageCount()));
                }
            } else {
                mConversationHolder.unreadView.setVisibility(View.GONE);
            }
        } else {
            mConversationHolder.unreadView.setVisibility(View.GONE);
        }
    }

    public static class ConversationViewHolder {
        public ImageView avatarView;

        public ImageView identityView;

        public TextView nameView;

        public TextView messageView;

        public TextView timeView;

        public RelativeLayout chatLayout;

        public TextView unreadView;
    }
}
