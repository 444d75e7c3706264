/*
 * Shows a horizontal strip of nine video thumbnails and reports which one a scroll position falls
 * on. The order of calls matters: init must run first, since it inflates the strip and fixes the
 * chip sizes. Then prepareThumbs waits for one layout pass. After that, a single background thread
 * pulls nine evenly spaced frames from the factory and posts each one to the main thread as a
 * chip. After the last frame it posts the collected parts to the listener. onPositionSelected
 * turns a scroll offset into a slice index using the thresholds computed in init.
 */
package com.cylebex.lanmei.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norveza.beyond.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.servicer.video.view.HorizontalScrollViewEx;
import com.cylebex.lanmei.video.model.ThumbnailPart;
import com.cylebex.lanmei.video.util.IThumbnailFactory;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class VideoThumbnailView extends HorizontalScrollViewEx implements HorizontalScrollViewEx.OnFlingListener, ViewTreeObserver.OnGlobalLayoutListener {
	private String TAG = VideoThumbnailView.class.getName();

	/**
	 * Vertical or horizontal gap of 2dp around each thumbnail image; it is set in onGlobalLayout.
	 */
	private float rightMargin ;

	protected LinearLayout mVideoThumbnails;
	/**
	 * Filled on the executor thread and cleared on each run; this same list instance is handed to
	 * onThumbsPreparedComplete.
	 */
	ArrayList<ThumbnailPart> mThumbnailParts = new ArrayList<>();
	private int chipWidth, chipHeight;

	private onStatusListener mOnStatusListener;
	private IThumbnailFactory iThumbnailFactory;

	private int mWindowWidth;
	/**
	 * Right-edge scroll threshold for each slice, used by onPositionSelected.
	 */
	private int[] arrayWidth;

	private static final int SLICE_COUNT = 9;
	private long[] thumbnailIds;
	private Executor mExecutor;
	private Handler mHandler;

	private Context mContext;
	public VideoThumbnailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public VideoThumbnailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public void init(int windowWidth) {
		mWindowWidth = windowWidth;
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.video_thumbnail_view, this);
		mVideoThumbnails = (LinearLayout) findViewById(R.id.video_thumbnails);
		ViewGroup.LayoutParams layoutParams = mVideoThumbnails.getLayoutParams();
		layoutParams.width = mWindowWidth;
		mVideoThumbnails.setLayoutParams(layoutParams);
		arrayWidth = new int[SLICE_COUNT];
		// Integer division drops the remainder, so nine chips can fall short of the window width:
		// 1000 px gives 111 px chips, 999 px in total.
		chipWidth = windowWidth/SLICE_COUNT;
		chipHeight = DensityUtil.dip2px(mContext, 42);
		for (int i = 0; i < SLICE_COUNT; i++) {
			// Right edge of slice i plus an 18dp offset; with 120 px chips and 18dp = 54 px, slot
			// 0 is 174 and slot 8 is 1134.
			arrayWidth[i] = (chipWidth * (i+1)) + DensityUtil.dip2px(getContext() , 18);
			MLog.i(TAG , arrayWidth[i]);
		}
	}

	public void setonStatusListener(onStatusListener onStatusListener) {
		mOnStatusListener = onStatusListener;
	}

	public void prepareThumbs(IThumbnailFactory iThumbnailFactory) {
		this.iThumbnailFactory = iThumbnailFactory;
		getViewTreeObserver().addOnGlobalLayoutListener(this);
		MLog.e("=====================prepareThumbs()=====================");
	}

	@Override
	public void onGlobalLayout() {
		// Removing the listener at once makes extraction run once per prepareThumbs call, not on
		// every relayout.
		getViewTreeObserver().removeOnGlobalLayoutListener(this);
		rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				2, getResources().getDisplayMetrics());
		thumbnailIds = new long[SLICE_COUNT];
		mHandler = new Handler(Looper.getMainLooper());
		mVideoThumbnails.removeAllViews();
		if (mExecutor == null) {
			mExecutor = Executors.newSingleThreadExecutor();
		}
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				if (mThumbnailParts.size() > 0) {
					mThumbnailParts.clear();
				}
				if (iThumbnailFactory != null) {
					int size;
					// Uses the larger chip dimension so the square bitmap covers the chip either
					// way.
					if (chipHeight > chipWidth) {
						size = chipHeight;
					} else {
						size = chipWidth;
					}
					MLog.i("==>onGlobalLayout SLICE_COUNT = " + SLICE_COUNT);
					long duration = iThumbnailFactory.getVideoDuration();
					// Frames are taken at i × duration/9; a duration of 9000 gives 0, 1000 … 8000,
					// so no frame comes from the very end.
					long expectDuration = duration / (long) SLICE_COUNT;
					for (int i = 0; i < SLICE_COUNT; i++) {
						final ThumbnailPart part = new ThumbnailPart();
						thumbnailIds[i] = expectDuration * i;
						final Bitmap bitmap = iThumbnailFactory.getThumbnailImage(thumbnailIds[i], size, size);
						part.mThumbnailBitmap = bitmap;
						part.thumbnailId = thumbnailIds[i];
						mThumbnailParts.add(part);

						// Views may only be added on the main thread, so each chip is posted
						// through the main-looper handler.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								onProgressUpdate(bitmap);
							}
						});
						if (i == 0) {
							// Only the first slice is also fetched at 540×960 and passed to
							// drawFrameBitmap.
							part.bitmap = iThumbnailFactory.getThumbnailImage(thumbnailIds[i], 540, 960);
							iThumbnailFactory.drawFrameBitmap(part.bitmap);
						}else if (i==SLICE_COUNT-1){
							// Posted through the same handler after the last chip's post, so the
							// listener runs after every chip has been queued for adding.
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									if (mOnStatusListener != null) {
										MLog.i("==>onThumbsPreparedComplete");
										mOnStatusListener.onThumbsPreparedComplete(mThumbnailParts);
									}
								}
							});
						}
					}
				}
			}
		});
	}

	private void onProgressUpdate(Bitmap temp) {
		// A null frame adds no chip, so the strip can end up with fewer than nine.
		if (temp != null) {
			int orientation = 0;
			if (iThumbnailFactory != null) {
				orientation = iThumbnailFactory.getBitmapRotation();
			}
			View convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_frame_item, null);
			ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
			thumbnail.setImageBitmap(temp);
			thumbnail.setRotation(orientation);

			// Rotated by 90 or 270 degrees the image's width and height swap, so the spacing goes on the left/right instead of top/bottom.
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)thumbnail.getLayoutParams();
			if (orientation==90||orientation==270) {
				layoutParams.leftMargin = (int)rightMargin;
				layoutParams.rightMargin = (int)rightMargin;
			} else {
				layoutParams.topMargin = (int) rightMargin;
				layoutParams.bottomMargin = (int) rightMargin;
			}

			thumbnail.setLayoutParams(layoutParams);
			// Every chip gets the same fixed chipWidth × chipHeight cell, whatever the bitmap
			// size.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(chipWidth, chipHeight);
			mVideoThumbnails.addView(convertView, params);
		}
	}


	@Override
	public void onFlingScrollChange() {

	}

	public void onPositionSelected(int start, float offset) {
		// The fractional offset is truncated after adding: 170 + 4.6 gives 174.
		start =(int)(start + offset);
		int i = 0;
		for ( i = 0; i < arrayWidth.length; i++) {
			// Slice i covers [arrayWidth[i] − chipWidth, arrayWidth[i]]. A shared edge matches the
			// lower index first, so 174 selects 0 and 175 selects 1.
			if (((arrayWidth[i]-chipWidth) <= start) && (arrayWidth[i] >= start)) {
				break;
			}
		}
		// Positions before the first range (below 54 in the example) or past the last one give no
		// callback.
		if (i >= arrayWidth.length) {
			return;
		}
		try {
			if (mOnStatusListener != null) {
				MLog.i(TAG, "onPositionSelected i: " + i);
				mOnStatusListener.onComplete(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * The listener interface for receiving onStatus events.
	 * It is registered with <code>setonStatusListener</code>.
	 */
	public interface onStatusListener {

		/**
		 * On complete.
		 *
		 * @param i the i  当前滑动到第几个进度
		 */
		void onComplete(int i);

		/**
		 * On thumbs prepared complete.
		 *
		 * @param thumbnailParts all items to thumbnails
		 */
		void onThumbsPreparedComplete(ArrayList<ThumbnailPart> thumbnailParts);
	}


}
