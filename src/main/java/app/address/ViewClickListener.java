/*
 * Marker type that adds nothing to View.OnClickListener, so any implementation needs only onClick.
 */
package app.address;

import android.view.View;

public interface ViewClickListener extends View.OnClickListener {
}
