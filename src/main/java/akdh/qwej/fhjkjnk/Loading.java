/*
 * Drives the loading screen shown before a level starts. Init loads a banner, a bar strip, a glow
 * and the level background picked by GameVeiw.GUAN_NUM. render layers them, and update advances
 * timer by 5 per call, firing staged loading work on GameVeiw at fixed timer values. Init must run
 * before render, and the final stage drops the images and switches CANVASINDEX to GAME_START.
 */
package akdh.qwej.fhjkjnk;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//************************************************************
public class Loading 
	{
	     /**
	      * Slot 0 holds the banner (language dependent), 1 the bar strip, 2 the glow and 3 the
	      * level background; render reads all four.
	      */
	     Bitmap im[];
	     /**
	      * Step counter that is also passed to paintImage for the bar and used as the glow's x
	      * offset; update matches it exactly against its case values.
	      */
	     int timer;
	     //*****************************************
	     public void Init()
	     {    //当该类被第一次调用时执行Init函数  初始化
	    	 //**********************************
	    	 if(GameActivity.Language==true) {
			// Images load only while im is null, so a second Init without release keeps the
			// background chosen for the earlier GUAN_NUM; release clears im so the next Init
			// reloads.
			if(im==null)
		   	{
		   		im=new Bitmap[7];
		   		im[0]=ImageTools.readBitMap_name("loading/loading");
		   		im[1]=ImageTools.readBitMap_name("loading/loading_time");
		   		im[2]=ImageTools.readBitMap_name("loading/loading_light");
		   		// GUAN_NUM 1 to 8 selects the matching background jpg; any other value leaves
		   		// im[3] null.
		   		switch(GameVeiw.GUAN_NUM)
		   		{
		   		case 1:
		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_1");
		   		break;
		   		case 2:
		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_2");
		   		break;
		   		case 3:
		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_3");
		   		break;
		   		case 4:
		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_4");
		   		break;
		   		case 5:
		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_5");
			   	break;
		   		case 6:
		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_6");
		   		break;
		   		case 7:
		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_7");
		   		break;
		   		case 8:
		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_8");
		   		break;
		   		}	
		   	
		   	}
			// timer resets on every Init, even when the images are reused, so each load restarts
			// from an empty bar.
			timer=0;
	     }
	    	 else {
	    		 // Same loading as above, except slot 0 comes from the Englishloading folder;
	    		 // slots 1 to 3 use the same assets.
	    		 if(im==null)
			   	    {
			   	    	im=new Bitmap[7];
			   	    	im[0]=ImageTools.readBitMap_name("Englishloading/loading");
			   	    	im[1]=ImageTools.readBitMap_name("loading/loading_time");
			   	    	im[2]=ImageTools.readBitMap_name("loading/loading_light");
			   	    		 switch(GameVeiw.GUAN_NUM)
			   		   		{
			   		   		case 1:
			   		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_1");
			   		   		break;
			   		   		case 2:
			   		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_2");
			   		   		break;
			   		   		case 3:
			   		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_3");
			   		   		break;
			   		   		case 4:
			   		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_4");
			   		   		break;
			   		   		case 5:
			   		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_5");
					   			 break;
			   		   		case 6:
			   		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_6");
			   		   		break;
			   		   		case 7:
			   		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_7");
			   		   		break;
			   		   		case 8:
			   		   			im[3]=ImageTools.readBitMap_name_jpg("background/background_levels_8");
			   		   		break;
			   		   		}	
			   	    	
			   	    }
			   	timer=0;
	    	 }
	     }
	     //*****************************************
	     public void render(Canvas canvas,Paint paint)
	     {    //绘制进度条
	    	 // Later draws cover earlier ones, so the background goes first, the banner over it,
	    	 // then the bar and the glow.
	    	 canvas.drawBitmap(im[3], 0,0,paint);
	    	 canvas.drawBitmap(im[0], 0,0,paint);
	    	 ImageTools.paintImage(canvas,im[1],86,415,0,0,timer,21,paint);
	    	 // The glow moves right with timer, e.g. timer 100 places it at x 165.
	    	 canvas.drawBitmap(im[2], 65+timer,400,paint);
	     }
	     //*****************************************
		 public void update(GameVeiw vs)
		 {    //控制进度条跳转级别
			 // Cases fire only because timer starts at 0 and steps by 5: 100 on call 20, 200 on
			 // call 40, 305 on call 61; a step that does not land on these values skips them.
			 timer+=5;
			 switch(timer)
			 {
			 // At 100 Init_Menu_releas runs, ahead of the game loading stages.
			 case 100:
				  vs.Init_Menu_releas();
			 break;
			 // From 200 to 290, every second call sets LODING_NUM to the next value from 1 to 10
			 // before GAME_START_Init, so each of those calls sees a different LODING_NUM.
			 case 200:
				 GameVeiw.LODING_NUM=1;
				 vs.GAME_START_Init();//开始加载游戏数据
			 break;
			 case 210:
				 GameVeiw.LODING_NUM=2;
				 vs.GAME_START_Init();
			 break;
			 case 220:
				 GameVeiw.LODING_NUM=3;
				 vs.GAME_START_Init();
			 break;
			 case 230:
				 GameVeiw.LODING_NUM=4;
				 vs.GAME_START_Init();
			 break;
			 case 240:
				 GameVeiw.LODING_NUM=5;
				 vs.GAME_START_Init();
			 break;
			 case 250:
				 GameVeiw.LODING_NUM=6;
				 vs.GAME_START_Init();
			 break;
			 case 260:
				 GameVeiw.LODING_NUM=7;
				 vs.GAME_START_Init();
			 break;
			 case 270:
				 GameVeiw.LODING_NUM=8;
				 vs.GAME_START_Init();
			 break;
			 case 280:
				 GameVeiw.LODING_NUM=9;
				 vs.GAME_START_Init();
			 break;
			 case 290:
				 GameVeiw.LODING_NUM=10;
				 vs.GAME_START_Init();
			 break;
			 case 305:
				 // 305 is the last matching value; timer keeps rising after it without triggering
				 // any case. Images are dropped here, so render needs a fresh Init before it runs
				 // again.
				 Loading.this.release();//释放资源
				 if(GameVeiw.isPlayMusic)
				 {
					 // mp indices refer to SoundManager.mp; the music switch happens only when
					 // isPlayMusic is set.
					 SoundManager.mp[3].pause();
					 SoundManager.mp[0].start();//播放背景音乐
				 }
				 // LODING_NUM goes back to 0 so the staged value does not linger after loading
				 // ends.
				 GameVeiw.LODING_NUM=0;
				 GameVeiw.CANVASINDEX=GameVeiw.GAME_START;
				 if(Backpack.Teach==false)
				 {
					 GameVeiw.isRUN=false;
				 }
			 break;
			 }
			 }
	     //*****************************************
	     public void release()
	     {  //释放资源
	    	 if(im!=null)
	    	   {
	    		  // Only the array reference is dropped; no recycle is called on the bitmaps here.
	    		  im=null;
	    	   }
	     }
	}
//************************************************************
