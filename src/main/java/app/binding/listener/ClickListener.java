/*
 * Forwards a view click to one shared handler together with the position fixed at construction, so
 * a single handler can serve many rows.
 */
package app.binding.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {


    public final ClickHandler handler;
    public final int position;


    public ClickListener(ClickHandler handler,int position){
        this.handler=handler;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position,view);
    }

    public interface ClickHandler{
        void onItemClick(int position,View v);
    }
}
