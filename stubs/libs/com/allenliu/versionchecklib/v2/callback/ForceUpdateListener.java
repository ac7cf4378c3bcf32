// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2.callback.ForceUpdateListener).
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
