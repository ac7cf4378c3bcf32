// Stand-in for RxLifecycle 1.x components (com.trello.rxlifecycle.components.RxDialogFragment), on the framework DialogFragment.
package com.trello.rxlifecycle.components;

import android.app.DialogFragment;

public class RxDialogFragment extends DialogFragment {
}
