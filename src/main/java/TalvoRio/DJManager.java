/*
 * Manages pickup items during play: a fixed pool of 100 slots that create fills and that render
 * and upDate walk. upDate moves each item, removes id 1 items that fall past y 800, and on contact
 * with the player applies the item's effect to static game state in Player, Backpack and
 * Background. Each pickup plays a sound when music is on, spawns effect 3 at the item and frees
 * its slot. The first pickup of some item kinds also sets a one-time flag saved through configUtil
 * and resets Background's t, m and dj_logo, with an ID for that kind.
 */
package TalvoRio;

import Game_Background.Background;

import Player.Player;

import TXManager.TXManager;

import Tools.ImageTools;

import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;
import akdh.qwej.fhjkjnk.Backpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 道具管理类
 */
public class DJManager
{
	/**
	 * Item pool; a null slot is free, and create fills the first one it finds.
	 */
	DJ[] dj;
	/**
	 * Item images in slots 0-4; create picks the image for each kind.
	 */
	Bitmap[] djim;

	/**
	 * Lazy creation, so calling Init again keeps the items already in the pool.
	 */
	public void Init()
	{
		if(dj == null)
		{
			dj = new DJ[100];
		}
		if(djim == null)
		{
			djim = new Bitmap[10];
			djim[0] = ImageTools.readBitMap_name("DJ/jinbi");
			djim[1] = ImageTools.readBitMap_name("DJ/add_xue");
			djim[2] = ImageTools.readBitMap_name("DJ/add_bs");
			djim[3] = ImageTools.readBitMap_name("DJ/add_zidan");
			djim[4] = ImageTools.readBitMap_name("DJ/add_shield");
		}

	}
	public void render(Canvas g,Paint p)
	{
		for (int i = 0; i < dj.length; i++)
		{
			if(dj[i] != null)
			{
				dj[i].render(g, p);
			}
		}
	}
	public void upDate(GameVeiw mc)
	{
		for (int i = 0; i < dj.length; i++)
		{
			if(dj[i] != null)
			{
				dj[i].upDate();
				/**
				 * 道具出屏幕
				 */
				if(dj[i].id == 1)
				{
					if(dj[i].y > 800)
					{
						dj[i] = null;
					}
				}
			}
			/**
			 * 道具碰撞检测
			 */
			if(dj[i] != null)
			{
				// No pickups while Player.state is 3 or 4.
				if(Player.state != 3 && Player.state != 4)
				{
					// The overlap test compares the item's x and y with the player's x + w and y +
					// h against half the summed widths and heights.
					if(Math.abs((dj[i].y) - Player.y - Player.h) < ((dj[i].h + Player.h) / 2) && 
							Math.abs((dj[i].x) - Player.x - Player.w) < ((dj[i].w + Player.w) / 2))
					{
						switch(dj[i].id)
						{
						case 1:
							if(GameVeiw.isPlayMusic)
							{
								SoundManager.player(3);
							}
							TXManager.create(3, dj[i].x, dj[i].y);	
							dj[i] = null;
							// Adds 5 to MONEY; this kind sets no first-pickup flag.
							Backpack.MONEY+=5;
								break;
						case 2:
							if(!Backpack.LIFE_LOGO)
							{
								Background.t = 0;
								Background.dj_logo = false;
								Background.m = 0;
								Background.ID = 2;
								Backpack.LIFE_LOGO = true;
								GameVeiw.configUtil.saveBoolean("加血道具", Backpack.LIFE_LOGO);
							}
							if(GameVeiw.isPlayMusic)
							{
								SoundManager.player(1);
							}
							TXManager.create(3, dj[i].x, dj[i].y);
							dj[i] = null;
							// Heals 10, capped at Intensify[3] * 52 + 102; e.g. level 2 caps life
							// at 206.
							Background.PLAYER_LIFE += 10;
							if(Background.PLAYER_LIFE >= Backpack.Intensify[3] * 52 + 102)
							{
								Background.PLAYER_LIFE = Backpack.Intensify[3] * 52 + 102;
							}
								break;
						case 3:
							if(GameVeiw.isPlayMusic)
							{
								SoundManager.player(1);
							}
							// While Teach and xsteach_zd are both false, the game is paused (isRUN
							// false) and teach_zd is raised.
							if(!Backpack.Teach && !GameVeiw.xsteach_zd)
							{
								GameVeiw.teach_zd = true;
								GameVeiw.isRUN = false;
							}
							if(!Backpack.ZD_LOGO)
							{
								Background.t = 0;
								Background.dj_logo = false;
								Background.m = 0;
								Background.ID = 1;
								Backpack.ZD_LOGO = true;
								GameVeiw.configUtil.saveBoolean("子弹威力道具", Backpack.ZD_LOGO);
							}
							TXManager.create(3, dj[i].x, dj[i].y);
							dj[i] = null;
							// With Teach false the power goes straight to 4; otherwise a current
							// fire_type of 1 raises the power by 1 up to 4, and any other type is
							// only switched to 1, without raising the power.
							if(!Backpack.Teach)
							{
								Backpack.Intensify[1] = 4;
							}
							else
							{
								if(Player.fire_type == 1)
								{
									Backpack.Intensify[1] += 1;
									/**
									 * 属性升级上限
									 */
									if(Backpack.Intensify[1] >= 4)
									{
										Backpack.Intensify[1] = 4;
									}
								}
								else
								{
									/**
									 * 子弹类型设置为1
									 */
									Player.fire_type = 1;
								}
							}
								break;
						case 4:
							if(GameVeiw.isPlayMusic)
							{
								SoundManager.player(1);
							}
							if(!Backpack.Teach)
							{
								if(!GameVeiw.xsteach_jiguangdun)
								{
									GameVeiw.teach_jiguangdun = true;
									GameVeiw.isRUN = false;
								}
							}
							if(!Backpack.DUN_LOGO)
							{
								Background.t = 0;
								Background.dj_logo = false;
								Background.m = 0;
								Background.ID = 3;
								Backpack.DUN_LOGO = true;
								GameVeiw.configUtil.saveBoolean("防护盾道具", Backpack.DUN_LOGO);
							}
							TXManager.create(3, dj[i].x, dj[i].y);
							dj[i] = null;
							Player.Player_Hood = true;
							if(!Backpack.Teach)
							{
								Backpack.Intensify[4] = 4;
							}
							else
							{
								Backpack.Intensify[4] += 1;
								/**
								 * 属性升级上限
								 */
								if(Backpack.Intensify[4] >= 4)
								{
									Backpack.Intensify[4] = 4;
								}
							}
							// Shield life follows the new level: levels 1-4 give 30, 50, 70 and
							// 90; any other value leaves Player_HoodLife unchanged.
							switch(Backpack.Intensify[4])
							{
							case 1:
								Player.Player_HoodLife = 30;
								break;
							case 2:
								Player.Player_HoodLife = 50;
								break;
							case 3:
								Player.Player_HoodLife = 70;
								break;
							case 4:
								Player.Player_HoodLife = 90;
								break;
							}
								break;
						// Same as case 3 but for fire_type 0, with the same teach_zd pause and the
						// shared ZD_LOGO flag.
						case 5:
							if(GameVeiw.isPlayMusic)
							{
								SoundManager.player(1);
							}
							if(!Backpack.Teach)
							{
								if(!GameVeiw.xsteach_zd)
								{
									GameVeiw.teach_zd = true;
									GameVeiw.isRUN = false;
								}
							}
							if(!Backpack.ZD_LOGO)
							{
								Background.t = 0;
								Background.dj_logo = false;
								Background.m = 0;
								Background.ID = 1;
								Backpack.ZD_LOGO = true;
								GameVeiw.configUtil.saveBoolean("子弹威力道具", Backpack.ZD_LOGO);
							}
							TXManager.create(3, dj[i].x, dj[i].y);
							dj[i] = null;
							if(!Backpack.Teach)
							{
								Backpack.Intensify[1] = 4;
							}
							else
							{
								if(Player.fire_type == 0)
								{
									Backpack.Intensify[1] += 1;
									/**
									 * 属性升级上限
									 */
									if(Backpack.Intensify[1] >= 4)
									{
										Backpack.Intensify[1] = 4;
									}
								}
								else
								{
									/**
									 * 子弹类型设置为0
									 */
									Player.fire_type = 0;
								}
							}
								break;
						case 6:
							if(GameVeiw.isPlayMusic)
							{
								SoundManager.player(1);
							}
							if(!Backpack.BS_LOGO)
							{
								Background.t = 0;
								Background.dj_logo = false;
								Background.m = 0;
								Background.ID = 4;
								Backpack.BS_LOGO = true;
								GameVeiw.configUtil.saveBoolean("必杀道具", Backpack.BS_LOGO);
							}
							TXManager.create(3, dj[i].x, dj[i].y);
							dj[i] = null;
							// Adds one to BS_NUM.
							Backpack.BS_NUM+=1;
								break;
						}
					}
				}
			}
			
		}
	}
	/**
	 * Puts one item of kind m at (x, y) in the first free slot; m 3, 4 and 5 build DJ4, DJ5 and
	 * DJ3 with images 3, 4 and 2. An m outside 1-5 still ends the search and creates nothing, and
	 * when the pool is full nothing is added.
	 */
	public void create(int m,float x,float y)
	{
		int i = 0;
		while(i<dj.length){
			//先找一个空位
			if(dj[i]==null){
				//放一个道具在空位上
				switch(m)
				{
				case 1:
					dj[i] = new DJ1(djim[0], x, y, 5, 5);
						break;
				case 2:
					dj[i] = new DJ2(djim[1], x, y, 5, 5);
						break;
				case 3:
					dj[i] = new DJ4(djim[3], x, y, 5, 5);
						break;
				case 4:
					dj[i] = new DJ5(djim[4], x, y, 5, 5);
						break;
				case 5:
					dj[i] = new DJ3(djim[2], x, y, 5, 5);
						break;
				}
				break;
			}
			i++;
		}

	}
	/**
	 * Empties every slot but keeps the dj array, so render and upDate still run afterwards; Init
	 * reloads the images because djim is null again.
	 */
	public void release()
	{
		if(djim != null)
		{
			djim = null;
		}
		for (int i = 0; i < dj.length; i++)
		{
			if(dj[i] != null)
			{
				dj[i] = null;
			}
		}
	}
	

}
