/*
 * Builds the message tab: a horizontal strip of recommended users, summaries of system messages
 * and friend requests, and an embedded conversation list. On each start the presenter is asked to
 * reload, and it answers through showUsers for the strip and showOutcome for the summaries.
 * showOutcome also stores callFriendsStar, which goes to the adapter and to the wait-chat screen,
 * so both use whatever the last result held.
 */
package app.friend.ui;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import app.databinding.MessageFragmentBinding;
import app.presenter.FriendListPresenter;
import app.contract.UserAndResultContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.RecommendUserAdapter;
import com.mivotia.xp.util.IntentUtils;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.List;

public class MessageFragment extends BaseFragment<MessageFragmentBinding, FriendListPresenter> implements UserAndResultContract.View2, ViewClickListener {
    public RecommendUserAdapter recommendAdapter;
    /**
     * Taken from the last showOutcome result; it is null until then and is passed as-is to the
     * wait-chat screen.
     */
    public String callFriendsStar;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }


    @Override
    public FriendListPresenter createPresenter() {
        // The presenter gets this fragment as its View2 callback for showUsers and showOutcome.
        return new FriendListPresenter(mActivity, this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_message;
    }

    @Override
    public void showUsers(List<UserModel> list) {
        // A null or empty list hides both the strip and its surrounding layout instead of showing
        // an empty row.
        if ((list == null) || (list != null && list.size() == 0)) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.layout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.layout.setVisibility(View.VISIBLE);
            // Relies on initView having created recommendAdapter.
            recommendAdapter.setNewData(list);
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.setViewModel(this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        recommendAdapter = new RecommendUserAdapter(R.layout.adapter_recommend_user_item);
        binding.recyclerView.setAdapter(recommendAdapter);

        // The conversation list is hosted in fl_container through the child fragment manager, so
        // it lives inside this fragment.
        ConversationListFragment conversationListFragment = ChatListFragment.newInstance();
        conversationListFragment.focusUnreadItem();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fl_container, conversationListFragment).commit();
        fragmentManager.beginTransaction().show(conversationListFragment);
    }

    @Override
    public void showOutcome(CommonModel result) {
        if (result != null) {
            // An isMessageNew of "1" switches to the unread system icon and shows the latest
            // message text; any other value shows the read icon and blank text.
            if ("1".equals(result.getIsMessageNew())) {
                binding.imageView.setImageResource(R.mipmap.xx_xt_x);
                binding.systemText.setText(result.getSystemMessage());
            } else {
                binding.imageView.setImageResource(R.mipmap.xx_xt);
                binding.systemText.setText("");
            }
            // With a requester nickname, the line reads nickname plus the request phrase, with
            // only the nickname colored; for example, a 4-character nickname gets the color on
            // indices 0 to 4.
            if (!TextUtils.isEmpty(result.getNickName())) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(result.getNickName());
                builder.append(" 请求添加您为好友");
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_333333));
                builder.setSpan(colorSpan1, 0, result.getNickName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.applyText.setText(builder);
                binding.imageView2.setImageResource(R.mipmap.xx_jhy_x);
            } else {
                binding.imageView2.setImageResource(R.mipmap.xx_jhy);
                binding.applyText.setText("");
            }

            binding.applyTimeText.setText(result.getApplyUserFriendCreateTimeStr());
            binding.systemTimeText.setText(result.getSystemMessageCreateTimeStr());
            // Stored for the wait-chat click and passed to the adapter as its chat source.
            callFriendsStar = result.getCallFriendsStar();
            recommendAdapter.setChatSource(callFriendsStar);

        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_add_message:
                IntentUtils.toAddFriendListActivity(mActivity);
                break;
            case R.id.rl_system_message:
                IntentUtils.toSystemMessageListActivity(mActivity);
                break;

            case R.id.iv_go_wait_chat:
                IntentUtils.toWaitChatListActivity(mActivity, callFriendsStar);
                break;

            default:
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from a screen opened here reloads the summaries and
        // the strip.
        getPresenter().refreshAll();
        getPresenter().queryRelation("1", "5");
    }


}
