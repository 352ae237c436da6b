/*
 * Runs a live wallpaper that paints a stretched background bitmap and a list of rose sprites that
 * grow, shrink, rotate and fade. The service's onCreate sets density, the random source and decode
 * options, and each engine built by onCreateEngine reads them in its constructor to decode sprites
 * and choose a set from the "seekbar" preference. drawFrame locks the surface, draws through
 * drawScene, moves a sprite to a recent touch and reposts drawLoop on the shared handler every 40
 * ms while visible. Visibility, surface and touch callbacks start, stop or feed that loop.
 */
package com.bridavel.live.wallpwper.blueroselivewallpaper;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

import unnamed.BlueSprite;
import unnamed.DataReceiver;
import unnamed.EngineStartTask;

/** 
 * The blue rose live wallpaper service.
 */
public class BLUE_WallpaperActivity extends WallpaperService {

	/**
	 * Set only by onSurfaceChanged and used as the exclusive upper bound for a sprite's random new
	 * position, so both must be positive before any sprite shrinks to its reset point.
	 */
	public int screenWidth;
	public int screenHeight;

	public BitmapFactory.Options decodeOptions;
	public Random random;
	/**
	 * Shared by every engine; drawLoop is posted to it, and removeCallbacks before each post keeps
	 * at most one pending frame.
	 */
	public final Handler handler = new Handler();
	public SharedPreferences prefs;
	public int seekBarDefault = 0;
	public int receivedValue, currentValue;
	public float density;
	public Bitmap background;
	/**
	 * Per-update step added to or taken from each sprite's scale, read from "blue_speed" with a
	 * default of 0.02.
	 */
	public float speed;
	public double speedFactor =0.0;

	/* (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		// pixel density of the screen
		density = getResources().getDisplayMetrics().density;


		this.random = new Random();


		// decode options for the flower bitmaps
		this.decodeOptions = new BitmapFactory.Options();
		// ARGB_4444 stores two bytes per pixel instead of four, halving sprite memory; these
		// options are used only where a decodeResource call passes them.
		this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
		this.decodeOptions.inPurgeable = true;
		this.decodeOptions.inInputShareable = true;
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallpaperEngine();
	}



	/* (non-Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * One drawing engine per wallpaper instance; it owns the sprite list, draw state, visible flag
	 * and receiver, while density, decodeOptions, random, speed and background live on the outer
	 * service.
	 */
	public class WallpaperEngine extends WallpaperService.Engine {

		public final BLUE_WallpaperActivity activity = BLUE_WallpaperActivity.this;

		/**
		 * Gates this engine's frame loop: drawFrame reposts itself only while this is true, and the
		 * visibility, offset, touch and surface callbacks flip it.
		 */
		public boolean visible;
		public BroadcastReceiver screenReceiver;

		public SurfaceHolder holder;
		public Canvas canvas;
		/**
		 * The same BlueSprite object can appear more than once, and each entry is updated and
		 * drawn separately.
		 */
		public ArrayList<BlueSprite> sprites = new ArrayList<BlueSprite>();
		public Matrix matrix = new Matrix();
		/**
		 * Runnable built around this engine and posted to the handler 40 ms after each frame,
		 * about 25 frames per second, while visible.
		 */
		public final Runnable drawLoop = new EngineStartTask(this);
		public final Paint bitmapPaint = new Paint();
		public final Paint paint = new Paint();
		/**
		 * Both offsets are reset to 0 in onSurfaceChanged and applied as a translation in
		 * drawScene.
		 */
		public float offsetX;
		public float offsetY;
		/**
		 * -1 means no pending touch; onTouchEvent sets real coordinates on ACTION_DOWN and clears
		 * them on any other action.
		 */
		public float touchX = -1;
		public float touchY = -1;
		/**
		 * Lets spawnSprite act once per press: it is set when a touch is used and cleared when a
		 * non-down event arrives.
		 */
		public boolean touchDown = false;

		/**
		 * Reads the preferences once, so a new background, speed or sprite count takes effect only
		 * in a newly created engine.
		 */
		public WallpaperEngine() {
			super();
			sprites.removeAll(sprites);

			bitmapPaint.setTextSize(72);
			bitmapPaint.setAntiAlias(true);
			bitmapPaint.setFilterBitmap(true);
			bitmapPaint.setDither (true);

			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);

			// The background preference holds a drawable resource id, falling back to blue_bg1.
			prefs=getSharedPreferences("mypref", MODE_PRIVATE);
			int mbackground= prefs.getInt("background",R.drawable.blue_bg1);
			background = BitmapFactory.decodeResource(getResources(), mbackground);
			speed = prefs.getFloat("blue_speed", 0.02f);

			// flower sprites
			BlueSprite e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12, e13,  e14, e15, e16, e17, e18, e19, e20;


			// Below API 19 every sprite is decoded with the ARGB_4444 options; from API 19 the
			// first fifteen use default decoding and e16 to e20 still use the options.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

				// Coordinates are dp values rounded to pixels: with density 2.0,
				// (int)(20.3333*2+0.5) = 41 and (int)(533.3333*2+0.5) = 1067. Each sprite decodes
				// its own bitmap, so e10 and e1 hold separate copies of blue_e1.
				e1 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e1, decodeOptions),(int) (20.3333*density+0.5), (int) (533.3333*density+0.5), 0.80f, 1, 50);
				e2 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e2, decodeOptions),(int) (100*density+0.5f), (int) (450.3333*density+0.5), 0.90f, 57, 120);
				e3 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e3, decodeOptions),(int) (120*density+0.5f), (int) (500.3333*density+0.5), 0.50f, 27, 180);
				e4 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e4, decodeOptions),(int) (200*density+0.5f), (int) (255.3333*density+0.5), 0.70f, 95, 220);
				e5 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e5, decodeOptions),(int) (240*density+0.5f), (int) (150.3333*density+0.5), 0.40f, 25, 20);
				e6 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e6, decodeOptions),(int) (280*density+0.5f), (int) (350.3333*density+0.5), 0.20f, 95, 255);
				e7 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e7, decodeOptions),(int) (35*density+0.5f), (int) (400.3333*density+0.5), 0.50f, 120, 25);
				e8 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e8, decodeOptions),(int) (175*density+0.5f), (int) (100.3333*density+0.5), 0.90f, 2, 200);
				e9 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e9, decodeOptions),(int) (280*density+0.5f), (int) (300.3333*density+0.5), 0.70f, 25, 200);
				e10 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e1, decodeOptions),(int) (50.3333*density+0.5), (int) (533.3333*density+0.5), 0.50f, 250, 155);
				e11 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e2, decodeOptions),(int) (150.3333*density+0.5), (int) (500.3333*density+0.5), 0.72f, 200, 24);
				e12 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e8, decodeOptions),(int) (300*density+0.5f), (int) (533.3333*density+0.5), 0.30f, 2, 255);
				e13 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e9, decodeOptions),(int) (20*density+0.5f), (int) (250.3333*density+0.5), 0.10f, 25, 200);
				e14 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e3, decodeOptions),(int) (180*density+0.5f), (int) (124.3333*density+0.5), 0.40f, 85, 200);
				e15 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e4, decodeOptions),(int) (280*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e16 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e1, decodeOptions),(int) (170*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e17 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e2, decodeOptions),(int) (190*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e18 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e3, decodeOptions),(int) (210*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e19 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e4, decodeOptions),(int) (250*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e20 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e5, decodeOptions),(int) (300*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
			} else {

				e1 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e1),(int) (20.3333*density+0.5), (int) (533.3333*density+0.5), 0.80f, 1, 50);
				e2 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e2),(int) (100*density+0.5f), (int) (450.3333*density+0.5), 0.90f, 57, 120);
				e3 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e3),(int) (120*density+0.5f), (int) (500.3333*density+0.5), 0.50f, 27, 180);
				e4 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e4),(int) (200*density+0.5f), (int) (255.3333*density+0.5), 0.70f, 95, 220);
				e5 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e5),(int) (240*density+0.5f), (int) (150.3333*density+0.5), 0.40f, 25, 20);
				e6 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e6),(int) (280*density+0.5f), (int) (350.3333*density+0.5), 0.20f, 95, 255);
				e7 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e7),(int) (35*density+0.5f), (int) (400.3333*density+0.5), 0.50f, 120, 25);
				e8 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e8),(int) (175*density+0.5f), (int) (100.3333*density+0.5), 0.90f, 2, 200);
				e9 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e9),(int) (280*density+0.5f), (int) (300.3333*density+0.5), 0.70f, 25, 200);
				e10 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e1),(int) (50.3333*density+0.5), (int) (533.3333*density+0.5), 0.50f, 250, 155);
				e11 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e2),(int) (150.3333*density+0.5), (int) (500.3333*density+0.5), 0.72f, 200, 24);
				e12 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e8),(int) (300*density+0.5f), (int) (533.3333*density+0.5), 0.30f, 2, 255);
				e13 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e9),(int) (20*density+0.5f), (int) (250.3333*density+0.5), 0.10f, 25, 200);
				e14 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e3),(int) (180*density+0.5f), (int) (124.3333*density+0.5), 0.40f, 85, 200);
				e15 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e4),(int) (280*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e16 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e1, decodeOptions),(int) (170*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e17 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e2, decodeOptions),(int) (190*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e18 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e3, decodeOptions),(int) (210*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e19 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e4, decodeOptions),(int) (250*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);
				e20 = new BlueSprite(BitmapFactory.decodeResource(getResources(), R.drawable.blue_e5, decodeOptions),(int) (300*density+0.5f), (int) (200.3333*density+0.5), 0.90f, 35, 200);

			}

			
			// The slider value picks how many sprites are drawn; the default 0 selects the
			// smallest set of four.
			int position = PreferenceManager.getDefaultSharedPreferences(BLUE_WallpaperActivity.this).getInt("seekbar", seekBarDefault);

			Log.println( Log.ASSERT,"seek123", position+"");
			// Value 38 matches this branch before the next one, so that branch effectively covers
			// 39 to 50.
			if(position>=0&&position<13)
			{
				sprites.add( e1 );
				sprites.add( e2 );
				sprites.add( e3 );
				sprites.add( e4 );
				
			} else if(position >= 13 && position < 26)
			{
				sprites.add( e1 );
				sprites.add( e2 );
				sprites.add( e3 );
				sprites.add( e4 );
				sprites.add( e5 );
				sprites.add( e6 );
				sprites.add( e7 );
				sprites.add( e8 );
				sprites.add( e9 );
				sprites.add( e10 );
				sprites.add( e11 );
				sprites.add( e12 );
				sprites.add( e13 );
				sprites.add( e14 );
				sprites.add( e15 );
			} else if (position >=26 && position <=38) {
				sprites.add( e9 );
				sprites.add( e10 );
				sprites.add( e11 );
				sprites.add( e12 );
				sprites.add( e13 );
				sprites.add( e14 );
				sprites.add( e15 );
				sprites.add( e16);
				sprites.add( e17);
				sprites.add( e18);
				sprites.add( e19);
				sprites.add( e20);
				sprites.add( e2 );
				sprites.add( e3 );
				sprites.add( e4 );
				sprites.add( e5 );
				sprites.add( e6 );
				sprites.add( e7 );
				sprites.add( e8 );
			} else if(position >= 38 && position <= 50){
				sprites.add( e1 );
				sprites.add( e2 );
				sprites.add( e3 );
				sprites.add( e4 );
				sprites.add( e5 );
				sprites.add( e6 );
				sprites.add( e7 );
				sprites.add( e8 );
				sprites.add( e9 );
				sprites.add( e10 );
				sprites.add( e11 );
				sprites.add( e12 );
				sprites.add( e13 );
				sprites.add( e14 );
				sprites.add( e15 );
				sprites.add( e16);
				sprites.add( e17);
				sprites.add( e6 );
				sprites.add( e7 );
				sprites.add( e8 );
				sprites.add( e9 );
				sprites.add( e10 );
				sprites.add( e11 );
				sprites.add( e12 );
				sprites.add( e13 );
				sprites.add( e14 );
				sprites.add( e15 );
				sprites.add( e16);
				sprites.add( e17);
				sprites.add( e18);
			} else {
				sprites.add( e1 );
				sprites.add( e2 );
				sprites.add( e3 );
				sprites.add( e4 );
				sprites.add( e5 );
				sprites.add( e6 );
				sprites.add( e7 );
				sprites.add( e8 );
				sprites.add( e9 );
				sprites.add( e10 );
				sprites.add( e11 );
				sprites.add( e12 );
				sprites.add( e13 );
				sprites.add( e14 );
				sprites.add( e15 );
			}


			// Paints the first frame; visible is still false, so no loop is scheduled yet.
			drawFrame();
		}

		/**
		 * Draws one frame and, while visible, schedules the next, so the loop runs only between a
		 * visibility or touch trigger and the engine being hidden or its surface destroyed.
		 */
		public void drawFrame() {
			holder = getSurfaceHolder();
			canvas = null;
			try {
				// lockCanvas can return null when the surface is not ready; that frame is skipped,
				// but the loop still reposts if visible.
				canvas = holder.lockCanvas();
				if (canvas != null) {

					drawScene(canvas);
					spawnSprite(canvas);
				}
				// Clearing first means a frame started from a callback replaces any already queued
				// frame instead of adding a second chain.
				handler.removeCallbacks(drawLoop);
				if (visible) {
					// drawScene already ran one update, so a visible frame advances each sprite by
					// two steps.
					updateSprites(canvas);
					handler.postDelayed(drawLoop, 40);
				}
			} finally {
				try {
					if (canvas != null){
						// Runs in finally so the canvas is posted even if drawing throws; an
						// IllegalArgumentException from posting is printed and dropped.
						holder.unlockCanvasAndPost(canvas);
						

					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Uses a touch at most once: the first frame after ACTION_DOWN moves one random sprite to
		 * the touch point, and the flag blocks repeats until the finger moves or lifts.
		 */
		public void spawnSprite(Canvas canvas) {
			if(touchX >= 0 && touchY >= 0 && !touchDown) {
				touchDown = true;
				// nextInt's bound is sprites.size(), so the index ranges from 0 to size - 1.
				final int l = random.nextInt(this.sprites.size());
				if ( l < this.sprites.size() ) {
					this.sprites.get(l).x = (int) touchX;
					this.sprites.get(l).y = (int) touchY;
					this.sprites.get(l).alpha = 255;
					// Full size and alpha mean the next update sees scale at or above 0.96 and
					// alpha at or above 250, so the sprite starts shrinking and fading from there.
					this.sprites.get(l).scale = 1f;
					this.sprites.get(l).rotation = 0;
					this.sprites.get(l).fading = false;
					this.sprites.get(l).shrinking = false;
				}
			}
		}

		/**
		 * Advances every sprite one step of two independent cycles, scale and alpha; the canvas
		 * argument is not used.
		 */
		public void updateSprites(Canvas canvas) {
			for (int l = 0; l < this.sprites.size(); l++) {
				if ( this.sprites.get(l).shrinking ) {
					this.sprites.get(l).scale = this.sprites.get(l).scale - speed;
				} else {
					this.sprites.get(l).scale = this.sprites.get(l).scale + speed;
				}
				// Scale bounces between 0.96 and 0.01: with speed 0.02 a sprite at 0.80 reaches
				// 0.96 after about 8 steps, then shrinks about 48 steps to 0.01 or less.
				if( this.sprites.get(l).scale >= 0.96) {
					this.sprites.get(l).shrinking = true;
				} else if( this.sprites.get(l).scale <= 0.01) {
					// At the smallest point the sprite is reborn with a new rotation of 0 to 349
					// degrees and a random position inside the current screen size, then grows
					// again.
					this.sprites.get(l).rotation = random.nextInt(350);
					this.sprites.get(l).shrinking = false;
					this.sprites.get(l).x = random.nextInt(screenWidth);
					this.sprites.get(l).y = random.nextInt(screenHeight);
				}
				// Alpha moves by 1 per step between 50 and 250, so a full fade out or in takes
				// about 200 steps.
				if (this.sprites.get(l).fading) {
					this.sprites.get(l).alpha--;
				} else {
					this.sprites.get(l).alpha++;
				}
				if(this.sprites.get(l).alpha >= 250){
					this.sprites.get(l).fading = true;
				} else if(this.sprites.get(l).alpha <= 50){
					this.sprites.get(l).fading = false;
				}
			}
		}

		/**
		 * Enables touch delivery for spawnSprite and registers a DataReceiver built with this
		 * engine for the "getting_data" broadcast action.
		 */
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			screenReceiver = new DataReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("getting_data");
			registerReceiver(screenReceiver ,filter);

		}

		/**
		 * Stops listening for "getting_data" and stops the frame loop before releasing sprite
		 * bitmaps, so no queued frame draws a recycled bitmap.
		 */
		@Override
		public void onDestroy() {
			super.onDestroy();
			unregisterReceiver(screenReceiver);
			handler.removeCallbacks(drawLoop);
			for (int l = 0; l < this.sprites.size(); l++) {
				// The null check matters because the same sprite can be listed twice; its second
				// entry finds the bitmap already recycled and nulled.
				if ( this.sprites.get(l).bitmap != null ) {
					this.sprites.get(l).bitmap.recycle();
					this.sprites.get(l).bitmap = null;
				}
			}
		}

		/**
		 * The offsets themselves are ignored; a home-screen scroll only restarts drawing when the
		 * engine was marked invisible.
		 */
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			if (!visible) {
				visible = true;
				drawFrame();
			}

		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// Stores the new size for sprite respawn positions; drawScene reads the canvas size
			// separately to stretch the background.
			offsetX = 0.0f;
			offsetY = 0.0f;
			screenHeight = height;
			screenWidth = width;
			holder = getSurfaceHolder();
			canvas = null;
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		/**
		 * Marks the engine invisible and drops the pending frame so nothing tries to lock a
		 * destroyed surface.
		 */
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			visible = false;
			handler.removeCallbacks(drawLoop);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Only a press records coordinates; the next frame's spawnSprite consumes them, and a
			// touch on a stopped wallpaper restarts the loop.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = event.getX();
				touchY =  event.getY();

				if (!visible) {
					visible = true;
					drawFrame();
				}
			} else {
				// Move, up and cancel events all clear the touch, so holding and dragging never
				// spawns more than once.
				touchDown = false;
				touchX = -1;
				touchY = -1;
			}
			super.onTouchEvent(event);
		}

		/**
		 * Becoming visible starts the loop with one frame; becoming hidden removes the queued
		 * frame, and drawFrame stops reposting because visible is false.
		 */
		@Override
		public void onVisibilityChanged(boolean isVisible) {
			visible = isVisible;
			if (visible) {
				drawFrame();
				
			} else {
				handler.removeCallbacks(drawLoop);
			}
		}

		/**
		 * Redraws the full scene every frame: solid color, background stretched to the canvas,
		 * then each sprite in list order, so later entries paint over earlier ones.
		 */
		public void drawScene(Canvas canvas) {
			this.updateSprites(canvas);
			canvas.save();
			canvas.translate( offsetX, offsetY );
			canvas.drawColor(Color.parseColor("#F772A7"));
			// The whole bitmap maps onto the whole canvas, so a 720x1280 background on a 1080x1920
			// canvas is scaled by 1.5 in both directions.
			Rect src = new Rect( 0, 0, background.getWidth(), background.getHeight() );
			Rect dst =  new Rect( 0, 0, canvas.getWidth(), canvas.getHeight() );
			canvas.drawBitmap(background, src, dst, paint);

			for ( int l = 0; l < this.sprites.size(); l++ ) {
				Matrix matrix = new Matrix();
				// Scale and rotation are applied about the bitmap's top-left corner before
				// translation, so x and y place that corner and the sprite turns around it.
				matrix.postScale( this.sprites.get(l).scale, this.sprites.get(l).scale );
				matrix.postRotate(this.sprites.get(l).rotation);
				matrix.postTranslate( this.sprites.get(l).x, this.sprites.get(l).y );
				// Alpha from 0 to 255 sets each sprite's transparency through the shared paint,
				// which is reset for every sprite.
				bitmapPaint.setAlpha(this.sprites.get(l).alpha);
				canvas.drawBitmap(this.sprites.get(l).bitmap, matrix, bitmapPaint);
				
			}
			canvas.restore();
		}

	}
}
