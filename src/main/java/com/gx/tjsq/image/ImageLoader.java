package com.gx.tjsq.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.a.a.b.a.e;
import com.a.a.b.c.b_2;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

/**
 * One shared instance for the process; every display call builds fresh options.
 */
public class ImageLoader {

	private static ImageLoader instance;
	
	private ImageLoader() {
	}
	
	private d_2 buildOptions(int resId) {
		return new f_2()
		.a(resId)
		.b(resId)
		.c(resId)
		.b(true)
		.c(true)
		.d(true).a(e.EXACTLY_STRETCHED)
		.a(Bitmap.Config.RGB_565)
		.a(true)
		.a(new b_2(100))
		.a();
	}
	
	/**
	 * Creates the instance on first use; the lock is only taken while it is still null.
	 */
	public static ImageLoader getInstance() {
		if(instance == null) {
			synchronized (ImageLoader.class) {
				if(instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Options are rebuilt on each call, so resId may differ per image.
	 */
	public void display(String url, ImageView imageView, int resId) {
		d_2 options = buildOptions(resId);
		g_2.a().a(url, imageView, options);
	}
}
