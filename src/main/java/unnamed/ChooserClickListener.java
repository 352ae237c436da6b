/*
 * On click, builds and shows a full-screen, non-cancelable dialog from blue_dialog and stores it
 * in the static BLUE_WallpaperSettings.chooserDialog. It then fills the dialog's grid through a
 * two-column WallpaperGridAdapter over the screen's titles and background ids.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;
import com.bridavel.live.wallpwper.blueroselivewallpaper.R;

public class ChooserClickListener implements View.OnClickListener {

    public final BLUE_WallpaperSettings settings;

    public ChooserClickListener(BLUE_WallpaperSettings settings1) {
        settings = settings1;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(settings,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // With cancelable off, neither the back key nor an outside tap closes the dialog, which
        // leaves the Cancel button as the way out.
        builder.setCancelable(false);
        builder.setView(R.layout.blue_dialog);
        builder.setTitle("Choose your favorite Background");

        builder.setNegativeButton("Cancel ", new CancelDialogListener(this));

        builder.create();
        BLUE_WallpaperSettings.chooserDialog = builder.create();
        BLUE_WallpaperSettings.chooserDialog.show();


        // This lookup must come after show(), because the dialog inflates its content view only
        // then; called before show(), it would return null.
        RecyclerView recyclerView = BLUE_WallpaperSettings.chooserDialog.findViewById(R.id.grid);
        WallpaperGridAdapter wallpaperGridAdapter = new WallpaperGridAdapter(settings, settings.backgroundTitles,
                BLUE_WallpaperSettings.backgroundIds);

        recyclerView.setLayoutManager(new GridLayoutManager(settings, 2));
        recyclerView.setAdapter(wallpaperGridAdapter);
    }
}
