/*
 * Contract for feeding touch events in and reporting gestures to a listener.
 */
package eng.maria.amani.photoview.gestures;

import android.view.MotionEvent;

/**
 * Detector for Gestures
 */
public interface GestureDetector {
	boolean isScaling();

	boolean onTouchEvent(MotionEvent ev);

	void setOnGestureListener(OnGestureListener listener);
}
