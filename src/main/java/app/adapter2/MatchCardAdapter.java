/*
 * Supplies user cards to an adapter-backed widget from a list of UserModel. setUsers either
 * replaces that list or appends only users it does not already contain, and clearUsers and
 * removeUser shrink it; each change calls notifyDataSetChanged so the widget rebinds. getView
 * inflates the card layout only when no recycled view is given, caches the child views in a
 * MatchCardViewHolder kept as the view tag, then fills the avatar, badges, name, photo count,
 * distance line and profile line from the user at that position. Avatars load through Glide.
 */
package app.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.widget.roundimage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MatchCardAdapter extends BaseAdapter {

    /**
     * Backing list read by every method; when setUsers replaces it, the caller's list object
     * itself is stored, so later appends, clears and removals change that same object.
     */
    public List<UserModel> users = new ArrayList<>();

    /**
     * Used as the Glide request context and to read string resources while binding.
     */
    public Activity activity;

    public MatchCardAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * With isClearData true, or no list yet, the given list replaces the current one; otherwise
     * each incoming user is appended only when contains() finds no equal element. Because the
     * check runs against the growing list, duplicates inside the incoming batch are skipped too:
     * current [A, B] plus incoming [B, C, C] gives [A, B, C].
     */
    public void setUsers(List<UserModel> users, boolean isClearData) {
        if (this.users == null || isClearData) {
            this.users = users;
        } else {
            for (UserModel userModel : users) {
                if (!this.users.contains(userModel)) {
                    this.users.add(userModel);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is reported as zero cards rather than failing.
        return users == null ? 0 : users.size();
    }

    @Override
    public UserModel getItem(int position) {
        // An empty or null list yields null here instead of calling List.get.
        if (users == null || users.size() == 0) {
            return null;
        }
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after removeUser.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserModel user = getItem(position);
        MatchCardViewHolder viewHolder;
        // Inflated with attachToRoot false because the adapter view attaches the row itself; the
        // holder stored as the tag lets recycled views skip every findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_match_card_item, parent, false);
            viewHolder = new MatchCardViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.avatarView = (RoundedImageView) convertView.findViewById(R.id.iv_user_portrait);
            viewHolder.likeIcon = (ImageView) convertView.findViewById(R.id.iv_like);
            viewHolder.noLikeIcon = (ImageView) convertView.findViewById(R.id.iv_no_like);
            viewHolder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vip);
            viewHolder.identityIcon = (ImageView) convertView.findViewById(R.id.iv_identity);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_user_name);
            viewHolder.photoCountView = (TextView) convertView.findViewById(R.id.tv_photo_count);
            viewHolder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance_time);
            viewHolder.infoView = (TextView) convertView.findViewById(R.id.tv_user_info);
        } else {
            viewHolder = (MatchCardViewHolder) convertView.getTag();
        }

        // DiskCacheStrategy.DATA keeps the fetched source data in the disk cache, not the
        // transformed result.
        Glide.with(activity).load(user.getHeadImagePath())
                .diskCacheStrategy(DiskCacheStrategy.DATA).into(viewHolder.avatarView);
        // Visibility is set in both branches because a recycled view still carries the previous
        // user's badge state.
        if ("VIP".equals(user.getType())) {
            viewHolder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vipIcon.setVisibility(View.GONE);
        }
        if ("AUTHENTICATED".equals(user.getAuthenticationState())) {
            viewHolder.identityIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.identityIcon.setVisibility(View.GONE);
        }

        viewHolder.nameView.setText(user.getNickName());
        viewHolder.photoCountView.setText(user.getImgNum());
        // If the distance text already contains the prefix prepended below, it is replaced with
        // the placeholder text. This writes back into the model, so the change persists on later
        // binds.
        if (user.getDistanceStr().contains("距离")) {
            user.setDistanceStr("未知");
        }
        // Produces "<prefix><distance> · <active time>".
        viewHolder.distanceView.setText("距离" + user.getDistanceStr() + " · " + user.getActiveTimeStr());
        // Only the exact value "MALE" selects R.string.tp; any other value, null included, selects
        // R.string.btm. Both append age, height in cm and weight in kg, joined by middle dots.
        if ("MALE".equals(user.getSex())) {
            viewHolder.infoView.setText(activity.getResources().getString(R.string.tp) + " · " + user
                    .getAge() + "岁 · " + user.getHeight() + "cm · " + user.getWeight() + "kg");
        } else {
            viewHolder.infoView
                    .setText(activity.getResources().getString(R.string.btm) + " · " + user
                            .getAge() + "岁 · " + user.getHeight() + "cm · " + user.getWeight() + "kg");
        }
        return convertView;
    }

    @Override
    public boolean isEmpty() {
        // Reads the list directly, unlike getCount.
        return users.isEmpty();
    }

    public void clearUsers() {
        // Clears the list object in place, which is the caller's own list if setUsers last
        // replaced it; notify runs even when there is no list.
        if (users != null) {
            users.clear();
        }
        notifyDataSetChanged();
    }

    public void removeUser(int position) {
        // Out-of-range positions are ignored silently and trigger no notify.
        if (position > -1 && position < users.size()) {
            users.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the child views of one inflated card so a recycled row reaches them through its tag.
     */
    public static class MatchCardViewHolder {

        public RoundedImageView avatarView;

        public ImageView likeIcon;

        public ImageView noLikeIcon;

        public ImageView vipIcon;

        public ImageView identityIcon;

        public TextView nameView;

        public TextView photoCountView;

        public TextView distanceView;

        public TextView infoView;
    }
}
