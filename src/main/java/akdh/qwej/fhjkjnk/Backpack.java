package akdh.qwej.fhjkjnk;

/**
 * 背包数据: the player's saved progress, shared by every screen. The constructor reads back each
 * value under the key it is saved with, so it must run after GameVeiw.configUtil is made.
 */
public class Backpack {
	/** 金币, 剩余生命, 杀敌个数, 剩余必杀, 当前成就 */
	public static int MONEY, LIFE, KONPC, BS_NUM, CJ_num;
	/** 强化等级: 1 子弹威力, 2 侧翼子弹, 3 机身护甲, 4 激光盾 (0 to 4 each); index 0 is unused */
	public static int[] Intensify = new int[5];
	/** 八个军衔成就 */
	public static boolean[] cj = new boolean[8];
	static final String[] CJ_NAME = { "少尉", "中尉", "上尉", "少校", "中校", "上校", "大校", "将级" };
	/** 游戏教学是否完成 */
	public static boolean Teach;
	/** 商店: 百分百掉落, 双倍奖励, 幻象飞机, 终极幻象 */
	public static boolean BUY_SHOP1, BUY_SHOP2, BUY_SHOP3, BUY_SHOP4;
	/** 道具提示是否已显示 */
	public static boolean ZD_LOGO, LIFE_LOGO, DUN_LOGO, BS_LOGO;

	public Backpack() {
		MONEY = GameVeiw.configUtil.loadInt("money");
		KONPC = GameVeiw.configUtil.loadInt("杀敌个数");
		LIFE = GameVeiw.configUtil.loadInt("剩余生命");
		BS_NUM = GameVeiw.configUtil.loadInt("剩余必杀");
		CJ_num = GameVeiw.configUtil.loadInt("当前成就");
		for (int i = 0; i < cj.length; i++) {
			cj[i] = GameVeiw.configUtil.loadBoolean(CJ_NAME[i]);
		}
		Teach = GameVeiw.configUtil.loadBoolean("游戏教学");
		BUY_SHOP1 = GameVeiw.configUtil.loadBoolean("百分百掉落");
		BUY_SHOP2 = GameVeiw.configUtil.loadBoolean("双倍奖励");
		BUY_SHOP3 = GameVeiw.configUtil.loadBoolean("幻象飞机");
		BUY_SHOP4 = GameVeiw.configUtil.loadBoolean("终极幻象");
		Intensify[1] = GameVeiw.configUtil.loadInt("zidanweili");
		Intensify[2] = GameVeiw.configUtil.loadInt("ceyizidan");
		Intensify[3] = GameVeiw.configUtil.loadInt("jishenhujia");
		Intensify[4] = GameVeiw.configUtil.loadInt("jiguangdun");
		ZD_LOGO = GameVeiw.configUtil.loadBoolean("子弹威力道具");
		LIFE_LOGO = GameVeiw.configUtil.loadBoolean("加血道具");
		DUN_LOGO = GameVeiw.configUtil.loadBoolean("防护盾道具");
		BS_LOGO = GameVeiw.configUtil.loadBoolean("必杀道具");
	}
}
