// Stand-in for RongCloud IMKit 2.x io.rong.imkit.activity.PicturePagerActivity: pages through the picture messages of the
// conversation of the "message" extra, starting at that one; a long press goes to onPictureLongClick.
package io.rong.imkit.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class PicturePagerActivity extends FragmentActivity {
    private final List<ImageMessage> pictures = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Message current = getIntent().getParcelableExtra("message");
        final RecyclerView pager = new RecyclerView(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ImageMessage picture = pictures.get(position);
                final Uri large = picture.getRemoteUri() != null ? picture.getRemoteUri() : picture.getLocalUri();
                Uri shown = large != null ? large : picture.getThumUri();
                if (shown != null) {
                    ImageLoader.getInstance().displayImage(shown.toString(), (ImageView) holder.itemView);
                }
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onPictureLongClick(v, picture.getThumUri(), large);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
        setContentView(pager);
        RongIMClient.getInstance().getHistoryMessages(current.getConversationType(), current.getTargetId(), -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        int start = 0;
                        // 历史消息新的在前，翻页从旧到新
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            if (messages.get(i).getContent() instanceof ImageMessage) {
                                if (messages.get(i).getMessageId() == current.getMessageId()) {
                                    start = pictures.size();
                                }
                                pictures.add((ImageMessage) messages.get(i).getContent());
                            }
                        }
                        if (pictures.isEmpty() && current.getContent() instanceof ImageMessage) {
                            pictures.add((ImageMessage) current.getContent());
                        }
                        pager.getAdapter().notifyDataSetChanged();
                        pager.scrollToPosition(start);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * Returning false leaves a long press with no effect in this stub, while the library's viewer
     * then offers to save the picture.
     */
    public boolean onPictureLongClick(View v, Uri thumbUri, Uri largeImageUri) {
        return false;
    }
}
