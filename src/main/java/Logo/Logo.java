/*
 * Plays an intro of three full-screen images and then shows a loading message while the menu is
 * built in steps. update drives a three-stage state machine that pans each image and cross-fades
 * to the next through the lucency alpha array, and render draws the images back to front at their
 * current offsets and alpha. Once next is set, either when the sequence ends or by any touch in
 * TochUp, update frees the images, calls GameVeiw.Init_Menu seven times and then switches to the
 * menu.
 */
package Logo;

import Tools.ImageTools;

import akdh.qwej.fhjkjnk.GameActivity;
import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Logo {

	/**
	 * Slots 1 to 3 hold the intro images and slot 4 the blinking prompt; render never reads slot
	 * 0.
	 */
	Bitmap[] logoBitmap;
	int state;

	int logoX1;
	int logoY1;
	boolean left;

	int logoX2;
	int logoY2;
	boolean down;

	int logoX3;
	int logoY3;

	boolean hyaline;
	int[] lucency = new int[4];
	
	boolean right;
	boolean up;
	
	int time;
	
	boolean tiaoguo;
	boolean touch;
	boolean next;
	
	String jiazai;
	
	int logo_num;
	
	int timer;
	
	public Logo() {
		Init();
	}

	/**
	 * Starts the sequence over: image 1 opaque, images 2 and 3 transparent, every offset zero,
	 * stage 1 panning left. Images load only while logoBitmap is null, so a new Init after release
	 * reads them again.
	 */
	public void Init() {
		if (GameActivity.Language) {
			if (logoBitmap == null) {
				logoBitmap = new Bitmap[5];
				logoBitmap[1] = ImageTools.readBitMap_name_jpg("Logo/logo2");
				logoBitmap[2] = ImageTools.readBitMap_name_jpg("Logo/logo3");
				logoBitmap[3] = ImageTools.readBitMap_name_jpg("Logo/logo4");
				logoBitmap[4] = ImageTools.readBitMap_name("Logo/next");
			}
			lucency[1] = 255;
			lucency[2] = 0;
			lucency[3] = 0;
			state = 1;
			left = true;
			tiaoguo=false;
			next=false;
			touch=false;
			down=false;
			up=false;
			right=false;
			time=0;
			timer=0;
		}else {
			if (logoBitmap == null) {
				logoBitmap = new Bitmap[5];
				logoBitmap[1] = ImageTools.readBitMap_name_jpg("Logo/logo2");
				logoBitmap[2] = ImageTools.readBitMap_name_jpg("Logo/logo3");
				logoBitmap[3] = ImageTools.readBitMap_name_jpg("Logo/logo4");
				logoBitmap[4] = ImageTools.readBitMap_name("EnglishLogo/next");
			}
			lucency[1] = 255;
			lucency[2] = 0;
			lucency[3] = 0;
			state = 1;
			left = true;
			tiaoguo=false;
			next=false;
			touch=false;
			down=false;
			up=false;
			right=false;
			time=0;
			timer=0;
		}
		logoX1=logoY1=logoX2=logoY2=logoX3=logoY3=0;
		hyaline=false;
	}

	public void render(Canvas canvas, Paint paint) {
		if (logoBitmap != null) {

			// Drawn from 3 down to 1 so image 1 lies on top, and a fading upper image lets the one
			// beneath show through.
			if (logoBitmap[3] != null)
				ImageTools.Lucency(canvas, logoBitmap[3], logoX3, logoY3,
						lucency[3], paint);

			if (logoBitmap[2] != null)
				ImageTools.Lucency(canvas, logoBitmap[2], logoX2, logoY2,
						lucency[2], paint);

			if (logoBitmap[1] != null)
				ImageTools.Lucency(canvas, logoBitmap[1], logoX1, logoY1,
						lucency[1], paint);

		}
		// Checked before tiaoguo, so once loading starts the prompt in logoBitmap[4] is no longer
		// drawn, which matters because update nulls logoBitmap at timer 10.
		if (next) {
			
			canvas.drawRect(0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, paint);
			paint.setColor(Color.WHITE);
			if(GameActivity.Language){
				jiazai="加载中...";
			}else {
				jiazai="recording...";
			}
			paint.setTextSize(50);
		    // With text size 50, x is 240 - 100 = 140.
		    canvas.drawText(jiazai, 480/2-paint.getTextSize()*4/2, 400,paint);
			
		} else if (tiaoguo) {
			canvas.drawBitmap(logoBitmap[4], 0, 32, paint);
			
		} 

	}

	public void update(GameVeiw gameVeiw) {

		
		// Stage 1 moves image 1 left 3 px per update for 250 updates to -750, then cross-fades by
		// 10 per update; after 26 updates lucency[2] is 260 and is clamped to 255.
		switch (state) {
		case 1:
			if (left) {
				logoX1 -= 3;
				if (logoX1 <= -750) {
					touch=true;
					left=false;
					hyaline=true;
				}
			}
			if (hyaline) {
				lucency[1] -= 10;
				lucency[2] += 10;
				if (lucency[2] >= 255) {
					lucency[1] = 0;
					lucency[2] = 255;
					state = 2;
					logoY1 = 0;
					logoX1=0;
					hyaline = false;
					down=true;
				}
			}
			break;
		case 2:
			// down is tested before left, so the update that ends the upward move also takes the
			// first leftward step.
			if (down) {
				logoY2-=3;
				if (logoY2<=-250) {
					down=false;
					left=true;
				}
			}
			if (left) {
				logoX2-=3;
				if (logoX2<=-1400) {
					left=false;
					hyaline=true;
				}
			}
			if (hyaline) {
				lucency[2] -= 10;
				lucency[3] += 10;
				if (lucency[3] >= 255) {
					lucency[2] = 0;
					lucency[3] = 255;
					state = 3;
					logoY2 = 0;
					logoX2=0;
					hyaline = false;
					left=true;
				}
			}

			break;
		case 3:
			if(left){
				logoX3-=3;
				if(logoX3<=-650){
					lucency[3]-=10;
					if(lucency[3]<=0){
						next=true;
					}
				}
			}
			break;
		}
		
		// The prompt blinks: tiaoguo flips every 15 updates until loading starts.
		if(!next){
			time++;
			if(tiaoguo){
				if(time%15==0){
					tiaoguo=false;
				}
			}else{
				if(time%15==0){
					tiaoguo=true;
				}
			}
		}
		
		if(next){
			// Only even multiples of 10 have cases, so work lands on every other update: release
			// on the 2nd, menu loading parts 1 to 7 on the 4th through 16th, and on the 18th the
			// switch to GAME_MENU, which also resets next and timer.
			timer+=5;
			switch (timer) {
			case 10:
				release();
				break;
			case 20:
				GameVeiw.LODING_NUM=1;
				gameVeiw.Init_Menu();
				break;
			case 30:
				GameVeiw.LODING_NUM=2;
				gameVeiw.Init_Menu();
				break;
			case 40:
				GameVeiw.LODING_NUM=3;
				gameVeiw.Init_Menu();
				break;
			case 50:
				GameVeiw.LODING_NUM=4;
				gameVeiw.Init_Menu();
				break;
			case 60:
				GameVeiw.LODING_NUM=5;
				gameVeiw.Init_Menu();
				break;
			case 70:
				GameVeiw.LODING_NUM=6;
				gameVeiw.Init_Menu();
				break;
			case 80:
				GameVeiw.LODING_NUM=7;
				gameVeiw.Init_Menu();
				break;
			case 90:
				next=false;
				GameVeiw.CANVASINDEX=GameVeiw.GAME_MENU;
				timer=0;
				break;
			}
		}
		
		
	}

	
	/**
	 * Any touch position starts loading at once.
	 */
	public void TochUp(float _x, float _y,GameVeiw gameVeiw) {
		next=true;
	}

	public void release() {
		if (logoBitmap != null) {
			logoBitmap = null;
		}
	}
}
