// Stand-in for RxLifecycle 1.x components (com.trello.rxlifecycle.components.support.RxFragmentActivity), on AndroidX.
package com.trello.rxlifecycle.components.support;

import androidx.fragment.app.FragmentActivity;

public class RxFragmentActivity extends FragmentActivity {
}
