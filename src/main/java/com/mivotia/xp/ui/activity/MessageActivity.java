package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.address.ViewClickListener;
import app.contract.BlankContract;
import app.databinding.MessageBinding;
import app.friend.ui.MatchMessageFragment;
import app.friend.ui.MessageFragment;
import app.presenter.ProfileListPresenter;

import b.l.a.b.a_2;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragmentActivity;
import com.mivotia.xp.util.IntentUtils;

import java.util.ArrayList;

/**
 * @desc: 消息界面
 */
public class MessageActivity extends BaseFragmentActivity<MessageBinding, ProfileListPresenter>
        implements BlankContract.View2, ViewClickListener {

    @Override
    public int initContentView() {
        return R.layout.activity_message;
    }

    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(this, this);
    }

    @Override
    public void init(Bundle bundle) {
        binding.setPresenter(this);
        // The two tab entities differ only in the title returned by b().
        a_2 tabMatch = new a_2() {
            @Override
            public String b() {
                return "匹配";
            }

            @Override
            public int a() {
                return 0;
            }

            @Override
            public int c() {
                return 0;
            }
        };
        a_2 tabMessage = new a_2() {
            @Override
            public String b() {
                return "消息";
            }

            @Override
            public int a() {
                return 0;
            }

            @Override
            public int c() {
                return 0;
            }
        };
        // The tab order must match the fragments order: index 0 is matches, index 1 is messages.
        ArrayList<a_2> tabEntities = new ArrayList<>();
        tabEntities.add(tabMatch);
        tabEntities.add(tabMessage);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MatchMessageFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        // Both fragments are hosted in R.id.fl_layout.
        binding.tabLayout.a(tabEntities, this,
                R.id.fl_layout, fragments);

        // default
        binding.tabLayout.setCurrentTab(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_care_fans:
                // 我的关注 与 我的粉丝
                IntentUtils.toCareFansActivity(this, 0);
                break;
            case R.id.left_img_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
