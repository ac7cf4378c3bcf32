// Stand-in for RongCloud IMKit 2.x io.rong.imkit.widget.adapter.ConversationListAdapter: rows of the conversation list
// (title, latest message, time, unread count), in plain views made in code.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.RongDateUtils;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {

    public ConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < 3; i++) {
            row.addView(new TextView(context));
        }
        return row;
    }

    /**
     * No portrait is drawn in this stub, though UIConversation carries one, while IMKit's row
     * shows the conversation portrait.
     */
    @Override
    protected void bindView(View v, int position, UIConversation data) {
        LinearLayout row = (LinearLayout) v;
        String unread = data.getUnReadMessageCount() > 0 ? "  (" + data.getUnReadMessageCount() + ")" : "";
        ((TextView) row.getChildAt(0)).setText(data.getUIConversationTitle() + unread);
        ((TextView) row.getChildAt(1)).setText(data.getConversationContent());
        ((TextView) row.getChildAt(2)).setText(RongDateUtils.getConversationFormatDate(data.getUIConversationTime(), mContext));
    }
}
