/*
 * Checks that a URL string parses and that its host resolves, returning the string unchanged or
 * throwing IOException with the localized network_error text.
 */
package com.mivotia.xp.network;

import com.mivotia.xp.R;
import com.mivotia.xp.util.GlobalContext;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;

public class HttpUrlHelper {
    public static String getValidUrl(String url) throws IOException {
        try {
            URL validUrl = new URL(url);
            // An empty host resolves to loopback, so a URL without one passes.
            InetAddress.getAllByName(validUrl.getHost());
        } catch (Exception e) {
            throw new IOException(GlobalContext.getAppContext().getString(R.string.network_error));
        }
        return url;
    }
}
