/*
 * Plays an animated intro before each of eight levels: a zooming and panning map, a run of
 * dialogue panels beside two character portraits, then a strip that widens and a blinking level
 * badge. Init loads the bitmaps, from the story folder or partly from Englishstory depending on
 * GameActivity.Language, and resets the animation fields through Init_num. After that, update
 * advances those shared fields each frame and render draws from them. Levels 1–4 and 5–8 run the
 * same timing and screen positions and differ only in which badge and dialogue bitmaps appear. Any
 * touch shows a banner ad and moves the game to the loading screen.
 */
package Story;

import Tools.ImageTools;

import akdh.qwej.fhjkjnk.AdunionIns;
import akdh.qwej.fhjkjnk.GameActivity;
import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.letang.adunion.JoyBannerAdPosition;

public class Story {
	/**
	 * im holds the map (0), the frame overlay (1), level badges (2–5 and 15–18), two markers (6,
	 * 7), three strips (10–12) and two portraits (13, 14); slots 8, 9 and 19–29 stay null.
	 * story_im holds the dialogue panels in slots 0–33, and slot 34 stays null.
	 */
	Bitmap[] im,story_im;
	/**
	 * Natural width and height of the map bitmap, used as the base size for the zoom.
	 */
	float sx,sy;
	/**
	 * x and y are the map position passed to paintZoom. line is the width argument for the strip
	 * image and grows by 6 per frame near the end. flicker_t and flicker_t1 time one blink cycle,
	 * and flicker_num counts completed cycles. story_touming is the portrait alpha, from 255 down
	 * to 0.
	 */
	int x,y,line,time,flicker_num,flicker_t,flicker_t1,story_touming;
	/**
	 * Extra pixels added to the map's width and height. Each grows by 5 per frame while the zoom
	 * runs.
	 */
	float magnify_x,magnify_y;
	/**
	 * magnify is true while the zoom and pan phase runs. flicker draws the current badge. show
	 * draws the previous level's badge and stops further zoom growth. shanshou lets the blink
	 * logic run once the zoom has ended.
	 */
	boolean magnify,flicker,show,shanshou;
	/**
	 * story_x is the slide offset of the current panel, clamped to ±400. story_m is the index of
	 * the current panel. story_t counts the pause frames before each panel starts moving.
	 */
	int story_x,story_m,story_t;
	boolean story_start;
	public Story(){
		
	}
	/**
	 * Each array is loaded only while it is null, so repeated Init calls reuse the bitmaps already
	 * loaded. Language is read only at load time, so a change takes effect only after release. The
	 * animation state is reset on every call.
	 */
	public void Init(){
		// When true, every image comes from the story folder. When false, badges and dialogue
		// panels come from Englishstory, while the map, frame, markers, strips and portraits still
		// come from story.
		if(GameActivity.Language){
			if(im ==null){
				// The array is sized 30, but only the indexes that render uses are filled.
				im = new Bitmap[30];
				im[0]=ImageTools.readBitMap_name("story/story_map");//地图
				im[1]=ImageTools.readBitMap_name("story/story_bj");//背景
				im[2]=ImageTools.readBitMap_name("story/story_levels1");//关卡
				im[3]=ImageTools.readBitMap_name("story/story_levels2");//关卡
				im[4]=ImageTools.readBitMap_name("story/story_levels3");//关卡
				im[5]=ImageTools.readBitMap_name("story/story_levels4");//关卡
				im[6]=ImageTools.readBitMap_name("story/story_on");
				im[7]=ImageTools.readBitMap_name("story/story_off");
				im[10]=ImageTools.readBitMap_name("story/srory_2");
				im[11]=ImageTools.readBitMap_name("story/srory_3");
				im[12]=ImageTools.readBitMap_name("story/srory_4");
				im[13]=ImageTools.readBitMap_name("story/boy");//男孩
				im[14]=ImageTools.readBitMap_name("story/gril");//女孩
				im[15]=ImageTools.readBitMap_name("story/story_levels5");//关卡
				im[16]=ImageTools.readBitMap_name("story/story_levels6");//关卡
				im[17]=ImageTools.readBitMap_name("story/story_levels7");//关卡
				im[18]=ImageTools.readBitMap_name("story/story_levels8");//关卡
			}
			if(story_im ==null){
				// 35 slots hold 34 panels, grouped by level: 4, 5, 3, 5, 4, 5, 3 and 5.
				story_im = new Bitmap[35];
				story_im[0]=ImageTools.readBitMap_name("story/level1_1");//第1关图片
				story_im[1]=ImageTools.readBitMap_name("story/level1_2");//第1关图片
				story_im[2]=ImageTools.readBitMap_name("story/level1_3");//第1关图片
				story_im[3]=ImageTools.readBitMap_name("story/level1_4");//第1关图片
				story_im[4]=ImageTools.readBitMap_name("story/level2_1");//第2关图片
				story_im[5]=ImageTools.readBitMap_name("story/level2_2");//第2关图片
				story_im[6]=ImageTools.readBitMap_name("story/level2_3");//第2关图片
				story_im[7]=ImageTools.readBitMap_name("story/level2_4");//第2关图片
				story_im[8]=ImageTools.readBitMap_name("story/level2_5");//第2关图片
				story_im[9]=ImageTools.readBitMap_name("story/level3_1");//第3关图片
				story_im[10]=ImageTools.readBitMap_name("story/level3_2");//第3关图片
				story_im[11]=ImageTools.readBitMap_name("story/level3_3");//第3关图片
				story_im[12]=ImageTools.readBitMap_name("story/level4_1");//第4关图片
				story_im[13]=ImageTools.readBitMap_name("story/level4_2");//第4关图片
				story_im[14]=ImageTools.readBitMap_name("story/level4_3");//第4关图片
				story_im[15]=ImageTools.readBitMap_name("story/level4_4");//第4关图片
				story_im[16]=ImageTools.readBitMap_name("story/level4_5");//第4关图片
				story_im[17]=ImageTools.readBitMap_name("story/level5_1");//第5关图片
				story_im[18]=ImageTools.readBitMap_name("story/level5_2");//第5关图片
				story_im[19]=ImageTools.readBitMap_name("story/level5_3");//第5关图片
				story_im[20]=ImageTools.readBitMap_name("story/level5_4");//第5关图片
				story_im[21]=ImageTools.readBitMap_name("story/level6_1");//第6关图片
				story_im[22]=ImageTools.readBitMap_name("story/level6_2");//第6关图片
				story_im[23]=ImageTools.readBitMap_name("story/level6_3");//第6关图片
				story_im[24]=ImageTools.readBitMap_name("story/level6_4");//第6关图片
				story_im[25]=ImageTools.readBitMap_name("story/level6_5");//第6关图片
				story_im[26]=ImageTools.readBitMap_name("story/level7_1");//第7关图片
				story_im[27]=ImageTools.readBitMap_name("story/level7_2");//第7关图片
				story_im[28]=ImageTools.readBitMap_name("story/level7_3");//第7关图片
				story_im[29]=ImageTools.readBitMap_name("story/level8_1");//第8关图片
				story_im[30]=ImageTools.readBitMap_name("story/level8_2");//第8关图片
				story_im[31]=ImageTools.readBitMap_name("story/level8_3");//第8关图片
				story_im[32]=ImageTools.readBitMap_name("story/level8_4");//第8关图片
				story_im[33]=ImageTools.readBitMap_name("story/level8_5");//第8关图片
			}
			// Init_num must come after loading because it reads im[0]'s size.
			Init_num();
		}else{
			if(im ==null){
				im = new Bitmap[30];
				im[0]=ImageTools.readBitMap_name("story/story_map");//地图
				im[1]=ImageTools.readBitMap_name("story/story_bj");//背景
				im[2]=ImageTools.readBitMap_name("Englishstory/story_levels1");//关卡
				im[3]=ImageTools.readBitMap_name("Englishstory/story_levels2");//关卡
				im[4]=ImageTools.readBitMap_name("Englishstory/story_levels3");//关卡
				im[5]=ImageTools.readBitMap_name("Englishstory/story_levels4");//关卡
				im[6]=ImageTools.readBitMap_name("story/story_on");
				im[7]=ImageTools.readBitMap_name("story/story_off");
				im[10]=ImageTools.readBitMap_name("story/srory_2");
				im[11]=ImageTools.readBitMap_name("story/srory_3");
				im[12]=ImageTools.readBitMap_name("story/srory_4");
				im[13]=ImageTools.readBitMap_name("story/boy");//男孩
				im[14]=ImageTools.readBitMap_name("story/gril");//女孩
				im[15]=ImageTools.readBitMap_name("Englishstory/story_levels5");//关卡
				im[16]=ImageTools.readBitMap_name("Englishstory/story_levels6");//关卡
				im[17]=ImageTools.readBitMap_name("Englishstory/story_levels7");//关卡
				im[18]=ImageTools.readBitMap_name("Englishstory/story_levels8");//关卡
			}
			if(story_im ==null){
				story_im = new Bitmap[35];
				story_im[0]=ImageTools.readBitMap_name("Englishstory/level1_1");//第1关图片
				story_im[1]=ImageTools.readBitMap_name("Englishstory/level1_2");//第1关图片
				story_im[2]=ImageTools.readBitMap_name("Englishstory/level1_3");//第1关图片
				story_im[3]=ImageTools.readBitMap_name("Englishstory/level1_4");//第1关图片
				story_im[4]=ImageTools.readBitMap_name("Englishstory/level2_1");//第2关图片
				story_im[5]=ImageTools.readBitMap_name("Englishstory/level2_2");//第2关图片
				story_im[6]=ImageTools.readBitMap_name("Englishstory/level2_3");//第2关图片
				story_im[7]=ImageTools.readBitMap_name("Englishstory/level2_4");//第2关图片
				story_im[8]=ImageTools.readBitMap_name("Englishstory/level2_5");//第2关图片
				story_im[9]=ImageTools.readBitMap_name("Englishstory/level3_1");//第3关图片
				story_im[10]=ImageTools.readBitMap_name("Englishstory/level3_2");//第3关图片
				story_im[11]=ImageTools.readBitMap_name("Englishstory/level3_3");//第3关图片
				story_im[12]=ImageTools.readBitMap_name("Englishstory/level4_1");//第4关图片
				story_im[13]=ImageTools.readBitMap_name("Englishstory/level4_2");//第4关图片
				story_im[14]=ImageTools.readBitMap_name("Englishstory/level4_3");//第4关图片
				story_im[15]=ImageTools.readBitMap_name("Englishstory/level4_4");//第4关图片
				story_im[16]=ImageTools.readBitMap_name("Englishstory/level4_5");//第4关图片
				story_im[17]=ImageTools.readBitMap_name("Englishstory/level5_1");//第5关图片
				story_im[18]=ImageTools.readBitMap_name("Englishstory/level5_2");//第5关图片
				story_im[19]=ImageTools.readBitMap_name("Englishstory/level5_3");//第5关图片
				story_im[20]=ImageTools.readBitMap_name("Englishstory/level5_4");//第5关图片
				story_im[21]=ImageTools.readBitMap_name("Englishstory/level6_1");//第6关图片
				story_im[22]=ImageTools.readBitMap_name("Englishstory/level6_2");//第6关图片
				story_im[23]=ImageTools.readBitMap_name("Englishstory/level6_3");//第6关图片
				story_im[24]=ImageTools.readBitMap_name("Englishstory/level6_4");//第6关图片
				story_im[25]=ImageTools.readBitMap_name("Englishstory/level6_5");//第6关图片
				story_im[26]=ImageTools.readBitMap_name("Englishstory/level7_1");//第7关图片
				story_im[27]=ImageTools.readBitMap_name("Englishstory/level7_2");//第7关图片
				story_im[28]=ImageTools.readBitMap_name("Englishstory/level7_3");//第7关图片
				story_im[29]=ImageTools.readBitMap_name("Englishstory/level8_1");//第8关图片
				story_im[30]=ImageTools.readBitMap_name("Englishstory/level8_2");//第8关图片
				story_im[31]=ImageTools.readBitMap_name("Englishstory/level8_3");//第8关图片
				story_im[32]=ImageTools.readBitMap_name("Englishstory/level8_4");//第8关图片
				story_im[33]=ImageTools.readBitMap_name("Englishstory/level8_5");//第8关图片
			}
			// Same reset as the other branch, after the English asset set is loaded.
			Init_num();
		}
	}
	/**
	 * Restores every animation field to the start of the intro. im[0] must already be loaded, so
	 * calling this before Init throws a NullPointerException.
	 */
	public void Init_num(){
		sx = im[0].getWidth();
		sy = im[0].getHeight();
		// The cast binds before the division, so the halving is integer division: a 481-pixel-wide
		// map gives x = 481/2 = 240.
		x = (int)sx/2;
		y = (int)sy/2;
		line = 0;
		time = 0;
		flicker_num = 0;
		flicker_t1 = 0;
		flicker_t = 0;
		magnify_y = 0;
		magnify_x = 0;
		// The intro always starts in the zoom phase, with no badge, no strip and no blinking.
		magnify = true;
		flicker = false;
		show = false;
		shanshou = false;
		// Portraits start fully opaque.
		story_touming = 255;
		story_x = 0;
		story_m = 0;
		story_start = false;
		story_t = 0;
	}
	/**
	 * Draws the zoomed map first, then the level's badges, strip and current dialogue panel, and
	 * finally the im[1] frame at 0,0 on top of everything. Nothing is drawn while im is null, that
	 * is, before Init or after release.
	 */
	public void render(Canvas canvas,Paint paint){
		if(im!=null){
			// The size is the natural size plus the zoom. After 24 zoom frames both dimensions are
			// 120 pixels larger.
			ImageTools.paintZoom(canvas, im[0], x, y, sx+magnify_x, sy+magnify_y, paint);
			// Only GUAN_NUM values 1–8 draw level content; any other value draws just the map and
			// the frame.
			switch (GameVeiw.GUAN_NUM) {
			case 1:
				// Levels 1 and 5 have no strip and no previous badge. Their badge appears only
				// while flicker is true.
				if(flicker){
					canvas.drawBitmap(im[2], 80, 590, paint);
					canvas.drawBitmap(im[6], 120, 624, paint);
				}
				// Panels beside the girl portrait are drawn at y 117 from x 70, and panels beside
				// the boy portrait at y 590 from x 130. story_x shifts the panel sideways as it
				// slides.
				switch (story_m) {
				case 0:
					canvas.drawBitmap(story_im[0], 70+story_x, 117, paint);
					// The alpha fades only the portrait. paint.reset clears it, along with every
					// other paint setting, so later draws and the frame are not faded.
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 1:
					canvas.drawBitmap(story_im[1], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 2:
					canvas.drawBitmap(story_im[2], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 3:
					canvas.drawBitmap(story_im[3], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				}
				break;
			case 2:
				// For levels 2–4, show draws the previous level's badge with marker im[6]. flicker
				// draws the current badge with marker im[7].
				if(show){
					canvas.drawBitmap(im[2], 70, 590, paint);
					canvas.drawBitmap(im[6], 110, 624, paint);
				}
				// line is the width argument. It stays 0 until the last dialogue step, then update
				// widens it by 6 per frame up to 286.
				ImageTools.paintImage(canvas, im[10], 140, 490, 0, 0, line, 146, paint);
				if(flicker){
					canvas.drawBitmap(im[3], 353, 430, paint);
					canvas.drawBitmap(im[7], 408, 462, paint);
				}
				switch (story_m) {
				case 0:
					canvas.drawBitmap(story_im[4], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 1:
					canvas.drawBitmap(story_im[5], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 2:
					canvas.drawBitmap(story_im[6], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 3:
					canvas.drawBitmap(story_im[7], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 4:
					canvas.drawBitmap(story_im[8], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				}
				break;
			// Level 3 draws level 2's badge as the previous one and uses strip im[11], whose width
			// caps at 253.
			case 3:
				if(show){
					canvas.drawBitmap(im[3], 353, 430, paint);
					canvas.drawBitmap(im[6], 408, 462, paint);
				}
				ImageTools.paintImage(canvas, im[11], 159, 241, 0, 0, line, 219, paint);
				if(flicker){
					canvas.drawBitmap(im[4], 109, 184, paint);
					canvas.drawBitmap(im[7], 155, 218, paint);
				}
				switch (story_m) {
				case 0:
					canvas.drawBitmap(story_im[9], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 1:
					canvas.drawBitmap(story_im[10], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 2:
					canvas.drawBitmap(story_im[11], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				}
				break;
			// Level 4 draws level 3's badge as the previous one and uses strip im[12], whose width
			// caps at 239.
			case 4:
				if(show){
					canvas.drawBitmap(im[4], 109, 184, paint);
					canvas.drawBitmap(im[6], 155, 218, paint);
				}
				ImageTools.paintImage(canvas, im[12], 173, 132, 0, 0, line, 89, paint);
				if(flicker){
					canvas.drawBitmap(im[5], 356, 145, paint);
					canvas.drawBitmap(im[7], 412, 173, paint);
				}
				switch (story_m) {
				case 0:
					canvas.drawBitmap(story_im[12], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 1:
					canvas.drawBitmap(story_im[13], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 2:
					canvas.drawBitmap(story_im[14], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 3:
					canvas.drawBitmap(story_im[15], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 4:
					canvas.drawBitmap(story_im[16], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				}
				break;
			// Levels 5–8 repeat the layout of levels 1–4, using badges im[15]–im[18] and dialogue
			// slots 17–33.
			case 5:
				if(flicker){
					canvas.drawBitmap(im[15], 80, 590, paint);
					canvas.drawBitmap(im[6], 120, 624, paint);
				}
				switch (story_m) {
				case 0:
					canvas.drawBitmap(story_im[17], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 1:
					canvas.drawBitmap(story_im[18], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 2:
					canvas.drawBitmap(story_im[19], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 3:
					canvas.drawBitmap(story_im[20], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				}
				break;
			// Level 6 reuses level 2's strip and positions but shows badge im[15] as the previous
			// one and im[16] as the current one.
			case 6:
				if(show){
					canvas.drawBitmap(im[15], 70, 590, paint);
					canvas.drawBitmap(im[6], 110, 624, paint);
				}
				ImageTools.paintImage(canvas, im[10], 140, 490, 0, 0, line, 146, paint);
				if(flicker){
					canvas.drawBitmap(im[16], 353, 430, paint);
					canvas.drawBitmap(im[7], 408, 462, paint);
				}
				switch (story_m) {
				case 0:
					canvas.drawBitmap(story_im[21], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 1:
					canvas.drawBitmap(story_im[22], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 2:
					canvas.drawBitmap(story_im[23], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 3:
					canvas.drawBitmap(story_im[24], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 4:
					canvas.drawBitmap(story_im[25], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				}
				break;
			case 7:
				if(show){
					canvas.drawBitmap(im[16], 353, 430, paint);
					canvas.drawBitmap(im[6], 408, 462, paint);
				}
				ImageTools.paintImage(canvas, im[11], 159, 241, 0, 0, line, 219, paint);
				if(flicker){
					canvas.drawBitmap(im[17], 109, 184, paint);
					canvas.drawBitmap(im[7], 155, 218, paint);
				}
				switch (story_m) {
				case 0:
					canvas.drawBitmap(story_im[26], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 1:
					canvas.drawBitmap(story_im[27], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 2:
					canvas.drawBitmap(story_im[28], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				}
				break;
			case 8:
				if(show){
					canvas.drawBitmap(im[17], 109, 184, paint);
					canvas.drawBitmap(im[6], 155, 218, paint);
				}
				ImageTools.paintImage(canvas, im[12], 173, 132, 0, 0, line, 89, paint);
				if(flicker){
					canvas.drawBitmap(im[18], 356, 145, paint);
					canvas.drawBitmap(im[7], 412, 173, paint);
				}
				switch (story_m) {
				case 0:
					canvas.drawBitmap(story_im[29], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 1:
					canvas.drawBitmap(story_im[30], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 2:
					canvas.drawBitmap(story_im[31], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				case 3:
					canvas.drawBitmap(story_im[32], 70+story_x, 117, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[14], 340, 109, paint);
					paint.reset();
					break;
				case 4:
					canvas.drawBitmap(story_im[33], 130+story_x, 590, paint);
					paint.setAlpha(story_touming);
					canvas.drawBitmap(im[13], 24, 585, paint);
					paint.reset();
					break;
				}
				break;
			}
			// The frame is drawn last so it covers the edges of the zoomed map and the panels.
			canvas.drawBitmap(im[1], 0, 0, paint);
		}
	}
	/**
	 * Advances three parts of the intro each frame: the zoom and pan, the badge blink, and the
	 * dialogue sequence. Levels share a case when they share panel counts and strip lengths.
	 */
	public void update(GameVeiw gameView){
		switch (GameVeiw.GUAN_NUM) {
		case 1:
		case 5:
			// Zoom reaches 120 after 24 frames, and then y also moves down by 5 per frame. Here
			// the zoom keeps growing and y is not clamped. Starting from y = 400, it takes 27 more
			// frames to reach 535 and end the phase.
			if(magnify){
				magnify_x+=5;
				magnify_y+=5;
				if(magnify_x>=120){
					y+=5;
					if(y>530){
						magnify = false;
					}
				}
			}else{
				// Blink cycle: flicker turns on at the 5th frame and turns off once flicker_t1
				// passes 4, so the cycle is 9 frames. From the 10th completed cycle on, the false
				// set at the end of a cycle is overwritten in the same frame, so the badge stays
				// lit.
				if(shanshou){
					flicker_t++;
					if(flicker_t>4){
						flicker = true;
						flicker_t1++;
						if(flicker_t1>4){
							flicker = false;
							flicker_t = 0;
							flicker_t1 = 0;
							flicker_num++;
							if(flicker_num>=10){
								flicker = true;
							}
						}
					}
				}
			}
			// Each panel waits 21 frames before it starts moving, because story_t must exceed 20.
			if(!story_start){
				story_t++;
				if(story_t>20){
					story_start = true;
					story_t = 0;
				}
			}
			// A panel slides 20 pixels per frame and reaches ±400 in 20 frames. The alpha starts
			// dropping by 40 in that same frame: 255, 215, ..., 15, -25. The 7th drop ends the
			// panel, moves to the next one and restores full opacity.
			switch (story_m) {
			case 0:
				if(story_start){
					story_x+=20;
					if(story_x>=400){
						story_x = 400;
					}
					if(story_x==400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=1;
							story_x=0;
							story_touming = 255;
							story_start = false;
						}
					}
				}
				break;
			case 1:
				if(story_start){
					story_x-=20;
					if(story_x<=-400){
						story_x = -400;
					}
					if(story_x==-400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=2;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 2:
				if(story_start){
					story_x+=20;
					if(story_x>=400){
						story_x = 400;
					}
					if(story_x==400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=3;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 3:
				if(story_start){
					story_x-=20;
					if(story_x<=-400){
						story_x = -400;
					}
					if(story_x==-400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=4;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 4:
				// After the 4 panels, levels 1 and 5 go straight to blinking. There is no render
				// case for story_m 4, so no panel is shown.
				shanshou = true;
				break;
			}
			break;
		case 2:
		case 6:
			// Once show is set, the zoom stops growing, but the downward pan continues and is
			// clamped at 530.
			if(magnify){
				if(!show){
					magnify_x+=5;
					magnify_y+=5;
				}
				if(magnify_x>=120){
					y+=5;
					if(y>530){
						y=530;
						magnify = false;
					}
				}
			}else{
				if(shanshou){
					flicker_t++;
					if(flicker_t>4){
						flicker = true;
						flicker_t1++;
						if(flicker_t1>4){
							flicker = false;
							flicker_t = 0;
							flicker_t1 = 0;
							flicker_num++;
							if(flicker_num>=10){
								flicker = true;
							}
						}
					}
				}
			}
			if(!story_start){
				story_t++;
				if(story_t>20){
					story_start = true;
					story_t = 0;
				}
			}
			// Levels 2 and 6 have 5 panels, sliding right, right, left, right, left, before the
			// strip step at story_m 5.
			switch (story_m) {
			case 0:
				if(story_start){
					story_x+=20;
					if(story_x>=400){
						story_x = 400;
					}
					if(story_x==400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=1;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 1:
				if(story_start){
					story_x+=20;
					if(story_x>=400){
						story_x = 400;
					}
					if(story_x==400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=2;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 2:
				if(story_start){
					story_x-=20;
					if(story_x<=-400){
						story_x = -400;
					}
					if(story_x==-400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=3;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 3:
				if(story_start){
					story_x+=20;
					if(story_x>=400){
						story_x = 400;
					}
					if(story_x==400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=4;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 4:
				if(story_start){
					story_x-=20;
					if(story_x<=-400){
						story_x = -400;
					}
					if(story_x==-400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=5;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			// The strip widens by 6 per frame. It reaches 288 on the 48th frame and is clamped to
			// 286, and the blink is enabled at that point.
			case 5:
				show = true;
				line+=6;
				if(line>=286){
					line = 286;
					shanshou = true;
				}
				break;
			}
			break;
		case 3:
		case 7:
			if(magnify){
				if(!show){
					magnify_x+=5;
					magnify_y+=5;
				}
				if(magnify_x>=120){
					y+=5;
					if(y>530){
						y=530;
						magnify = false;
					}
				}
			}else{
				if(shanshou){
					flicker_t++;
					if(flicker_t>4){
						flicker = true;
						flicker_t1++;
						if(flicker_t1>4){
							flicker = false;
							flicker_t = 0;
							flicker_t1 = 0;
							flicker_num++;
							if(flicker_num>=10){
								flicker = true;
							}
						}
					}
				}
			}
			if(!story_start){
				story_t++;
				if(story_t>20){
					story_start = true;
					story_t = 0;
				}
			}
			// Levels 3 and 7 have 3 panels, sliding left, right, left, before the strip step at
			// story_m 3.
			switch (story_m) {
			case 0:
				if(story_start){
					story_x-=20;
					if(story_x<=-400){
						story_x = -400;
					}
					if(story_x==-400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=1;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 1:
				if(story_start){
					story_x+=20;
					if(story_x>=400){
						story_x = 400;
					}
					if(story_x==400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=2;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 2:
				if(story_start){
					story_x-=20;
					if(story_x<=-400){
						story_x = -400;
					}
					if(story_x==-400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=3;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 3:
				show = true;
				line+=6;
				// 43 frames: 42×6 = 252 is still short, and the next frame gives 258, which is
				// clamped to 253.
				if(line>=253){
					line = 253;
					shanshou = true;
				}
				break;
			}
			break;
		case 4:
		case 8:
			if(magnify){
				if(!show){
					magnify_x+=5;
					magnify_y+=5;
				}
				if(magnify_x>=120){
					y+=5;
					if(y>530){
						y=530;
						magnify = false;
					}
				}
			}else{
				if(shanshou){
					flicker_t++;
					if(flicker_t>4){
						flicker = true;
						flicker_t1++;
						if(flicker_t1>4){
							flicker = false;
							flicker_t = 0;
							flicker_t1 = 0;
							flicker_num++;
							if(flicker_num>=10){
								flicker = true;
							}
						}
					}
				}
			}
			if(!story_start){
				story_t++;
				if(story_t>20){
					story_start = true;
					story_t = 0;
				}
			}
			// Levels 4 and 8 have 5 panels, alternating left and right starting with left, before
			// the strip step.
			switch (story_m) {
			case 0:
				if(story_start){
					story_x-=20;
					if(story_x<=-400){
						story_x = -400;
					}
					if(story_x==-400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=1;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 1:
				if(story_start){
					story_x+=20;
					if(story_x>=400){
						story_x = 400;
					}
					if(story_x==400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=2;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 2:
				if(story_start){
					story_x-=20;
					if(story_x<=-400){
						story_x = -400;
					}
					if(story_x==-400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=3;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 3:
				if(story_start){
					story_x+=20;
					if(story_x>=400){
						story_x = 400;
					}
					if(story_x==400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=4;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 4:
				if(story_start){
					story_x-=20;
					if(story_x<=-400){
						story_x = -400;
					}
					if(story_x==-400){
						story_touming-=40;
						if(story_touming<=0){
							story_touming=0;
							story_m=5;
							story_x=0;
							story_touming=255;
							story_start = false;
						}
					}
				}
				break;
			case 5:
				show = true;
				line+=6;
				// 40 frames: 240 is clamped to 239. Clearing magnify here lets the blink start
				// even if the pan has not yet reached 530.
				if(line>=239){
					line = 239;
					magnify = false;
					shanshou = true;
				}
				break;
			}
			break;
		}
	}
	/**
	 * Any touch ends the intro, and the coordinates are ignored. It plays sound 7 if music is on,
	 * shows a banner ad at the middle top, resets the loading screen, and switches the canvas
	 * index to GAME_LOADING. The bitmaps stay loaded.
	 */
	public void TochDown(float _x,float _y,GameVeiw gameView){
		if(GameVeiw.isPlayMusic){
			SoundManager.player(7);
		}
		AdunionIns.GetInstance(GameActivity.activity).ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP);
		gameView.loading.Init();
		GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING;
		
	}
	/**
	 * Releasing a touch has no effect on this screen.
	 */
	public void TochUp(float _x,float _y,GameVeiw gameView){
		
	}
	/**
	 * Drops both bitmap arrays. render then draws nothing, and the next Init reloads images using
	 * the current Language.
	 */
	public void release(){
		if(im != null){
			im = null;
		}
		if(story_im != null){
			story_im = null;
		}
	}
}
