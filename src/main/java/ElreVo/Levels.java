package ElreVo;

import android.graphics.Bitmap;

/**
 * One tile of the level select. move_y is the slide the up and down flings animate.
 */
public abstract class Levels {
	public static float move_y;
	public Bitmap im;
	public float x, y;
	public boolean isLock;
	public boolean Touch;
	public int number;

	public Levels(Bitmap im, float x, float y, boolean isLock, int number) {
		this.im = im;
		this.x = x;
		this.y = y;
		this.isLock = isLock;
		this.number = number;
	}
}
