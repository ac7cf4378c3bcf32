// Stand-in for RxLifecycle 1.x components (com.trello.rxlifecycle.components.support.RxAppCompatActivity), on AndroidX.
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
