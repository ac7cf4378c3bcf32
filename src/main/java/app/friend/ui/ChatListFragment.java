package app.friend.ui;

import android.content.Context;
import android.net.Uri;

import app.adapter2.ConversationAdapter;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import com.mivotia.xp.util.GlobalContext;

/**
 * 会话列表（消息页内），只列单聊会话（系统消息在消息页头部），行用 ConversationAdapter 显示
 */
public class ChatListFragment extends ConversationListFragment {

    public static ChatListFragment newInstance() {
        ChatListFragment fragment = new ChatListFragment();
        fragment.setUri(Uri.parse("rong://" + GlobalContext.getAppContext().getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build());
        return fragment;
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // The base list fragment asks for its adapter here, so rows use ConversationAdapter
        // instead of the default ConversationListAdapter.
        return new ConversationAdapter(context);
    }
}
