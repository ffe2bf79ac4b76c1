package Tools;

import android.graphics.ColorMatrix;

public class Colormatrix {
	/** The colour matrix of the given saturation: 0 is grey, 1 leaves colours as they are. */
	public static float[] getChroma(float saturation) {
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(saturation);
		return cm.getArray();
	}
}
