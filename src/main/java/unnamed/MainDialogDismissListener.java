/*
 * Click handler that only dismisses the given alert dialog. The main activity it also holds is not
 * used by the click.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;

public class MainDialogDismissListener implements View.OnClickListener {
    public final BLUE_MainActivity activity;
    public final AlertDialog dialog;

    public MainDialogDismissListener(final BLUE_MainActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
