/*
 * Keeps all game audio in static fields: the constructor builds the background players and loads
 * short effects into a SoundPool, and player plays an effect by slot. Construct it once before any
 * static use, since mp, sPool and yx are empty until then.
 */
package akdh.qwej.fhjkjnk;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SoundManager {
	// 数据
	public static MediaPlayer[] mp = new MediaPlayer[10];// 声音对象
	public static SoundPool sPool;// 音效声音池
	public static int yx[]=new int[20];//声音资源ID

	// ********************************************
	// 初始化声音
	public  SoundManager() {
		//创建动画声音
		mp[0] = MediaPlayer.create(GameVeiw.context,R.raw.gamebj_sound);//游戏背景
		// Slot 0 is game music, 1 boss, 2 warning, 3 menu; other code pauses and starts them by
		// these indices.
		mp[1] = MediaPlayer.create(GameVeiw.context,R.raw.boss_sound);//boss背景
		mp[2] = MediaPlayer.create(GameVeiw.context,R.raw.warn);//警报
		mp[3] = MediaPlayer.create(GameVeiw.context,R.raw.menu_sound);//menu背景
		//******************************************
		mp[0].setLooping(true);// 设置为永久循环
		mp[1].setLooping(true);
		mp[3].setLooping(true);// 设置为永久循环
		//创建音效
		sPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		//载入声音并获得返回值id
		yx[1]=sPool.load(GameVeiw.context, R.raw.dj_sound, 0);//弹簧
		// yx holds pool IDs in slots 1 to 8; player takes the slot number, not the ID.
		yx[2]=sPool.load(GameVeiw.context, R.raw.bs_sound, 0);//必杀(炸弹)
		yx[3]=sPool.load(GameVeiw.context, R.raw.money_sound, 0);//宝物
		yx[4]=sPool.load(GameVeiw.context, R.raw.warn, 0);//警报
		yx[5]=sPool.load(GameVeiw.context, R.raw.npcover_sound, 0);//npc爆炸
		yx[6]=sPool.load(GameVeiw.context, R.raw.bossover_sound, 0);//大爆炸
		yx[7]=sPool.load(GameVeiw.context, R.raw.touch_sound, 0);//触碰死亡
		yx[8]=sPool.load(GameVeiw.context, R.raw.fire_sound, 0);//开火
	}
	
 // 播放音效
	public static void player(int m) {
		// Full left and right volume, priority 0, no repeat, normal rate; an effect whose load has
		// not finished yet plays nothing.
		sPool.play(yx[m], 1, 1, 0, 0, 1);// 播放
	}
	// *****************************************
}
