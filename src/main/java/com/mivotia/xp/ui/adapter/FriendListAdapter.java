/*
 * Binds a contact list that is sorted and grouped by each user's sort letter. It shows a letter
 * header only on the first row of each group. Header placement comes from the SectionIndexer
 * methods, which read userList rather than the adapter's own data, so userList must hold the same
 * users in the same order as the displayed rows.
 */
package com.mivotia.xp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表
 */
public class FriendListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> implements SectionIndexer {

    /**
     * Holds the list used to find section positions. Row positions index straight into it, so it
     * must be at least as long as the displayed data.
     */
    public List<UserModel> userList = new ArrayList<>();

    public FriendListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Replaces the reference without copying it, so later changes to the caller's list affect the
     * section lookups.
     */
    public void setUserList(List<UserModel> userList) {
        this.userList = userList;
    }

    @Override
    public void convert(BaseViewHolder holder, UserModel model) {
        ImageView ivUserPortrait = holder.getView(R.id.iv_user_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, ivUserPortrait, model.getHeadImagePath());
        holder.setText(R.id.tv_user_name, model.getNickName());
        holder.setText(R.id.tv_hint, model.getSignature());
        holder.setText(R.id.tv_distance, model.getDistanceStr());

        //根据position获取分类的首字母的Char ascii值
        TextView tvCatalog = holder.getView(R.id.tv_catalog);
        // The section is the char code of the row's sort letter, e.g. 'B' gives 66.
        int section = getSectionForPosition(holder.getLayoutPosition());
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (holder.getLayoutPosition() == getPositionForSection(section)) {
            tvCatalog.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_catalog, model.getSortLetters());
        } else {
            tvCatalog.setVisibility(View.GONE);
        }
        // Only the exact state "AUTHENTICATED" shows the badge. Null or any other value hides it.
        if ("AUTHENTICATED".equals(model.getAuthenticationState())) {
            holder.setVisible(R.id.iv_authority, true);
        } else {
            holder.setVisible(R.id.iv_authority, false);
        }
        // Clicks on the two areas go to the adapter's item-child click listener, which tells them
        // apart by view id.
        holder.addOnClickListener(R.id.content_layout);
        holder.addOnClickListener(R.id.right_layout);
    }

    /**
     * Trims the name, takes its first character and uppercases it. A Latin letter is returned as
     * is, e.g. " alice" gives "A". Anything else, such as a digit, gives "#". An empty or
     * all-space name throws from substring.
     */
    private String extractSortLetter(String name) {
        String pinyin = name.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (pinyin.matches("[A-Z]")) {
            return pinyin;
        }
        return "#";
    }

    /**
     * 根据当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        if (userList != null) {
            // Returns the char code of the first character of the sort letter, without uppercasing
            // it. It returns 0 only when userList is null.
            return userList.get(position).getSortLetters().charAt(0);
        }
        return 0;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan that compares the uppercased first character and returns the first match.
        // It returns -1 when nothing matches or the list is null or empty.
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied. Headers come only from the per-row checks in convert.
        return null;
    }
}
