/*
 * Robolectric tests of the live wallpaper service and its engine, driven only through the
 * callbacks Android would call. engine builds a service, takes an engine and gives it a 320 by 480
 * surface; because the engine reads saved choices then, tests write preferences first.
 * RecordingCanvas stands in for the surface canvas so drawScene's calls can be checked for order,
 * source and destination rectangles, matrix and alpha. The draw loop counts as running while a
 * drawLoop callback waits on the service's handler, and visibility, surface loss and destroy are
 * checked to start or stop it.
 */
package com.bridavel.live.wallpwper.blueroselivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BlueSprite;

/** Jobs 13 to 16: the wallpaper service and its engine, driven through the engine's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
  static final int WIDTH = 320;
  static final int HEIGHT = 480;

  /** Records what drawScene paints, with the matrix and alpha each bitmap had at that moment. */
  static class RecordingCanvas extends Canvas {
    /**
     * Each entry holds the bitmap plus either two Rect copies or a Matrix copy and the paint's
     * alpha.
     */
    final List<Object[]> draws = new ArrayList<>();

    RecordingCanvas() {
      // A backing bitmap gives the canvas the surface's size.
      super(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
      // Copies keep each record intact even if drawScene later reuses or changes the same objects.
      draws.add(new Object[] {bitmap, new Rect(src), new Rect(dst)});
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
      // Alpha is captured at draw time because one paint may be reused for every sprite.
      draws.add(new Object[] {bitmap, new Matrix(matrix), paint.getAlpha()});
    }
  }

  /** As Android does: the service is created, gives an engine, and the engine gets its surface. */
  static BLUE_WallpaperActivity.WallpaperEngine engine() {
    BLUE_WallpaperActivity service = Robolectric.buildService(BLUE_WallpaperActivity.class).create().get();
    BLUE_WallpaperActivity.WallpaperEngine engine = (BLUE_WallpaperActivity.WallpaperEngine) service.onCreateEngine();
    // onCreate must come before onSurfaceChanged, which hands over the size sprites are placed
    // within.
    engine.onCreate(engine.getSurfaceHolder());
    engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, WIDTH, HEIGHT);
    return engine;
  }

  static void saveSpriteCount(int count) {
    // Read when an engine is created, so later engines see the new count but existing ones keep
    // their own.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("seekbar", count).commit();
  }

  static int colorOf(int drawable) {
    // Backgrounds are told apart by their top-left pixel, since the engine decodes its own Bitmap
    // object.
    return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
  }

  private static boolean looping(BLUE_WallpaperActivity.WallpaperEngine engine) {
    return engine.activity.handler.hasCallbacks(engine.drawLoop);
  }

  @Test
  public void newEngineReadsSavedChoicesAndDrawsBackgroundAndSprites() {
    SettingsScreenTest.mypref().edit().putInt("background", R.drawable.blue_bg3).putFloat("blue_speed", 0.06f).commit();
    saveSpriteCount(20);
    BLUE_WallpaperActivity.WallpaperEngine engine = engine();
    assertEquals(0.06f, engine.activity.speed, 0f);
    assertEquals(colorOf(R.drawable.blue_bg3), engine.activity.background.getPixel(0, 0));
    // A seekbar of 20 falls in the 13 to 25 band, which yields 15 sprites.
    assertEquals(15, engine.sprites.size());

    RecordingCanvas canvas = new RecordingCanvas();
    engine.drawScene(canvas);
    // One background draw plus one per sprite: 1 + 15 = 16.
    assertEquals(16, canvas.draws.size());
    Object[] background = canvas.draws.get(0);
    assertSame(engine.activity.background, background[0]);
    assertEquals(new Rect(0, 0, engine.activity.background.getWidth(), engine.activity.background.getHeight()), background[1]);
    // The whole background is stretched onto the whole surface.
    assertEquals(new Rect(0, 0, WIDTH, HEIGHT), background[2]);
    for (int i = 0; i < 15; i++) {
      BlueSprite sprite = engine.sprites.get(i);
      Object[] draw = canvas.draws.get(i + 1);
      assertSame(sprite.bitmap, draw[0]);
      assertEquals(sprite.alpha, draw[2]);
      // The bitmap's top-left corner lands on (x, y); its top edge is scaled and turned.
      float[] corners = {0, 0, 10, 0};
      ((Matrix) draw[1]).mapPoints(corners);
      double angle = Math.toRadians(sprite.rotation);
      assertEquals(sprite.x, corners[0], 0.01);
      assertEquals(sprite.y, corners[1], 0.01);
      // For example scale 0.5 and rotation 90 put the point (10, 0) at (x, y + 5): scale and
      // rotate, then move to (x, y).
      assertEquals(sprite.x + 10 * sprite.scale * Math.cos(angle), corners[2], 0.01);
      assertEquals(sprite.y + 10 * sprite.scale * Math.sin(angle), corners[3], 0.01);
    }
  }

  @Test
  public void spriteSetFollowsSeekbarAtRangeEdges() {
    // Pairs of saved count and sprite total at each band edge: 0 to 12 gives 4, 13 to 25 gives 15,
    // 26 to 38 gives 19, 39 to 50 gives 30, and -1 or 51 fall back to 15.
    int[][] countAndSprites = {{-1, 15}, {0, 4}, {12, 4}, {13, 15}, {25, 15}, {26, 19}, {38, 19}, {39, 30}, {50, 30}, {51, 15}};
    for (int[] pair : countAndSprites) {
      saveSpriteCount(pair[0]);
      // A new engine each time, since the count is read only at creation.
      assertEquals("seekbar " + pair[0], pair[1], engine().sprites.size());
    }
  }

  @Test
  public void updateTurnsScaleAndAlphaAtTheirBoundsAndRespawnsInsideSurface() {
    BLUE_WallpaperActivity.WallpaperEngine engine = engine();
    BlueSprite growing = engine.sprites.get(0);
    BlueSprite shrinking = engine.sprites.get(1);
    growing.scale = 0.95f;
    growing.alpha = 249;
    shrinking.scale = 0.03f;
    shrinking.shrinking = true;
    shrinking.alpha = 51;
    shrinking.fading = true;

    // A null canvas shows this update needs no canvas.
    engine.updateSprites(null);
    // At the default speed one update adds 0.02, 0.95 to 0.97, which already turns the sprite to
    // shrinking, and alpha 249 likewise turns it to fading.
    assertEquals(0.97f, growing.scale, 0.0001f);
    assertTrue(growing.shrinking);
    assertTrue(growing.fading);
    assertFalse(shrinking.shrinking);
    assertFalse(shrinking.fading);
    assertEquals(50, shrinking.alpha);
    // Turning at the low bound also respawns the sprite inside the 320 by 480 surface.
    assertTrue(shrinking.x >= 0 && shrinking.x < WIDTH && shrinking.y >= 0 && shrinking.y < HEIGHT);
    assertTrue(shrinking.rotation >= 0 && shrinking.rotation < 350);

    engine.updateSprites(null);
    // The second update steps each value back, so both sprites return to their starting scale and
    // alpha.
    assertEquals(0.95f, growing.scale, 0.0001f);
    assertEquals(249, growing.alpha);
    assertEquals(0.03f, shrinking.scale, 0.0001f);
    assertEquals(51, shrinking.alpha);
  }

  @Test
  public void touchDownMovesOneSpriteOnceAndOtherActionsClearIt() {
    BLUE_WallpaperActivity.WallpaperEngine engine = engine();
    engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 150, 0));
    // A touch down also marks the engine visible.
    assertTrue(engine.visible);
    // The next spawn moves exactly one sprite to the touch point, at scale 1 and alpha 255.
    engine.spawnSprite(new RecordingCanvas());
    BlueSprite moved = null;
    for (BlueSprite sprite : engine.sprites) {
      if (sprite.x == 100 && sprite.y == 150) {
        assertNull(moved);
        moved = sprite;
      }
    }
    assertEquals(1f, moved.scale, 0f);
    assertEquals(255, moved.alpha);

    moved.x = 0;
    engine.spawnSprite(new RecordingCanvas());
    // The touch is used once; a second spawn leaves that sprite alone.
    assertEquals(0, moved.x);

    engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
    assertEquals(-1f, engine.touchX, 0f);
    // Any action other than down clears the touch point to -1 and the down flag.
    assertFalse(engine.touchDown);
  }

  @Test
  public void gettingDataFromSettingsAppliesSavedBackgroundAndSpeed() throws Exception {
    BLUE_WallpaperActivity.WallpaperEngine engine = engine();
    // With nothing saved the engine uses speed 0.02 and the first background.
    assertEquals(0.02f, engine.activity.speed, 0f);
    assertEquals(colorOf(R.drawable.blue_bg1), engine.activity.background.getPixel(0, 0));

    SettingsScreenTest.mypref().edit().putInt("background", R.drawable.blue_bg5).putFloat("blue_speed", 0.04f).commit();
    unnamed.WallpaperKeys.value = 7;
    SettingsScreenTest.open().onBackPressed();
    // Idling delivers the broadcast sent by the settings screen's back press to the service's
    // receiver.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(7, engine.activity.receivedValue);
    // Both value fields take the broadcast's 7, and speed and background are reloaded from
    // preferences.
    assertEquals(7, engine.activity.currentValue);
    assertEquals(0.04f, engine.activity.speed, 0f);
    assertEquals(colorOf(R.drawable.blue_bg5), engine.activity.background.getPixel(0, 0));
  }

  @Test
  public void visibilityAndSurfaceStartAndStopTheLoop() {
    BLUE_WallpaperActivity.WallpaperEngine engine = engine();
    assertFalse(looping(engine));
    engine.onVisibilityChanged(true);
    assertTrue(looping(engine));
    float scale = engine.sprites.get(0).scale;
    // Forty milliseconds of looper time runs exactly one frame, which reposts itself.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    assertTrue(looping(engine));
    assertEquals(scale + 0.02f, engine.sprites.get(0).scale, 0.0001f);

    // A preview engine of the same service losing its surface leaves this one running.
    BLUE_WallpaperActivity.WallpaperEngine preview = (BLUE_WallpaperActivity.WallpaperEngine) engine.activity.onCreateEngine();
    preview.onVisibilityChanged(true);
    preview.onSurfaceDestroyed(preview.getSurfaceHolder());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    // Loop state is not shared across engines of one service.
    assertTrue(looping(engine));

    engine.onVisibilityChanged(false);
    assertFalse(looping(engine));
    engine.onVisibilityChanged(true);
    engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    // Losing the surface also clears visible, so the loop stays stopped.
    assertFalse(engine.visible);
    assertFalse(looping(engine));
  }

  @Test
  public void destroyStopsLoopFreesEachSpriteBitmapOnceAndStopsListening() {
    // 45 is in the 39 to 50 band, giving 30 sprites.
    saveSpriteCount(45);
    BLUE_WallpaperActivity.WallpaperEngine engine = engine();
    Set<Bitmap> bitmaps = new LinkedHashSet<>();
    for (BlueSprite sprite : engine.sprites) {
      bitmaps.add(sprite.bitmap);
    }
    // Fewer distinct bitmaps than sprites means sprites share bitmaps, so each must be recycled
    // only once.
    assertTrue(bitmaps.size() < engine.sprites.size());
    engine.onVisibilityChanged(true);
    engine.onDestroy();
    assertFalse(looping(engine));
    for (BlueSprite sprite : engine.sprites) {
      assertNull(sprite.bitmap);
    }
    for (Bitmap bitmap : bitmaps) {
      assertTrue(bitmap.isRecycled());
    }
    engine.activity.sendBroadcast(new Intent("getting_data").putExtra("value", 9));
    shadowOf(Looper.getMainLooper()).idle();
    // receivedValue stays 0, so destroy also unregistered the broadcast receiver.
    assertEquals(0, engine.activity.receivedValue);
  }
}
