/*
 * Runs the live wallpaper's settings screen. On creation it requests a native ad, stores the
 * screen size in static fields, opens the "mypref" preferences and hands the background, speed,
 * size, more-apps and rate rows to listener classes. The speed and size dialogs read the current
 * values from preferences to preset their controls, and their buttons and controls delegate
 * everything else to listener classes. Static fields such as prefs, chooserDialog, width, height
 * and backgroundIds can be reached without an instance. Back broadcasts the current wallpaper
 * value and then finishes.
 */
package com.bridavel.live.wallpwper.blueroselivewallpaper;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApplyWallpaperClickListener;
import unnamed.CancelDialogClickListener;
import unnamed.ChooserClickListener;
import unnamed.DismissClickListener;
import unnamed.ProgressSeekBarListener;
import unnamed.SettingsDialogDismissListener;
import unnamed.SettingsMoreAppsClickListener;
import unnamed.SettingsNativeAdListener;
import unnamed.SettingsSpeedClickListener;
import unnamed.SettingsRateClickListener;
import unnamed.SettingsSizeClickListener;
import unnamed.SpeedRadioListener;
import unnamed.WallpaperKeys;

public class  BLUE_WallpaperSettings extends AppCompatActivity
  implements SharedPreferences.OnSharedPreferenceChangeListener
{
  /**
   * Static and assigned to the same "mypref" file both in onCreate and in showSpeedDialog.
   */
  public static SharedPreferences prefs;
  public int defaultProgress;
  /**
   * The background chooser; ChooserClickListener assigns and shows it, and a tap in its grid or
   * Cancel closes it.
   */
  public static AlertDialog chooserDialog;
  public RadioButton slowSpeed;
  public RadioButton mediumSpeed;
  public RadioButton fastSpeed;
  public float defaultSpeed;
  /**
   * Ten background drawables in the same order as the captions in backgroundTitles, so
   * backgroundTitles[i] labels backgroundIds[i].
   */
  public static int[] backgroundIds = { R.drawable.blue_bg1, R.drawable.blue_bg2, R.drawable.blue_bg3, R.drawable.blue_bg4, R.drawable.blue_bg5, R.drawable.blue_bg6, R.drawable.blue_bg7, R.drawable.blue_bg8, R.drawable.blue_bg9, R.drawable.blue_bg10};
  /**
   * Screen size in pixels, taken in onCreate from the default display; both stay 0 until an
   * instance has been created.
   */
  public static int width; public static int height;
  public int selectedIndex;
  public LinearLayout nativeAdView;
  public AdView bannerAd;
  public LinearLayout nativeAdLayout;
  public NativeAd nativeAd;
  public int seekbarValue;
  public String[] backgroundTitles = { "Background 1", "Background 2", "Background 3", "Background 4", "Background 5", "Background 6", "Background 7", "Background 8", "Background 9", "Background 10" };

  public static NativeAd getNativeAd(BLUE_WallpaperSettings settings) { return settings.nativeAd; }
  public static LinearLayout getNativeAdContainer(BLUE_WallpaperSettings settings) { return settings.nativeAdLayout; }
  public static void setNativeAdContainer(BLUE_WallpaperSettings settings, LinearLayout container) { settings.nativeAdLayout = container; }
  public static LinearLayout getAdView(BLUE_WallpaperSettings settings) { return settings.nativeAdView; }
  public static void setAdView(BLUE_WallpaperSettings settings, LinearLayout adView) { settings.nativeAdView = adView; }

  /**
   * Uses the market scheme with this app's package name; if nothing can handle it, a toast is shown
   * instead of the exception escaping.
   */
  public final void openAppPage()
  {
    try {
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
    }
  }

  // Hand the current value back to the wallpaper before closing the settings
  public void onBackPressed()
  {
    // The action is getting_data and the extra key is value, carrying WallpaperKeys.value.
    // sendBroadcast returns before delivery, so calling finish right after does not stop the
    // broadcast.
    Intent broadcast = new Intent("getting_data");
    broadcast.putExtra("value", WallpaperKeys.value);
    sendBroadcast(broadcast);
    finish();
  }

  /**
   * The native ad is requested before any row is wired up and without a network check. Each row
   * passes this activity to its listener, which opens the matching dialog or action.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.blue_wp_settings);

    loadNativeAd();
    Display display = getWindowManager().getDefaultDisplay();
    // Display.getWidth and getHeight give the size in pixels for the current orientation.
    width = display.getWidth();
    height = display.getHeight();
    
    prefs = getSharedPreferences("mypref", MODE_PRIVATE);
    
    findViewById(R.id.bglay).setOnClickListener(new ChooserClickListener(this));
    findViewById(R.id.speedlay).setOnClickListener(new SettingsSpeedClickListener(this));
    findViewById(R.id.sizelay).setOnClickListener(new SettingsSizeClickListener(this));
    findViewById(R.id.moreapp).setOnClickListener(new SettingsMoreAppsClickListener(this));
    findViewById(R.id.rateapp).setOnClickListener(new SettingsRateClickListener(this));
  }



  public void onSharedPreferenceChanged(SharedPreferences sharedpreferences, String s)
  {
  }

  public void onDestroy()
  {
    // Releases the native ad requested in onCreate, with its listener that holds this activity.
    if (this.nativeAd != null) {
      this.nativeAd.destroy();
    }
    super.onDestroy();
  }

  /**
   * Does nothing when no banner exists; bannerAd is not assigned anywhere in this class.
   */
  public void destroyBannerAd()
  {
    if (this.bannerAd != null) {
      this.bannerAd.destroy();
    }
  }

  /**
   * Treats a null active network as offline and a network that is still connecting as available.
   */
  public boolean isNetworkAvailable()
  {
    ConnectivityManager cm = (ConnectivityManager)getSystemService("connectivity");

    NetworkInfo netInfo = cm.getActiveNetworkInfo();

    return (netInfo != null) && (netInfo.isConnectedOrConnecting());
  }

  public final void loadNativeAd() {
    // No network check comes before this request; load events go to SettingsNativeAdListener,
    // which holds this activity.
    this.nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
    this.nativeAd.setAdListener(new SettingsNativeAdListener(this));
    this.nativeAd.loadAd();
  }



  /**
   * Offline, it only shows a toast. Online, it opens the developer page, and if no app can handle
   * the link, a toast is shown instead of the exception escaping.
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

  /**
   * Presets the seek bar from the seekbar key in the default shared preferences, which is a
   * different file from the "mypref" file used for speed. A missing key falls back to
   * defaultProgress, which this class never assigns, so it reads as 0. Cancel and OK get listeners
   * that hold this dialog, and seek changes go to ProgressSeekBarListener.
   */
  public void showSizeDialog() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

    LayoutInflater inflater = getLayoutInflater();
    View convertView = inflater.inflate(R.layout.blue_seekdialog, null);

    AlertDialog dialog = alertDialog.create();
    dialog.setView(convertView);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();

    // The buttons are looked up through the dialog after show.
    Button cancel = dialog.findViewById(R.id.cancel);Button ok = dialog.findViewById(R.id.ok);

    cancel.setOnClickListener(new CancelDialogClickListener(this, dialog));
    ok.setOnClickListener(new ApplyWallpaperClickListener(this, dialog));

    IndicatorSeekBar seekBar = dialog.findViewById(R.id.seekBar1);

    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
    this.seekbarValue = pref.getInt("seekbar", this.defaultProgress);
    Log.e("seek", "" + this.seekbarValue);
    seekBar.setProgress(this.seekbarValue);

    seekBar.setOnSeekChangeListener(new ProgressSeekBarListener(this));
  }

  /**
   * Shows the speed dialog and pre-checks one of three radio buttons from the saved blue_speed
   * value. The button references are stored in fields, and the change listener is attached only
   * after the preset.
   */
  public final void showSpeedDialog() { AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

    LayoutInflater inflater = getLayoutInflater();
    View convertView = inflater.inflate(R.layout.blue_radiobutton_dialog, null);
    AlertDialog dialog = alertDialog.create();
    dialog.setView(convertView);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();

    View cancel = dialog.findViewById(R.id.cancel);
    View ok = dialog.findViewById(R.id.oK);
    cancel.setOnClickListener(new DismissClickListener(this, dialog));
    // Cancel and OK get separate listener classes, both holding this dialog.
    ok.setOnClickListener(new SettingsDialogDismissListener(this, dialog));

    List numberList = new ArrayList();

    this.slowSpeed = dialog.findViewById(R.id.slow);
    this.mediumSpeed = dialog.findViewById(R.id.normal);
    this.fastSpeed = dialog.findViewById(R.id.fast);

    prefs = getSharedPreferences("mypref", MODE_PRIVATE);
    float speed = prefs.getFloat("blue_speed", this.defaultSpeed);
    // The match is exact: 0.02f checks slow, 0.04f checks normal and 0.06f checks fast. Anything
    // else, including a missing key that returns defaultSpeed (never assigned here, so 0), checks
    // normal; a stored 0.05f, for example, also shows as normal.
    if(speed == 0.02f) {
      this.slowSpeed.setChecked(true);
    } else if(speed == 0.04f) {
      this.mediumSpeed.setChecked(true);
    } else if(speed == 0.06f) {
      this.fastSpeed.setChecked(true);
    } else {
      this.mediumSpeed.setChecked(true);
    }

    RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup1);

    for (int i = 0; i < numberList.size(); i++)
    {
      RadioButton rb = new RadioButton(this);
      rb.setText((CharSequence)numberList.get(i));

      radioGroup.addView(rb);
    }
 // Attached after the preset above, so checking the initial button does not call
 // SpeedRadioListener.
 radioGroup.setOnCheckedChangeListener(new SpeedRadioListener(this));
  }

  }
