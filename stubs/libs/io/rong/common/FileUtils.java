// Stand-in for RongCloud io.rong.common.FileUtils: copies a file into a folder under a new name.
package io.rong.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    // 失败时返回 null
    public static File copyFile(File src, String path, String name) {
        File dir = new File(path);
        dir.mkdirs();
        File dest = new File(dir, name);
        try {
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return dest;
        } catch (IOException e) {
            return null;
        }
    }
}
