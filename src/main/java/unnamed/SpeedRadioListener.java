/*
 * Saves the wallpaper speed picked in a radio group to the settings screen's shared preferences
 * under "blue_speed". Slow is 0.02, normal 0.04 and fast 0.06. Any other checked id writes
 * nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;
import com.bridavel.live.wallpwper.blueroselivewallpaper.R;

public class SpeedRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final BLUE_WallpaperSettings settings;

    public SpeedRadioListener(final BLUE_WallpaperSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch makes its own editor, and commit writes synchronously, so the new speed is
        // stored by the time the handler returns.
        if (checkedId == R.id.slow) {
            SharedPreferences.Editor edit = BLUE_WallpaperSettings.prefs.edit();
            edit.putFloat("blue_speed", 0.02f);
            edit.commit();
        } else if (checkedId == R.id.normal) {
            SharedPreferences.Editor edit = BLUE_WallpaperSettings.prefs.edit();
            edit.putFloat("blue_speed", 0.04f);
            edit.commit();
        } else if (checkedId == R.id.fast) {
            SharedPreferences.Editor edit = BLUE_WallpaperSettings.prefs.edit();
            edit.putFloat("blue_speed", 0.06f);
            edit.commit();
        }
    }
}
