/*
 * Drives the loading screen shown when leaving a level. Init and render match Loading: images
 * chosen by language and GameVeiw.GUAN_NUM, a bar and glow that move with timer. update steps
 * timer by 5, releases the game at 100, rebuilds the menu in seven LODING_NUM stages, then at 305
 * decides the next screen. That last stage also loads or seeds saved shop, upgrade, money and life
 * values through GameVeiw.configUtil, writes progress back and clears the win and loss flags.
 */
package akdh.qwej.fhjkjnk;

import Game_Background.Background;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//************************************************************
public class Loading_Back 
	{
	     /**
	      * Slots 0 to 3 hold the banner, bar strip, glow and level background; render reads all
	      * four.
	      */
	     Bitmap im[];
	     /**
	      * Serves as step counter, bar argument and glow offset at once; the update cases depend
	      * on it growing from 0 in steps of 5.
	      */
	     int timer;
	     //*****************************************
	     public void Init()
	     {    //当该类被第一次调用时执行Init函数  初始化
	    	 //**********************************
	    	 if(GameActivity.Language==true) {
			// Loading is skipped while im is non-null, so release must run before a new Init can
			// pick up a changed GUAN_NUM.
			if(im==null)
		   	{
		   		im=new Bitmap[7];
		   		im[0]=ImageTools.readBitMap_name("loading/loading");
		   		im[1]=ImageTools.readBitMap_name("loading/loading_time");
		   		im[2]=ImageTools.readBitMap_name("loading/loading_light");
		   		// Only GUAN_NUM 1 to 8 set im[3]; other values leave it null.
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
			// Reset even when the images are reused, so each exit restarts the bar from zero.
			timer=0;
	     }
	    	 else {
	    		 if(im==null)
			   	    {
			   	    	im=new Bitmap[7];
			   	    	// English banner; the bar, glow and backgrounds are the same assets as in
			   	    	// the other branch.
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
	    	 // Layered back to front: background, banner, the bar strip at 86,415 with timer
	    	 // passed to paintImage, then the glow at x 65 + timer (165 at timer 100).
	    	 canvas.drawBitmap(im[3], 0,0,paint);
	    	 canvas.drawBitmap(im[0], 0,0,paint);
	    	 ImageTools.paintImage(canvas,im[1],86,415,0,0,timer,21,paint);
	    	 canvas.drawBitmap(im[2], 65+timer,400,paint);
	     }
	     //*****************************************
		 public void update(GameVeiw vs)
		 {    //控制进度条跳转级别
			 // At 5 per call the game release comes on call 20, the menu stages on calls 40 to 52
			 // and the final switch on call 61; case values must stay multiples of 5.
			 timer+=5;
			 switch(timer)
			 {
			 case 100:
				  // Game resources are released at 100, before the menu stages start rebuilding.
				  vs.GAME_START_release();//开始释放游戏资源
			 break;
			 // From 200 to 260, every second call raises LODING_NUM from 1 to 7 before Init_Menu,
			 // so each call sees the next value.
			 case 200:
				 GameVeiw.LODING_NUM=1;
				 vs.Init_Menu();
			 break;
			 case 210:
				 GameVeiw.LODING_NUM=2;
				 vs.Init_Menu();
			 break;
			 case 220:
				 GameVeiw.LODING_NUM=3;
				 vs.Init_Menu();
			 break;
			 case 230:
				 GameVeiw.LODING_NUM=4;
				 vs.Init_Menu();
			 break;
			 case 240:
				 GameVeiw.LODING_NUM=5;
				 vs.Init_Menu();
			 break;
			 case 250:
				 GameVeiw.LODING_NUM=6;
				 vs.Init_Menu();
			 break;
			 case 260:
				 GameVeiw.LODING_NUM=7;
				 vs.Init_Menu();
			 break;
			 case 305:
				 // The images go first; the rest of this case only touches saved state, music and
				 // the screen index.
				 Loading_Back.this.release();//释放资源
				 
				 
				     // Backpack.Teach false takes the first-time route: saved data is loaded or
				     // seeded, Teach is saved as true and the level chooser opens; otherwise the
				     // win or loss path below picks the screen.
				     if(Backpack.Teach==false)//是否游戏教学
				 { GameVeiw.NOW_PLANE=0;
					 if(GameVeiw.isPlayMusic)
					 {
						 SoundManager.mp[0].pause();
						 SoundManager.mp[3].start();//播放背景音乐
					 }
					 
					
					 //****************************************
					 if(GameVeiw.configUtil.loadBoolean("商店")==false)//是否第一次读取商店
					 {
						 // Reached when the 商店 flag has never been saved: all four purchases start
						 // false and are written, then the flag is set so later runs read them
						 // back instead.
						 Backpack.BUY_SHOP1=false;
						 Backpack.BUY_SHOP2=false;
						 Backpack.BUY_SHOP3=false;
						 Backpack.BUY_SHOP4=false;
						
						
     					 GameVeiw.configUtil.saveBoolean("百分百掉落", Backpack.BUY_SHOP1);
						 GameVeiw.configUtil.saveBoolean("双倍奖励", Backpack.BUY_SHOP2); 
						 GameVeiw.configUtil.saveBoolean("幻象飞机", Backpack.BUY_SHOP3);
						 GameVeiw.configUtil.saveBoolean("终极幻象", Backpack.BUY_SHOP4);
						
						 GameVeiw.configUtil.saveBoolean("商店", true);
						 //********************************
					 }
				
				  else
				  {
				
					 // Later runs restore each purchase from the key it was written under.
					 Backpack.BUY_SHOP1=GameVeiw.configUtil.loadBoolean("百分百掉落");
					 Backpack.BUY_SHOP2=GameVeiw.configUtil.loadBoolean("双倍奖励");
					 Backpack.BUY_SHOP3=GameVeiw.configUtil.loadBoolean("幻象飞机");
					 Backpack.BUY_SHOP4=GameVeiw.configUtil.loadBoolean("终极幻象");
					
					
				 }
				
					 
				 
					 if(GameVeiw.configUtil.loadBoolean("qianghua")==false)//是否第一次读取强化数值
					 {
						 // Same seed-or-load pattern for upgrade levels 1 to 4 under the qianghua
						 // flag; index 0 of Intensify is not touched.
						 Backpack.Intensify[1]=0;//战机子弹纵深
						 Backpack.Intensify[2]=0;//侧翼子弹
						 Backpack.Intensify[3]=0;//护驾
						 Backpack.Intensify[4]=0;//激光盾
						
					
					       GameVeiw.configUtil.saveInt("zidanweili", Backpack.Intensify[1]);
					       GameVeiw.configUtil.saveInt("ceyizidan", Backpack.Intensify[2]);
					       GameVeiw.configUtil.saveInt("jishenhujia", Backpack.Intensify[3]);
					       GameVeiw.configUtil.saveInt("jiguangdun", Backpack.Intensify[4]);
					       GameVeiw.configUtil.saveBoolean("qianghua", true);//是否第一次读取强化数值
					       
					 }
					 else
				     {
						
					       Backpack.Intensify[1]=GameVeiw.configUtil.loadInt("zidanweili");
					       Backpack.Intensify[2]=GameVeiw.configUtil.loadInt("ceyizidan");
					       Backpack.Intensify[3]=GameVeiw.configUtil.loadInt("jishenhujia");
					       Backpack.Intensify[4]=GameVeiw.configUtil.loadInt("jiguangdun");
					      
					       
				     }
					 
					 
					 //****************************************
				     if(GameVeiw.configUtil.loadBoolean("isLoad")==false)
					 {
						 // With no isLoad flag yet, a new player starts with 2000 money and 1
						 // life, saved before the flag is set.
						 Backpack.MONEY=2000;
						 Backpack.LIFE=1;
						 
			
    				     GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
				   	     GameVeiw.configUtil.saveInt("剩余生命", Backpack.LIFE);
				   	     
					     GameVeiw.configUtil.saveBoolean("isLoad", true);
					 }
				     else
				     {
					    
					  	 // Otherwise money and life come from storage; the saves after all
					  	 // branches then write these same values back.
					  	 Backpack.MONEY=GameVeiw.configUtil.loadInt("money");
					 	 Backpack.LIFE=GameVeiw.configUtil.loadInt("剩余生命");

				     }
				     //****************************************
					 if(GameVeiw.isPlayMusic)
					 {
						 SoundManager.mp[0].pause();
						 SoundManager.mp[3].start();//播放背景音乐
					 }
					 // Teach becomes true and is saved, so the next exit through this screen takes
					 // the win or loss path instead.
					 Backpack.Teach=true;//是否游戏教学
				     GameVeiw.configUtil.saveBoolean("游戏教学", Backpack.Teach);
				   AdunionIns.GetInstance(GameActivity.activity).CloseBannerAd();//关广告条
				   GameVeiw.CANVASINDEX=GameVeiw.GAME_CHOSE_LEVELS;
				 }
			     else
				 {
					 // GAME_WIN is cleared at the end of this case, so it decides the route only
					 // once per exit.
					 if(GameVeiw.GAME_WIN)
					 {
						 // Both counters advance and are capped: NOWLEVEL 7 becomes 8 and is
						 // clamped back to 7; GUAN_NUM 8 becomes 9 and is clamped to 8.
						 GameVeiw.NOWLEVEL+=1;
						 if(GameVeiw.NOWLEVEL>7)
						 {
							 GameVeiw.NOWLEVEL=7;
						 }
						 GameVeiw.GUAN_NUM+=1;
						 if(GameVeiw.GUAN_NUM >=8)
						 {
							 GameVeiw.GUAN_NUM =8;
						 }
						 // Only GUAN_NUM is saved here; setLevel runs after the new value is
						 // stored.
						 GameVeiw.configUtil.saveInt("Level", GameVeiw.GUAN_NUM);//保存关卡
						 GameVeiw.chose_levels.setLevel();
						 if(GameVeiw.isPlayMusic)
						 {
							 SoundManager.mp[1].pause();
							 SoundManager.mp[3].start();//播放背景音乐
						 }
						 // After a win, return_choselevels picks GAME_CHOSE_LEVELS over GAME_STORY.
						 if(Background.return_choselevels==true)
						 {
							 AdunionIns.GetInstance(GameActivity.activity).CloseBannerAd();//关广告条
						    GameVeiw.CANVASINDEX=GameVeiw.GAME_CHOSE_LEVELS;
						 }
						 else
						 {
							 AdunionIns.GetInstance(GameActivity.activity).CloseBannerAd();//关广告条
							 GameVeiw.CANVASINDEX=GameVeiw.GAME_STORY;
						 }
						 
					 }
					 else
					 {
						 // On a loss both game and boss music pause before the menu music starts.
						 if(GameVeiw.isPlayMusic)
						 {
							 SoundManager.mp[1].pause();
							 SoundManager.mp[0].pause();
							 SoundManager.mp[3].start();//播放背景音乐
						 }
						 GameVeiw.NOW_PLANE=0;
						 // replaye false returns to GAME_MENU without touching the banner; true
						 // closes the banner and opens GAME_STORY.
						 if(Background.replaye==false)
						 {
							 GameVeiw.CANVASINDEX=GameVeiw.GAME_MENU;
						 }
						 else
						 {
							 AdunionIns.GetInstance(GameActivity.activity).CloseBannerAd();//关广告条
							 GameVeiw.CANVASINDEX=GameVeiw.GAME_STORY;
						 }
						
					 }
					
				 }
				
				 // Runs on every route: money, kill count, lives and bomb count are saved
				 // whichever branch was taken.
				 GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
			     GameVeiw.configUtil.saveInt("杀敌个数", Backpack.KONPC);
			     GameVeiw.configUtil.saveInt("剩余生命", Backpack.LIFE);
			     GameVeiw.configUtil.saveInt("剩余必杀", Backpack.BS_NUM);
			     
			     
				 // Reset so the next loading screen starts from stage 0 and a new game result must
				 // set win or loss again.
				 GameVeiw.LODING_NUM=0;
				 GameVeiw.GAME_WIN=false;
				 GameVeiw.GAME_LOST=false;
			 break;
			 }
			 }
	     //***************************************
	     public void release()
	     {  //释放资源
	    	 if(im!=null)
	    	   {
	    		  // Drops only the array reference; the next Init reloads the images.
	    		  im=null;
	    	   }
	     }
	}
//************************************************************
