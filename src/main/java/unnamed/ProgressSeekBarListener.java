/*
 * Copies an IndicatorSeekBar's position into the settings screen's seekbarValue field on every
 * move. When the touch ends, it saves that field to the default shared preferences under
 * "seekbar". The field is the only state passed between the two callbacks.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class ProgressSeekBarListener implements OnSeekChangeListener {
	public final BLUE_WallpaperSettings settings;

	public ProgressSeekBarListener(BLUE_WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onSeeking(SeekParams seekParams) {
		settings.seekbarValue = seekParams.progress;
	}

	@Override
	public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
		Log.println(Log.ASSERT, "pro", "" + settings.seekbarValue);
		// The write happens when tracking stops, so it saves the value the drag ended on.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(settings).edit();
		editor.putInt("seekbar", settings.seekbarValue);
		// commit writes synchronously on the calling thread and returns a success flag, which is
		// ignored here.
		editor.commit();
	}

	@Override
	public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {}
}
