/*
 * Static helpers that load bitmaps from the app's assets and draw them onto a Canvas as sliced
 * regions, digit strips, or scaled, rotated, faded or mirrored images. Loading opens assets
 * through GameActivity.activity, so that field must be set first. The digit helpers build on
 * paintImage, and paintRotateImage and reverse share one Matrix.
 */
package Tools;

import akdh.qwej.fhjkjnk.GameActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

public class ImageTools {
	/**
	 * Shared by paintRotateImage and reverse; each resets it before use, so no transform carries
	 * over between calls.
	 */
	private static Matrix matrix = new Matrix();


	/**
	 * Works like readBitMap_name: it appends .png, decodes at full size in ARGB_8888, and returns
	 * null when the asset cannot be opened.
	 */
	public static Bitmap createBitmapByStream(String fileName) {
		String imPath = fileName + ".png";
		Bitmap bmp = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		InputStream bis = null;
		try {
			bis = GameActivity.activity.getAssets().open(imPath);
			bmp = BitmapFactory.decodeStream(bis, null, options);
			bis.close();
		} catch (IOException e) {
			// The bitmap is non-null here only if close failed after decoding; it is then recycled
			// and null is returned.
			if (bmp != null) {
				bmp.recycle();
				bmp = null;
				System.gc();
			}
		}
		return bmp;
	}

	// 读png
	public static Bitmap readBitMap_name(String fileName) {
		String imPath = fileName + ".png";
		Bitmap bmp = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		InputStream bis = null;
		try {
			bis = GameActivity.activity.getAssets().open(imPath);
			bmp = BitmapFactory.decodeStream(bis, null, options);
			bis.close();
		} catch (IOException e) {
			if (bmp != null) {
				bmp.recycle();
				bmp = null;
				System.gc();
			}
		}
		return bmp;
	}
	
		// 读jpg 
		public static Bitmap readBitMap_name_jpg(String fileName) {
			String imPath = fileName + ".jpg";
			Bitmap bmp = null;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inPurgeable = true;
			options.inInputShareable = true;
			InputStream bis = null;
			try {
				bis = GameActivity.activity.getAssets().open(imPath);
				bmp = BitmapFactory.decodeStream(bis, null, options);
				bis.close();
			} catch (IOException e) {
				if (bmp != null) {
					bmp.recycle();
					bmp = null;
					System.gc();
				}
			}
			return bmp;
		}

	public static void paintNumber(Canvas g, Bitmap im, int num, float x,
			float y, int m, int dy, Paint paint) {
		g.save();
		// The strip holds ten equal-width glyphs. Digits are drawn least significant first and
		// step left by dy. For example num 42, m 3, dy 20, x 0 draws 2 at 80, 4 at 60 and 0 at 40,
		// so the number is zero-padded to m digits and any higher digits are dropped.
		int w = im.getWidth() / 10;
		int h = im.getHeight();
		for (int i = 0; i < m; i++) {
			paintImage(g, im, (m + 1) * dy + x - dy * i, y, (num % 10) * w, 0,
					w, h, paint);
			num /= 10;
		}
		g.restore();
	}
	public static void paintNumber1(Canvas g, Bitmap im, int num, float x,
			float y, int m, int dy,Paint paint) {
		// Same layout with five glyphs, so num is written in base 5.
		int w = im.getWidth() / 5;
		int h = im.getHeight();
		for (int i = 0; i < m; i++) {
			paintImage(g, im, (m + 1) * dy + x - dy * i, y, (num % 5) * w, 0, w,
					h,paint);
			num /= 5;
		}
		
	}
	public static void paintZoom(Canvas g, Bitmap im, int x, int y, float sx,
			float sy, Paint paint) {
		g.save();
		// Stretches the whole bitmap to sx by sy, centred on (x, y).
		g.drawBitmap(im, new Rect(0, 0, im.getWidth(), im.getHeight()),
				new RectF(x - sx / 2.0f, y - sy / 2, x - sx / 2 + sx, y - sy
						/ 2 + sy), paint);
		g.restore();
	}

	// 旋转
	public static void paintRotateImage(Canvas g, Bitmap im, float x, float y,
			float dx, float dy, float a, Paint paint) {
		g.save();
		matrix.reset();
		// Moves the bitmap's pivot (dx, dy) to the origin, rotates by a degrees, then places the
		// pivot at (x, y).
		matrix.postTranslate(-dx, -dy);

		matrix.postRotate(a);
		matrix.postTranslate(x, y);
		g.drawBitmap(im, matrix, paint);
		g.restore();
	}

	public static void paintRXY(Canvas g, Bitmap im, float x, float y,
			float x_hub, float y_hub, float a, Paint paint) {
		g.save();
		// Unlike paintRotateImage, this rotates the canvas around (x_hub, y_hub), which also moves
		// the draw point (x, y).
		g.rotate(a, x_hub, y_hub);
		g.drawBitmap(im, x, y, paint);
		g.restore();
	}

	public static void Lucency(Canvas g, Bitmap im, float x, float y, int a,
			Paint paint) {
		g.save();
		paint.setAlpha(a);
		g.drawBitmap(im, x, y, paint);
		// Resets the caller's whole Paint, not just its alpha, so any other setting on it is lost.
		paint.reset();
		g.restore();
	}

	
	
	
	
	// 切 图 画
	public static void paintImage(Canvas g, Bitmap im, float x, float y, int ix,
			int iy, int w, int h, Paint paint) {
		g.save();
		// Copies the w by h region at (ix, iy) to (x, y) without scaling.
		g.drawBitmap(im, new Rect(ix, iy, ix + w, iy + h), new RectF(x, y, w
				+ x, h + y), paint);
		g.restore();
	}
	public static void paintImage1(Canvas canvas, Bitmap im, int x, int y, int ix,
			int iy, float w, int h, Paint paint) {
		canvas.save();
		// Gives the same result as paintImage by clipping to the target rectangle and shifting the
		// whole bitmap so that (ix, iy) lands at (x, y).
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(im, x - ix, y - iy, paint);
		canvas.restore();
	}
	/**
	 * 图片翻转
	 * 
	 * @param bmp
	 * @param flag
	 *            0为水平 1 为垂直
	 * @return
	 */
	public static Bitmap reverse(Bitmap bmp, int flag) {
		float[] floats = null;
		// Any other flag leaves floats null, and null is returned.
		switch (flag) {
		case 0:
			// A -1 in the x scale mirrors left to right; case 1 puts it on y to mirror top to
			// bottom.
			floats = new float[] { -1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f };
			break;
		case 1:
			floats = new float[] { 1f, 0f, 0f, 0f, -1f, 0f, 0f, 0f, 1f };
			break;
		}
		Bitmap bitmap;
		if (floats != null) {
			matrix.reset();
			matrix.setValues(floats);
			bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					bmp.getHeight(), matrix, true);
		} else {
			bitmap = null;
		}
		return bitmap;
	}

}
