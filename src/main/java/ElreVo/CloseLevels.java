/*
 * Adds no state or behaviour to Levels; the lock comes from isLock.
 */
package ElreVo;

import android.graphics.Bitmap;

/** A locked level tile. */
public class CloseLevels extends Levels {
	public CloseLevels(Bitmap im, float x, float y, boolean isLock, int number) {
		super(im, x, y, isLock, number);
	}
}
