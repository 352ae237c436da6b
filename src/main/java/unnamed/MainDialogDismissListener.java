package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;

/**
 * Only closes the dialog; the activity stays open.
 */
public class MainDialogDismissListener implements View.OnClickListener {
    public final BLUE_MainActivity activity;
    public final ThemedDialog dialog;

    public MainDialogDismissListener(final BLUE_MainActivity activity, final ThemedDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
