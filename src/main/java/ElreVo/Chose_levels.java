/*
 * Runs the level-select screen: a scrolling grid of level cards over a looping background, where
 * the player picks an unlocked row and presses its start button. Init loads the bitmaps once and
 * then calls Init_num, which reads the card size, builds the grid through setLevel and resets
 * scroll and selection. That order matters because setLevel positions the cards using w and h.
 * Touch handling is split across three calls: touchDown records the press and whether the start
 * button was hit, touchMove tracks the drag, and touchUp commits the scroll, switches screens and
 * changes the selection. The grid, the scroll values and the selected row are kept in static
 * fields.
 */
package ElreVo;

import Tools.Colormatrix;
import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools;

import akdh.qwej.fhjkjnk.GameActivity;
import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 选关界面管理类
 */
public class Chose_levels
{
	/**
	 * 选关界面的图片对象
	 */
	Bitmap[] chose_levelsBitmaps;
	/**
	 * 关卡数组对象
	 */
	static Levels[][] levels;
	/**
	 * 已开启的关卡数
	 */
	static int nowLevels;
	/**
	 * 滑动滚屏的滑动变量
	 */
	public static float touch_y;
	/**
	 * Y of the last press, from which touchMove measures the drag; touch_y above it is the
	 * committed scroll offset, clamped to [-1108, 0] in touchUp.
	 */
	public static float touch_y1;
	/**
	 * 整个触屏的滑动长度
	 */
	public static float touchLengthY;
	/**
	 * 选关的背景图
	 */
	Bitmap[] background;
	/**
	 * Top of the first background copy, kept in [-1600, 0) by update; render draws a second copy
	 * 1600 below it.
	 */
	int background_y;
	/**
	 * 行列数变量
	 */
	int row;
	int col;
	/**
	 * 行列间距变量
	 */
	int Row_spacing;
	int Col_spacing;
	/**
	 * 起始坐标和关卡图片的宽和高
	 */
	float x,y;
	/**
	 * w and h come from the first card image in Init_num and serve both as the grid pitch and as
	 * the touch hit box of every card.
	 */
	int w,h;
	/**
	 * 向上滑动的标志
	 */
	public static boolean up;
	/**
	 * 向下滑动的标志
	 */
	public static boolean down;
	/**
	 * 选择等级
	 */
	static int chose_Levels;
	/**
	 * 开始按钮是否按下
	 */
	boolean start;
	
	/**
	 * Only stores the layout; nothing is loaded or built until Init runs.
	 */
	public Chose_levels(float _x,float _y,int _row,int _col,int _Row_spacing,int _Col_spacing)
	{
		this.x = _x;
		this.y = _y;
		this.row = _row;
		this.col = _col;
		this.Row_spacing = _Row_spacing;
		this.Col_spacing = _Col_spacing;
	}
	public void Init()
	{
		// With Language true, every selection image comes from chose_levels; otherwise the frame,
		// open button, card and confirm images come from Englishchose_levels, while the panel,
		// lock overlay and backgrounds stay shared.
		if (GameActivity.Language) 
		{
			if(chose_levelsBitmaps == null)
			{
				// Only slots 0-11 and 28 are filled; card images exist for rows 0 to 7 only, since
				// render draws slot i + 4 for row i.
				chose_levelsBitmaps = new Bitmap[30];
				chose_levelsBitmaps[0] = ImageTools.readBitMap_name("chose_levels/choselevels_bj");
				chose_levelsBitmaps[1] = ImageTools.readBitMap_name("chose_levels/choselevels_kuang");
				chose_levelsBitmaps[2] = ImageTools.readBitMap_name("chose_levels/levels_close");
				chose_levelsBitmaps[3] = ImageTools.readBitMap_name("chose_levels/levels_open");
				chose_levelsBitmaps[4] = ImageTools.readBitMap_name("chose_levels/game_levels_1");
				chose_levelsBitmaps[5] = ImageTools.readBitMap_name("chose_levels/game_levels_2");
				chose_levelsBitmaps[6] = ImageTools.readBitMap_name("chose_levels/game_levels_3");
				chose_levelsBitmaps[7] = ImageTools.readBitMap_name("chose_levels/game_levels_4");
				chose_levelsBitmaps[8] = ImageTools.readBitMap_name("chose_levels/game_levels_5");
				chose_levelsBitmaps[9] = ImageTools.readBitMap_name("chose_levels/game_levels_6");
				chose_levelsBitmaps[10] = ImageTools.readBitMap_name("chose_levels/game_levels_7");
				chose_levelsBitmaps[11] = ImageTools.readBitMap_name("chose_levels/game_levels_8");
				
				chose_levelsBitmaps[28] = ImageTools.readBitMap_name("chose_levels/chose_yes");
			}
			
			if(background == null)
			{
				// Indexed by GameVeiw.NOWLEVEL in render; slots 0-7 are loaded.
				background = new Bitmap[10];
				background[0] = ImageTools.readBitMap_name_jpg("background/background_levels_1");
				background[1] = ImageTools.readBitMap_name_jpg("background/background_levels_2");
				background[2] = ImageTools.readBitMap_name_jpg("background/background_levels_3");
				background[3] = ImageTools.readBitMap_name_jpg("background/background_levels_4");
				background[4] = ImageTools.readBitMap_name_jpg("background/background_levels_5");
				background[5] = ImageTools.readBitMap_name_jpg("background/background_levels_6");
				background[6] = ImageTools.readBitMap_name_jpg("background/background_levels_7");
				background[7] = ImageTools.readBitMap_name_jpg("background/background_levels_8");
			}
			
			// Runs even when the bitmaps were already cached, so re-entering the screen rebuilds
			// the grid from saved progress and resets the scroll and the selection.
			Init_num();
		} 
		else {
			
			if(chose_levelsBitmaps == null)
			{
				chose_levelsBitmaps = new Bitmap[30];
				chose_levelsBitmaps[0] = ImageTools.readBitMap_name("chose_levels/choselevels_bj");
				chose_levelsBitmaps[1] = ImageTools.readBitMap_name("Englishchose_levels/choselevels_kuang");
				chose_levelsBitmaps[2] = ImageTools.readBitMap_name("chose_levels/levels_close");
				chose_levelsBitmaps[3] = ImageTools.readBitMap_name("Englishchose_levels/levels_open");
				chose_levelsBitmaps[4] = ImageTools.readBitMap_name("Englishchose_levels/game_levels_1");
				chose_levelsBitmaps[5] = ImageTools.readBitMap_name("Englishchose_levels/game_levels_2");
				chose_levelsBitmaps[6] = ImageTools.readBitMap_name("Englishchose_levels/game_levels_3");
				chose_levelsBitmaps[7] = ImageTools.readBitMap_name("Englishchose_levels/game_levels_4");
				chose_levelsBitmaps[8] = ImageTools.readBitMap_name("Englishchose_levels/game_levels_5");
				chose_levelsBitmaps[9] = ImageTools.readBitMap_name("Englishchose_levels/game_levels_6");
				chose_levelsBitmaps[10] = ImageTools.readBitMap_name("Englishchose_levels/game_levels_7");
				chose_levelsBitmaps[11] = ImageTools.readBitMap_name("Englishchose_levels/game_levels_8");
				chose_levelsBitmaps[28] = ImageTools.readBitMap_name("Englishchose_levels/chose_yes");
				
			}
			
			if(background == null)
			{
				background = new Bitmap[10];
				background[0] = ImageTools.readBitMap_name_jpg("background/background_levels_1");
				background[1] = ImageTools.readBitMap_name_jpg("background/background_levels_2");
				background[2] = ImageTools.readBitMap_name_jpg("background/background_levels_3");
				background[3] = ImageTools.readBitMap_name_jpg("background/background_levels_4");
				background[4] = ImageTools.readBitMap_name_jpg("background/background_levels_5");
				background[5] = ImageTools.readBitMap_name_jpg("background/background_levels_6");
				background[6] = ImageTools.readBitMap_name_jpg("background/background_levels_7");
				background[7] = ImageTools.readBitMap_name_jpg("background/background_levels_8");
			}
			
			Init_num();
		}
	}
	
	public void Init_num()
	{
		// The card size must be known before setLevel, which spaces the cards by it.
		w=chose_levelsBitmaps[4].getWidth();
		h=chose_levelsBitmaps[4].getHeight();
		
		levels = new Levels[row][col];
		
		setLevel();
		
		// Resetting Levels.move_y together with both slide flags stops any half-finished slide
		// from update.
		Levels.move_y = 0; 
		down = false;
		up = false;
		
		chose_Levels = 0;
		// Starts one full image above its resting place so update can scroll it down to 0 before
		// wrapping.
		background_y = -1600;
		
		touchLengthY = 0;
		touch_y1 = 0;
		touch_y = 0;
	}
	
	public void render(Canvas g,Paint p) 
	{
		for (int i = 0; i < 2; i++) 
		{
			// Two copies stacked 1600 apart, so the scroll in update has no gap; the image shown
			// follows the selected row.
			g.drawBitmap(background[GameVeiw.NOWLEVEL], 0, background_y + 1600 * i, p);
		}
			
		// Covers the full screen size, KF_SW by KF_SH, over the background before the panel and
		// cards are drawn.
		Draw.drawFillRect(g, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, p);
		
		if(chose_levelsBitmaps!=null)
		{
			g.drawBitmap(chose_levelsBitmaps[0], 0, 0, p);
			// Every card in row i uses image i + 4, and each card is shifted by the committed
			// scroll touch_y plus the live drag touchLengthY.
			for (int i = 0; i < levels.length; i++) 
			{
				for (int j = 0; j < levels[0].length; j++)
				{
					if (levels[i][j] != null) 
					{
						if(levels[i][j].isLock)
						{
							// Locked cards are drawn through a chroma filter, then the paint is
							// reset so the lock overlay and later drawing are unfiltered.
							p.setColorFilter(new ColorMatrixColorFilter(Colormatrix.getChroma(0)));
							g.drawBitmap(chose_levelsBitmaps[i + 4], levels[i][j].x, levels[i][j].y + touchLengthY + touch_y, p);
							p.reset();
							g.drawBitmap(chose_levelsBitmaps[2], levels[i][j].x, levels[i][j].y + touchLengthY + touch_y, p);
						}
						else
						{
							// Touch marks the selected row; its cards get a button at (+150, +155)
							// that shows the confirm image until start is pressed and slot 3 while
							// it is held.
							if(levels[i][j].Touch)
							{
								g.drawBitmap(chose_levelsBitmaps[i + 4], levels[i][j].x, levels[i][j].y + touchLengthY + touch_y, p);
								if(!start)
									g.drawBitmap(chose_levelsBitmaps[28], levels[i][j].x + 150, levels[i][j].y + touchLengthY + touch_y + 155, p);
								else
									g.drawBitmap(chose_levelsBitmaps[3], levels[i][j].x + 150, levels[i][j].y + touchLengthY + touch_y + 155, p);
							}
							else
								g.drawBitmap(chose_levelsBitmaps[i + 4], levels[i][j].x, levels[i][j].y + touchLengthY + touch_y, p);
						}
						// Touch is refreshed after the card is drawn, so a change of chose_Levels
						// shows on the next frame; touchDown reads this flag to decide whether the
						// button is live.
						if(chose_Levels == i)
							levels[i][j].Touch = true;
						else
							levels[i][j].Touch = false;
					}
				}
			}
			// The frame is drawn last so it sits over any card scrolled beneath it.
			g.drawBitmap(chose_levelsBitmaps[1], 0, 0, p);
		}
	}
	
	public void touchDown(float _x, float _y,GameVeiw gameVeiw) 
	{
		// Origin of the drag that touchMove measures.
		touch_y1 = _y;
		for (int i = 0; i < levels.length; i++) 
		{
			for (int j = 0; j < levels[0].length; j++)
			{
				// Only presses above y = 750 count.
				if(_y < 750)
				{
					// The hit box uses the card position plus both scroll terms, matching where
					// render drew the card.
					if (_x > levels[i][j].x &&
							_y > levels[i][j].y + touchLengthY + touch_y &&
							_x < levels[i][j].x + w &&
							_y < levels[i][j].y + h + touchLengthY + touch_y) 
					{
						if(!levels[i][j].isLock)
						{
							if(levels[i][j].Touch)
							{
								// Only the selected, unlocked row has a live button; onChick gets
								// its 108 by 52 area at the same (+150, +155) offset that render
								// uses, and a press elsewhere on the card clears start.
								if(Tools.onChick(levels[i][j].x + 150, levels[i][j].y + touchLengthY + touch_y + 155, 108, 52, _x, _y))
								{
									start = true;
								}
								else
								{
									start = false;
								}
							}
						}
					}
				}
			}
		}
	}
	public void touchUp(float _x, float _y,GameVeiw gameVeiw) 
	{
		// start is set only by touchDown, so a press that began on the button switches screens on
		// release wherever the finger ends.
		if(start)
		{
			start = false;
			// Releasing after pressing start switches to plane select.
			GameVeiw.CANVASINDEX = GameVeiw.GAME_CHOSE_PLANE;
		}
		// Commits the drag into touch_y, truncated to whole pixels, and clamps it; e.g. touch_y
		// -200 with a drag of -1000 gives -1200, clamped to -1108, and any pull past the top
		// becomes 0.
		touch_y = (int)(touch_y + touchLengthY);
		touchLengthY = 0;
		if(touch_y >= 0)
		{
			touch_y = 0;
		}
		if(touch_y <= -1108)
		{
			touch_y = -1108;
		}
		// Hit-tests with the committed offset (touchLengthY is now 0), so a release over an
		// unlocked card, even after a drag, selects its row: NOWLEVEL and chose_Levels take the
		// row index, GUAN_NUM takes the card's 1-based number, and sound 7 plays if music is on.
		for (int i = 0; i < levels.length; i++) 
		{
			for (int j = 0; j < levels[0].length; j++)
			{
				if(_y < 750)
				{
					if (_x > levels[i][j].x &&
							_y > levels[i][j].y + touchLengthY + touch_y &&
							_x < levels[i][j].x + w &&
							_y < levels[i][j].y + h + touchLengthY + touch_y) 
					{
						if(!levels[i][j].isLock)
						{
							GameVeiw.NOWLEVEL = i;
							chose_Levels = GameVeiw.NOWLEVEL;
							GameVeiw.GUAN_NUM = levels[i][j].number;
							if(GameVeiw.isPlayMusic)
							{
								SoundManager.player(7);
							}
						}
					}
				}
			}
		}
	}
	public void touchMove(float _x, float _y) 
	{
		// Drag length since the press, positive when the finger moves down; render adds it to the
		// card positions until touchUp commits it.
		touchLengthY = _y - touch_y1;
	}
	public void update()
	{
		// Moves 5 per frame and wraps on reaching 0, e.g. -5 becomes 0 and is reset to -1600.
		background_y +=5;
		if(background_y >= 0)
		{
			background_y = -1600;
		}
		
		// up and down slide Levels.move_y by 20 per frame between -240 and 0, which takes 12
		// frames end to end; reaching either limit clears both flags.
		if(up)
		{
			Levels.move_y -=20;
			if(Levels.move_y <= -240)
			{
				Levels.move_y = -240;
				down = false;
				up = false;
			}
		}
		if(down)
		{
			Levels.move_y +=20;
			if(Levels.move_y >= 0)
			{
				Levels.move_y = 0;
				down = false;
				up = false;
			}
		}
	}
	
	public void setLevel()
	{
		// nowLevels is the saved count of unlocked levels; the cells are counted row by row.
		nowLevels = GameVeiw.configUtil.loadInt("Level");
		for (int i = 0; i < row; i++) 
		{
			for (int j = 0; j < col; j++)
			{
				int tmpX = (int) (x +(w + Col_spacing) * j);
				int tmpY = (int) (y +(h + Row_spacing ) * i);
				// A cell whose index col * i + j is below nowLevels gets an open card, otherwise a
				// locked one; e.g. col 1 and nowLevels 3 opens rows 0-2 with numbers 1-3 and locks
				// the rest.
				if (col * i+ j < nowLevels) 
					levels[i][j] = new OpenLevels(chose_levelsBitmaps[3], tmpX, tmpY, false, col * i + j + 1, false);
				else
					levels[i][j] = new CloseLevels(chose_levelsBitmaps[2], tmpX, tmpY,true, col * i +j + 1);
			}
		}
	}
	
	/**
	 * 释放本对象占用的图片资源
	 */
	public void release()
	{
		// Drops only the bitmap references, leaving the grid in levels; Init reloads the images
		// because the arrays are null again.
		if(chose_levelsBitmaps != null)
		{
			chose_levelsBitmaps = null;
		}
		if(background != null)
		{
			background = null;
		}
	}
	
	
}
