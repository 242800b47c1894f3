/*
 * Comparing two android.util.Size values by this rule sorts those whose width times height lies
 * nearest targetArea, which is fixed at construction, to the front.
 */
package androidx.camera.video;

import android.util.Size;

import androidx.camera.core.internal.utils.SizeUtil;

import java.util.Comparator;

// Orders sizes by how close their pixel area is to the target area.
public final class AreaDistanceComparator implements Comparator {
    public final int targetArea;

    public AreaDistanceComparator(int targetArea) {
		this.targetArea = targetArea;
	}

	@Override
	public final int compare(Object first, Object second) {
		Size firstSize = (Size)first;
		Size secondSize = (Size)second;
		int tableValue = QualityRatioToResolutionsTable.d;
		Size utilSize = SizeUtil.a;
		int firstWidth = firstSize.getWidth();
		int firstArea = firstSize.getHeight() * firstWidth;
		int secondWidth = secondSize.getWidth();
		// E.g. with target 307200, 640x480 is 0 away and 1280x720 is 614400 away, so the result is
		// -614400 and 640x480 sorts first.
		return Math.abs(firstArea - this.targetArea) - Math.abs(secondSize.getHeight() * secondWidth - this.targetArea);
	}
}
