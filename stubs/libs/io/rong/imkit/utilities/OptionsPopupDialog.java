// Stand-in for RongCloud IMKit 2.x io.rong.imkit.utilities.OptionsPopupDialog: a dialog listing options; a tap reports
// the option's index and closes it.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OptionsPopupDialog extends AlertDialog {
    private final String[] arrays;
    private OnOptionsItemClickedListener listener;

    public OptionsPopupDialog(Context context, String[] arrays) {
        super(context);
        this.arrays = arrays;
    }

    public static OptionsPopupDialog newInstance(Context context, String[] arrays) {
        return new OptionsPopupDialog(context, arrays);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, arrays));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onOptionsItemClicked(position);
                }
                dismiss();
            }
        });
        setContentView(listView);
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }
}
