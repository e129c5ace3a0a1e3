package dev.jalnera.desainrumahmodern;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * One page of the pager: an image that fits the view whole, zooms with a pinch up to MAX_ZOOM
 * times that and pans with a drag while zoomed.
 */
public class TouchImage_Activity extends ImageView {
	static final float MAX_ZOOM = 3f;
	private final Matrix matrix = new Matrix();
	private final float[] values = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private float fitScale = 1f;
	private float lastX, lastY;

	public TouchImage_Activity(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float current = scale();
						float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM,
								current * detector.getScaleFactor()));
						matrix.postScale(target / current, target / current,
								detector.getFocusX(), detector.getFocusY());
						keepInView();
						return true;
					}
				});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Drawable image = getDrawable();
		if (image == null) {
			return;
		}
		// fit the whole image into the view, centred
		matrix.setRectToRect(new RectF(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight()),
				new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		fitScale = scale();
		setImageMatrix(matrix);
	}

	private float scale() {
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	// centres the image on an axis where it is smaller than the view, else keeps its edges out
	private void keepInView() {
		matrix.getValues(values);
		float width = getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X];
		float height = getDrawable().getIntrinsicHeight() * values[Matrix.MSCALE_Y];
		matrix.postTranslate(shift(values[Matrix.MTRANS_X], width, getWidth()),
				shift(values[Matrix.MTRANS_Y], height, getHeight()));
		setImageMatrix(matrix);
	}

	private static float shift(float offset, float size, float view) {
		if (size <= view) {
			return (view - size) / 2 - offset;
		}
		return Math.min(0, Math.max(view - size, offset)) - offset;
	}

	/** True while the zoomed image can still move that way, so that the pager pans it. */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (getDrawable() == null) {
			return false;
		}
		matrix.getValues(values);
		float right = values[Matrix.MTRANS_X] + getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X];
		return direction < 0 ? values[Matrix.MTRANS_X] < -1 : right > getWidth() + 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		int index = 0;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// a pinch: the pager must not take the fingers away
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// go on with a finger that stays
			index = event.getActionIndex() == 0 ? 1 : 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 1) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				keepInView();
			}
			break;
		}
		lastX = event.getX(index);
		lastY = event.getY(index);
		return true;
	}
}
