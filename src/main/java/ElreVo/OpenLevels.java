package ElreVo;

import android.graphics.Bitmap;

/** An unlocked level tile; Touch marks it selected. */
public class OpenLevels extends Levels {
	public OpenLevels(Bitmap im, float x, float y, boolean isLock, int number, boolean Touch) {
		super(im, x, y, isLock, number);
		this.Touch = Touch;
	}
}
