/*
 * Shows remote images in ImageViews through the shared Universal Image Loader singleton, using
 * placeholder resources, cache flags and a corner radius fixed at construction.
 */
package cn.melleria.app.pkb.pages.utility.network;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * image loader tool.
 *
 */

public class LoadingImageTool {
	/**
	 * The library singleton must be initialized with a configuration before displayImage is
	 * called.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();

	private int imageRadius;
	private int imageOnLoading;
	private int imageForEmptyUri;
	private int imageOnFail;
	private boolean isInMemory;
	private boolean isOnDisk;

	public LoadingImageTool(int imageOnLoading, int imageForEmptyUri,
							int imageOnFail, boolean isInMemory, boolean isOnDisk, int imageRadius) {
		this.imageOnLoading = imageOnLoading;
		this.imageForEmptyUri = imageForEmptyUri;
		this.imageOnFail = imageOnFail;
		this.isInMemory = isInMemory;
		this.isOnDisk = isOnDisk;
		this.imageRadius = imageRadius;

	}

	/**
	 * New display options are built on every call from the constructor's values;
	 * RoundedBitmapDisplayer rounds the corners by imageRadius pixels.
	 */
	public void startReloadImage(String imageUrl, ImageView imageView) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(imageOnLoading)
				.showImageForEmptyUri(imageForEmptyUri)
				.showImageOnFail(imageOnFail).cacheInMemory(isInMemory)
				.cacheOnDisk(isOnDisk)
				.displayer(new RoundedBitmapDisplayer(imageRadius)).build();

		imageLoader.displayImage(imageUrl, imageView, options);
	}

	public void onDestroyImage() {
		// Clears the memory cache of the shared loader, which affects every user of
		// ImageLoader.getInstance and not only this tool's images.
		imageLoader.clearMemoryCache();
	}
}
