// Stand-in for RongCloud IMKit 2.x io.rong.imkit.fragment.ConversationFragment: the messages of the conversation named by
// the activity's rong:// uri, oldest first, with the RongExtension input under them; sends text, marks received messages
// read while shown, and opens a picture message in the kit's picture viewer.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/**
 * Shows each message as a one-line text summary in a plain ListView, while the library draws each
 * message type through its own template, with avatars and bubbles.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private RongExtension mRongExtension;
    private ListView mList;
    private final List<Message> mMessages = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Message getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getMessageId();
        }

        // 自己发的靠右，收到的靠左
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            Message message = getItem(position);
            view.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            view.setText(UIConversation.contentSummary(message.getContent()));
            return view;
        }
    };
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        mTargetId = uri.getQueryParameter("targetId");
        mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new ListView(getActivity());
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = mMessages.get(position);
                if (message.getContent() instanceof ImageMessage) {
                    Intent intent = new Intent("io.rong.imkit.intent.action.picturepagerview");
                    intent.setPackage(view.getContext().getPackageName());
                    intent.putExtra("message", message);
                    startActivity(intent);
                }
            }
        });
        root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mRongExtension = new RongExtension(getActivity());
        mRongExtension.setFragment(this);
        mRongExtension.setConversation(mConversationType, mTargetId);
        root.addView(mRongExtension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RongCloudServer.observe(refresh);
        return root;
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

    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text)), null, null, null);
        mRongExtension.getInputEditText().setText("");
    }

    // 没有展开的输入面板可收起
    public boolean onBackPressed() {
        return false;
    }

    // 没有位置共享
    public boolean isLocationSharing() {
        return false;
    }

    public void showQuitLocationSharingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("退出当前页面将会终止实时位置共享，确定退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mRongExtension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Reloads the whole history on every change, while the library loads history in pages and adds
     * new messages as they arrive.
     */
    private void refresh() {
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (mList == null) {
                            return;
                        }
                        mMessages.clear();
                        mMessages.addAll(messages);
                        Collections.reverse(mMessages);
                        mAdapter.notifyDataSetChanged();
                        mList.setSelection(mMessages.size() - 1);
                        boolean unread = false;
                        for (Message message : mMessages) {
                            unread |= message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead();
                        }
                        // 正在显示时收到的消息即为已读
                        if (unread && isResumed()) {
                            RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }
}
