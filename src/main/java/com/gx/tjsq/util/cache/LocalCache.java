/*
 * Keeps a single instance for the process, built from the application context so it never holds on
 * to an Activity. Each key is used directly as a file name in the cache directory. putBytes
 * replaces the whole file, and getBytes reads it back in full.
 */
package com.gx.tjsq.util.cache;

import android.content.Context;

import com.yolanda.nohttp.tools.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bytes kept under a key, one file per key in the cache directory.
 */
public class LocalCache {

    private static LocalCache instance;

    private final File dir;

    private LocalCache(Context context) {
        dir = context.getCacheDir();
    }

    /**
     * The first caller's context creates the instance, and later contexts are ignored.
     */
    public static synchronized LocalCache getInstance(Context context) {
        if (instance == null) {
            instance = new LocalCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Null when nothing is stored under the key or the file cannot be read.
     */
    public byte[] getBytes(String key) {
        File file = new File(dir, key);
        // A missing path or a directory gives null.
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return StreamUtils.toByteArray(in);
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

    /**
     * Write errors are dropped, so callers cannot tell whether the bytes were stored.
     */
    public void putBytes(String key, byte[] data) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, key));
            out.write(data);
        } catch (IOException e) {
        } finally {
            StreamUtils.closeQuietly(out);
        }
    }
}
