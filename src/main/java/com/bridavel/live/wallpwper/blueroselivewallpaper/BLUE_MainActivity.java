/*
 * Runs the app's home screen: it fills a vertical list with ten wallpaper entries, puts a native
 * ad in the bottom bar when a network is present, and always starts loading an interstitial ad.
 * Toolbar menu items lead to sharing, rating, the developer's store page and an about dialog.
 * Network state comes from isNetworkAvailable, which is checked before the native ad and the
 * developer page are used. Back does not leave the screen directly; it opens a rating dialog whose
 * buttons are wired to listener classes. Dialogs are built with AlertDialog, and the ad dialog is
 * kept in a field so it can be reached after it is shown.
 */
package com.bridavel.live.wallpwper.blueroselivewallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AdClickListener;
import unnamed.DismissAndExitListener;
import unnamed.InterstitialAdCallback;
import unnamed.MainDialogDismissListener;
import unnamed.NativeAdLoadListener;
import unnamed.RateAppClickListener;
import unnamed.WallpaperAdapter;

public class BLUE_MainActivity
  extends AppCompatActivity
{
  /**
   * Reassigned each time onCreate runs; held by the instance, so it goes with the activity.
   */
  public RecyclerView rv;
  public LinearLayout Top;
  public LinearLayout adLayout;
  public NativeAd nativeAd;
  public InterstitialAd interstitialAd;
  /**
   * Handed to WallpaperAdapter together with title; both arrays hold ten entries in matching
   * order, so images[i] goes with title[i] and a new wallpaper needs an entry in both.
   */
  public int[] images = { R.drawable.blue_logo1, R.drawable.blue_logo2 , R.drawable.blue_logo3 , R.drawable.blue_logo4, R.drawable.blue_logo5,R.drawable.blue_logo6,R.drawable.blue_logo7,R.drawable.blue_logo8,R.drawable.blue_logo9,R.drawable.blue_logo10};
  public LinearLayout nativeAdView;
  /**
   * Assigned only by showAdDialog; showAboutDialog uses its own local dialog, so this field only
   * ever holds the ad dialog.
   */
  public AlertDialog dialog;
  public String[] title = {"Speedomater Live wallpaper", "Allah Live Wallpaper HD", "Ghosts Live Wallpaper", "Winter Live Wallpaper HD", "God Live Wallpaper HD", "Sweet doll Wallpaper HD", "Guns Live Wallpaper HD", "Rose Wallpaper HD", "Gold Live Wallpaper", "Animal Print Live Wallpaper HD"};
  public LinearLayout bottomLayout;
  /**
   * Starts as null and is filled in by showAboutDialog; if the first lookup fails, the label reads
   * "Version null".
   */
  public String versionName;

  public static InterstitialAd getInterstitialAd(BLUE_MainActivity activity) { return activity.interstitialAd; }
  public static NativeAd getNativeAd(BLUE_MainActivity activity) { return activity.nativeAd; }
  public static LinearLayout getNativeAdContainer(BLUE_MainActivity activity) { return activity.adLayout; }
  public static void setNativeAdContainer(BLUE_MainActivity activity, LinearLayout container) { activity.adLayout = container; }
  public static LinearLayout getAdView(BLUE_MainActivity activity) { return activity.nativeAdView; }
  public static void setAdView(BLUE_MainActivity activity, LinearLayout adView) { activity.nativeAdView = adView; }
  
  /**
   * Shows the dialog before filling it, then looks up its text views through the dialog and writes
   * labelled values: the app version, the display height and width in pixels, and the device maker
   * followed by the model.
   */
  public final void showAboutDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View view = getLayoutInflater().inflate(R.layout.blue_about, null);
    AlertDialog dialog = builder.create();
    dialog.setView(view);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    try
    {
      // Looked up on every opening; a NameNotFoundException keeps whatever value was there before.
      this.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }
    TextView version = dialog.findViewById(R.id.version);
    TextView devloper = dialog.findViewById(R.id.devloper);
    TextView height = dialog.findViewById(R.id.height);
    TextView width = dialog.findViewById(R.id.width);
    TextView Name = dialog.findViewById(R.id.name);
    DisplayMetrics metrics = new DisplayMetrics();
    // heightPixels and widthPixels follow the current orientation; for example, a 1080x1920 screen
    // held in portrait gives a height of 1920 and a width of 1080.
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    String name = Build.MANUFACTURER + " " + Build.MODEL;

    version.setText("Version "+this.versionName);
    devloper.setText("Devloped By Example Studio");
    height.setText("Height : "+metrics.heightPixels);
    width.setText("Width : "+metrics.widthPixels);
    Name.setText("Name : "+name);
    
    // The done button gets a listener that holds both this activity and this particular dialog.
    dialog.findViewById(R.id.done).setOnClickListener(new MainDialogDismissListener(this, dialog));
  }

  // Ask for a rating before leaving the app
  public void onBackPressed()
  {
    // super.onBackPressed is never called, so Back does not close the activity by itself, and
    // because the dialog is not cancelable, neither Back nor a tap outside dismisses it. What
    // happens next is left to the listeners on the letter and rateapp views.
    final Dialog dialog = new Dialog(this);
    // As in onCreate, the feature request has to come before setContentView.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.blue_dialog_rating);

    View letter = dialog.findViewById(R.id.letter);
    letter.setOnClickListener(new DismissAndExitListener(this, dialog));

    View rate = dialog.findViewById(R.id.rateapp);
    rate.setOnClickListener(new RateAppClickListener(this));

    dialog.show();
  }
  

  /**
   * Network state is checked once here: when offline, the bottom bar is hidden and no native ad is
   * requested. The interstitial is requested either way. After that, the toolbar, the click
   * handler for the top layout and the wallpaper list are set up.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Window features must be requested before the content view is set; requesting one afterwards
    // throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.blue_main);

      // Registers a test device with the ad SDK on every launch, so that device receives test ads.
      AdSettings.addTestDevice("4a12e7aa-3ea5-4f53-aa8d-595d1b05678a");
      this.bottomLayout = findViewById(R.id.bottom);

    if (isNetworkAvailable()) {
      loadNativeAd();
      this.bottomLayout.setVisibility(View.VISIBLE);
    } else {
      this.bottomLayout.setVisibility(View.GONE);
    }
    loadInterstitialAd();

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    this.Top = findViewById(R.id.top);
    this.Top.setOnClickListener(new AdClickListener(this));
    rv = findViewById(R.id.my_recycler_view);
    // Tells RecyclerView that its own size does not depend on its items, so adapter changes can
    // skip a full relayout.
    rv.setHasFixedSize(true);
    rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));

    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

    rv.setLayoutManager(layoutManager);

    // The adapter gets this activity as well as the two parallel arrays.
    WallpaperAdapter adapter = new WallpaperAdapter(this, title, images);
    rv.setAdapter(adapter);
  }

  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.main, menu);
    return super.onCreateOptionsMenu(menu);
  }

  public void onDestroy()
  {
    // Releases the interstitial created in loadInterstitialAd and the native ad from loadNativeAd
    // before the activity is torn down.
    if (this.interstitialAd != null) {
      this.interstitialAd.destroy();
    }
    if (this.nativeAd != null) {
      this.nativeAd.destroy();
    }
    super.onDestroy();
  }

  /**
   * share and sharelink both lead to shareApp. Any id not listed falls through to the superclass,
   * and its result is returned as is.
   */
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case R.id.more:
      openDeveloperPage();
      return true;
    case R.id.sharelink:
    case R.id.share:
      shareApp();
      return true;
    case R.id.rate:
      openAppPage();
      return true;
    case R.id.about:
      showAboutDialog();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Returns false when there is no active network, where the info is null, and true while the
   * active network is connected or still connecting, so a link that is still being set up counts
   * as available.
   */
  public boolean isNetworkAvailable()
  {
    ConnectivityManager cm = (ConnectivityManager)getSystemService("connectivity");

    NetworkInfo netInfo = cm.getActiveNetworkInfo();

    return (netInfo != null) && (netInfo.isConnectedOrConnecting());
  }

  public final void loadInterstitialAd()
  {
    // The placement id comes from the interstitial_fb string resource, and ad events go to
    // InterstitialAdCallback, which holds this activity.
    this.interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));

    this.interstitialAd.setAdListener(new InterstitialAdCallback(this));

    this.interstitialAd.loadAd();
  }

  public final void loadNativeAd() {
      // Repeats the network check made in onCreate. When offline, it hides native_ad_container
      // instead of requesting an ad; load results are handled by NativeAdLoadListener.
      final LinearLayout adContainer = findViewById(R.id.native_ad_container);
    if (isNetworkAvailable()) {
      this.nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));

      this.nativeAd.setAdListener(new NativeAdLoadListener(this));

      this.nativeAd.loadAd();
    }
    else {
      adContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Opens this app's store page, for the Rate item and the rating dialog; if no app can handle the
   * link, a toast is shown instead of the exception escaping.
   */
  public final void openAppPage()
  {
    try {
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * When offline, it only shows a short toast and does not try the link. When online, it opens the
   * developer's Google Play page, and if no app can handle the link, a toast is shown instead of
   * the exception escaping.
   */
  public void openDeveloperPage() {
    if (isNetworkAvailable()) {
      Uri builtUri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");

      Intent intent = new Intent("android.intent.action.VIEW", builtUri);
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
      }
    }
    else {
      Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
    }
  }
  
  // Opens the live wallpaper preview directly where supported, else the generic chooser
  public final void openWallpaperChooser()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
      intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(getApplicationContext(),   BLUE_WallpaperActivity.class));
      startActivity(intent);
    } else {
      // Below version 16 (Jelly Bean) the chooser cannot be pointed at a particular wallpaper, so
      // the toast tells the user which entry to pick.
      Toast.makeText(this, "Choose '" + getString(R.string.app_name) + "' in the list to start the Live Wallpaper.", Toast.LENGTH_LONG).show();

      Intent intent = new Intent();
      intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
      startActivity(intent);
    }
  }

  public void shareApp() {
    Intent sharingIntent = new Intent("android.intent.action.SEND");
    sharingIntent.setType("text/plain");
    // The store link is built from getPackageName, so it always points at the installed package
    // rather than a fixed id.
    String shareBodyText = "Created By Example Studio  " + getResources().getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id=" + getPackageName();
    sharingIntent.putExtra("android.intent.extra.TEXT", shareBodyText);
    startActivity(Intent.createChooser(sharingIntent, "Choose One"));
  }

  /**
   * Shows a non-cancelable dialog with an animated GIF and stores it in the dialog field. Since
   * neither Back nor a tap outside closes it, it stays up until something holding that field
   * dismisses it.
   */
  public void showAdDialog()
  {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

    LayoutInflater inflater = getLayoutInflater();
    View convertView = inflater.inflate(R.layout.blue_dialog_ad, null);
    alertDialog.setView(convertView);
    alertDialog.setCancelable(false);
    GifView gf = convertView.findViewById(R.id.gifView);
    gf.setImageResource(R.drawable.blue_ad);

    // The cancelable flag is set on the builder and again on the built dialog before it is shown.
    this.dialog = alertDialog.create();
    Window window = this.dialog.getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    this.dialog.setCancelable(false);
    this.dialog.show();
  }
}
