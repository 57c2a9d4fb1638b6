/*
 * Describes one picked or photographed image by name, label, path and selection flag, and decodes
 * its bitmap lazily from the path.
 */
package com.gx.tjsq.model;

import android.graphics.Bitmap;

import com.gx.tjsq.util.BitmapUtils;

import java.io.IOException;
import java.io.Serializable;

/**
 * 拍照图片集合存储类
 */
public class ImageItem implements Serializable{

    /**
     * 文件名
     */
    public String name;

    public String label;
    /**
     * 图片地址
     */
    public String path;
    /**
     * 是否选中
     */
    public boolean selected = false;

    private Bitmap bitmap;

    /**
     * Decodes on the first call and reuses the result afterwards. If decoding throws IOException,
     * the error is logged, null is returned and the next call tries again.
     */
    public Bitmap getBitmap() {
        if(bitmap == null) {
            try {
                bitmap = BitmapUtils.decodeSampledFile(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
