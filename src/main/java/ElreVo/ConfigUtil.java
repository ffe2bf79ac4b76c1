package ElreVo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved progress: one SharedPreferences file per name. A key that was never saved reads as 0 or
 * false. Each save is committed at once, since the activity ends the process right after its last
 * saves.
 */
public class ConfigUtil {
	SharedPreferences sp;

	public ConfigUtil(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void saveInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public int loadInt(String key) {
		return loadInt(key, 0);
	}

	public int loadInt(String key, int def) {
		return sp.getInt(key, def);
	}

	public void saveBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public boolean loadBoolean(String key) {
		return loadBoolean(key, false);
	}

	public boolean loadBoolean(String key, boolean def) {
		return sp.getBoolean(key, def);
	}
}
