/*
 * Starts the game activity: onCreate wires this activity into a GameActivity config as its ads,
 * purchase, sound, music and settings hooks, initializes the libGDX game, loads background music
 * on a one-thread executor, and lays the game view under a bottom banner ad. The static
 * backgroundMusic field holds the music: MusicStartTask fills it, and MusicPreparedListener and
 * the lifecycle methods below pause, start or release it. Purchase setup runs first through
 * PurchaseActivity.onCreate, so its purchaseHandler is ready when it is copied into the config.
 */
package word.crossword.activityMoonCrossWordConnect;

import anim.tween.ActionFactory;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import compat.Platform;
import app.ui.ViewUtils;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import platform.PlatformCallback;
import game.GameActivity;
import game.EnglishMessages;
import game.data.GameGlobals;
import assets.Assets;
import window.WindowHelper;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncherMoonWordConnect extends PurchaseActivity
{

	/**
	 * Shared with MusicStartTask and MusicPreparedListener; it stays null until the executor
	 * thread has created the player, so the lifecycle methods that touch it check for null first.
	 */
	public static MediaPlayer backgroundMusic;
	public GameActivity appConfig;
	public AdView adView;
	public RelativeLayout.LayoutParams adLayoutParams;
	public RelativeLayout adContainer;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		AndroidApplicationConfiguration wheelConfig = new AndroidApplicationConfiguration();
		wheelConfig.enabled = getResources().getBoolean(R.bool.isSpinWheehEnabled);

		// Message tables keyed by language code; only "en" is registered, and the map becomes
		// ActionFactory.classCache.
		HashMap connectionFactories = new HashMap<>();
		connectionFactories.put("en", new EnglishMessages());

		ViewUtils viewUtils = new ViewUtils();

		PlatformCallback platformCallback = new PlatformCallback();
		platformCallback.activity = this;

		GameActivity config = new GameActivity();
		config.assets = new Assets();
		// Platform.instance and ActionFactory.classCache are static, so a later onCreate replaces
		// the values this one set.
		Platform.instance = platformCallback;
		ActionFactory.classCache = connectionFactories;
		appConfig = config;
		appConfig.viewUtils = viewUtils;

		// Set by PurchaseActivity.onCreate through the super call above; it is null when the
		// isPurchaseEnabled resource is false.
		appConfig.purchaseHandler = purchaseHandler;
		appConfig.settings = this;
		appConfig.consentActivity = this;
		appConfig.adsActivity = this;
		appConfig.purchaseListener = this;
		appConfig.context = this;
		appConfig.soundListener = this;
		appConfig.musicListener = this;
		appConfig.launcher = this;
		appConfig.ads = this;
		appConfig.activity = this;

		try
		{
			// On NameNotFoundException versionName stays unset and only the stack trace is
			// printed; startup continues.
			PackageManager pm = getPackageManager();
			PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
			appConfig.versionName = pInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		initialize(appConfig, wheelConfig, false);
		// ExecutorHolder is abstract, hence the empty anonymous subclass; its single thread
		// creates the MediaPlayer away from the main thread.
		ExecutorHolder executorHolder = new ExecutorHolder()
		{
		};
		MusicStartTask musicStartTask = new MusicStartTask(executorHolder);
		executorHolder.executor.execute(musicStartTask);
		// Its thread ends once the music task has run.
		executorHolder.executor.shutdown();

		wheelConfig = new AndroidApplicationConfiguration();
		initialize(appConfig, wheelConfig, true);


		// renderer is set up by initialize, so the surface view is read only after that call.
		GLSurfaceView20 gameView = renderer.view;

		// The game view fills the container, and the banner, added second, sits over it at the
		// bottom centre, because RelativeLayout draws later children on top.
		adContainer = new RelativeLayout(this);
		adContainer.addView(gameView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.moon_word_connect_ads));
		adContainer.addView(adView, adLayoutParams);
		setContentView(adContainer);
		// An empty builder gives a request with no extra parameters.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = new AdRequest(adRequestBuilder);
		adView.loadAd(adRequest);

		// Only on API 28 and above are the window attributes handed to WindowHelper.configure.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			WindowManager.LayoutParams params = getWindow().getAttributes();
			WindowHelper.configure(params);
		}
	}

	/**
	 * Also called by PurchaseHandler.recordPurchase; Android views may only change on the UI
	 * thread, so the update is posted, and INVISIBLE keeps the banner's layout slot.
	 */
	public final void hideAd()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Reverses hideAd through the same UI-thread post.
	 */
	public final void showAd()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * stop then release frees the player; errors from a player in an unexpected state are caught
	 * and printed so destruction goes on.
	 */
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		try
		{
			if (backgroundMusic != null)
			{
				backgroundMusic.stop();
				backgroundMusic.release();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Pauses the shared player whenever the activity leaves the foreground, whatever the mute
	 * setting.
	 */
	@Override
	public final void onPause()
	{
		super.onPause();
		try
		{
			if (backgroundMusic != null)
			{
				backgroundMusic.pause();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Restarts music only when GameGlobals reports it unmuted, so a muted game stays silent on
	 * return.
	 */
	@Override
	public final void onResume()
	{
		super.onResume();
		try
		{
			if (!GameGlobals.isMusicMuted())
			{
				if (backgroundMusic != null)
				{
					backgroundMusic.start();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public final void onStop()
	{
		super.onStop();
	}

	/**
	 * Each instance carries its own single-thread executor.
	 */
	public abstract class ExecutorHolder
	{
		public final ExecutorService executor = Executors.newSingleThreadExecutor();

		// Lets the music task reach the activity that owns this executor.
		public final AndroidLauncherMoonWordConnect getActivity()
		{
			return AndroidLauncherMoonWordConnect.this;
		}
	}
}
