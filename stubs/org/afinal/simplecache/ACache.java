// Stand-in for the ACache library (org.afinal.simplecache), which no registry here serves:
// only the members the app calls. Each value is kept in a file under the context's cache dir.
package org.afinal.simplecache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * This builds a new instance on every call, while the library reuses one per directory and
     * process.
     */
    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        try {
            return new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
