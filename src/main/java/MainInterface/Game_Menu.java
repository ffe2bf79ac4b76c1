/*
 * Runs the main menu screen: Init loads the background, a two-frame feichuan animation and a
 * normal and pressed image for each of six buttons from a folder chosen by language, and clears
 * the pressed flags. render draws them, update cycles the feichuan frame, TochDown marks which
 * button lies under the touch, and TochUp acts on the marked buttons by opening a web page or
 * changing GameVeiw.CANVASINDEX. render, TochDown and TochUp index the arrays without null checks,
 * so Init has to run first, and after release it has to run again.
 */
package MainInterface;

import Tools.ImageTools;
import Tools.Tools;

import akdh.qwej.fhjkjnk.AdunionIns;
import akdh.qwej.fhjkjnk.GameActivity;
import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;
import akdh.qwej.fhjkjnk.Backpack;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

public class Game_Menu {

	

	Bitmap background;
	/**
	 * Each button array holds the unpressed image at 0 and the pressed image at 1; render picks by
	 * the matching flag below, and TochDown sizes the hit box from index 0.
	 */
	Bitmap[] button_start;
	Bitmap[] button_qianghua;
	Bitmap[] button_more;
	Bitmap[] button_pingfen;
	Bitmap[] button_set;
	Bitmap[] button_paihang;

	/**
	 * Pressed flags set by TochDown and cleared by TochUp when it acts; they decide both which
	 * image render draws and which action runs on release.
	 */
	boolean start;
	boolean qianghua;
	boolean more;
	boolean pingfen;
	boolean set;
	boolean paihang;

	Bitmap[] feichuan;
	/**
	 * fei_fi is the feichuan frame index, 0 or 1, and temp_t counts updates between frame changes;
	 * Init resets neither, so the animation continues from its last frame.
	 */
	int fei_fi;
	/**
	 * Stays 0 in this class; render adds it to a base y of 615.
	 */
	int feichuan_y;
	int t;
	int temp_t;

	/**
	 * Each bitmap loads only while its field is null, so a repeated Init reuses images already
	 * loaded, and a language change between calls keeps the old images until release runs.
	 */
	public void Init() {
                   	if(GameActivity.Language){
              		if (background == null)
              			background = ImageTools.readBitMap_name("Game_menu/menu_bj");

              		if (button_paihang == null) {
              			button_paihang = new Bitmap[2];
              			button_paihang[0] = ImageTools
              					.readBitMap_name("Game_menu/mune_paihang");
              			button_paihang[1] = ImageTools
              					.readBitMap_name("Game_menu/mune_paihang1");
              		}
              		if (button_set == null) {
              			button_set = new Bitmap[2];
              			button_set[0] = ImageTools.readBitMap_name("Game_menu/menu_set");
              			button_set[1] = ImageTools
              					.readBitMap_name("Game_menu/menu_set1");
              		}
              		if (button_more == null) {
              			button_more = new Bitmap[2];
              			button_more[0] = ImageTools
              					.readBitMap_name("Game_menu/moregame");
              			button_more[1] = ImageTools
              					.readBitMap_name("Game_menu/moregame1");
              		}

              		if (button_pingfen == null) {
              			button_pingfen = new Bitmap[2];
              			button_pingfen[0] = ImageTools
              					.readBitMap_name("Game_menu/pingfen");
              			button_pingfen[1] = ImageTools
              					.readBitMap_name("Game_menu/pingfen1");
              		}

              		if (button_qianghua == null) {
              			button_qianghua = new Bitmap[2];
              			button_qianghua[0] = ImageTools
              					.readBitMap_name("Game_menu/menu_qianghua");
              			button_qianghua[1] = ImageTools
              					.readBitMap_name("Game_menu/menu_qianghua1");
              		}

              		if (button_start == null) {
              			button_start = new Bitmap[2];
              			button_start[0] = ImageTools
              					.readBitMap_name("Game_menu/menu_start");
              			button_start[1] = ImageTools
              					.readBitMap_name("Game_menu/menu_start1");
              		}

              		if (feichuan == null) {
              			feichuan = new Bitmap[2];
              			feichuan[0] = ImageTools
              					.readBitMap_name("Game_menu/feichuan");
              			feichuan[1] = ImageTools
              					.readBitMap_name("Game_menu/feichuan1");
              		}
                   	}else{
                		if (background == null)
                			background = ImageTools.readBitMap_name("EnglishGame_menu/menu_bj");

                		if (button_paihang == null) {
                			button_paihang = new Bitmap[2];
                			button_paihang[0] = ImageTools
                					.readBitMap_name("EnglishGame_menu/mune_paihang");
                			button_paihang[1] = ImageTools
                					.readBitMap_name("EnglishGame_menu/mune_paihang1");
                		}
                		if(button_set==null){
                			button_set=new Bitmap[2];
                			button_set[0]=ImageTools.readBitMap_name("EnglishGame_menu/menu_set");
                			button_set[1]=ImageTools.readBitMap_name("EnglishGame_menu/menu_set1");
                		}
                		if (button_qianghua == null) {
                			button_qianghua = new Bitmap[2];
                			button_qianghua[0] = ImageTools
                					.readBitMap_name("EnglishGame_menu/menu_qianghua");
                			button_qianghua[1] = ImageTools
                					.readBitMap_name("EnglishGame_menu/menu_qianghua1");
                		}

                		if (button_start == null) {
                			button_start = new Bitmap[2];
                			button_start[0] = ImageTools
                					.readBitMap_name("EnglishGame_menu/menu_start");
                			button_start[1] = ImageTools
                					.readBitMap_name("EnglishGame_menu/menu_start1");
                		}
                        if(button_more==null){
                        	button_more=new Bitmap[2];
                        	button_more[0]=ImageTools.readBitMap_name("EnglishGame_menu/moregame");
                        	button_more[1]=ImageTools.readBitMap_name("EnglishGame_menu/moregame1");
                        }
                        if(button_pingfen==null){
                        	button_pingfen=new Bitmap[2];
                        	button_pingfen[0]=ImageTools.readBitMap_name("EnglishGame_menu/pingfen");
                        	button_pingfen[1]=ImageTools.readBitMap_name("EnglishGame_menu/pingfen1");
                        }

                		if (feichuan == null) {
                			feichuan = new Bitmap[2];
                			feichuan[0] = ImageTools
                					.readBitMap_name("Game_menu/feichuan");
                			feichuan[1] = ImageTools
                					.readBitMap_name("Game_menu/feichuan1");
                		}
		              
                   		}

		// Clearing the flags means no button shows pressed or fires on the first touch-up after
		// the screen opens.
		qianghua = false;
		start = false;
		set = false;
		pingfen = false;
		more = false;
		paihang = false;

		feichuan_y = 0;
		t = 0;

	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(background, 0, 0, paint);

		canvas.drawBitmap(feichuan[fei_fi], 0, feichuan_y + 615, paint);

		if (!start) {
			canvas.drawBitmap(button_start[0], 19, 368, paint);
		} else {
			canvas.drawBitmap(button_start[1], 19, 368, paint);
		}
		if (!qianghua) {
			canvas.drawBitmap(button_qianghua[0], 56, 442, paint);
		} else {
			canvas.drawBitmap(button_qianghua[1], 56, 442, paint);
		}
		
		if (!more) {
			canvas.drawBitmap(button_more[0], 204, 555, paint);
		} else {
			canvas.drawBitmap(button_more[1], 204, 555, paint);
		}
		
		if (!pingfen) {
			canvas.drawBitmap(button_pingfen[0], 248, 638, paint);
		} else {
			canvas.drawBitmap(button_pingfen[1], 248, 638, paint);
		}
		
		if (!set) {
			canvas.drawBitmap(button_set[0], 5, 744, paint);
		} else {
			canvas.drawBitmap(button_set[1], 5, 744, paint);
		}
		
		// Only paihang moves with language: x 400 when GameActivity.Language is true and 250
		// otherwise, and TochDown uses the same x so the hit box matches the drawn image.
		if(GameActivity.Language){
			if (!paihang) {
				canvas.drawBitmap(button_paihang[0], 400, 744, paint);
			} else {
				canvas.drawBitmap(button_paihang[1], 400, 744, paint);
			}
			
		}else{
			if (!paihang) {
				canvas.drawBitmap(button_paihang[0], 250, 744, paint);
			} else {
				canvas.drawBitmap(button_paihang[1], 250, 744, paint);
			}
		}
	}

	public void update() {
		// temp_t must reach 3 before fei_fi advances, and fei_fi wraps from 1 to 0, so the frames
		// alternate every 3 updates; from a fresh start, updates 3, 6 and 9 give frames 1, 0 and
		// 1.
		temp_t++;
		if (temp_t > 2) {
			fei_fi++;
			if (fei_fi > 1) {
				fei_fi = 0;
				temp_t = 0;
			}

			temp_t = 0;
		}
	}

	/**
	 * Tests the touch against every button at the coordinates render uses; each flag is set from
	 * its own test, so a touch outside all buttons clears every flag, and overlapping boxes would
	 * set several.
	 */
	public void TochDown(float _x, float _y) {

		if (Tools.onChick(19, 368, button_start[0].getWidth(),
				button_start[0].getHeight(), _x, _y)) {
			start = true;
		} else {
			start = false;
		}
		if (Tools.onChick(56, 442, button_qianghua[0].getWidth(),
				button_qianghua[0].getHeight(), _x, _y)) {
			qianghua = true;
		} else {
			qianghua = false;
		}
		
		
		if (Tools.onChick(204, 555, button_more[0].getWidth(),
				button_more[0].getHeight(), _x, _y)) {
			more = true;
		} else {
			more = false;
		}
		if (Tools.onChick(248, 638, button_pingfen[0].getWidth(),
				button_pingfen[0].getHeight(), _x, _y)) {
			pingfen = true;
		} else {
			pingfen = false;
		}
		
		
		if (Tools.onChick(5, 744, button_set[0].getWidth(),
				button_set[0].getHeight(), _x, _y)) {
			set = true;
		} else {
			set = false;
		}
		if(GameActivity.Language){
			if (Tools.onChick(400, 744, button_paihang[0].getWidth(),
					button_paihang[0].getHeight(), _x, _y)) {
				paihang = true;
			} else {
				paihang = false;
			}
			
		}else{
			if (Tools.onChick(250, 744, button_paihang[0].getWidth(),
					button_paihang[0].getHeight(), _x, _y)) {
				paihang = true;
			} else {
				paihang = false;
			}
		}
	}

	/**
	 * Acts on the flags left by TochDown, not on the release position, so sliding off a button
	 * before lifting still triggers it. Each action plays sound 7 only when GameVeiw.isPlayMusic
	 * is set and clears its flag so a later release does nothing.
	 */
	public void TochUp(float _x, float _y, GameVeiw gameVeiw) {

		if (more) {

			if (GameVeiw.isPlayMusic)
				SoundManager.player(7);
			more = false;
			
			// more and pingfen open a web address through an ACTION_VIEW intent started from
			// GameActivity.activity and leave CANVASINDEX unchanged, so the menu stays current.
			String url="http://list.moregames.example/android?language=en&tag=moregames";	
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			GameActivity.activity.startActivity(intent);
	
			
		}
		if (pingfen) {

			if (GameVeiw.isPlayMusic)
				SoundManager.player(7);
			pingfen = false;
			String url="http://play.google.com/store/apps/details?id=Raiden hero 2046";	
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			GameActivity.activity.startActivity(intent);
			
			
		}
		if (set) {
			if (GameVeiw.isPlayMusic)
				SoundManager.player(7);
			// The banner ad is closed before leaving for the set, qianghua and paihang screens,
			// and for start when Backpack.Teach is true.
			AdunionIns.GetInstance(GameActivity.activity).CloseBannerAd();
			set = false;
			// Only CANVASINDEX changes here; unlike the start branch, which initialises the
			// loading screen, the target screen gets no Init call from this class.
			GameVeiw.CANVASINDEX = GameVeiw.GAME_SET;
		}
		if (qianghua) {

			if (GameVeiw.isPlayMusic)
				SoundManager.player(7);
			AdunionIns.GetInstance(GameActivity.activity).CloseBannerAd();
			qianghua = false;
			GameVeiw.CANVASINDEX = GameVeiw.GAME_QH;
		}
		if (start) {

			if (GameVeiw.isPlayMusic)
				SoundManager.player(7);
			start = false;

			// When Backpack.Teach is false, start initialises the loading screen and switches to
			// GAME_LOADING with the banner left open. Otherwise it closes the banner and switches to
			// GAME_CHOSE_LEVELS.
			if (!Backpack.Teach) {
				gameVeiw.loading.Init();
				GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING;
			} else {
				AdunionIns.GetInstance(GameActivity.activity).CloseBannerAd();
				GameVeiw.CANVASINDEX = GameVeiw.GAME_CHOSE_LEVELS;
			}

		}
		
		
		// paihang is checked last, so if several screen flags were set its GAME_LIST assignment
		// would be the one that stands.
		if(paihang){
			if (GameVeiw.isPlayMusic)
		     SoundManager.player(7);
			AdunionIns.GetInstance(GameActivity.activity).CloseBannerAd();
			paihang = false;
			GameVeiw.CANVASINDEX = GameVeiw.GAME_LIST;
		}
	}
    
	/**
	 * Only the references are dropped; render and TochDown need Init to run again before they are
	 * used.
	 */
	public void release() {
		if (button_paihang != null)
			 button_paihang = null;
		if (button_set != null)
			button_set = null;
		if (button_more != null)
			button_more = null;
		if (button_pingfen != null)
			button_pingfen = null;
		if (button_qianghua != null)
			button_qianghua = null;
		if (button_start != null)
			button_start = null;
		if (background != null)
			background = null;

		if (feichuan != null)
			feichuan = null;

	}
}
