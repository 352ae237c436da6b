/*
 * Robolectric tests of the home activity, reached the way the launcher reaches it. launch resolves
 * the launcher intent, builds the activity and drains the main looper, so each test starts from a
 * fully laid-out, resumed screen. Outgoing intents are read one at a time with nextStarted and
 * checked against store-page and wallpaper-preview shapes. Two pieces of shadow state steer the
 * branches: goOffline clears the active network, and checkActivities(true) makes unresolvable
 * intents fail so the toast paths run. SettingsScreenTest imports PACKAGE and these helpers
 * statically, so changes here reach it too.
 */
package com.bridavel.live.wallpwper.blueroselivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 6: the home screen, started from the launcher. Tall enough to lay out all ten rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class HomeScreenTest {
  /**
   * Serves both as the package to resolve the launcher entry in and as the id this app's own store
   * and share links must carry.
   */
  static final String PACKAGE = "com.bridavel.live.wallpwper.blueroselivewallpaper";

  /** As the launcher does: resolve the launcher intent, then create, start, resume and lay out. */
  static BLUE_MainActivity launch() {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
    // Resolving rather than naming the class checks that the manifest really makes this activity
    // the launcher entry; if nothing resolves, info is null and the next line throws.
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    assertEquals(BLUE_MainActivity.class.getName(), info.activityInfo.name);
    // setup() drives create, start, postCreate, resume and makes the window visible, as a real
    // launch would.
    BLUE_MainActivity activity = Robolectric.buildActivity(BLUE_MainActivity.class, intent.setClassName(PACKAGE, info.activityInfo.name)).setup().get();
    // Draining the main looper runs posted work such as layout and ad callbacks before any
    // assertion looks at the screen.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  static void goOffline() {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network is what the app's connectivity check sees as offline; it stays that
    // way for the rest of the test, so call it before whatever should observe it.
    shadowOf(cm).setActiveNetworkInfo(null);
  }

  static Intent nextStarted(android.app.Activity activity) {
    // Pops the next recorded intent, so each call consumes one; returns null when nothing was
    // started.
    return shadowOf(activity).getNextStartedActivity();
  }

  static void assertStorePage(String packageName, Intent intent) {
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://details?id=" + packageName, intent.getDataString());
  }

  static void assertWallpaperPreview(Intent intent) {
    assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
    // The extra must name this package's wallpaper service component, whose class is
    // BLUE_WallpaperActivity.
    assertEquals(new ComponentName(PACKAGE, BLUE_WallpaperActivity.class.getName()),
        intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
  }

  private static boolean select(BLUE_MainActivity activity, int itemId) {
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // True means some handler consumed the item, which the menu tests assert.
    return toolbar.getMenu().performIdentifierAction(itemId, 0);
  }

  private static View row(BLUE_MainActivity activity, int position) {
    RecyclerView list = activity.findViewById(R.id.my_recycler_view);
    // Returns null for a row that is not laid out; the tall screen qualifier keeps all ten bound
    // so this never happens here.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Also the README's start command: prints what the home screen shows. */
  @Test
  public void launcherOpensToolbarMenuAndTenWallpaperRows() {
    BLUE_MainActivity activity = launch();
    // The title display bit must be cleared, not merely the title left empty.
    assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_SHOW_TITLE);
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    for (int id : new int[] {R.id.more, R.id.sharelink, R.id.share, R.id.rate, R.id.about}) {
      assertNotNull(toolbar.getMenu().findItem(id));
    }
    RecyclerView list = activity.findViewById(R.id.my_recycler_view);
    // Ten children only because the 1280dp height lets every row lay out at once.
    assertEquals(10, list.getChildCount());
    for (int i = 0; i < 10; i++) {
      View row = row(activity, i);
      TextView name = row.findViewById(R.id.appname);
      ImageView logo = row.findViewById(R.id.image);
      assertEquals(activity.title[i], name.getText().toString());
      // Matches the drawable by the resource id it was inflated from.
      assertEquals(activity.images[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
      System.out.println("Row " + (i + 1) + ": " + name.getText());
    }
  }

  @Test
  public void tappingARowOpensThatAppsStorePage() {
    BLUE_MainActivity activity = launch();
    // Position 7 is the eighth row.
    row(activity, 7).performClick();
    assertStorePage("com.bridavel.live.wallpwper.rosewallpaperhd", nextStarted(activity));
  }

  @Test
  public void topBarShowsAdDialogThenInterstitialThenWallpaperPreview() {
    BLUE_MainActivity activity = launch();
    // The dialog-then-interstitial path only runs when an interstitial is already loaded, so
    // launch alone must have loaded one.
    assertTrue(activity.interstitialAd.isAdLoaded());
    activity.findViewById(R.id.top).performClick();
    Dialog adDialog = ShadowDialog.getLatestDialog();
    assertTrue(adDialog == activity.dialog && adDialog.isShowing());
    ImageView gif = adDialog.findViewById(R.id.gifView);
    assertEquals(R.drawable.blue_ad, shadowOf(gif.getDrawable()).getCreatedFromResId());
    // While the ad dialog shows, nothing has been started yet.
    assertNull(nextStarted(activity));

    // Advancing three seconds of looper time runs the delayed step: the dialog closes, the
    // interstitial is shown (so no longer loaded) and the preview starts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertFalse(adDialog.isShowing());
    assertFalse(activity.interstitialAd.isAdLoaded());
    assertWallpaperPreview(nextStarted(activity));
  }

  @Test
  public void topBarWithoutLoadedInterstitialOpensPreviewAtOnce() {
    BLUE_MainActivity activity = launch();
    // A fresh, unloaded ad takes the other branch: no dialog is ever created and the preview
    // starts immediately.
    activity.interstitialAd = new InterstitialAd(activity, "not loaded yet");
    activity.findViewById(R.id.top).performClick();
    assertNull(activity.dialog);
    assertWallpaperPreview(nextStarted(activity));
  }

  @Test
  public void interstitialLostDuringDelayClosesAdDialogAndOpensPreview() {
    BLUE_MainActivity activity = launch();
    activity.findViewById(R.id.top).performClick();
    // Destroying the ad inside the delay must still close the dialog and reach the preview.
    activity.interstitialAd.destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertFalse(activity.dialog.isShowing());
    assertWallpaperPreview(nextStarted(activity));
  }

  @Test
  public void onlineNativeAdFillsBottomBar() {
    BLUE_MainActivity activity = launch();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom).getVisibility());
    LinearLayout container = activity.findViewById(R.id.native_ad_container);
    // Exactly one inflated ad view, not one per load attempt.
    assertEquals(1, container.getChildCount());
    TextView title = container.getChildAt(0).findViewById(R.id.native_ad_title);
    assertEquals(activity.nativeAd.getAdvertiserName(), title.getText().toString());
    LinearLayout choices = activity.findViewById(R.id.ad_choices_container);
    assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
  }

  @Test
  public void offlineHidesBottomBarAndAsksNoNativeAd() {
    // Must precede launch, because the bottom bar and native ad are decided while launching.
    goOffline();
    BLUE_MainActivity activity = launch();
    assertEquals(View.GONE, activity.findViewById(R.id.bottom).getVisibility());
    assertNull(activity.nativeAd);
    // The interstitial is still loaded offline; only the native ad is skipped.
    assertTrue(activity.interstitialAd.isAdLoaded());
  }

  @Test
  public void dismissedInterstitialIsLoadedAgain() {
    BLUE_MainActivity activity = launch();
    // Still loaded right after show means a dismissed interstitial starts loading a new one.
    activity.interstitialAd.show();
    assertTrue(activity.interstitialAd.isAdLoaded());
  }

  @Test
  public void moreAppsOpensDeveloperPageOrToasts() {
    BLUE_MainActivity activity = launch();
    assertTrue(select(activity, R.id.more));
    assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", nextStarted(activity).getDataString());

    // From here unresolvable intents fail, so the same menu item must toast instead of starting
    // the developer page.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    select(activity, R.id.more);
    assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

    // The store is still unresolvable, yet the offline toast wins, so connectivity is checked
    // before the store attempt.
    goOffline();
    select(activity, R.id.more);
    assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void shareAndShareLinkOfferTheStoreLink() {
    BLUE_MainActivity activity = launch();
    for (int id : new int[] {R.id.share, R.id.sharelink}) {
      assertTrue(select(activity, id));
      Intent chooser = nextStarted(activity);
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      // endsWith allows any share text before the link.
      assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }
  }

  @Test
  public void rateOpensThisAppsStorePageOrToastsWithoutStore() {
    BLUE_MainActivity activity = launch();
    assertTrue(select(activity, R.id.rate));
    assertStorePage(PACKAGE, nextStarted(activity));

    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertTrue(select(activity, R.id.rate));
    assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aboutShowsVersionScreenAndDeviceAndDoneCloses() {
    BLUE_MainActivity activity = launch();
    assertTrue(select(activity, R.id.about));
    Dialog about = ShadowDialog.getLatestDialog();
    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    assertEquals("Height : " + metrics.heightPixels, ((TextView) about.findViewById(R.id.height)).getText().toString());
    assertEquals("Width : " + metrics.widthPixels, ((TextView) about.findViewById(R.id.width)).getText().toString());
    // Each line takes its prefix plus the live metric, e.g. "Height : " followed by
    // metrics.heightPixels.
    assertEquals("Name : " + Build.MANUFACTURER + " " + Build.MODEL, ((TextView) about.findViewById(R.id.name)).getText().toString());
    about.findViewById(R.id.done).performClick();
    assertFalse(about.isShowing());
    // Done closes only the dialog; the activity keeps running.
    assertFalse(activity.isFinishing());
  }

  @Test
  public void backAsksForRatingThenRateOpensStoreAndExitCloses() {
    BLUE_MainActivity activity = launch();
    // Back does not finish at once; it raises the rating dialog first.
    activity.onBackPressed();
    Dialog rating = ShadowDialog.getLatestDialog();
    assertTrue(rating.isShowing());
    assertFalse(activity.isFinishing());

    rating.findViewById(R.id.rateapp).performClick();
    assertStorePage(PACKAGE, nextStarted(activity));
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    rating.findViewById(R.id.rateapp).performClick();
    assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

    // The letter button both dismisses the rating dialog and finishes the activity.
    rating.findViewById(R.id.letter).performClick();
    assertFalse(rating.isShowing());
    assertTrue(activity.isFinishing());
  }
}
