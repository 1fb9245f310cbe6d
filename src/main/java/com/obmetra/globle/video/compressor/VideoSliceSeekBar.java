/*
 * Values map to pixels through toX and back through toProgress, with one thumb radius left free at
 * each end. Both setters clamp, then go through rangeChanged, which redraws and tells the
 * listener, so drags and calls from code notify alike. A touch-down picks a thumb, each move feeds
 * the setters, and release or cancel clears the choice.
 */
package com.obmetra.globle.video.compressor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trim bar: a range between two thumbs over 0..max, with a marker for the playing position.
 * Dragging a thumb, while the slice isn't blocked, moves it; the left thumb never passes the
 * right one.
 */
public class VideoSliceSeekBar extends View {
	static final int NO_THUMB = 0;
	static final int LEFT_THUMB = 1;
	static final int RIGHT_THUMB = 2;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * 12dp in pixels; also the end inset of the track and, doubled, the reach for grabbing a
	 * thumb.
	 */
	private final float thumbRadius;
	private OnRangeChangeListener listener;
	private int maxValue = 100;
	private int leftProgress = 0;
	private int rightProgress = 100;
	private int selectedThumb = NO_THUMB;
	private boolean sliceBlocked;
	// -1 while nothing plays
	private int playingProgress = -1;

	public VideoSliceSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		thumbRadius = 12 * getResources().getDisplayMetrics().density;
	}

	public void setSeekBarChangeListener(OnRangeChangeListener listener) {
		this.listener = listener;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		invalidate();
	}

	public void setLeftProgress(int progress) {
		// Clamped to 0..rightProgress: with right at 3000, 5000 gives 3000 and -5 gives 0.
		leftProgress = Math.max(0, Math.min(progress, rightProgress));
		rangeChanged();
	}

	public void setRightProgress(int progress) {
		// Clamped to leftProgress..maxValue: with left at 1500, asking for 0 gives 1500, so the
		// right thumb stops at the left one.
		rightProgress = Math.max(leftProgress, Math.min(progress, maxValue));
		rangeChanged();
	}

	public int getLeftProgress() {
		return leftProgress;
	}

	public int getRightProgress() {
		return rightProgress;
	}

	/** 1 while the left thumb is dragged, 2 while the right one is, 0 otherwise. */
	public int getSelectedThumb() {
		return selectedThumb;
	}

	public void setSliceBlocked(boolean blocked) {
		sliceBlocked = blocked;
	}

	public void setPlayingProgress(int progress) {
		playingProgress = progress;
		invalidate();
	}

	public void resetPlayingProgress() {
		playingProgress = -1;
		invalidate();
	}

	private void rangeChanged() {
		invalidate();
		if (listener != null) {
			listener.onRangeChanged(leftProgress, rightProgress);
		}
	}

	private float toX(int progress) {
		// Example: width 248px and radius 24 leave 200; progress 1500 of 3000 maps to 24 + 100 =
		// 124. The max(1, ...) avoids dividing by zero when maxValue is 0.
		return thumbRadius + (getWidth() - 2 * thumbRadius) * progress / Math.max(1, maxValue);
	}

	private int toProgress(float x) {
		float fraction = (x - thumbRadius) / Math.max(1f, getWidth() - 2 * thumbRadius);
		// Inverse of toX, clamped to 0..1 first: x 124 in that example gives 0.5, so 1500; any x
		// left of the inset gives 0.
		return Math.round(Math.max(0f, Math.min(1f, fraction)) * maxValue);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float toLeft = Math.abs(x - toX(leftProgress));
			float toRight = Math.abs(x - toX(rightProgress));
			// Ties go to the left thumb, so when both thumbs sit at one value a press moves the
			// left one.
			if (toLeft <= 2 * thumbRadius && toLeft <= toRight) {
				selectedThumb = LEFT_THUMB;
			} else if (toRight <= 2 * thumbRadius) {
				selectedThumb = RIGHT_THUMB;
			}
			// Returning false on down when no thumb is near means the view gets no further events
			// of that gesture.
			return selectedThumb != NO_THUMB;
		case MotionEvent.ACTION_MOVE:
			if (sliceBlocked || selectedThumb == NO_THUMB) {
				return false;
			}
			if (selectedThumb == LEFT_THUMB) {
				setLeftProgress(toProgress(x));
			} else {
				setRightProgress(toProgress(x));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			selectedThumb = NO_THUMB;
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		paint.setStrokeWidth(thumbRadius / 2);
		paint.setColor(0xFFBDBDBD);
		canvas.drawLine(toX(0), y, toX(maxValue), y, paint);
		paint.setColor(0xFF1A3A6B);
		canvas.drawLine(toX(leftProgress), y, toX(rightProgress), y, paint);
		paint.setColor(0xFF2E7D32);
		canvas.drawCircle(toX(leftProgress), y, thumbRadius, paint);
		paint.setColor(0xFFC62828);
		canvas.drawCircle(toX(rightProgress), y, thumbRadius, paint);
		if (playingProgress >= 0) {
			paint.setColor(0xFFFFA000);
			canvas.drawLine(toX(playingProgress), 0, toX(playingProgress), getHeight(), paint);
		}
	}
}
