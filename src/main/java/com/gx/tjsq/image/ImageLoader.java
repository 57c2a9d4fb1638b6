/*
 * A singleton over Universal Image Loader that loads a URL into an ImageView. One placeholder
 * resource is shown while loading, for an empty URL and on failure. Options are rebuilt on every
 * display call; they cache results in memory and on disk, decode as RGB_565 and fade the image in
 * over 100 ms.
 */
package com.gx.tjsq.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImageLoader {

	private static ImageLoader instance;
	
	private ImageLoader() {
	}
	
	private DisplayImageOptions buildOptions(int resId) {
		return new DisplayImageOptions.Builder()
		.showImageOnLoading(resId)
		.showImageForEmptyUri(resId)
		.showImageOnFail(resId)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.resetViewBeforeLoading(true)
		.displayer(new FadeInBitmapDisplayer(100))
		.build();
	}
	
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
	
	public void display(String url, ImageView imageView, int resId) {
		DisplayImageOptions options = buildOptions(resId);
		// The library's own singleton must already be initialised with a configuration, or
		// displayImage throws.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
