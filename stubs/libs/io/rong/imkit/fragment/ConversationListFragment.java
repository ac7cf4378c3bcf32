// Stand-in for RongCloud IMKit 2.x io.rong.imkit.fragment.ConversationListFragment: lists the current user's
// conversations (kept in RongCloudServer) of the types its uri names (all without one) through its adapter, refreshes
// when messages change, and opens a conversation on a tap.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {
    private ConversationListAdapter mAdapter;
    private ListView mList;
    private Uri mUri;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    // rong://<package>/conversationlist?<type name>=false&…: the conversation types to list
    public void setUri(Uri uri) {
        mUri = uri;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    // 滚到可见区之后的下一个有未读消息的会话; 列表还没建好时什么也不做
    public void focusUnreadItem() {
        if (mList == null) {
            return;
        }
        int count = mAdapter.getCount();
        int first = mList.getFirstVisiblePosition();
        for (int i = 1; i <= count; i++) {
            int position = (first + i) % count;
            if (mAdapter.getItem(position).getUnReadMessageCount() > 0) {
                mList.setSelection(position);
                return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new ListView(getActivity());
        if (mAdapter == null) {
            mAdapter = onResolveAdapter(getActivity());
        }
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation conversation = mAdapter.getItem(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getConversationTargetId(), conversation.getUIConversationTitle());
            }
        });
        RongCloudServer.observe(refresh);
        return mList;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongCloudServer.unobserve(refresh);
        mList = null;
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (mList == null) {
                    return;
                }
                mAdapter.clear();
                for (Conversation conversation : conversations) {
                    // Only whether a type's parameter is present matters here, and its value is
                    // ignored. A type marked true is therefore listed one conversation at a time
                    // in this stub, unlike IMKit, which folds such a type into one aggregated row.
                    if (mUri != null && mUri.getQueryParameter(conversation.getConversationType().getName()) == null) {
                        continue;
                    }
                    mAdapter.add(UIConversation.obtain(getActivity(), conversation, false));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
