/*
 * Stores and reads single Java-serialized objects as files in the application's cache directory,
 * one file per key. Subclasses choose the key string and cast what comes back. Each save opens a
 * fresh output stream, so it replaces any earlier file for that key.
 */
package com.gx.tjsq.cache;

import com.tj.framework.util.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectFileCache {

	/**
	 * Returns null when the file is missing or unreadable, or when its contents cannot be
	 * deserialized. Every exception is caught and logged, and none reaches the caller.
	 */
	protected Object loadObject(String key) {
		Object object = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			// The key is used directly as a file name under getCacheDir(), so a key containing
			// path separators would point into a subdirectory.
			File cacheFile = new File(MyApplication.getInstance().getCacheDir(), key);
			fis = new FileInputStream(cacheFile);
			ois = new ObjectInputStream(fis);
			object = ois.readObject();
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return object;
	}

	/**
	 * Returns true only after writeObject succeeds. The whole object graph must be Serializable;
	 * otherwise a NotSerializableException, which is an IOException, is logged and false is
	 * returned.
	 */
	protected boolean saveObject(String key, Object object) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			File cacheFile = new File(MyApplication.getInstance().getCacheDir(), key);
			fos = new FileOutputStream(cacheFile);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(object);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (oos != null) {
					try {
						oos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return false;
	}
}
