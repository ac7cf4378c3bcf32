/*
 * Empty class that exists only to carry the data binding @BindingBuildInfo annotation.
 */
package app.config;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class KeepMarker {
}
