/*
 * RecyclerView adapter for a grid of wallpaper choices. Each cell shows a title and a thumbnail
 * sized from the settings screen width. A check mark appears only on the cell whose position
 * matches the saved "position1" preference. Clicking a thumbnail hands the adapter and that
 * position to BackgroundClickListener. The item count comes from the titles array, and thumbnails
 * are looked up by the same position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;
import com.bridavel.live.wallpwper.blueroselivewallpaper.R;

public class WallpaperGridAdapter extends RecyclerView.Adapter<WallpaperGridAdapter.GridViewHolder> {

    public String[] titles;
    public int[] thumbnails = new int[] {
            R.drawable.blue_thum1,
            R.drawable.blue_thum2,
            R.drawable.blue_thum3,
            R.drawable.blue_thum4,
            R.drawable.blue_thum5,
            R.drawable.blue_thum6,
            R.drawable.blue_thum7,
            R.drawable.blue_thum8,
            R.drawable.blue_thum9,
            R.drawable.blue_thum10,
    };
    public int[] ids;

    public SharedPreferences prefs;
    public Activity activity;

    public WallpaperGridAdapter(Activity activity, String[] titles, int[] imageIds) {
        this.activity = activity;
        this.ids = imageIds;
        this.titles = titles;

    }

    public static Activity getActivity(WallpaperGridAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public WallpaperGridAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blue_grid_single, parent, false);

        GridViewHolder viewHolder = new GridViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {

        holder.title.setText(titles[position]);

        // Set thumbnails
        holder.thumbnail.setImageResource(thumbnails[position]);
        // Both sizes derive from the screen width. With a width of 1080, each thumbnail is 1080/2
        // - 20 = 520 px wide and 520 + 150 = 670 px tall.
        holder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(BLUE_WallpaperSettings.width / 2 - 20, BLUE_WallpaperSettings.width / 2 - 20 + 150));
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Preferences are read on every bind, so a newly saved position shows once the item is
        // rebound. Position 0 is checked when nothing has been saved.
        prefs = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        int savedPosition = prefs.getInt("position1", 0);
        // Reset to GONE first because holders are recycled and may still show the check mark from
        // an earlier position.
        holder.checkbox.setVisibility(View.GONE);
        if (position == savedPosition) {
            holder.checkbox.setVisibility(View.VISIBLE);
        }
        // A fresh listener on each bind captures this cell's current position.
        holder.thumbnail.setOnClickListener(new BackgroundClickListener(this, position));


    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView thumbnail;
        public ImageView checkbox;

        public GridViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.grid_text);
            thumbnail = itemView.findViewById(R.id.grid_image);
            checkbox = itemView.findViewById(R.id.checkbox);

        }
    }
}
