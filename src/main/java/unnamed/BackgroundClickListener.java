package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

public class BackgroundClickListener implements View.OnClickListener {

    public final WallpaperGridAdapter host;
    public final int position;

    public BackgroundClickListener(WallpaperGridAdapter host, int position) {
        this.host = host;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = BLUE_WallpaperSettings.prefs.edit();
        editor.putInt("background", BLUE_WallpaperSettings.backgroundIds[this.position]);
        editor.putInt("position1", this.position);

        // commit() writes synchronously, so the stored values are in place before the chooser
        // closes.
        editor.commit();

        BLUE_WallpaperSettings.chooserDialog.dismiss();
        // Only the settings screen has a banner to release; elsewhere only the preference changes.
        if (WallpaperGridAdapter.getActivity(this.host) instanceof BLUE_WallpaperSettings) {
            ((BLUE_WallpaperSettings) WallpaperGridAdapter.getActivity(this.host)).destroyBannerAd();
        }
    }
}
