/*
 * Friend-request screen with two vertical lists, pending requests and past ones, both filled from
 * one CommonModel. init creates both adapters on the same row layout, attaches the click
 * listeners, and only then calls setAgreed on the presenter. Results arrive through showResult,
 * which stores the model in commonModel and shows or hides each list. The click handlers look up
 * rows in commonModel by adapter position. Accept and refuse go to the presenter's submitReport
 * with the row's id.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ActionResultContract;
import app.databinding.AddFriendListBinding;
import app.presenter.FriendInvitePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.AddFriendListAdapter;
import com.mivotia.xp.util.IntentUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * description：添加好友界面
 */
public class AddFriendListActivity extends BaseActivity<AddFriendListBinding, FriendInvitePresenter> implements ActionResultContract.View2 {
    /**
     * Last non-null model passed to showResult. It stays null until the first result, and the
     * guarded click cases do nothing while it is null.
     */
    public CommonModel commonModel;
    public AddFriendListAdapter untreatedAdapter; //未处理列表
    public AddFriendListAdapter historyAdapter; //历史列表

    @Override
    public int initContentView() {
        return R.layout.activity_add_friend_list;
    }
    
    @Override
    public void init(Bundle savedInstanceState) {
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleView.setLeftBackFinish(this);
        binding.titleView.setTitleContent("好友请求");

        //未处理列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listRecycler1.setLayoutManager(linearLayoutManager);
        untreatedAdapter = new AddFriendListAdapter(R.layout.adapter_add_friend_item);
        // Same row layout as the history adapter; only the state value differs, 1 here and 2
        // below.
        untreatedAdapter.setState(1);
        binding.listRecycler1.setAdapter(untreatedAdapter);
        
        //历史列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        binding.listRecycler2.setLayoutManager(linearLayoutManager2);
        historyAdapter = new AddFriendListAdapter(R.layout.adapter_add_friend_item);
        historyAdapter.setState(2);
        binding.listRecycler2.setAdapter(historyAdapter);
        
        // Listeners are attached and setAgreed is called last, so both adapters exist whenever
        // showResult writes to them.
        setupItemClickListeners();
        
        getPresenter().setAgreed(true);
    }

    /**
     * Both listeners index commonModel's lists, not the adapters' own data, with the clicked
     * position.
     */
    private void setupItemClickListeners() {
        
        //设置未处理列表的点击监听
        untreatedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击事件
                switch (view.getId())
                {
                    case R.id.item_layout:
                    // Row and portrait share one case: both open the requester's personal center
                    // by userId. The size check skips a stale position; for example, with 3
                    // pending rows, position 3 does nothing.
                    case R.id.iv_portrait:        //跳转详情页面
                        if(commonModel != null && commonModel.getUntreatedList() != null && commonModel.getUntreatedList().size() > position){
                            IntentUtils.toPersonalCenterActivity(AddFriendListActivity.this,((UserModel) commonModel.getUntreatedList().get(position)).getUserId());
                        }
                        break;
                    // Sends the request's id, not its userId, together with the status string.
                    case R.id.tv_pass:          //通过,转为历史记录
                        
                        getPresenter().submitReport(((UserModel) commonModel.getUntreatedList().get(position)).getId(),"1");//状态1表示同意
                        break;
                    case R.id.iv_refuse:        //拒绝，转为历史记录
                        
                        getPresenter().submitReport(((UserModel) commonModel.getUntreatedList().get(position)).getId(),"2");//状态2表示拒绝
                        break;
                }
            }
        });
        
        //设置历史列表的点击监听
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击事件
                switch (view.getId())
                {
                    // Opens a private RongIM conversation with the userId as target and the
                    // nickname as title.
                    case R.id.item_layout:         //跳转聊天界面
                        if(commonModel != null && commonModel.getHistoryList() != null && commonModel.getHistoryList().size() > position){
                            RongIM.getInstance().startConversation(AddFriendListActivity.this, Conversation.ConversationType.PRIVATE, ((UserModel) commonModel.getHistoryList().get(position)).getUserId(), ((UserModel) commonModel.getHistoryList().get(position)).getNickName());
                        }
                        break;
                    // Same bounds check as the row case, but opens the personal center instead of
                    // a chat.
                    case R.id.iv_portrait:        //跳转详情页面
                        if(commonModel != null && commonModel.getHistoryList() != null && commonModel.getHistoryList().size() > position){
                            IntentUtils.toPersonalCenterActivity(AddFriendListActivity.this,((UserModel) commonModel.getHistoryList().get(position)).getUserId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showResult(CommonModel model) {
        // A null model is ignored, keeping the previous commonModel and lists on screen.
        if (model != null) {
            // Stored before the lists are filled, so the click handlers read the same lists the
            // adapters show. Each list and its label are visible only when the list is non-empty.
            // Otherwise both are hidden, and the adapter keeps its previous rows out of sight.
            commonModel = model;
            //设置未处理列表
            if(commonModel.getUntreatedList() != null && commonModel.getUntreatedList().size() >0){
                binding.labelText1.setVisibility(View.VISIBLE);
                binding.listRecycler1.setVisibility(View.VISIBLE);
                untreatedAdapter.setNewData(commonModel.getUntreatedList());
            }else{
                binding.labelText1.setVisibility(View.GONE);
                binding.listRecycler1.setVisibility(View.GONE);
            }
            //设置历史列表
            if(commonModel.getHistoryList() != null && commonModel.getHistoryList().size() >0){
                binding.labelText2.setVisibility(View.VISIBLE);
                binding.listRecycler2.setVisibility(View.VISIBLE);
                historyAdapter.setNewData(commonModel.getHistoryList());
            }else{
                binding.labelText2.setVisibility(View.GONE);
                binding.listRecycler2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FriendInvitePresenter createPresenter() {
        return new FriendInvitePresenter(this, this);
    }
}
