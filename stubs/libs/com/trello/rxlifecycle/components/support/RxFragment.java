// Stand-in for RxLifecycle 1.x components (com.trello.rxlifecycle.components.support.RxFragment), on AndroidX.
package com.trello.rxlifecycle.components.support;

import androidx.fragment.app.Fragment;

public class RxFragment extends Fragment {
}
