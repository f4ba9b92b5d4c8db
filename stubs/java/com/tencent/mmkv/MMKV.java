/*
 * Stand-in for Tencent's MMKV key-value store (com.tencent:mmkv ships only Android native libraries,
 * which cannot load on a desktop JVM). Written from this project's calls only. Each store is a
 * java.util.Properties file, <root>/<id>.properties, written through on every change.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps each store's entries as text in memory, loads them from the store's file on the first
 * mmkvWithID for that id, caches the store until the next initialize, and rewrites the whole file
 * after each change, unlike MMKV itself, which memory-maps a binary file for each store.
 */
public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> stores = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        return initialize(new File(context.getFilesDir(), "mmkv").getPath());
    }

    public static synchronized String initialize(String root) {
        new File(root).mkdirs();
        rootDir = root;
        stores.clear();
        return root;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV store = stores.get(id);
        if (store == null) {
            store = new MMKV(new File(rootDir, id + ".properties"));
            stores.put(id, store);
        }
        return store;
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public boolean encode(String key, boolean value) {
        return encode(key, String.valueOf(value));
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
