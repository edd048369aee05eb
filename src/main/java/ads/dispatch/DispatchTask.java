/*
 * Runs one short job picked by an int selector, after casting a single payload object to the class
 * that selector expects. The jobs range from game-screen UI tweaks to expiring a stored app set
 * ID, registering a flag listener with a remote module, tearing down an ad loader, unlinking a
 * service binder and releasing media player state. Some cases hand work onward: case 6 wraps its
 * component in a new task of type 13 and passes it to BackgroundWorker, and case 9 runs a task
 * through MainThread and then marks its holder as posted. The selector must match the payload's
 * class, or the cast throws. Any selector above 27, or below 0, falls to the tutorial branch.
 */
package ads.dispatch;

import ads.support.IntentUtil;

import client.Logger;
import client.ModuleLoadException;
import client.RemoteModuleLoader;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ipc.ListenerHolder;
import ipc.RemoteAdListener;
import app.ads.ipc.AdsConfig;

import app.customtabs.CallbackStub;
import app.intro.BaseGameScreen;
import app.search.DictionaryPopup;
import app.tutorial.DialTutorialStep;
import app.game.FlickerActor;
import game.moonwordconnect.ConfettiActor;
import game.screen.WordConnectScreen;
import runtime.AppInstance;

import com.google.android.gms.appset.AppSetIdClient;

import com.google.android.gms.internal.ads.BackgroundWorker;
import com.google.android.gms.internal.ads.FailedLoadTask;
import com.google.android.gms.internal.ads.PlayerEventTask;
import com.google.android.gms.internal.ads.MediaPlayer;
import com.google.android.gms.internal.ads.ComponentStartTask;
import com.google.android.gms.internal.ads.WorkComponent;
import com.google.android.gms.internal.ads.MainThread;
import com.google.android.gms.internal.ads.LoadExtras;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.JobComponent;
import com.google.android.gms.internal.ads.BaseComponent;
import com.google.android.gms.internal.ads.MediaListener;
import com.google.android.gms.internal.ads.JobStarter;
import com.google.android.gms.internal.ads.MediaSource;
import com.google.android.gms.internal.ads.Codecs;
import com.google.android.gms.internal.ads.FlagRegistry;
import com.google.android.gms.internal.ads.LoadErrorTask;
import com.google.android.gms.internal.ads.UsageReporter;
import com.google.android.gms.internal.ads.PlayerTask;
import com.google.android.gms.internal.ads.RuntimeState;
import com.google.android.gms.internal.ads.FlagInitTask;
import com.google.android.gms.internal.ads.SettableFuture;
import com.google.android.gms.internal.ads.ContextHolder;
import com.google.android.gms.internal.ads.InterfaceProxy;
import com.google.android.gms.internal.ads.MainThreadTaskHolder;
import com.google.android.gms.internal.ads.AdError;
import com.google.android.gms.internal.ads.OwnedJobTask;
import com.google.android.gms.internal.ads.VideoPlayerContainer;
import com.google.android.gms.internal.ads.InternalAdLoader;
import com.google.android.gms.internal.ads.MediaPlayerImpl;
import com.google.android.gms.internal.ads.AdLoaderState;
import com.google.android.gms.internal.ads.VideoPlayerView;
import com.google.android.gms.internal.ads.UnbindTask;
import com.google.android.gms.internal.ads.AdServiceConnection;
import com.google.android.gms.internal.ads.FailedLoadOwnerTask;
import com.google.android.gms.internal.ads.SampleQueue;
import com.google.android.gms.internal.ads.FlagSource;
import com.google.android.gms.internal.ads.MediaLoader;
import com.google.android.gms.internal.ads.InterfaceStub;

import java.util.LinkedHashMap;
import java.util.concurrent.Future;


import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import com.badlogic.gdx.utils.Array;

public final class DispatchTask implements Runnable {

  /**
   * Values 0 to 27 have their own cases; every other value takes the default tutorial branch.
   */
  public final int taskType;
  public final Object payload;

  public DispatchTask(int taskType, Object payload) {
    this.taskType = taskType;
    this.payload = payload;
  }

  /**
   * Only the target is stored; code, start and end are dropped, so case 18 only uses the target's
   * player.
   */
  public DispatchTask(PlayerTask target, int code, long start, long end) {
    taskType = 18;
    payload = target;
  }

  /**
   * Only the listener is kept; the source and extras are not stored.
   */
  public DispatchTask(MediaSource source, MediaListener listener, LoadExtras extra) {
    taskType = 21;
    payload = listener;
  }

  /**
   * Only the stub is kept; the bundle is not stored.
   */
  public DispatchTask(CallbackStub stub, Bundle extras) {
    taskType = 23;
    payload = stub;
  }

  @Override
  public final void run() {
    // Scratch reference reused by several cases.
    Object s;
    switch(taskType) {
      case 0:
        {
          LevelController controller = (LevelController) payload;
          // A null settings object is treated like a disabled banner, so applyBonusWords runs in
          // both of those cases; only settings with bannerEnabled true show the bomb panel.
          if(controller.screen.game.settings == null) {
            controller.screen.applyBonusWords();
          }else if(controller.screen.game.settings.bannerEnabled) {
            controller.screen.showBombPanel();
          }else {
            controller.screen.applyBonusWords();
          }
        }
        return;
      case 1:
        {
          AppSetIdClient client = (AppSetIdClient) payload;
          // -1 marks that no last-use time was stored, and it then yields no expiry.
          long lastUsed = AppSetIdClient.getPreferences(client.context).getLong("app_set_id_last_used_time", -1L);
          long expiry;
          if(lastUsed != -1L) {
            // 390 days after the last use
            expiry = lastUsed + 33696000000L;
          }else {
            expiry = -1L;
          }
          // The ID is cleared only when a last-use time exists and the current time is strictly
          // past its expiry.
          if(expiry != -1L && System.currentTimeMillis() > expiry) {
            Context context = client.context;
            // Each removal commits synchronously, and a failed commit is only logged, so the
            // second removal is still attempted.
            if(!AppSetIdClient.getPreferences(context).edit().remove("app_set_id").commit()) {
              String packageName = String.valueOf(context.getPackageName());
              Log.e("AppSet", packageName.length() != 0?"Failed to clear app set ID generated for App ".concat(packageName):new String("Failed to clear app set ID generated for App "));
            }
            if(!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
              String packageName = String.valueOf(context.getPackageName());
              Log.e("AppSet", packageName.length() != 0?"Failed to clear app set ID last used time for App ".concat(packageName):new String("Failed to clear app set ID last used time for App "));
            }
          }
        }
        return;
      case 2:
        FlagRegistry.initialize(((FlagInitTask) payload).context);
        return;
      case 3:
        {
          VideoPlayerContainer container = (VideoPlayerContainer) payload;
          s = container.player;
          // Without a player nothing is scheduled.
          if(s != null) {
            VideoPlayerView player = (VideoPlayerView) s;
            // The ticker is unmarked as stopped and any pending copy removed before reposting, so
            // only one is queued; it first fires after 250 ms, while a kind-2 PlayerEventTask is
            // posted right away.
            player.ticker.stopped = false;
            IntentUtil.handler.removeCallbacks(player.ticker);
            IntentUtil.handler.postDelayed(player.ticker, 250L);
            IntentUtil.handler.post(new PlayerEventTask(2, player));
          }
        }
        return;
      // Reports a surfaceDestroyed event with an empty argument list.
      case 4:
        ((VideoPlayerView) payload).reportEvent("surfaceDestroyed", new String[] {});
        return;
      case 5:
        {
          UsageReporter reporter = AppInstance.instance.reporting.getReporter();
          s = (String) payload;
          // A value is reported only if reportedValues does not already hold it; the LinkedHashMap
          // keeps sdkVersion ahead of ue in iteration order.
          if(!reporter.reportedValues.contains(s)) {
            LinkedHashMap hashMap = new LinkedHashMap();
            hashMap.put("sdkVersion", reporter.sdkVersion);
            hashMap.put("ue", s);
            reporter.sendReport(reporter.buildReportUrl(reporter.reportAddress, hashMap), null);
          }
        }
        return;
      case 6:
        {
          s = AppInstance.instance.runner;
          WorkComponent fJ = ((ComponentStartTask) payload).component;
          // Calling getClass() on a null reference throws NullPointerException, so these calls act
          // as null checks here and in later cases.
          s.getClass();
          // The component is passed on as a type 13 task, so its start stays behind the flag check
          // in that case.
          BackgroundWorker.run(new DispatchTask(13, (BaseComponent) fJ));
        }
        return;
      case 7:
        {
          FlagSource flagSource = (FlagSource) payload;
          flagSource.getClass();
          // This stub, created under the error-listener interface descriptor, is the binder sent
          // to the remote proxy below.
          InterfaceStub errorListener = new InterfaceStub("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
          ContextHolder holder = flagSource.contextHolder;
          holder.getClass();
          try {
            Context ctx = holder.context;
            InterfaceProxy proxy = null;
            try {
              IBinder binder = (IBinder) RemoteModuleLoader.forContext(ctx).load("com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
              if(binder != null) {
                IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                // queryLocalInterface returns the local object when the module runs in this
                // process; otherwise the raw binder is wrapped in a new proxy.
                if(iInterface instanceof InterfaceProxy) {
                  proxy = (InterfaceProxy) iInterface;
                }else {
                  proxy = new InterfaceProxy(binder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                }
              }
            }catch(Exception e) {
              // Any failure while loading the module is reported as a load error
              throw new ModuleLoadException(e);
            }
            // Writes the interface token and the listener binder, then sends transaction code 1
            // and expects no return value.
            Parcel data = proxy.obtainAndWriteInterfaceToken();
            Codecs.writeStrongBinder(data, errorListener);
            proxy.transactAndReadExceptionReturnVoid(data, 1);
          }catch(ModuleLoadException loadException) {
            String message = String.valueOf(loadException.getMessage());
            Logger.log(message.length() != 0?"Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:".concat(message):new String("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:"));
          }catch(RemoteException remoteException) {
            String message = String.valueOf(remoteException.getMessage());
            Logger.log(message.length() != 0?"Error calling setFlagsAccessedBeforeInitializedListener: ".concat(message):new String("Error calling setFlagsAccessedBeforeInitializedListener: "));
          }
        }
        return;
      case 8:
        ((OwnedJobTask) payload).owner.job.run();
        return;
      case 9:
        {
          MainThreadTaskHolder target = (MainThreadTaskHolder) payload;
          // posted is set only after MainThread.run returns.
          MainThread.run(target.task);
          target.posted = true;
        }
        return;
      case 10:
        {
          InternalAdLoader loader = (InternalAdLoader) payload;
          // The listener is told of the destruction before any state is torn down.
          loader.listener.onDestroyed();
          AdLoaderState state = loader.state;
          // All clearing happens while holding the state's monitor; each web view is destroyed and
          // then nulled, so a second teardown skips it.
          synchronized(state) {
            AdWebView firstView = state.firstView;
            if(firstView != null) {
              firstView.destroy();
              state.firstView = null;
            }
            AdWebView secondView = state.secondView;
            if(secondView != null) {
              secondView.destroy();
              state.secondView = null;
            }
            AdWebView thirdView = state.thirdView;
            if(thirdView != null) {
              thirdView.destroy();
              state.thirdView = null;
            }
            Future pending = state.pendingFuture;
            if(pending != null) {
              // cancel(false) does not interrupt work already running.
              pending.cancel(false);
              state.pendingFuture = null;
            }
            SettableFuture task = state.pendingTask;
            if(task != null) {
              task.cancel(false);
              state.pendingTask = null;
            }
            state.l = null;
            state.v.clear();
            state.w.clear();
            state.b = null;
            state.c = null;
            state.d = null;
            state.e = null;
            state.h = null;
            state.o = null;
            state.p = null;
            state.q = null;
            state.s = null;
            state.t = null;
            state.u = null;
          }
        }
        return;
      case 11:
        ((JobComponent) payload).start();
        return;
      case 12:
        ((JobStarter) payload).start();
        return;
      case 13:
        // start runs only when the START_BEFORE_INITIALIZATION flag and RuntimeState.current.started are both true.
        if(((Boolean) AdsConfig.instance.flags.get(FlagRegistry.START_BEFORE_INITIALIZATION)).booleanValue() && RuntimeState.current.started) {
          ((WorkComponent) payload).start();
        }
        return;
      case 14:
        ((FailedLoadOwnerTask) payload).owner.listener.onAdFailedToLoad(AdError.create(4, null, null));
        return;
      case 15:
        {
          LoadErrorTask tgTask = (LoadErrorTask) payload;
          tgTask.listener.onAdFailedToLoad(tgTask.error);
        }
        return;
      case 16:
        {
          FailedLoadTask bhTask = (FailedLoadTask) payload;
          bhTask.getClass();
          // Reports a failure built with code 6 and no further details.
          bhTask.listener.onAdFailedToLoad(AdError.create(6, null, null));
        }
        return;
      case 17:
        {
          UnbindTask unbind = (UnbindTask) payload;
          // The death recipient is unlinked with flags 0 before the service reference is dropped
          // and the connection is marked unbound.
          unbind.connection.logger.log("unlinkToDeath");
          AdServiceConnection connection = unbind.connection;
          connection.service.asBinder().unlinkToDeath(connection.deathRecipient, 0);
          AdServiceConnection cleared = unbind.connection;
          cleared.service = null;
          cleared.bound = false;
        }
        return;
      case 18:
        ((PlayerTask) payload).getClass();
        ((PlayerTask) payload).player.k();
        return;
      case 19:
        ((MediaPlayerImpl) payload).release();
        return;
      case 20:
        {
          MediaPlayerImpl player = (MediaPlayerImpl) ((MediaPlayer) payload);
          SampleQueue[] queues = player.sampleQueues;
          int count = queues.length;
          // Each sample queue is reset and has its format and source cleared; afterwards the
          // loader's current load and callback are dropped.
          for(int index = 0; index < count; ++index) {
            queues[index].reset(true);
            if(queues[index].format != null) {
              queues[index].format = null;
              queues[index].source = null;
            }
          }
          if(((MediaLoader) player.loader).currentLoad != null) {
            ((MediaLoader) player.loader).currentLoad = null;
          }
          ((MediaLoader) player.loader).callback = null;
        }
        return;
      case 21:
        ((MediaListener) payload).getClass();
        return;
      case 22:
        {
          BaseGameScreen gameScreen = (BaseGameScreen) payload;
          Actor popup = gameScreen.topBar.comboLabel.popup;
          // The popup is taken off the stage and its reference cleared, so a repeated run does
          // nothing.
          if(popup != null) {
            popup.remove();
            gameScreen.topBar.comboLabel.popup = null;
          }
        }
        return;
      case 23:
        {
          CallbackStub stub = (CallbackStub) payload;
          stub.callback.getClass();
        }
        return;
      case 24:
        {
          ConfettiActor confetti = (ConfettiActor) payload;
          // The confetti is deactivated and its shader animation rewound to time 0, marked
          // finished and hidden.
          confetti.active = false;
          var animation = confetti.shaderActor;
          animation.time = 0.0F;
          animation.finished = true;
          animation.visible = false;
        }
        return;
      // Turns touch input back on for the whole stage root of the popup's host.
      case 25:
        ((DictionaryPopup) payload).host.stage.root.touchable = Touchable.enabled;
        return;
      case 26:
        {
          WordConnectScreen wordScreen = (WordConnectScreen) payload;
          Array.ArrayIterator<Actor> iterator = wordScreen.content.children.iterator();

          while(iterator.hasNext()) {
            Actor actor = iterator.next();
            // Only children named "s" are switched on, and each must be a FlickerActor or the cast
            // throws; children with no name are skipped.
            if(actor.name != null && actor.name.equals("s")) {
              ((FlickerActor) actor).active = true;
            }
          }
        }
        return;
      case 27:
        {
          ListenerHolder holder = (ListenerHolder) payload;
          // With no listener nothing is sent; a RemoteException is logged and not rethrown.
          if (holder.listener != null) {
            try {
              holder.listener.onAdFailedToLoad(1);
            } catch (RemoteException remoteException) {
              Logger.logException("Could not notify onAdFailedToLoad event.", remoteException);
            }
          }
        }
        return;
      default:
        {
          DialTutorialStep dialTutorialStep = (DialTutorialStep) payload;
          // The cursor animation is reset and the letter index returned to 0 before the tutorial
          // advances.
          dialTutorialStep.cursorMove.reset();
          dialTutorialStep.letterIndex = 0;
          dialTutorialStep.advanceTutorial();
        }
        return;
    }
  }
}
