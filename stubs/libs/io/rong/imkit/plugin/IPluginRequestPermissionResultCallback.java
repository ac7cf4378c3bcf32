// Stand-in for RongCloud IMKit 2.x io.rong.imkit.plugin.IPluginRequestPermissionResultCallback: a plugin's permission
// result, routed back by the RongExtension that asked for it.
package io.rong.imkit.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults);
}
