package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of the app listed in row index.
 */
public class AppItemClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final int index;

    public AppItemClickListener(final WallpaperAdapter adapter, final int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // index must be a valid position in adapter.packageNames, or this lookup throws on click.
        WallpaperAdapter.getContext(adapter).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + adapter.packageNames[index])));
    }
}
