/*
 * Feeds a RecyclerView one row per entry in appNames, each row showing that name and the drawable
 * at the same index of imageResIds. onCreateViewHolder inflates the row layout, and the ViewHolder
 * looks up its child views once. onBindViewHolder then fills those views for a position and gives
 * the row's container a new AppItemClickListener that holds this adapter and that index. The
 * listener can reach the context through the static getContext accessor and the public fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridavel.live.wallpwper.blueroselivewallpaper.R;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    public String[] appNames;

    /**
     * Read at the same index as appNames, so it must hold at least as many entries, or binding a
     * row throws ArrayIndexOutOfBoundsException.
     */
    public int[] imageResIds;

    public Context context;
    
    public String[] packageNames = new String[]{"com.bridavel.live.wallpwper.speedomaterlivewallpaper", "com.bridavel.live.wallpwper.allahlivewallpaperhd", "com.bridavel.live.wallpwper.ghostslivewallpaper", "com.bridavel.live.wallpwper.winterlivewallpaperhd", "com.bridavel.live.wallpwper.godlivewallpaperhd", "com.bridavel.live.wallpwper.sweetdollwallpaperhd","com.bridavel.live.wallpwper.gunslivewallpaperhd", "com.bridavel.live.wallpwper.rosewallpaperhd", "com.bridavel.live.wallpwper.goldlivewallpaper", "com.bridavel.live.wallpwper.animalprintlivewallpaperhd"};

    public WallpaperAdapter(Context context, String[] appNames, int[] imageResIds) {
        this.context = context;
        this.imageResIds = imageResIds;
        this.appNames = appNames;
    }

    public static Context getContext(WallpaperAdapter adapter) {
        return adapter.context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameText;
        public ImageView image;
        public LinearLayout lineLayout;
        public TextView titleText;

        public ViewHolder(View view) {
            super(view);
            this.appNameText = view.findViewById(R.id.appname);
            this.titleText = view.findViewById(R.id.title);
            this.image = view.findViewById(R.id.image);
            this.lineLayout = view.findViewById(R.id.linelay);
        }
    }

    @Override
    public int getItemCount() {
        return this.appNames.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int index) {
        viewHolder.appNameText.setText(this.appNames[index]);
        viewHolder.image.setImageResource(this.imageResIds[index]);
        viewHolder.lineLayout.setOnClickListener(new AppItemClickListener(this, index));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent lets the inflated row take its layout parameters, while false leaves
        // attaching the row to the RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.blue_rowlayout, viewGroup, false));
    }
}
