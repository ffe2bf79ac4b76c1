/*
 * Runs the upgrade shop screen. Init loads the bitmaps and resets state. update moves the
 * scrollbar, steps the animation counters and spawns preview bullets through the shared
 * GameVeiw.zdManager. render draws the list, the live preview, the coin count and any open dialog.
 * The three touch handlers scroll the list, select a row and carry out purchases. Coins, levels
 * and owned flags are static fields of Backpack, and every change is written at once through
 * GameVeiw.configUtil. Order matters in one place: render must run between a failed upgrade and
 * the next touch-up, because render sets lostShop and TochUp reads it to decide which failure
 * buttons apply.
 */
package MainInterface;

import Game_Background.Background;

import Player.Player;

import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools;

import akdh.qwej.fhjkjnk.GameActivity;
import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;
import akdh.qwej.fhjkjnk.Backpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Toast;

/**
 * This class is the upgrade shop screen. It shows a scrollable list of eight items, with rows 1 to
 * 4 levelled from 0 to 4 and rows 5 to 8 bought once, plus a live preview of the selected item.
 * Levels and owned flags live in Backpack and are saved through GameVeiw.configUtil.
 */
public class Equip_intensify
{
	/**
	 * fire_time, ceyi_time and liaoji_firetime count update calls between preview volleys. After a
	 * volley they are set to a negative value so that the next gap is longer. shan_t and shan_fi
	 * step the spark animation and are advanced inside render, not update. reset places the
	 * preview ship origin x,y at 180,450, the same spot where render draws the ship.
	 */
	int fire_time,shan_t,shan_fi,ceyi_time,liaoji_firetime,x,y;
	/**
	 * True while the purchase dialog for the selected row is open. While it is set, TochMove stops
	 * scrolling, TochUp skips row picking and only tests the confirm box, and render draws the
	 * dialog on top of everything.
	 */
	public boolean BUY;
	/**
	 * Half the height of playerBitmaps[0], taken in reset. The small side ships and the side-gun
	 * shots are placed at y plus this value.
	 */
	int halfHeight;
	/**
	 * Toggles between 0 and 1 on each update. render adds 2 for each NOW_PLANE step, so plane 1
	 * draws playerBitmaps[2] and [3] and plane 2 draws [4] and [5].
	 */
	int frameIndex;
	/**
	 * Fade value for the next armour pip. While row 3 is selected it drops by 5 per update and
	 * jumps back to 255 when it reaches 0, so one fade lasts 51 updates.
	 */
	int alpha;
	boolean touch;
	/**
	 * Settled scroll offset of the list, clamped by TochUp to -360..0. At 0, row 1 is drawn at y
	 * 70 and row 8 at y 700. At -360, row 8 rises to y 340, inside the touch band that ends at
	 * 400.
	 */
	int touch_y;
	/**
	 * Vertical distance of the drag in progress, measured from touch_y1. It is static and shared
	 * by every instance. render adds it to touch_y so the list follows the finger, and TochUp
	 * folds it into touch_y and sets it back to 0.
	 */
	static float touchLengthY;
	/**
	 * Finger y recorded at touch-down; the reference point for touchLengthY.
	 */
	public static float touch_y1;
	/**
	 * Scrollbar thumb y, and the thumb y at the end of the last gesture. update moves the thumb
	 * half as far as the drag, opposite to it, and keeps it within 82..262. The 180 pixels of
	 * thumb travel match the 360 pixels of list travel.
	 */
	int gundongtiao_y;int gundongtiao_py;
	int mode;
	/**
	 * Upgrade row (1 to 4) whose purchase failed. The 1000-coin button of the failure dialog
	 * raises only this row to level 4.
	 */
	int lost_num;
	/**
	 * True while a failure dialog is shown, after a shortfall or a missing cj flag on rows 1 to 4,
	 * or on row 8. BUY stays true while Lost is true, so the dim layer remains.
	 */
	public boolean Lost;
	/**
	 * Set by render while Lost is shown. It is false when the selected row is 1 to 4, which offers
	 * the two paid buttons, and true for rows 5 to 8, which only offer the close box.
	 */
	boolean lostShop;
	/**
	 * One row image for each list row, indices 1 to 8; index 0 is never filled.
	 */
	Bitmap[] buy_im=null;
	/**
	 * Selection flags for rows 1 to 8; index 0 is unused. reset and TochUp (through kuang) leave
	 * exactly one flag true. That flag chooses which preview update and render run, and which
	 * dialog opens.
	 */
	boolean[] Kuang=new boolean[9];
	/**
	 * Three spark frames drawn over the shield preview, chosen by shan_fi.
	 */
	Bitmap[] shandian=null;
	/**
	 * Every array here is filled in Init only while it is still null, and cleared by release. Only
	 * the indices assigned in Init hold bitmaps.
	 */
	Bitmap[] hujia=null,im=null,im1=null,playerBitmaps=null,cj=null,player_little=null,buy_im1=null;

	/**
	 * Loads each bitmap array that is still null, so a second call reuses arrays already loaded
	 * and only reloads those cleared by release. Both branches end with reset, so calling Init
	 * also returns the screen to row 1 with no dialog open.
	 */
	public void Init() {
		// The branch uses GameActivity.Language to pick the image folder. When it is false, most
		// images that carry text come from the Englishqianghua folder. The frame, the background
		// pieces and the player images come from the same paths in both branches.
		if (GameActivity.Language) {
//			hujia
			if (hujia == null) {
				// Two armour images: index 0 is the base bar and index 1 is one pip, repeated
				// along the bar for each level.
				hujia = new Bitmap[2];
				hujia[0] = ImageTools.readBitMap_name("qianghua/hujia");
				hujia[1] = ImageTools.readBitMap_name("qianghua/hujia1");
			}
//			im1
			if (im1 == null) {
				// Four shield images, indices 0 to 3; slot 4 is never filled. render maps shield
				// levels 1 to 4 onto them in reverse order.
				im1 = new Bitmap[5];
				im1[0] = ImageTools.readBitMap_name("player/hujia1");
				im1[1] = ImageTools.readBitMap_name("player/hujia2");
				im1[2] = ImageTools.readBitMap_name("player/hujia3");
				im1[3] = ImageTools.readBitMap_name("player/hujia4");
			}
//			cj
			if (cj == null) {
				// Badge images indexed by Backpack.CJ_num, 1 to 8; index 0 stays empty and render
				// only draws when CJ_num is above 0.
				cj=new Bitmap[9];
				cj[1] = ImageTools.readBitMap_name("qianghua/cj1");
				cj[2] = ImageTools.readBitMap_name("qianghua/cj2");
				cj[3] = ImageTools.readBitMap_name("qianghua/cj3");
				cj[4] = ImageTools.readBitMap_name("qianghua/cj4");
				cj[5] = ImageTools.readBitMap_name("qianghua/cj5");
				cj[6] = ImageTools.readBitMap_name("qianghua/cj6");
				cj[7] = ImageTools.readBitMap_name("qianghua/cj7");
				cj[8] = ImageTools.readBitMap_name("qianghua/cj8");
			}
//			shandian
			if (shandian == null) {
				shandian = new Bitmap[3];
				shandian[0] = ImageTools.readBitMap_name("player/shandian1");
				shandian[1] = ImageTools.readBitMap_name("player/shandian2");
				shandian[2] = ImageTools.readBitMap_name("player/shandian3");
			}
//			player_little
			if (player_little == null) {
				player_little = new Bitmap[2];
				player_little[0] = ImageTools.readBitMap_name("player/player_1");
				player_little[1] = ImageTools.readBitMap_name("player/player_2");
			}
//			buy_im
			if (buy_im == null) {
				// Row images 1 to 4 reuse the upgrade-level art, and 5 to 8 are the one-time
				// purchases.
				buy_im = new Bitmap[10];
				buy_im[1] = ImageTools.readBitMap_name("qianghua/sj_zidan");
				buy_im[2] = ImageTools.readBitMap_name("qianghua/sj_ceyi");
				buy_im[3] = ImageTools.readBitMap_name("qianghua/sj_hujia");
				buy_im[4] = ImageTools.readBitMap_name("qianghua/sj_jiguangdun");
				buy_im[5] = ImageTools.readBitMap_name("qianghua/buy_1");
				buy_im[6] = ImageTools.readBitMap_name("qianghua/buy_2");
				buy_im[7] = ImageTools.readBitMap_name("qianghua/buy_3");
				buy_im[8] = ImageTools.readBitMap_name("qianghua/buy_4");
			}
//			buy_im1
			if (buy_im1==null) {
				// Indices 1 to 8 are the confirm dialog for each row. Index 9 is the paid failure
				// dialog for rows 1 to 4, and index 10 the close-only failure dialog for rows 5 to
				// 8.
				buy_im1= new Bitmap[20];
				buy_im1[1] = ImageTools.readBitMap_name("qianghua/buy_zidanweili");
				buy_im1[2] = ImageTools.readBitMap_name("qianghua/buy_ceyizidan");
				buy_im1[3] = ImageTools.readBitMap_name("qianghua/buy_hujia");
				buy_im1[4] = ImageTools.readBitMap_name("qianghua/buy_jiguangdun");
				buy_im1[5] = ImageTools.readBitMap_name("qianghua/buy_yilaoyongyi");
				buy_im1[6] = ImageTools.readBitMap_name("qianghua/buy_shuangbei");
				buy_im1[7] = ImageTools.readBitMap_name("qianghua/huy_huanxiang");
				buy_im1[8] = ImageTools.readBitMap_name("qianghua/buy_zhongji");
				
				buy_im1[9] = ImageTools.readBitMap_name("qianghua/buy_lost1");
				buy_im1[10] = ImageTools.readBitMap_name("qianghua/buy_lost2");
			}
//			im
			if (im==null) {
				// Sparse array of 30 slots with these meanings: 0 and 19, 22 and 24 are
				// full-screen layers; 5 the level panel; 6 the frame for unselected rows; 7 the
				// digit strip for ImageTools.paintNumber; 20 and 21 the list frame and scrollbar
				// thumb; 23 the owned marker; 25 the coin icon.
				im= new Bitmap[30];
				im[0] = ImageTools.readBitMap_name("qianghua/intensify_bj");
				im[1] = ImageTools.readBitMap_name("qianghua/sj_zidan");
				im[2] = ImageTools.readBitMap_name("qianghua/sj_ceyi");
				im[3] = ImageTools.readBitMap_name("qianghua/sj_hujia");
				im[4] = ImageTools.readBitMap_name("qianghua/sj_jiguangdun");
				im[5] = ImageTools.readBitMap_name("qianghua/sj_levels");
				im[6] = ImageTools.readBitMap_name("qianghua/sj_kuang");
				im[7] = ImageTools.readBitMap_name("qianghua/sj_num");
				im[8] = ImageTools.readBitMap_name("qianghua/a");
				im[9] = ImageTools.readBitMap_name("qianghua/buy_zidanweili");
				im[10] = ImageTools.readBitMap_name("qianghua/buy_ceyizidan");
				im[11] = ImageTools.readBitMap_name("qianghua/buy_hujia");
				im[12] = ImageTools.readBitMap_name("qianghua/buy_jiguangdun");
				im[19] = ImageTools.readBitMap_name("qianghua/intensify_bj1");
				im[20] = ImageTools.readBitMap_name("qianghua/kuang");
				im[21] = ImageTools.readBitMap_name("qianghua/kuang1");
				im[22] = ImageTools.readBitMap_name("qianghua/intensify_bj2");
				im[23] = ImageTools.readBitMap_name("qianghua/buy");
				im[24] = ImageTools.readBitMap_name("qianghua/intensify_bj3");
				im[25] = ImageTools.readBitMap_name("qianghua/money1");
			}
//			playerBitmaps
			if (playerBitmaps==null) {
				playerBitmaps = new Bitmap[6];
				playerBitmaps[0] = ImageTools.readBitMap_name("player/player");
				playerBitmaps[1] = ImageTools.readBitMap_name("player/player1");
				playerBitmaps[2] = ImageTools.readBitMap_name("player/pplayer1");
				playerBitmaps[3] = ImageTools.readBitMap_name("player/pplayer1_1");
				playerBitmaps[4] = ImageTools.readBitMap_name("player/ppplayer1");
				playerBitmaps[5] = ImageTools.readBitMap_name("player/ppplayer");
			}
			
			// reset reads playerBitmaps[0] to compute halfHeight, so it must come after the arrays
			// are loaded.
			reset();
		}else{
//			hujia
			if (hujia == null) {
				hujia = new Bitmap[2];
				hujia[0] = ImageTools.readBitMap_name("qianghua/hujia");
				hujia[1] = ImageTools.readBitMap_name("qianghua/hujia1");
			}
//			im1
			if (im1 == null) {
				im1 = new Bitmap[5];
				im1[0] = ImageTools.readBitMap_name("player/hujia1");
				im1[1] = ImageTools.readBitMap_name("player/hujia2");
				im1[2] = ImageTools.readBitMap_name("player/hujia3");
				im1[3] = ImageTools.readBitMap_name("player/hujia4");
			}
//			cj
			if (cj == null) {
				cj=new Bitmap[9];
				cj[1] = ImageTools.readBitMap_name("Englishqianghua/cj1");
				cj[2] = ImageTools.readBitMap_name("Englishqianghua/cj2");
				cj[3] = ImageTools.readBitMap_name("Englishqianghua/cj3");
				cj[4] = ImageTools.readBitMap_name("Englishqianghua/cj4");
				cj[5] = ImageTools.readBitMap_name("Englishqianghua/cj5");
				cj[6] = ImageTools.readBitMap_name("Englishqianghua/cj6");
				cj[7] = ImageTools.readBitMap_name("Englishqianghua/cj7");
				cj[8] = ImageTools.readBitMap_name("Englishqianghua/cj8");
			}
//			shandian
			if (shandian == null) {
				shandian = new Bitmap[3];
				shandian[0] = ImageTools.readBitMap_name("player/shandian1");
				shandian[1] = ImageTools.readBitMap_name("player/shandian2");
				shandian[2] = ImageTools.readBitMap_name("player/shandian3");
			}
//			player_little
			if (player_little == null) {
				player_little = new Bitmap[2];
				player_little[0] = ImageTools.readBitMap_name("player/player_1");
				player_little[1] = ImageTools.readBitMap_name("player/player_2");
			}
//			buy_im
			if (buy_im == null) {
				buy_im = new Bitmap[10];
				buy_im[1] = ImageTools.readBitMap_name("Englishqianghua/sj_zidan");
				buy_im[2] = ImageTools.readBitMap_name("Englishqianghua/sj_ceyi");
				buy_im[3] = ImageTools.readBitMap_name("Englishqianghua/sj_hujia");
				buy_im[4] = ImageTools.readBitMap_name("Englishqianghua/sj_jiguangdun");
				buy_im[5] = ImageTools.readBitMap_name("Englishqianghua/buy_1");
				buy_im[6] = ImageTools.readBitMap_name("Englishqianghua/buy_2");
				buy_im[7] = ImageTools.readBitMap_name("Englishqianghua/buy_3");
				buy_im[8] = ImageTools.readBitMap_name("Englishqianghua/buy_4");
			}
//			buy_im1
			if (buy_im1==null) {
				buy_im1= new Bitmap[20];
				buy_im1[1] = ImageTools.readBitMap_name("Englishqianghua/buy_zidanweili");
				buy_im1[2] = ImageTools.readBitMap_name("Englishqianghua/buy_ceyizidan");
				buy_im1[3] = ImageTools.readBitMap_name("Englishqianghua/buy_hujia");
				buy_im1[4] = ImageTools.readBitMap_name("Englishqianghua/buy_jiguangdun");
				buy_im1[5] = ImageTools.readBitMap_name("Englishqianghua/buy_yilaoyongyi");
				buy_im1[6] = ImageTools.readBitMap_name("Englishqianghua/buy_shuangbei");
				buy_im1[7] = ImageTools.readBitMap_name("Englishqianghua/huy_huanxiang");
				buy_im1[8] = ImageTools.readBitMap_name("Englishqianghua/buy_zhongji");
				
				buy_im1[9] = ImageTools.readBitMap_name("Englishqianghua/buy_lost1");
				buy_im1[10] = ImageTools.readBitMap_name("Englishqianghua/buy_lost2");
			}
//			im
			if (im==null) {
				im= new Bitmap[30];
				im[0] = ImageTools.readBitMap_name("qianghua/intensify_bj");
				im[1] = ImageTools.readBitMap_name("Englishqianghua/sj_zidan");
				im[2] = ImageTools.readBitMap_name("Englishqianghua/sj_ceyi");
				im[3] = ImageTools.readBitMap_name("Englishqianghua/sj_hujia");
				im[4] = ImageTools.readBitMap_name("Englishqianghua/sj_jiguangdun");
				im[5] = ImageTools.readBitMap_name("Englishqianghua/sj_levels");
				im[6] = ImageTools.readBitMap_name("qianghua/sj_kuang");
				im[7] = ImageTools.readBitMap_name("Englishqianghua/sj_num");
				im[8] = ImageTools.readBitMap_name("qianghua/a");
				im[9] = ImageTools.readBitMap_name("Englishqianghua/buy_zidanweili");
				im[10] = ImageTools.readBitMap_name("Englishqianghua/buy_ceyizidan");
				im[11] = ImageTools.readBitMap_name("Englishqianghua/buy_hujia");
				im[12] = ImageTools.readBitMap_name("Englishqianghua/buy_jiguangdun");
				im[19] = ImageTools.readBitMap_name("Englishqianghua/intensify_bj1");
				im[20] = ImageTools.readBitMap_name("qianghua/kuang");
				im[21] = ImageTools.readBitMap_name("qianghua/kuang1");
				im[22] = ImageTools.readBitMap_name("qianghua/intensify_bj2");
				im[23] = ImageTools.readBitMap_name("Englishqianghua/buy");
				im[24] = ImageTools.readBitMap_name("qianghua/intensify_bj3");
				im[25] = ImageTools.readBitMap_name("Englishqianghua/money1");
			}
//			playerBitmaps
			if (playerBitmaps==null) {
				playerBitmaps = new Bitmap[6];
				playerBitmaps[0] = ImageTools.readBitMap_name("player/player");
				playerBitmaps[1] = ImageTools.readBitMap_name("player/player1");
				playerBitmaps[2] = ImageTools.readBitMap_name("player/pplayer1");
				playerBitmaps[3] = ImageTools.readBitMap_name("player/pplayer1_1");
				playerBitmaps[4] = ImageTools.readBitMap_name("player/ppplayer1");
				playerBitmaps[5] = ImageTools.readBitMap_name("player/ppplayer");
			}
			
			reset();
		}
	}

    public Equip_intensify()
    {
    }

    /**
     * Returns the screen to its entry state: row 1 selected, no dialog, counters at zero, the list
     * scrolled to the top and the thumb at 82. It does not touch Backpack or zdManager.
     */
    public void reset() {
    	Kuang[1]=true;
    	Kuang[2]=false;
    	Kuang[3]=false;
    	Kuang[4]=false;
    	Kuang[5]=false;
    	Kuang[6]=false;
    	Kuang[7]=false;
    	Kuang[8]=false;
    	BUY=false;
    	ok=false;
    	Lost=false;
    	frameIndex=0;
        shan_t = 0;
        shan_fi = 0;
        ceyi_time=0;
        liaoji_firetime=0;
        fire_time=0;
        x = 180;
        y = 450;
        // Throws if playerBitmaps has not been loaded, so reset must not be called before Init or
        // after release.
        halfHeight = playerBitmaps[0].getHeight()/2;
        alpha=255;
        // 82 is the top end of the thumb range that update enforces, matching touch_y of 0.
        gundongtiao_y=82;
        gundongtiao_py=gundongtiao_y;
        mode=1;
        touch_y=0;
        lost_num=0;
        touch=false;
        lostShop=false;
    }

    /**
     * Draws in layers: background, then the list and prices, then overlay frames, then the
     * preview, then the coin count and scrollbar, and last the purchase or failure dialog. Later
     * layers cover earlier ones. It also advances the spark animation and sets lostShop, so it
     * changes state as well as drawing.
     */
    public void render(Canvas canvas, Paint paint, GameVeiw gameVeiw) {
        canvas.drawBitmap(im[0], 0, 0, paint);

        // For the main-gun row, bullets are drawn right after the background, so the list and
        // overlays cover them. For the side-gun row they are drawn later, above the overlays.
        if(Kuang[1]){
			gameVeiw.zdManager.render(canvas, paint);
        }

        // Row i is drawn at y = i*90 - 20 + offset, where offset is touch_y plus the live drag.
        // For example, row 3 with touch_y -90 and no drag lands at 270 - 20 - 90 = 160.
        for(int i=1;i<9;i++){
        	canvas.drawBitmap(buy_im[i], 36, i*90-20+touchLengthY+touch_y, paint);
        	if(i<5){
        		// Rows 1 to 4 show the maximum level 4 at x 282 and the current level at x 250.
        		// Both are 25 pixels below the row image.
        		ImageTools.paintNumber(canvas, im[7], 4, 282, 5+i*90+touchLengthY+touch_y, 1, 21, paint);
        		switch(i){
        		case 1:
        			Backpack.Intensify[i]=Backpack.Intensify[1];
        			break;
        		case 2:
        			Backpack.Intensify[i]=Backpack.Intensify[2];
        			break;
        		case 3:
        			Backpack.Intensify[i]=Backpack.Intensify[3];
        			break;
        		case 4:
        			Backpack.Intensify[i]=Backpack.Intensify[4];
        			break;
        		}
        		ImageTools.paintNumber(canvas, im[7],Backpack.Intensify[i], 250, 5+i*90+touchLengthY+touch_y, 1, 21, paint);
        	}
        	// Rows 5 to 8 are one-time items. Each shows the im[23] marker once its
        	// Backpack.BUY_SHOP flag is set.
        	switch(i){
        	case 5:
        		if(Backpack.BUY_SHOP1){
        			canvas.drawBitmap(im[23], 341, i*90-6+touchLengthY+touch_y, paint);
        		}
        		break;
        	case 6:
        		if(Backpack.BUY_SHOP2){
            		canvas.drawBitmap(im[23], 341, i*90-6+touchLengthY+touch_y, paint);
            	}
        		break;
        	case 7:
        		if(Backpack.BUY_SHOP3){
            		canvas.drawBitmap(im[23], 341, i*90-6+touchLengthY+touch_y, paint);
            	}
        		break;
        	case 8:
        		if(Backpack.BUY_SHOP4){
            		canvas.drawBitmap(im[23], 341, i*90-6+touchLengthY+touch_y, paint);
            	}
        		break;
        	}
        }
        
        // Rows that are not selected get the im[6] frame. For the selected upgrade row, the cost
        // of the next level is painted together with the current and next level numbers. The cost
        // is 100 + 500 * level, giving 100, 600, 1100 and 1600. At level 4 no case matches, so no
        // price is painted.
        for(int i=1;i<9;i++){
        	if(!Kuang[i]){
	        	canvas.drawBitmap(im[6], 36, i*90-20+touchLengthY+touch_y, paint);
        	}else{
        		if(i<5){
        			switch(Backpack.Intensify[i]){
        			case 0:
        				ImageTools.paintNumber(canvas, im[7], 100, 330, 430, 3, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 0, 60, 430, 1, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 1, 100, 430, 1, 15, paint);
        				break;
        			case 1:
        				ImageTools.paintNumber(canvas, im[7], 600, 330, 430, 3, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 1, 60, 430, 1, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 2, 100, 430, 1, 15, paint);
        				break;
        			case 2:
        				ImageTools.paintNumber(canvas, im[7], 1100, 320, 430, 4, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 2, 60, 430, 1, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 3, 100, 430, 1, 15, paint);
        				break;
        			case 3:
        				ImageTools.paintNumber(canvas, im[7], 1600, 320, 430, 4, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 3, 60, 430, 1, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 4, 100, 430, 1, 15, paint);
        				break;
        			}
        		}
        	}
        }

        // Full-screen layers drawn after the list so they mask the parts of rows scrolled outside
        // the list area.
        canvas.drawBitmap(im[22], 0, 0, paint);
        canvas.drawBitmap(im[24], 0, 0, paint);
        canvas.drawBitmap(im[8], 0, 0, paint);
        // CJ_num indexes cj directly, so it must stay within 1..8 when positive.
        if(Backpack.CJ_num>0){
        	canvas.drawBitmap(cj[Backpack.CJ_num], 37, 422-10, paint);
        }
        

        if(Kuang[2]){
			gameVeiw.zdManager.render(canvas, paint);
        }

        // Two small ships flank the preview: one at x + 95, and one at x passed through
        // ImageTools.reverse. The side guns in update fire from x + 90 and x - 10, beside these
        // images.
        if(Kuang[2]){
            canvas.drawBitmap(player_little[0], x + 95, y + halfHeight, paint);
            canvas.drawBitmap(ImageTools.reverse(player_little[0], 0), x, y + halfHeight, paint);
        }
        
        // Armour level n draws the base bar, n solid pips at x 189, 240 and 292, and a fading pip
        // at the next slot, faded by alpha. For example, level 2 draws solid pips at 189 and 240
        // and fades one at 292. Level 4 has no case, so nothing in this block is drawn.
        if(Kuang[3]){
        	switch(Backpack.Intensify[3]){
        	case 0:
        		canvas.drawBitmap(hujia[0], 80, 500, paint);
        		ImageTools.Lucency(canvas, hujia[1], 189, 506, alpha, paint);
        		break;
        	case 1:
        		canvas.drawBitmap(hujia[0], 80, 500, paint);
        		canvas.drawBitmap(hujia[1], 189, 506, paint);
        		ImageTools.Lucency(canvas, hujia[1], 240, 506, alpha, paint);
        		break;
        	case 2:
        		canvas.drawBitmap(hujia[0], 80, 500, paint);
        		canvas.drawBitmap(hujia[1], 189, 506, paint);
        		canvas.drawBitmap(hujia[1], 240, 506, paint);
        		ImageTools.Lucency(canvas, hujia[1], 292, 506, alpha, paint);
        		break;
        	case 3:
        		canvas.drawBitmap(hujia[0], 80, 500, paint);
        		canvas.drawBitmap(hujia[1], 189, 506, paint);
        		canvas.drawBitmap(hujia[1], 240, 506, paint);
        		canvas.drawBitmap(hujia[1], 292, 506, paint);
        		ImageTools.Lucency(canvas, hujia[1], 342, 506, alpha, paint);
        		break;
        	}
        }
        // The preview ship appears for the gun, side-gun and shield rows. NOW_PLANE values 0 to 2
        // each pick a pair of frames, and other values draw no ship.
        if(Kuang[1]||Kuang[2]||Kuang[4]){
        	switch(GameVeiw.NOW_PLANE){
        	case 0:
        		canvas.drawBitmap(playerBitmaps[frameIndex], 180, 450, paint);
        		break;
        	case 1:
        		canvas.drawBitmap(playerBitmaps[frameIndex+2], 180, 450, paint);
        		break;
        	case 2:
        		canvas.drawBitmap(playerBitmaps[frameIndex+4], 180, 450, paint);
        		break;
        	}
        }
        // Shield levels 0 and 1 both draw im1[2]. Levels 2, 3 and 4 draw im1[3], im1[1] and
        // im1[0], offset 3 pixels right and 5 up from the ship origin.
        if(Kuang[4]){
	        switch(Backpack.Intensify[4]){
	        case 0:
	        case 1:
	        	canvas.drawBitmap(im1[2], x + 3, y - 5, paint);
	        	break;
	        case 2:
	        	canvas.drawBitmap(im1[3], x + 3, y - 5, paint);
	        	break;
	        case 3:
	        	canvas.drawBitmap(im1[1], x + 3, y - 5, paint);
	        	break;
	        case 4:
	        	canvas.drawBitmap(im1[0], x + 3, y - 5, paint);
	        	break;
	        }

	        // shan_t counts render calls. When it passes 2, shan_fi moves to the next frame, so
	        // each spark frame shows for 3 calls and the loop 0, 1, 2 repeats every 9 calls.
	        canvas.drawBitmap(shandian[shan_fi], x + 5, y + 3, paint);
	        shan_t++;
	        if (shan_t > 2) {
	            shan_fi++;
	            if (shan_fi > 2) {
	                shan_fi = 0;
	                shan_t = 0;
	            }
	            shan_t = 0;
	        }
        }

        // Paints the selected upgrade row's price and its level numbers a second time, at the
        // panel near x 330 to 370 and y 425 to 460. Level 4 again matches no case.
        for(int i=1;i<9;i++){
        	if(Kuang[i]){
        		if(i<5){
        			switch(Backpack.Intensify[i]){
        			case 0:
        				ImageTools.paintNumber(canvas, im[7], 100, 330, 460, 3, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 0, 330, 425, 1, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 1, 370, 425, 1, 15, paint);
        				break;
        			case 1:
        				ImageTools.paintNumber(canvas, im[7], 600, 330, 460, 3, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 1, 330, 425, 1, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 2, 370, 425, 1, 15, paint);
        				break;
        			case 2:
        				ImageTools.paintNumber(canvas, im[7], 1100, 330, 460, 4, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 2, 330, 425, 1, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 3, 370, 425, 1, 15, paint);
        				break;
        			case 3:
        				ImageTools.paintNumber(canvas, im[7], 1600, 330, 460, 4, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 3, 330, 425, 1, 15, paint);
        				ImageTools.paintNumber(canvas, im[7], 4, 370, 425, 1, 15, paint);
        				break;
        			}
        		}
        	}
        }

        canvas.drawBitmap(im[25], 30, 560, paint);
        // Backpack.MONEY is painted next to the coin icon at the bottom left.
        ImageTools.paintNumber(canvas, im[7], Backpack.MONEY, 60, 565, 5, 15, paint);

        canvas.drawBitmap(im[19], 0, 0, paint);
        canvas.drawBitmap(im[5], 300, 420, paint);
        canvas.drawBitmap(im[20], 35, 66, paint);
        // Thumb position comes from update; render only reads gundongtiao_y.
        canvas.drawBitmap(im[21], 437, gundongtiao_y, paint);

        // The dialog belongs to the one selected row. The black fill dims the whole screen, then
        // the row's own confirm image is drawn, or a failure image while Lost is set. Rows below 5
        // clear lostShop and rows 5 to 8 set it. TochUp reads this flag on the next touch-up.
        if(BUY){
        	for(int i=1;i<9;i++){
        		if(Kuang[i]){
            		Draw.drawFillRect(canvas, Color.BLACK, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
            		if(!Lost){
            			canvas.drawBitmap(buy_im1[i], 0, 200, paint);
            		}else{
	            		if(i<5){
	                		lostShop=false;
	                		canvas.drawBitmap(buy_im1[9], 0, 200, paint);
	                	}else{
	                		lostShop=true;
	                		canvas.drawBitmap(buy_im1[10], 0, 200, paint);
	                	}
            		}
            	}
        	}
        }
    }

    /**
     * Called once per step. It moves the scrollbar, advances the fade and frame counters, and, for
     * the selected row, runs the firing timer that spawns preview bullets in zdManager. It only
     * draws through zdManager and does not read touch state beyond touchLengthY.
     */
    public void update(GameVeiw gameVeiw) {
    	// The thumb moves opposite to the drag and at half its size. For example, with
    	// gundongtiao_py at 82 and a drag of -100, the thumb goes to 82 + 50 = 132. The clamps
    	// keep it on the track even while the list itself is dragged past its limits.
    	gundongtiao_y=(int) (gundongtiao_py-touchLengthY/2);
    	if(gundongtiao_y<=82)
    		gundongtiao_y=82;
        if (gundongtiao_y >= 262)
        	gundongtiao_y = 262;
        
        // The pip fade runs only while the armour row is selected; otherwise alpha keeps its last
        // value.
        if(Kuang[3]){
        	alpha-=5;
        	if(alpha<=0)alpha=255;
        }
        

        frameIndex++;
        if (frameIndex > 1) {
            frameIndex = 0;
        }

        // The main-gun preview picks its pattern from NOW_PLANE, Player.fire_type and
        // Backpack.Intensify[1]. Every shot is spawned at x plus half the ship width, so volleys
        // are centred on the preview ship.
        if(Kuang[1]){
        switch(GameVeiw.NOW_PLANE){
        case 0:
        	// fire_type 0 fires straight columns of kinds 5 and 6. Any other value uses the kind-2
        	// fan in the else branch.
        	if(Player.fire_type==0){
	        	switch(Backpack.Intensify[1]){
	        	// The timer fires at 3, 7 and 11, then is set to -5, so the next volley comes 8
	        	// updates later. That gives three volleys per 16 updates, with gaps of 4, 4 and 8.
	        	case 0:
	        		//3发
	        		fire_time++;
	        		if(fire_time==3){
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        		}
	        		if(fire_time== 7){
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        		}
	        		if(fire_time== 11){
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			fire_time = -5;
	        		}
	        		break;
	        	// Level 1 makes the centre shot kind 5 and adds one kind-1 shot with zero for the
	        	// trailing three numbers. That extra shot is created only on the first volley of
	        	// each cycle.
	        	case 1:
	        		fire_time++;
	        		if(fire_time==3){
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(1, x + playerBitmaps[0].getWidth()/2-15, y, 0, 0, 0);
	        		}
	        		if(fire_time== 7){
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        		}
	        		if(fire_time== 11){
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			fire_time = -5;
	        		}
	        		break;
	        	// Level 2 swaps the pattern: kind 5 on both sides and kind 6 in the centre.
	        	case 2:
	        		fire_time++;
	        		if(fire_time==3){
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(1, x + playerBitmaps[0].getWidth()/2-15, y, 0, 0, 0);
	        		}
	        		if(fire_time== 7){
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        		}
	        		if(fire_time== 11){
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			fire_time = -5;
	        		}
	        		break;
	        	// Level 3 widens the column to five shots at offsets of 15 and 30 on each side,
	        	// with kind 6 only at the outer pair.
	        	case 3:
	        		fire_time++;
	        		if(fire_time==3){
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2+30, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2-30, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(1, x + playerBitmaps[0].getWidth()/2-15, y, 0, 0, 0);
	        		}
	        		if(fire_time== 7){
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2+30, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2-30, y, 0, -16, 0);
	        		}
	        		if(fire_time== 11){
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2+30, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(6, x + playerBitmaps[0].getWidth()/2-30, y, 0, -16, 0);
	        			fire_time = -5;
	        		}
	        		break;
	        	// Level 4 makes all five shots kind 5 and keeps the extra kind-1 shot on the first
	        	// volley.
	        	case 4:
	        		fire_time++;
	        		if(fire_time==3){
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+30, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-30, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(1, x + playerBitmaps[0].getWidth()/2-15, y, 0, 0, 0);
	        		}
	        		if(fire_time== 7){
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+30, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-30, y, 0, -16, 0);
	        		}
	        		if(fire_time== 11){
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+30, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
	        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-30, y, 0, -16, 0);
	        			fire_time = -5;
	        		}
	        		break;
	        	}
        	}else{
        		// The fan keeps the same 3, 7, 11 timing. Each level adds a pair of shots 20
        		// pixels further out. Their trailing three numbers mirror in sign: the pair at 20
        		// uses -1, -15, -2 and 1, -15, 2, and each step out changes them by 1, 1 and 2.
        		switch(Backpack.Intensify[1]){
        		case 0:
        			fire_time++;
        			if(fire_time==3){
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2-10, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2+10, y, 0, -16, 0);
        			}
        			if(fire_time== 7){
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2-10, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2+10, y, 0, -16, 0);
        			}
        			if(fire_time== 11){
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2-10, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2+10, y, 0, -16, 0);
        				fire_time = -5;
        			}
        			break;
        		case 1:
        			fire_time++;
        			if(fire_time==3){
        				gameVeiw.zdManager.create(2, x - 20 + playerBitmaps[0].getWidth()/2, y, -1, -15, -2);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + 20 + playerBitmaps[0].getWidth()/2, y, 1, -15, 2);
        			}
        			if(fire_time== 7){
        				gameVeiw.zdManager.create(2, x - 20 + playerBitmaps[0].getWidth()/2, y, -1, -15, -2);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + 20 + playerBitmaps[0].getWidth()/2, y, 1, -15, 2);
        			}
        			if(fire_time== 11){
        				gameVeiw.zdManager.create(2, x - 20 + playerBitmaps[0].getWidth()/2, y, -1, -15, -2);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + 20 + playerBitmaps[0].getWidth()/2, y, 1, -15, 2);
        				fire_time = -5;
        			}
        			break;
        		case 2:
        			fire_time++;
        			if(fire_time==3){
        				gameVeiw.zdManager.create(2, x - 40 + playerBitmaps[0].getWidth()/2, y, -2, -14, -4);
        				gameVeiw.zdManager.create(2, x - 20 + playerBitmaps[0].getWidth()/2, y, -1, -15, -2);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + 20 + playerBitmaps[0].getWidth()/2, y, 1, -15, 2);
        				gameVeiw.zdManager.create(2, x + 40 + playerBitmaps[0].getWidth()/2, y, 2, -14, 4);
        			}
        			if(fire_time== 7){
        				gameVeiw.zdManager.create(2, x - 40 + playerBitmaps[0].getWidth()/2, y, -2, -14, -4);
        				gameVeiw.zdManager.create(2, x - 20 + playerBitmaps[0].getWidth()/2, y, -1, -15, -2);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + 20 + playerBitmaps[0].getWidth()/2, y, 1, -15, 2);
        				gameVeiw.zdManager.create(2, x + 40 + playerBitmaps[0].getWidth()/2, y, 2, -14, 4);
        			}
        			if(fire_time== 11){
        				gameVeiw.zdManager.create(2, x - 40 + playerBitmaps[0].getWidth()/2, y, -2, -14, -4);
        				gameVeiw.zdManager.create(2, x - 20 + playerBitmaps[0].getWidth()/2, y, -1, -15, -2);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + 20 + playerBitmaps[0].getWidth()/2, y, 1, -15, 2);
        				gameVeiw.zdManager.create(2, x + 40 + playerBitmaps[0].getWidth()/2, y, 2, -14, 4);
        				fire_time = -5;
        			}
        			break;
        		// Levels 3 and 4 share the widest fan: seven shots from -60 to +60.
        		case 3:
        		case 4:
        			fire_time++;
        			if(fire_time==3){
        				gameVeiw.zdManager.create(2, x - 60 + playerBitmaps[0].getWidth()/2, y, -3, -13, -6);
        				gameVeiw.zdManager.create(2, x - 40 + playerBitmaps[0].getWidth()/2, y, -2, -14, -4);
        				gameVeiw.zdManager.create(2, x - 20 + playerBitmaps[0].getWidth()/2, y, -1, -15, -2);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + 20 + playerBitmaps[0].getWidth()/2, y, 1, -15, 2);
        				gameVeiw.zdManager.create(2, x + 40 + playerBitmaps[0].getWidth()/2, y, 2, -14, 4);
        				gameVeiw.zdManager.create(2, x + 60 + playerBitmaps[0].getWidth()/2, y, 3, -13, 6);
        			}
        			if(fire_time== 7){
        				gameVeiw.zdManager.create(2, x - 60 + playerBitmaps[0].getWidth()/2, y, -3, -13, -6);
        				gameVeiw.zdManager.create(2, x - 40 + playerBitmaps[0].getWidth()/2, y, -2, -14, -4);
        				gameVeiw.zdManager.create(2, x - 20 + playerBitmaps[0].getWidth()/2, y, -1, -15, -2);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + 20 + playerBitmaps[0].getWidth()/2, y, 1, -15, 2);
        				gameVeiw.zdManager.create(2, x + 40 + playerBitmaps[0].getWidth()/2, y, 2, -14, 4);
        				gameVeiw.zdManager.create(2, x + 60 + playerBitmaps[0].getWidth()/2, y, 3, -13, 6);
        			}
        			if(fire_time== 11){
        				gameVeiw.zdManager.create(2, x - 60 + playerBitmaps[0].getWidth()/2, y, -3, -13, -6);
        				gameVeiw.zdManager.create(2, x - 40 + playerBitmaps[0].getWidth()/2, y, -2, -14, -4);
        				gameVeiw.zdManager.create(2, x - 20 + playerBitmaps[0].getWidth()/2, y, -1, -15, -2);
        				gameVeiw.zdManager.create(2, x + playerBitmaps[0].getWidth()/2, y, 0, -16, 0);
        				gameVeiw.zdManager.create(2, x + 20 + playerBitmaps[0].getWidth()/2, y, 1, -15, 2);
        				gameVeiw.zdManager.create(2, x + 40 + playerBitmaps[0].getWidth()/2, y, 2, -14, 4);
        				gameVeiw.zdManager.create(2, x + 60 + playerBitmaps[0].getWidth()/2, y, 3, -13, 6);
        				fire_time = -5;
        			}
        			break;
        		}
        	}
        		break;
        // For plane 1 the outer check only lets the timer reach 6. At 6 one volley fires and the
        // timer drops to -10, so there is one volley every 16 updates.
        case 1:
        	if(Player.fire_type==0){
        	switch(Backpack.Intensify[1]){
        		case 0:
        			fire_time++;
        			if(fire_time>5){
        				if(fire_time==6){
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2-10, y, 0, 0, 0);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2+10, y, 0, 0, 0);
        				fire_time=-10;
        				}
        			}
        			break;
        		case 1:
        			fire_time++;
        			if(fire_time>5){
        				if(fire_time==6){
        				// Kind-8 shots sit 50 and 70 pixels out and 10 or 20 pixels lower, with
        				// mirrored trailing numbers. The kind-7 shots in the middle have zeros
        				// there.
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2-50, y+10, -2, -13, -4);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2-10, y, 0, 0, 0);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2+10, y, 0, 0, 0);
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2+50, y+10, 2, -13, 4);
        				fire_time=-10;
        				}
        			}
        			break;
        		case 2:
        			fire_time++;
        			if(fire_time>5){
        				if(fire_time==6){
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2-70, y+20, -3, -14, -6);
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2-50, y+10, -2, -13, -4);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2-10, y, 0, 0, 0);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2+10, y, 0, 0, 0);
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2+50, y+10, 2, -13, 4);
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2+70, y+20, 3, -14, 6);
        				fire_time=-10;
        				}
        			}
        			break;
        		case 3:
        		case 4:
        			fire_time++;
        			if(fire_time>5){
        				if(fire_time==6){
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2-70, y+20, -3, -14, -6);
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2-50, y+10, -2, -13, -4);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2-10, y, 0, 0, 0);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2-30, y, 0, 0, 0);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2+10, y, 0, 0, 0);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2+30, y, 0, 0, 0);
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2+50, y+10, 2, -13, 4);
        				gameVeiw.zdManager.create(8, x + playerBitmaps[0].getWidth()/2+70, y+20, 3, -14, 6);
        				fire_time=-10;
        				}
        			}
        			break;
        		}
        	}else{
        		// Level 0 fires a single kind-7 shot when fire_time passes 7, then resets it to 0,
        		// which is one shot every 8 updates. From level 1 on, that shot runs on
        		// liaoji_firetime instead. fire_time then drives the kind-9 shots on the 16-update
        		// cycle.
        		switch(Backpack.Intensify[1]){
        		case 0:
        			fire_time++;
        			if(fire_time>7){
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2, y, 0, 0, 0);
        				fire_time=0;
        			}
        			break;
        		case 1:
        			liaoji_firetime++;
        			if(liaoji_firetime>7){
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2, y, 0, 0, 0);
        				liaoji_firetime=0;
        				}
        			fire_time++;
        			if(fire_time>5){
        				if(fire_time==6){
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2-47, y, 0, 0, 0);
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2+53, y, 0, 0, 0);
        				fire_time=-10;
        				}
        			}
        			break;
        		case 2:
        			liaoji_firetime++;
        			if(liaoji_firetime>7){
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2, y, 0, 0, 0);
        				liaoji_firetime=0;
        				}
        			fire_time++;
        			if(fire_time>5){
        				if(fire_time==6){
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2-97, y, 0, 0, 0);
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2-47, y, 0, 0, 0);
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2+53, y, 0, 0, 0);
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2+103, y, 0, 0, 0);
        				fire_time=-10;
        				}
        			}
        			break;
        		case 3:
        		// Levels 3 and 4 double the centre shot to two kind-7 shots 10 pixels either side.
        		// Both use the same 8-update timer.
        		case 4:
        			liaoji_firetime++;
        			if(liaoji_firetime>7){
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2-10, y, 0, 0, 0);
        				gameVeiw.zdManager.create(7, x + playerBitmaps[0].getWidth()/2+10, y, 0, 0, 0);
        				liaoji_firetime=0;
        				}
        			fire_time++;
        			if(fire_time>5){
        				if(fire_time==6){
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2-97, y, 0, 0, 0);
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2-47, y, 0, 0, 0);
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2+53, y, 0, 0, 0);
        				gameVeiw.zdManager.create(9, x + playerBitmaps[0].getWidth()/2+103, y, 0, 0, 0);
        				fire_time=-10;
        				}
        			}
        			break;
        		}
        	}
        	break;
        // Plane 2 with fire_type 0 uses one pattern at every level: five kind-5 shots at 6, 8 and
        // 10. The timer then drops to -4, so the next 6 comes 10 updates later. That makes three
        // volleys per 14 updates.
        case 2:
        	if(Player.fire_type==0){
	        	switch(Backpack.Intensify[1]){
	        	case 0:
	        	case 1:
	        	case 2:
	        	case 3:
	        	case 4:
	        		fire_time++;
	    			if(fire_time>5){
	    				if(fire_time==6){
		    				gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+30, y, 0, -16, 0);
		    				gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
		        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
		        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
		        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-30, y, 0, -16, 0);
	    				}
	    				if(fire_time==8){
		    				gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+30, y, 0, -16, 0);
		    				gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
		        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
		        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
		        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-30, y, 0, -16, 0);
	    				}
	    				if(fire_time==10){
		    				gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+30, y, 0, -16, 0);
		    				gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2+15, y, 0, -16, 0);
		        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2, y-10, 0, -16, 0);
		        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-15, y, 0, -16, 0);
		        			gameVeiw.zdManager.create(5, x + playerBitmaps[0].getWidth()/2-30, y, 0, -16, 0);
		        			fire_time=-4;
	    				}
	    			}
	    			break;
	        	}
        	}else{
        		// The timer fires as soon as it passes 2 and then drops to -15, so there is one
        		// volley every 18 updates. Levels add kind-10 shots at 30 and 60 pixels out, and
        		// levels 3 and 4 add the centre shot.
        		switch(Backpack.Intensify[1]){
	        	case 0:
	        		fire_time++;
	    			if(fire_time>2){
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2-30, y+10, 0, 0, 0);
		    			gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2+30, y+10, 0, 0, 0);
	    				fire_time=-15;
	    			}
	    			break;
	        	case 1:
	        		fire_time++;
	    			if(fire_time>2){
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2-30, y+10, 0, 0, 0);
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2, y-10, 0, 0, 0);
		    			gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2+30, y+10, 0, 0, 0);
	    				fire_time=-15;
	    			}
	    			break;
	        	case 2:
	        		fire_time++;
	    			if(fire_time>2){
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2-60, y-20, 0, 0, 0);
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2-30, y+10, 0, 0, 0);
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2+30, y+10, 0, 0, 0);
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2+60, y-20, 0, 0, 0);
	    				fire_time=-15;
	    			}
	    			break;
	        	case 3:
	        	case 4:
	        		fire_time++;
	    			if(fire_time>2){
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2-60, y-20, 0, 0, 0);
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2-30, y+10, 0, 0, 0);
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2, y-10, 0, 0, 0);
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2+30, y+10, 0, 0, 0);
	    				gameVeiw.zdManager.create(10, x + playerBitmaps[0].getWidth()/2+60, y-20, 0, 0, 0);
	    				fire_time=-15;
	    			}
	    			break;
        		}
        	}
        	break;
        }
        }
        // Side guns fire only from level 1 up; level 0 shows the ships but spawns nothing.
        if(Kuang[2]){
        	if(Backpack.Intensify[2]>0){
        		switch(Backpack.Intensify[2]){
        		case 1:
        			ceyi_time++;
        			// Volleys fire at 6, 8 and 10, then the timer is set to -4, the same 14-update
        			// cycle used by plane 2. Each side fires 2, 3, 4 or 5 shots for levels 1 to 4.
        			// Each level adds another second number: 0, then 4, then 6, alongside the
        			// starting 2 and -2.
        			if(ceyi_time>= 5){
            			if(ceyi_time==6){
        				// Kind 3 leaves from x + 90 with first number 10, and kind 4 leaves from x
        				// - 10 with -10. So the two sides mirror each other.
        				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
        				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
        				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
        				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            			}
            			if(ceyi_time==8){
        				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
        				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
        				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
        				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            			}
            			if(ceyi_time==10){
        				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
        				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
        				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
        				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            			ceyi_time=-4;
            			}
        			}
        			break;
        		case 2:
        			ceyi_time++;
        			if(ceyi_time>= 5){
            			if(ceyi_time==6){
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 0, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 0, 0);
            			}
            			if(ceyi_time==8){
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 0, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 0, 0);
                			}
            			if(ceyi_time==10){
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 0, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 0, 0);
                			ceyi_time=-4;
                			}
        			}
        			break;
        		case 3:
        			ceyi_time++;
        			if(ceyi_time>= 5){
            			if(ceyi_time==6){
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 4, 0);
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 0, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 4, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 0, 0);
            			}
            			if(ceyi_time==8){
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 4, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 0, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 4, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 0, 0);
                			}
            			if(ceyi_time==10){
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 4, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 0, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 4, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 0, 0);
                			ceyi_time=-4;
                			}
        			}
        			break;
        		case 4:
        			ceyi_time++;
        			if(ceyi_time>= 5){
            			if(ceyi_time==6){
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 4, 0);
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 6, 0);
            			gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 0, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 4, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 6, 0);
            			gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 0, 0);
            			}
            			if(ceyi_time==8){
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 4, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 6, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 0, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 4, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 6, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 0, 0);
                			}
            			if(ceyi_time==10){
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, -2, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 4, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 6, 0);
            				gameVeiw.zdManager.create(3, x + 90, y+halfHeight+15, 10, 0, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, -2, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 4, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 6, 0);
            				gameVeiw.zdManager.create(4, x - 10, y+halfHeight+15, -10, 0, 0);
            				ceyi_time=-4;
                			}
        			}
        			break;
        		}
        	}
        }
    }

    /**
     * Only records the starting y. Scrolling uses this as its reference, and selection waits for
     * TochUp.
     */
    public void TochDown(float _x,float _y, GameVeiw gameVeiw){
    	touch_y1=_y;
    }
    
    /**
     * Updates the live drag only while the finger is inside the list band (y between 0 and 400)
     * and no dialog is open. Outside the band the last value is kept. The offset is not clamped
     * until TochUp.
     */
    public void TochMove(float _x,float _y, GameVeiw gameVeiw){
    	if(_y>0&&_y<400){
    		if(!BUY){
    			touchLengthY=_y-touch_y1;
    		}
    	}
    }
    /**
     * Clears every selection flag. The caller sets the newly chosen one right after, so exactly
     * one stays selected.
     */
    public void kuang(){
    	for(int i=1;i<9;i++){
    		Kuang[i]=false;
        }
    }
    /**
     * Set when the confirm box is tapped with a dialog open. It is read and cleared later in the
     * same TochUp call, unless a failure dialog is showing.
     */
    boolean ok;
    /**
     * Ends a gesture in a fixed order. First it settles the scroll. Then, with no dialog, it
     * selects a row or opens the purchase dialog. With a dialog open, it notes a tap on the
     * confirm box. Last it handles either the failure dialog or the confirmed purchase. A single
     * touch-up can therefore open a dialog but not confirm it, because the confirm path only runs
     * once BUY was already true.
     */
    public void TochUp(float _x,float _y, GameVeiw gameVeiw){
    	// The drag is folded into the settled offset before any hit tests, and the thumb's base is
    	// updated, so the next drag starts from here.
    	touch_y+=touchLengthY;
    	touchLengthY=0;
    	gundongtiao_py=gundongtiao_y;
    	// Clamping happens only on release. For example, touch_y -100 plus a drag of -300 gives
    	// -400, which is stored as -360.
    	if(touch_y>=0)touch_y=0;
    	if(touch_y<=-360)touch_y=-360;
    	if(!BUY){
	    	// Taps outside the list band do not change the selection or open a dialog.
	    	if(_y>0&&_y<400){
	            for (int i = 1; i < 9; i++){
	            	// touchLengthY is already 0 here, so the hit box follows the settled offset
	            	// alone. Its origin (36, i*90-20+touch_y) and size 300 by 63 match where
	            	// render draws row i. Only rows that are not selected react.
	            	if (!Kuang[i]&& Tools.onChick(36, i * 90 - 20 + touchLengthY + touch_y, 300, 63, _x, _y)){
	            		if(GameVeiw.isPlayMusic){SoundManager.player(7);}
	            		kuang();
	                	Kuang[i] = true;
	                }
	            }
	
	            // The buy button of the selected row sits at x 347 and y i*90 plus the offset,
	            // with size 76 by 58, next to the owned marker.
	            for (int i = 1; i < 9; i++){
	            	if (Kuang[i]&& Tools.onChick(347, i * 90 + touchLengthY + touch_y, 76, 58, _x, _y)){
	            		// Upgrade rows open the dialog only below level 4. Shop rows open it only
	            		// while their BUY_SHOP flag is false. The click sound only plays for
	            		// upgrade rows.
	            		if(i<5){
	            			if(Backpack.Intensify[i]<4){
	    	            		if(GameVeiw.isPlayMusic){SoundManager.player(7);}
	            				BUY = true;
	            			}
	            		}else{
	                		switch(i){
	                		case 5:
	                		if(!Backpack.BUY_SHOP1){
	                			BUY = true;
	                		}
	                		break;
	                		case 6:
	                			if(!Backpack.BUY_SHOP2){
		                			BUY = true;
		                		}
	                		break;
	                		case 7:
	                			if(!Backpack.BUY_SHOP3){
		                			BUY = true;
		                		}
	                		break;
	                		case 8:
	                		if(!Backpack.BUY_SHOP4){
	                			BUY = true;
	                		}
	                		break;
	                		}
	            		}
	            	}
	            }
	            
            }
    	}else {
			// With a dialog open, only the confirm box (x 346 to 452, y 411 to 461) counts.
			if(_x>346&&_y>411&&_x<452&&_y<461){
				ok=true;
			}
    	}
    	// The failure dialog takes over before the purchase code runs. lostShop comes from the
    	// last render, so render must have drawn the failure dialog before this touch-up.
    	if(Lost){
    		if(!lostShop){
	    		// The upper button (x 378 to 455, y 349 to 386) costs 1000 coins and raises only
	    		// row lost_num to level 4. Its new level is saved under that row's key.
	    		if(_x>378&&_y>349&&_x<455&&_y<386){
	    			if(GameVeiw.isPlayMusic){SoundManager.player(7);}
	    			// If coins are short, a Toast is shown and Lost, BUY and ok are all cleared,
	    			// closing both dialogs with nothing changed. For example, with 700 coins the
	    			// balance stays at 700.
	    			if(Backpack.MONEY>=1000){
	    				Backpack.MONEY-=1000;
	    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
	    				switch(lost_num){
		    			case 1:
		    				Lost=false;
		    				BUY= false;ok=false;
		    				Backpack.Intensify[1]=4;
		    				GameVeiw.configUtil.saveInt("zidanweili", Backpack.Intensify[1]);
		    				break;
		    			case 2:
		    				Lost=false;ok=false;
		    				BUY = false;
		    				Backpack.Intensify[2]=4;
		    				GameVeiw.configUtil.saveInt("ceyizidan", Backpack.Intensify[2]);
		    				break;
		    			case 3:
		    				Lost=false;ok=false;
		    				BUY = false;
		    				Backpack.Intensify[3]=4;
		    				GameVeiw.configUtil.saveInt("jishenhujia", Backpack.Intensify[3]);
		    				break;
		    			case 4:
		    				Lost=false;ok=false;
		    				BUY = false;
		    				Backpack.Intensify[4]=4;
		    				GameVeiw.configUtil.saveInt("jiguangdun", Backpack.Intensify[4]);
		    				break;
		    			}
	    			}else {ok=false;Lost=false;BUY=false;Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT).show();}
	    		}
		    	// The lower button (x 378 to 455, y 408 to 445) costs 2000 coins. It raises all
		    	// four upgrade rows to level 4 and saves all four keys, whichever row failed.
		    	if(_x>378&&_y>408&&_x<455&&_y<445){
		    		if(GameVeiw.isPlayMusic){SoundManager.player(7);}
		    		if(Backpack.MONEY>=2000){
		    			Backpack.MONEY-=2000;
		    			GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
		    			Lost=false;BUY= false;ok=false;
						Backpack.Intensify[1]=4;
						Backpack.Intensify[2]=4;
						Backpack.Intensify[3]=4;
						Backpack.Intensify[4]=4;
						
	    				GameVeiw.configUtil.saveInt("zidanweili", Backpack.Intensify[1]);
	    				GameVeiw.configUtil.saveInt("ceyizidan", Backpack.Intensify[2]);
	    				GameVeiw.configUtil.saveInt("jishenhujia", Backpack.Intensify[3]);
	    				GameVeiw.configUtil.saveInt("jiguangdun", Backpack.Intensify[4]);
	    				
		    		}else {ok=false;Lost=false;BUY=false;Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT).show();}
		    	}
    		}else{
    			// The close-only failure dialog for rows 5 to 8 is dismissed from the same box as
    			// the confirm button.
    			if(_x>346&&_y>411&&_x<452&&_y<461){
    				if(GameVeiw.isPlayMusic){SoundManager.player(7);}
		    		ok=false;Lost=false;BUY= false;
    			}
    		}
    	}else{
	    	// Runs only after the confirm box was tapped while the dialog was open. It acts on the
	    	// selected row. A successful upgrade clears BUY. A shortfall, or a missing cj flag,
	    	// sets lost_num and Lost with BUY still true, so the failure dialog replaces the
	    	// confirm dialog.
	    	if(ok){
	    		if(GameVeiw.isPlayMusic){SoundManager.player(7);}
	    		ok=false;
	    		for(int i=1;i<9;i++){
	    			if(Kuang[i]){
		    			switch(i){
		    			case 1:
		    				// Level n costs 100 + 500 * n to reach n + 1. For example, 700 coins
		    				// at level 1 pays 600, leaving 100 coins and level 2. At level 4
		    				// nothing matches, but opening the dialog is already blocked at level
		    				// 4.
		    				switch(Backpack.Intensify[i]){
			        		case 0:
			        			if (Backpack.MONEY >= 100) {
				    				Backpack.MONEY -= 100;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=1;Lost=true;}
			    				break;
			        		case 1:
			        			if (Backpack.MONEY >= 600) {
				    				Backpack.MONEY -= 600;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=1;Lost=true;}
			    				break;
			        		case 2:
			        			if (Backpack.MONEY >= 1100) {
				    				Backpack.MONEY -= 1100;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=1;Lost=true;}
			    				break;
			        		case 3:
			        			if (Backpack.MONEY >= 1600) {
				    				Backpack.MONEY -= 1600;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=1;Lost=true;}
			    				break;
		    				}
		    				// The level is saved after every confirm, even on failure, where the
		    				// unchanged value is written again.
		    				GameVeiw.configUtil.saveInt("zidanweili", Backpack.Intensify[i]);
		    				break;
		    			case 2:
		    				switch(Backpack.Intensify[i]){
			        		case 0:
			        			// The first level of rows 2, 3 and 4 also needs Backpack.cj[1],
			        			// cj[2] and cj[3] respectively. If that flag is false, the
			        			// failed-purchase dialog opens even with enough coins.
			        			if (Backpack.MONEY >= 100&&Backpack.cj[1]) {
				    				Backpack.MONEY -= 100;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=2;Lost=true;}
			    				break;
			        		case 1:
			        			if (Backpack.MONEY >= 600) {
				    				Backpack.MONEY -= 600;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=2;Lost=true;}
			    				break;
			        		case 2:
			        			if (Backpack.MONEY >= 1100) {
				    				Backpack.MONEY -= 1100;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=2;Lost=true;}
			    				break;
			        		case 3:
			        			if (Backpack.MONEY >= 1600) {
				    				Backpack.MONEY -= 1600;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=2;Lost=true;}
			    				break;
		    				}
		    				GameVeiw.configUtil.saveInt("ceyizidan", Backpack.Intensify[i]);
		    				break;
		    			case 3:
		    				switch(Backpack.Intensify[i]){
			        		case 0:
				        		if (Backpack.MONEY >= 100&&Backpack.cj[2]) {
				    				Backpack.MONEY -= 100;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=3;Lost=true;}
			    				break;
			        		case 1:
			        			if (Backpack.MONEY >= 600) {
				    				Backpack.MONEY -= 600;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=3;Lost=true;}
			    				break;
			        		case 2:
			        			if (Backpack.MONEY >= 1100) {
				    				Backpack.MONEY -= 1100;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=3;Lost=true;}
			    				break;
			        		case 3:
			        			if (Backpack.MONEY >= 1600) {
				    				Backpack.MONEY -= 1600;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=3;Lost=true;}
			    				break;
		    				}
		    				GameVeiw.configUtil.saveInt("jishenhujia", Backpack.Intensify[i]);
		    				// Life follows a bought armour level; a failed purchase leaves it.
		    				// Level n adds 52*n to the current value, so reaching level 2 adds
		    				// 104.
		    				if(!Lost) switch(Backpack.Intensify[3]){
	        				case 0:
	        					Background.PLAYER_LIFE=102;
	        					break;
	        				case 1:
	        					Background.PLAYER_LIFE+=52;
	        					break;
	        				case 2:
	        					Background.PLAYER_LIFE+=104;
	        					break;
	        				case 3:
	        					Background.PLAYER_LIFE+=156;
	        					break;
	        				case 4:
	        					Background.PLAYER_LIFE+=208;
	        					break;
	        				}
		    				break;
		    			case 4:
		    				// Same price steps as the other upgrade rows. The first level also
		    				// needs Backpack.cj[3], as the comment on row 2 explains.
		    				switch(Backpack.Intensify[i]){
			        		case 0:
				        		if (Backpack.MONEY >= 100&&Backpack.cj[3]) {
				    				Backpack.MONEY -= 100;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=4;Lost=true;}
			    				break;
			        		case 1:
			        			if (Backpack.MONEY >= 600) {
				    				Backpack.MONEY -= 600;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=4;Lost=true;}
			    				break;
			        		case 2:
			        			if (Backpack.MONEY >= 1100) {
				    				Backpack.MONEY -= 1100;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=4;Lost=true;}
			    				break;
			        		case 3:
			        			if (Backpack.MONEY >= 1600) {
				    				Backpack.MONEY -= 1600;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.Intensify[i]++; BUY = false;
				    			}else{lost_num=4;Lost=true;}
			    				break;
		    				}
		    				GameVeiw.configUtil.saveInt("jiguangdun", Backpack.Intensify[i]);
		    				// Shield life is 10 + 20 * level, giving 30, 50, 70 and 90 for levels
		    				// 1 to 4. Level 0 and a failed purchase leave it unchanged.
		    				if(!Lost) switch(Backpack.Intensify[4]){
	        				case 1:
	        					Player.Player_HoodLife=30;
	    		    			break;
	    		    		case 2:
	    		    			Player.Player_HoodLife=50;
	    		    			break;
	    		    		case 3:
	    		    			Player.Player_HoodLife=70;
	    		    			break;
	    		    		case 4:
	    		    			Player.Player_HoodLife=90;
	    		    			break;
	        				}
		    				break;
		    			// The one-time items each cost 5000 coins and need Backpack.cj[4] to cj[7]
		    			// in order. On success the owned flag is set and saved under its own key.
		    			// Rows 5 to 7 close the dialog with a Toast on any failure, without
		    			// opening a failure dialog.
		    			case 5:
		    				if (Backpack.MONEY >= 5000&&Backpack.cj[4]) {
			    				Backpack.MONEY -= 5000;
			    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
			    				Backpack.BUY_SHOP1=true;
			    				GameVeiw.configUtil.saveBoolean("百分百掉落", Backpack.BUY_SHOP1);
			    				BUY = false;
			    				Toast.makeText(GameVeiw.context, "购买成功", Toast.LENGTH_SHORT).show();
			    			}else{Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT).show();BUY = false;}
		    				break;
		    			case 6:
		    				if (Backpack.MONEY >= 5000&&Backpack.cj[5]) {
			    				Backpack.MONEY -= 5000;
			    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
			    				Backpack.BUY_SHOP2=true;
			    				GameVeiw.configUtil.saveBoolean("双倍奖励", Backpack.BUY_SHOP2);
			    				Toast.makeText(GameVeiw.context, "购买成功", Toast.LENGTH_SHORT).show();
			    				BUY = false;
			    			}else{Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT).show();BUY = false;}
		    				break;
		    			case 7:
		    				if (Backpack.MONEY >= 5000&&Backpack.cj[6]) {
			    				Backpack.MONEY -= 5000;
			    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
			    				Backpack.BUY_SHOP3=true;
			    				GameVeiw.configUtil.saveBoolean("幻象飞机", Backpack.BUY_SHOP3);
			    				Toast.makeText(GameVeiw.context, "购买成功", Toast.LENGTH_SHORT).show();
			    				BUY = false;
			    			}else{Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT).show();BUY = false;}
		    				break;
		    			case 8:
		    				// Row 8 also needs row 7 already owned; otherwise a Toast is shown and
		    				// the dialog closes. A shortfall or missing cj[7] keeps BUY set and
		    				// raises Lost. render then shows the close-only dialog, and a tap in
		    				// the confirm box clears both.
		    				if (Backpack.MONEY >= 5000&&Backpack.cj[7]) {
		    					if(Backpack.BUY_SHOP3){
				    				Backpack.MONEY -= 5000;
				    				GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				    				Backpack.BUY_SHOP4=true;
				    				GameVeiw.configUtil.saveBoolean("终极幻象", Backpack.BUY_SHOP4);
				    				Toast.makeText(GameVeiw.context, "购买成功", Toast.LENGTH_SHORT).show();
				    				BUY = false;
		    					}else{Toast.makeText(GameVeiw.context, "未购买幻象战机！", Toast.LENGTH_SHORT).show();BUY = false;}
			    			}else{Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT).show();Lost=true;}
		    				break;
		    			}
	    			}
	            }
	    	}
    	}
    }

    /**
     * Drops the references to every bitmap array so the next Init loads them again. Bitmap.recycle
     * is not called here. Until Init runs again, render and reset would meet null arrays, so
     * neither should be called in between.
     */
    public void release() {
    	if(buy_im!=null){
    		buy_im=null;
    	}
    	if(buy_im1!=null){
    		buy_im1=null;
    	}
    	if(shandian!=null){
    		shandian=null;
    	}
    	if(hujia!=null){
    		hujia=null;
    	}
    	if(player_little!=null){
    		player_little=null;
    	}
    	if(im!=null){
    		im=null;
    	}
    	if(im1!=null){
    		im1=null;
    	}
    	if(playerBitmaps!=null){
    		playerBitmaps=null;
    	}
    	if(cj!=null){
    		cj=null;
    	}
    }
}
