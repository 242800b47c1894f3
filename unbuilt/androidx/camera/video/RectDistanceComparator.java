/*
 * Both arguments must be android.util.Size. targetRect is read afresh on every compare, so
 * changing that Rect after construction changes the order.
 */
package androidx.camera.video;

import android.graphics.Rect;
import android.util.Size;

import java.util.Comparator;

// Orders sizes by the sum of their width and height distances to the target rectangle.
public final class RectDistanceComparator implements Comparator {
    public final Rect targetRect;

    public RectDistanceComparator(Rect targetRect) {
		this.targetRect = targetRect;
	}

	@Override
	public final int compare(Object first, Object second) {
		Size firstSize = (Size)first;
		Size secondSize = (Size)second;
		boolean captureFlag = VideoCapture.z;
		int targetWidth = this.targetRect.width();
		int firstDistance = Math.abs(firstSize.getWidth() - targetWidth) + Math.abs(firstSize.getHeight() - this.targetRect.height());
		targetWidth = this.targetRect.width();
		int secondDistance = Math.abs(secondSize.getWidth() - targetWidth) + Math.abs(secondSize.getHeight() - this.targetRect.height());
		// E.g. with target 1920x1080, 1280x720 scores 640+360=1000 and 1920x1088 scores 8, so 992
		// is returned and 1920x1088 sorts first.
		return firstDistance - secondDistance;
	}
}
