/*
 * Robolectric tests of the wallpaper settings activity, opened through the wallpaper service's
 * meta-data the way the live wallpaper picker finds it. Each dialog is reached with click, which
 * drains the looper and returns the newest dialog, so tests act on whatever that click opened.
 * Background and speed choices land in the "mypref" file while the sprite count lives in the
 * default preferences under "seekbar". Leaving the screen sends a "getting_data" broadcast
 * carrying WallpaperKeys.value, which broadcastGettingData checks against the last broadcast sent.
 */
package com.bridavel.live.wallpwper.blueroselivewallpaper;

import static com.bridavel.live.wallpwper.blueroselivewallpaper.HomeScreenTest.PACKAGE;
import static com.bridavel.live.wallpwper.blueroselivewallpaper.HomeScreenTest.assertStorePage;
import static com.bridavel.live.wallpwper.blueroselivewallpaper.HomeScreenTest.assertWallpaperPreview;
import static com.bridavel.live.wallpwper.blueroselivewallpaper.HomeScreenTest.goOffline;
import static com.bridavel.live.wallpwper.blueroselivewallpaper.HomeScreenTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.WallpaperKeys;

/** Jobs 7 to 12: the settings screen, opened as the live wallpaper picker opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

  /** The picker reads the service's wallpaper meta-data and starts its settings activity. */
  static BLUE_WallpaperSettings open() throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    Intent service = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(PACKAGE);
    // GET_META_DATA is needed so the wallpaper meta-data comes back with each service.
    List<ResolveInfo> found = pm.queryIntentServices(service, PackageManager.GET_META_DATA);
    // found.get(0) assumes the package declares at least one wallpaper service; the WallpaperInfo
    // constructor parses its meta-data and may throw, hence open's throws clause.
    WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), found.get(0));
    assertEquals(BLUE_WallpaperSettings.class.getName(), info.getSettingsActivity());
    Intent intent = new Intent().setClassName(PACKAGE, info.getSettingsActivity());
    // Started by class name from the meta-data, not from a launcher intent.
    BLUE_WallpaperSettings settings = Robolectric.buildActivity(BLUE_WallpaperSettings.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return settings;
  }

  static SharedPreferences mypref() {
    // Mode 0 is MODE_PRIVATE; this is the same file the settings screen writes.
    return RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0);
  }

  private static Dialog click(BLUE_WallpaperSettings settings, int rowId) {
    settings.findViewById(rowId).performClick();
    // Idling lets the dialog show and its grid lay out before it is fetched and searched.
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowDialog.getLatestDialog();
  }

  private static View cell(Dialog chooser, int position) {
    RecyclerView grid = chooser.findViewById(R.id.grid);
    // Null for a cell not laid out, which would fail the caller with a NullPointerException.
    return grid.findViewHolderForAdapterPosition(position).itemView;
  }

  private static boolean checked(Dialog chooser, int position) {
    // A cell counts as checked when its checkbox view is VISIBLE, not by any checked state.
    return cell(chooser, position).findViewById(R.id.checkbox).getVisibility() == View.VISIBLE;
  }

  private static boolean broadcastGettingData() {
    List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    // Only the most recent broadcast is examined, so an earlier matching one does not count.
    Intent last = sent.get(sent.size() - 1);
    // Compared against the static value at check time, so the sent extra must equal whatever
    // WallpaperKeys.value holds then.
    return "getting_data".equals(last.getAction()) && last.getIntExtra("value", -1) == WallpaperKeys.value;
  }

  @Test
  public void backgroundChooserChecksSavedOneSavesTapAndCancels() throws Exception {
    BLUE_WallpaperSettings settings = open();
    Dialog chooser = click(settings, R.id.bglay);
    // The showing dialog must also be the one held in the static chooserDialog field.
    assertTrue(chooser == BLUE_WallpaperSettings.chooserDialog && chooser.isShowing());
    View first = cell(chooser, 0);
    assertEquals("Background 1", ((TextView) first.findViewById(R.id.grid_text)).getText().toString());
    ImageView thumbnail = first.findViewById(R.id.grid_image);
    assertEquals(R.drawable.blue_thum1, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    // With nothing saved, the first background is checked by default.
    assertTrue(checked(chooser, 0));
    assertFalse(checked(chooser, 1));

    cell(chooser, 1).findViewById(R.id.grid_image).performClick();
    // The saved value is the full background drawable id, not the thumbnail's, with its index
    // stored under "position1".
    assertEquals(R.drawable.blue_bg2, mypref().getInt("background", 0));
    assertEquals(1, mypref().getInt("position1", 0));
    // A tap both saves and closes the chooser.
    assertFalse(chooser.isShowing());

    chooser = click(settings, R.id.bglay);
    assertFalse(checked(chooser, 0));
    assertTrue(checked(chooser, 1));
    ((AlertDialog) chooser).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(chooser.isShowing());
  }

  @Test
  public void speedDialogPresetFollowsSavedSpeed() throws Exception {
    BLUE_WallpaperSettings settings = open();
    float[] saved = {0.02f, 0.04f, 0.06f, 0.05f};
    // Preset per saved speed: 0.02 slow, 0.04 normal, 0.06 fast; 0.05 matches none and ends on
    // normal.
    int[] expected = {R.id.slow, R.id.normal, R.id.fast, R.id.normal};
    for (int i = 0; i < saved.length; i++) {
      mypref().edit().putFloat("blue_speed", saved[i]).commit();
      Dialog dialog = click(settings, R.id.speedlay);
      assertTrue(((RadioButton) dialog.findViewById(expected[i])).isChecked());
      // Dismissed so the next click's newest dialog is a fresh one.
      dialog.dismiss();
    }
  }

  @Test
  public void choosingASpeedSavesItAndOkAndCancelClose() throws Exception {
    BLUE_WallpaperSettings settings = open();
    Dialog dialog = click(settings, R.id.speedlay);
    dialog.findViewById(R.id.fast).performClick();
    // A zero delta works because the float read back is the same value stored.
    assertEquals(0.06f, mypref().getFloat("blue_speed", 0), 0f);
    dialog.findViewById(R.id.slow).performClick();
    assertEquals(0.02f, mypref().getFloat("blue_speed", 0), 0f);
    dialog.findViewById(R.id.normal).performClick();
    assertEquals(0.04f, mypref().getFloat("blue_speed", 0), 0f);
    // This dialog's OK id is oK, while the size dialog's is ok.
    dialog.findViewById(R.id.oK).performClick();
    assertFalse(dialog.isShowing());

    dialog = click(settings, R.id.speedlay);
    dialog.findViewById(R.id.cancel).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void sizeDialogStartsAtSavedCountKeepsTheDraggedOneAndCancels() throws Exception {
    SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    // Written before open so the size dialog starts at 30.
    defaults.edit().putInt("seekbar", 30).commit();
    BLUE_WallpaperSettings settings = open();
    Dialog dialog = click(settings, R.id.sizelay);
    SeekBar seekBar = dialog.findViewById(R.id.seekBar1);
    assertEquals(30, seekBar.getProgress());

    long now = SystemClock.uptimeMillis();
    float y = seekBar.getHeight() / 2f;
    seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f, y, 0));
    seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, seekBar.getWidth() - 1, y, 0));
    // Down at mid-bar, drag to the last pixel and lift; the right end maps to 50, the bar's top
    // value.
    seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, seekBar.getWidth() - 1, y, 0));
    assertEquals(50, seekBar.getProgress());
    // The dragged count is saved during the drag itself, before any button is pressed.
    assertEquals(50, defaults.getInt("seekbar", -1));

    dialog.findViewById(R.id.cancel).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void sizeOkBroadcastsClosesScreensAndOpensPreview() throws Exception {
    BLUE_WallpaperSettings settings = open();
    Dialog dialog = click(settings, R.id.sizelay);
    // One OK press broadcasts, finishes the settings screen, closes the dialog and opens the
    // preview.
    dialog.findViewById(R.id.ok).performClick();
    assertTrue(broadcastGettingData());
    assertTrue(settings.isFinishing());
    assertFalse(dialog.isShowing());
    assertWallpaperPreview(nextStarted(settings));
  }

  @Test
  public void moreAppsOpensDeveloperPageOrToastsAndRateOpensStorePage() throws Exception {
    BLUE_WallpaperSettings settings = open();
    settings.findViewById(R.id.moreapp).performClick();
    assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", nextStarted(settings).getDataString());
    settings.findViewById(R.id.rateapp).performClick();
    assertStorePage(PACKAGE, nextStarted(settings));
    // From here an unresolvable intent fails, so rate must toast.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    settings.findViewById(R.id.rateapp).performClick();
    assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

    // Offline, more apps toasts about connectivity even while the store stays unresolvable.
    goOffline();
    settings.findViewById(R.id.moreapp).performClick();
    assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void nativeAdFillsSettingsScreen() throws Exception {
    BLUE_WallpaperSettings settings = open();
    LinearLayout container = settings.findViewById(R.id.native_ad_container);
    // Exactly one ad view is added to the container.
    assertEquals(1, container.getChildCount());
    TextView title = container.getChildAt(0).findViewById(R.id.native_ad_title);
    assertEquals(settings.nativeAd.getAdvertiserName(), title.getText().toString());
  }

  @Test
  public void backBroadcastsValueAndFinishes() throws Exception {
    BLUE_WallpaperSettings settings = open();
    // Back both sends the broadcast and finishes.
    settings.onBackPressed();
    assertTrue(broadcastGettingData());
    assertTrue(settings.isFinishing());
  }
}
