package TXManager;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 特效管理器. Each effect plays the square cells of its strip once, one cell every second update,
 * centred on where it was made, then ends: 1 big explosion, 2 small explosion, 3 item pickup.
 * The pool is static, so the items and the bomb can start effects without a reference.
 */
public class TXManager {
	static Bitmap[] im;
	/** type (0 free), x, y, frame */
	static float[][] tx = new float[100][4];

	public void Init() {
		if (im == null) {
			im = new Bitmap[4];
			im[1] = ImageTools.readBitMap_name("tx/baozha_big");
			im[2] = ImageTools.readBitMap_name("tx/baozha");
			im[3] = ImageTools.readBitMap_name("tx/shiqu");
		}
		for (int i = 0; i < tx.length; i++) {
			tx[i][0] = 0;
		}
	}

	/** Ignored while the images are not loaded, or when all 100 slots are busy. */
	public static void create(int type, float x, float y) {
		if (im == null) {
			return;
		}
		for (int i = 0; i < tx.length; i++) {
			if (tx[i][0] == 0) {
				tx[i][0] = type;
				tx[i][1] = x;
				tx[i][2] = y;
				tx[i][3] = 0;
				return;
			}
		}
	}

	public void update() {
		for (int i = 0; i < tx.length; i++) {
			if (tx[i][0] != 0) {
				Bitmap b = im[(int) tx[i][0]];
				tx[i][3]++;
				if (tx[i][3] / 2 >= b.getWidth() / b.getHeight()) {
					tx[i][0] = 0;
				}
			}
		}
	}

	public void render(Canvas g, Paint p) {
		for (int i = 0; i < tx.length; i++) {
			if (tx[i][0] != 0) {
				Bitmap b = im[(int) tx[i][0]];
				int s = b.getHeight();
				ImageTools.paintImage(g, b, tx[i][1] - s / 2, tx[i][2] - s / 2,
						(int) (tx[i][3] / 2) * s, 0, s, s, p);
			}
		}
	}

	public void release() {
		im = null;
		for (int i = 0; i < tx.length; i++) {
			tx[i][0] = 0;
		}
	}
}
