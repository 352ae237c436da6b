/*
 * Click handler that dismisses its dialog and then finishes the main activity, so the dialog is
 * closed before the activity goes away.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;

public class DismissAndExitListener implements View.OnClickListener {
    public final BLUE_MainActivity activity;
    public final Dialog dialog;

    public DismissAndExitListener(final BLUE_MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
