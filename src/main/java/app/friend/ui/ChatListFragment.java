package app.friend.ui;

import android.content.Context;

import app.adapter2.ConversationAdapter;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 会话列表（消息页内），行用 ConversationAdapter 显示
 */
public class ChatListFragment extends ConversationListFragment {

    public static ChatListFragment newInstance() {
        return new ChatListFragment();
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationAdapter(context);
    }
}
