// Stand-in for RongCloud io.rong.imageloader.cache.disc.DiskCache: the image loader's files, by image uri.
package io.rong.imageloader.cache.disc;

import java.io.File;

public interface DiskCache {
    File getDirectory();

    // 没有缓存时为 null
    File get(String imageUri);
}
