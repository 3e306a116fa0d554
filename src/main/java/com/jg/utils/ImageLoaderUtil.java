/*
 * Displays remote images in ImageViews through the Universal Image Loader singleton. Every load
 * overload ends in the one that takes DisplayImageOptions, which calls displayImage; the shorter
 * overloads only fill in a placeholder, a fade flag or built options. Overloads that take a width,
 * and optionally a height, first rewrite the URL with ImageUrlFormatter so that a resized copy is
 * requested. initImageLoader configures that same singleton and has to run before any load.
 */
package com.jg.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jg.R;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderUtil {
	/**
	 * 显示图片
	 * 
	 * @param imageUrl
	 *            图片链接
	 * @param imageView
	 *            目标ImageView
	 */
	public static void load(Context context, String imageUrl, ImageView imageView) {
		// Uses the list placeholder and no listener, which through the five-argument overload also
		// turns the fade-in on.
		load(context, imageUrl, imageView, R.mipmap.icon_news_default_list, null);
	}

	/**
	 * Final step for every overload: it wraps the view, fills in defaults and hands off to the
	 * library, which loads asynchronously and reports to the listener if one is given.
	 */
	public static void load(Context context, String imageUrl, ImageView imageView, int defImageId,
			ImageLoadingListener listener, DisplayImageOptions options) {
		// The false flag keeps the wrapper from using the view's measured size when it works out
		// the target decode size.
		ImageViewAware imageViewAware = new ImageViewAware(imageView, false);
		ImageLoader imageLoader = ImageLoader.getInstance();
		// A null URL becomes an empty one, which the library treats as an empty URI and answers
		// with the showImageForEmptyUri drawable instead of a request.
		if (imageUrl == null) {
			imageUrl = "";
		}

		// Only a caller that passes null options gets this fallback: RGB_565 bitmaps, defImageId
		// for empty or failed loads, memory and disk caching, but no loading placeholder and no
		// fade.
		if (options == null) {
			options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(defImageId)
					.showImageOnFail(defImageId).cacheInMemory(true).cacheInMemory(true).cacheOnDisk(true)
					.cacheOnDisc(true).build();
		}
		imageLoader.displayImage(imageUrl, imageViewAware, options, listener);
	}

	public static void load(Context context, String imageUrl, ImageView imageView, int defImageId,
			ImageLoadingListener listener) {
		// Fade-in is the default whenever the caller does not choose.
		load(context, imageUrl, imageView, defImageId, listener, true);
	}

	public static void load(Context context, String imageUrl, ImageView imageView, int defImageId,
			ImageLoadingListener listener, boolean isFade) {
		// EXACTLY scaling together with RGB_565 keeps decoded bitmaps small. defImageId is shown
		// while loading, on failure and for an empty URL.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(defImageId).showImageOnFail(defImageId).showImageForEmptyUri(defImageId);
		if (isFade) {
			// Fades the image in over 300 ms once it has loaded.
			builder.displayer(new FadeInBitmapDisplayer(300));
		}
		load(context, imageUrl, imageView, defImageId, listener, builder.build());
	}

	/**
	 * 显示图片
	 * 
	 * @param imageUrl
	 *            图片链接
	 * @param imageView
	 *            目标ImageView
	 * @param defImageId
	 *            默认资源id
	 */
	public static void load(Context context, String imageUrl, ImageView imageView, int defImageId) {
		load(context, imageUrl, imageView, defImageId, null);
	}

	/**
	 * 一般图片适配（对宽进行适配）
	 */
	public static void load(Context context, String urlPath, int width, ImageView imageView) {
		load(context, urlPath, width, imageView, R.mipmap.icon_news_default_list);
	}

	public static void load(Context context, String urlPath, int width, ImageView imageView, int defImageId) {
		// The width is treated as dp and turned into a size suffix. For example, if ScreenUtil
		// maps it to 200 px and the URL lacks /app/, the result ends in @1e_200w_1c_0i_1o_1x.webp.
		// A null or empty URL comes back as an empty string.
		urlPath = ImageUrlFormatter.format(context, urlPath, width);
		load(context, urlPath, imageView, defImageId, null);
	}

	public static void load(Context context, String urlPath, int width, ImageView imageView, int defImageId,
			boolean isTransformation) {
		// isTransformation is passed on as the fade flag. Height 0 means no height segment is
		// appended.
		load(context, urlPath, width, 0, imageView, defImageId, isTransformation);
	}

	/**
	 * 一般图片适配（强制缩放）
	 * 
	 * @param context
	 * @param urlPath
	 * @param width
	 * @param heightInDp
	 * @param imageView
	 */
	public static void load(Context context, String urlPath, int width, int heightInDp, ImageView imageView,
			int defImageId, boolean isFade) {
		// Both width and height are converted from dp here, even though the first parameter is
		// named only width.
		urlPath = ImageUrlFormatter.format(context, urlPath, width, heightInDp, 0, null);
		load(context, urlPath, imageView, defImageId, null, isFade);
	}

	/**
	 * 一般图片适配（强制缩放）
	 * 
	 * @param context
	 * @param urlPath
	 * @param width
	 * @param heightInDp
	 * @param imageView
	 */
	public static void load(Context context, String urlPath, int width, int heightInDp, ImageView imageView,
			boolean isTransformation) {
		load(context, urlPath, width, heightInDp, imageView, R.mipmap.icon_news_default_list, isTransformation);
	}

	/**
	 * 一般图片适配（只对宽进行适配）
	 * 
	 * @param context
	 * @param urlPath
	 * @param width
	 * @param imageView
	 */
	public static void load(Context context, String urlPath, int width, ImageView imageView, boolean isTransformation) {
		load(context, urlPath, width, imageView, R.mipmap.icon_news_default_list, isTransformation);
	}

	/**
	 * 一般图片适配（强制缩放）
	 * 
	 * @param context
	 * @param urlPath
	 * @param widthInDp
	 * @param heightInDp
	 * @param imageView
	 */
	public static void load(Context context, String urlPath, int widthInDp, int heightInDp, ImageView imageView) {
		urlPath = ImageUrlFormatter.format(context, urlPath, widthInDp, heightInDp, 0, null);
		// This variant always fades in.
		load(context, urlPath, imageView, R.mipmap.icon_news_default_list, null, true);
	}

	public static void initImageLoader(Context context) {
		// 2 * 1024 * 1024 = 2,097,152 bytes for the in-memory LRU cache.
		int FLAGE_MEMORY_CACHE = 2 * 1024 * 1024;
		// Uses two loader threads at priority 3. denyCacheImageMultipleSizesInMemory keeps only
		// one decoded size per URI in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(2) // 线程池内加载的数量
				.threadPriority(3) // 线程优先级
				.memoryCache(new LruMemoryCache(FLAGE_MEMORY_CACHE))
				.denyCacheImageMultipleSizesInMemory().build(); // 拒绝在内存中缓存同一图片的多个尺寸
		// Initialising the singleton is what makes later displayImage calls work, so call this
		// once before any load.
		ImageLoader.getInstance().init(config);
	}
}
