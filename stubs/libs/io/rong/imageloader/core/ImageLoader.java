// Stand-in for RongCloud io.rong.imageloader.core.ImageLoader: shows an image uri in an ImageView; remote images are
// downloaded once into its disk cache (app cache dir/rong_image_cache).
package io.rong.imageloader.core;

import android.app.ActivityThread;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.rong.imageloader.cache.disc.DiskCache;

public class ImageLoader {
    private static final ImageLoader sInstance = new ImageLoader();
    private final DiskCache diskCache = new DiskCache() {
        @Override
        public File getDirectory() {
            File dir = new File(ActivityThread.currentApplication().getCacheDir(), "rong_image_cache");
            dir.mkdirs();
            return dir;
        }

        @Override
        public File get(String imageUri) {
            File file = new File(getDirectory(), Integer.toHexString(imageUri.hashCode()));
            return file.exists() ? file : null;
        }
    };

    public static ImageLoader getInstance() {
        return sInstance;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    /**
     * Works without any setup in this stub, while the library's ImageLoader throws
     * IllegalStateException from displayImage until init has been given a configuration.
     */
    public void displayImage(final String uri, final ImageView imageView) {
        if (!uri.startsWith("http")) {
            imageView.setImageURI(Uri.parse(uri));
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(diskCache.getDirectory(), Integer.toHexString(uri.hashCode()));
                if (!file.exists()) {
                    try (InputStream in = new URL(uri).openStream()) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } catch (IOException e) {
                        return;
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                    }
                });
            }
        }).start();
    }
}
