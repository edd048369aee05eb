/*
 * Builds and runs the lucky-wheel dialog. It has an eight-position prize wheel and a spin button
 * that is free once per day of the year and otherwise needs a rewarded video. An overlay shows the
 * prize and takes a tap to collect it. recordSpin saves the spin time and day, locks both buttons
 * and starts the disk's first turn. buildWheel, stored as the wheel state's onSpinEnd, fades in a
 * dark overlay and plays a glow animation; collectListener then grants the prize and fades the
 * overlay out. The static spinCount is set to 1000 in the constructor and drops by one per spin,
 * so 1000 means this dialog has not spun yet.
 */
package app.wheel2;

import com.badlogic.gdx.utils.Align;

import app.wheel.WheelFrameTask;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import ads.support.CallbackTask;
import sound.VideoResultCallback;
import app.confetti.ConfettiSystem;
import app.confetti.Particle;
import app.consent.AdsConsentActivity;
import app.game.FlickerActor;
import app.intro.MoonWordConnectGameScreen;
import app.intro.WordConnectScreen;
import app.puzzle.ui.RewardCounts;
import app.search.BaseScene;
import app.ui.ViewUtils;
import assets.Assets;
import theme.Palette;
import config.WheelConfig;
import core.AppContainer;
import res.Regions;
import util.Texts;
import app.ads.RewardedVideoRunnable;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class WheelDialog extends BaseScene {
   public static int spinCount;
   public Group wheelRoot;
   public Group glowGroup;
   public Group collectGroup;
   public ConfettiSystem confetti;
   public Label titleLabel2;
   public Image bannerSprite;
   public Label tapHintLabel;
   public Image innerGlow;
   public Image outerGlow;
   public Array<Image> spritePool;
   public Array<FlickerActor> actorPool;
   public Image hubSprite;
   public Label.LabelStyle labelStyle;
   public Color dimColor;
   /**
    * Fraction of innerGlow's height by which outerGlow is raised inside glowGroup.
    */
   public final float glowRatio = 0.4F;
   public final VideoResultCallback spinListener;
   public final InputListener collectListener;
   public final WheelState wheel;
   public final TextButton spinButton;
   public Image videoIcon;

   public WheelDialog(float width, float height, WordConnectScreen host) {
      super(width, height, host);
      // Receives the rewarded-video result; only a true result spins the wheel.
      this.spinListener = new VideoResultCallback() {
         @Override
         public final void onResult(boolean v) {
            if (v) {
               WheelDialog.this.recordSpin();
               // A video watched over the game screen starts its video button's cooldown.
               if (WheelDialog.this.host instanceof MoonWordConnectGameScreen && ((MoonWordConnectGameScreen)WheelDialog.this.host).rewardedAdButton != null) {
                  ((MoonWordConnectGameScreen)WheelDialog.this.host).rewardedAdButton.startCountdown(System.currentTimeMillis());
               }
            }

         }
      };
      // The first use creates wheelRoot: a full-size group scaled by 1.3, starting transparent,
      // with a black dimmer at 80% alpha. Later uses reuse it and first remove collectListener by
      // identity, since CollectHint adds it on every showing.
      Runnable buildWheel = new Runnable() {
         @Override
         public final void run() {
            WheelDialog dialog = WheelDialog.this;
            Actor existingRoot = dialog.wheelRoot;
            if (existingRoot == null) {
               dialog.wheelRoot = new Group();
               dialog.wheelRoot.setSize(dialog.width, dialog.height);
               dialog.wheelRoot.scaleX = 1.3F;
               dialog.wheelRoot.scaleY = 1.3F;
               // This centres the scaled group: with a width of 1000 the scaled width is 1300, so
               // x = (1000 - 1300) * 0.5 = -150.
               dialog.wheelRoot.setX((dialog.width - dialog.wheelRoot.width * 1.3F) * 0.5F);
               dialog.wheelRoot.setY((dialog.height - dialog.wheelRoot.height * dialog.wheelRoot.scaleY) * 0.5F);
               dialog.wheelRoot.getColor().a = 0.0F;
               dialog.addActor(dialog.wheelRoot);
               Image dimmerActor = new Image(Regions.rect);
               dimmerActor.setWidth(dialog.wheelRoot.width);
               dimmerActor.setHeight(dialog.wheelRoot.height);
               // The dimmer colour comes from the shared Color pool and goes back to it in
               // onDismissed.
               dialog.dimColor = Pools.obtain(Color.class);
               dialog.dimColor.set(0.0F, 0.0F, 0.0F, 0.8F);
               dimmerActor.setColor(dialog.dimColor);
               dialog.wheelRoot.addActor(dimmerActor);
            } else {
               InputListener listener = dialog.collectListener;
               if (listener == null) {
                  throw new IllegalArgumentException("listener cannot be null.");
               }

               existingRoot.listeners.removeValue(listener, true);
            }

            // Fades the overlay in, then builds or reuses the glow pieces and plays their
            // animation.
            dialog.wheelRoot.addAction(new SequenceAction(ActionFactory.newAlphaAction(1.0F, 0.2F), ActionFactory.newRunnableAction(new Runnable() {
               @Override
               public final void run() {
                  WheelDialog dialog = WheelDialog.this;
                  if (dialog.glowGroup == null) {
                     dialog.glowGroup = new Group();
                     dialog.wheelRoot.addActor(dialog.glowGroup);
                  } else {
                     Actor root = dialog.wheelRoot;
                     root.visible = true;
                     root.getColor().a = 1.0F;
                  }

                  // The inner glow is built once; the glow group takes its size and is centred
                  // horizontally in the overlay.
                  if (dialog.innerGlow == null) {
                     dialog.innerGlow = new Image(Regions.giftGlow);
                     dialog.glowGroup.setSize(dialog.innerGlow.width, dialog.innerGlow.height);
                     dialog.glowGroup.setX((dialog.wheelRoot.width - dialog.glowGroup.width) * 0.5F);
                     dialog.glowGroup.addActor(dialog.innerGlow);
                  }

                  // This is reset on every run because the move action below leaves the group at
                  // the overlay's vertical centre.
                  dialog.glowGroup.setY(dialog.wheelRoot.height * 0.2F);
                  if (dialog.outerGlow == null) {
                     dialog.outerGlow = new Image(Regions.boxRays);
                     // Centres the rays horizontally over the inner glow.
                     dialog.outerGlow.setX((dialog.innerGlow.width - dialog.outerGlow.width) * 0.5F);
                     dialog.glowGroup.addActor(dialog.outerGlow);
                  }

                  dialog.outerGlow.setY(dialog.innerGlow.height * dialog.glowRatio);
                  Group glow = dialog.glowGroup;
                  // Timeline: wait 0.3, squash to 70% height, then move to the vertical centre
                  // while stretching to 150% height, wait 0.1, then hand over to WheelFrameTask.
                  DelayAction delay = ActionFactory.newWaitAction(0.3F);
                  ScaleToAction scaleDown = ActionFactory.newScaleToAction(1.0F, 0.7F, 0.2F, null);
                  // Only y changes; the group keeps its current x.
                  MoveToAction moveToCenter = ActionFactory.newMoveAction(glow.x, (dialog.wheelRoot.height - glow.height) * 0.5F, 0.15F, Interpolation.smooth);
                  ScaleToAction scaleUp = ActionFactory.newScaleToAction(1.0F, 1.5F, 0.15F, Interpolation.smooth);
                  ParallelAction together = ActionFactory.obtainAction(ParallelAction.class);
                  together.addAction(moveToCenter);
                  together.addAction(scaleUp);
                  DelayAction shortDelay = ActionFactory.newWaitAction(0.1F);
                  RunnableAction next = ActionFactory.newRunnableAction(new WheelFrameTask(4, dialog));
                  glow.addAction(new SequenceAction(delay, scaleDown, together, shortDelay, next));
               }
            })));
         }
      };
      this.collectListener = new InputListener() {
         @Override
         public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
         }

         @Override
         public final void touchUp(InputEvent event, float x_, float y_, int pointer, int button) {
            WheelDialog dialog = WheelDialog.this;
            // Input is locked at once, so a second tap during the fade cannot grant the prize
            // again.
            dialog.stage.root.touchable = Touchable.disabled;
            WheelSlot reward = dialog.wheel.result;
            // Exactly one count is filled from the wheel's result; a type outside these five
            // leaves every count at its default.
            RewardCounts rewards = new RewardCounts();
            if (reward.type == BoosterType.COINS_MOON_WORD_CONNECT) {
               rewards.coins = reward.amount;
            } else if (reward.type == BoosterType.SINGLE_RANDOM_REVEAL_MOON_WORD_CONNECT) {
               rewards.singleReveal = reward.amount;
            } else if (reward.type == BoosterType.FINGER_REVEAL_MOON_WORD_CONNECT) {
               rewards.fingerReveal = reward.amount;
            } else if (reward.type == BoosterType.MULTI_RANDOM_REVEAL_MOON_WORD_CONNECT) {
               rewards.multiReveal = reward.amount;
            } else if (reward.type == BoosterType.ROCKET_REVEAL_MOON_WORD_CONNECT) {
               rewards.rocketReveal = reward.amount;
            }

            dialog.host.grantRewards(rewards);
            // The overlay fades out before RewardCollectedTask runs.
            dialog.wheelRoot.addAction(ActionFactory.newSequenceAction(ActionFactory.newAlphaAction(0.0F, 0.3F), ActionFactory.newRunnableAction(new RewardCollectedTask(dialog))));
         }
      };
      if (host instanceof MoonWordConnectGameScreen) {
         MoonWordConnectGameScreen gameScreen = (MoonWordConnectGameScreen)host;
         gameScreen.clearBoardState();
      }

      // The content is one button tall plus one and a half wheel images, leaving room for both the
      // wheel and the spin button.
      this.content.setSize(width * 0.8F, ViewUtils.buttonUp.getTotalHeight() + Regions.luckyWheel.regionHeight * 1.5F);
      this.addPanel();
      this.setTitle(ActionFactory.strings.get("lucky_wheel_dialog_title"));
      this.addButtons();
      this.closeButton.scaleX = 1.0F;
      this.closeButton.scaleY = 1.0F;
      this.closeButton.addListener(new ClickListener() {
         @Override
         public final void clicked(Actor actor) {
            // Input is locked before closing so no tap reaches the dialog while it leaves.
            WheelDialog.this.stage.root.touchable = Touchable.disabled;
            WheelDialog.this.close();
         }
      });
      Assets assets = host.game.assets;
      // The small icons keyed by prize type go on the disk; a second map holds large icons for the
      // same five types.
      WheelState wheelState = new WheelState();
      wheelState.onSpinEnd = buildWheel;
      wheelState.assets = assets;
      wheelState.slotIcons = new HashMap<>();
      wheelState.slotIcons.put(BoosterType.COINS_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.coinSmall));
      wheelState.slotIcons.put(BoosterType.SINGLE_RANDOM_REVEAL_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.randomHintSmall));
      wheelState.slotIcons.put(BoosterType.FINGER_REVEAL_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.fingerHintSmall));
      wheelState.slotIcons.put(BoosterType.MULTI_RANDOM_REVEAL_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.multiRandomHintSmall));
      wheelState.slotIcons.put(BoosterType.ROCKET_REVEAL_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.rocketSmall));
      wheelState.rewardIcons = new HashMap<>();
      wheelState.rewardIcons.put(BoosterType.COINS_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.coinBig));
      wheelState.rewardIcons.put(BoosterType.SINGLE_RANDOM_REVEAL_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.randomHintBig));
      wheelState.rewardIcons.put(BoosterType.FINGER_REVEAL_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.fingerHintBig));
      wheelState.rewardIcons.put(BoosterType.MULTI_RANDOM_REVEAL_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.multiRandomHintBig));
      wheelState.rewardIcons.put(BoosterType.ROCKET_REVEAL_MOON_WORD_CONNECT, new TextureRegionDrawable(Regions.rocketBig));
      wheelState.disk = new Group();
      Image wheelImage = new Image(Regions.luckyWheel);
      wheelImage.setOrigin(Align.center);
      wheelState.disk.addActor(wheelImage);
      wheelState.disk.setSize(wheelImage.width, wheelImage.height);
      wheelState.disk.setOrigin(Align.center);
      wheelState.addActor(wheelState.disk);
      wheelState.setSize(wheelState.disk.width, wheelState.disk.height);
      wheelState.setOrigin(Align.center);
      // Eight bulbs and 45-degree spacing are fixed here, so WheelConfig.slots must have at most
      // eight entries or bulbs[j] goes out of bounds.
      wheelState.bulbs = new Image[8];
      TextureRegionDrawable bulbDrawable = new TextureRegionDrawable(Regions.hintLight);
      wheelState.weightedSlots = new Array<>();
      wheelState.slotAngles = new Array<>();

      Image bulb;
      int j;
      for(j = 0; j < WheelConfig.slots.length; ++j) {
         WheelSlot slot = WheelConfig.slots[j];
         // Slot j sits at j * 45 degrees, counterclockwise from the right. slotAngles stores 90
         // minus that, so j = 1 gives 45, j = 2 gives 0 and j = 3 gives -45.
         float angle = (float)j / 8.0F * 360.0F;
         wheelState.slotAngles.add(90 - (int)angle);
         BitmapFont font = wheelState.assets.get(BitmapFont.class, Assets.font2);
         Color labelColor = j % 2 == 0 ? Palette.evenSlotLabelColor : Palette.oddSlotLabelColor;
         Label slotLabel = new Label(slot.label, new Label.LabelStyle(font, labelColor));
         Group labelHolder = new Group();
         labelHolder.addActor(slotLabel);
         labelHolder.setSize(slotLabel.width, slotLabel.height);
         labelHolder.setOrigin(Align.center);
         labelHolder.transform = true;
         // Rotating by angle - 90 turns the label so its baseline runs across the radius; at the
         // top slot (90 degrees) it stays level.
         labelHolder.setRotation(angle - 90.0F);
         Group disk = wheelState.disk;
         float halfWidth = disk.width * 0.5F;
         float halfHeight = disk.height * 0.5F;
         float angleRad = angle * MathUtils.degreesToRadians;
         float cos = MathUtils.cos(angleRad);
         float sin = MathUtils.sin(angleRad);
         float dx = cos * halfWidth;
         float dy = sin * halfHeight;
         // The label's centre goes at 70% of the radius along the slot angle: with a 400-wide disk
         // and j = 0 it lands at x = 200 * 0.7 + 200 = 340, y = 200.
         labelHolder.setPosition(dx * 0.7F + halfWidth - labelHolder.width * 0.5F, 0.7F * dy + halfHeight - labelHolder.height * 0.5F);
         disk.addActor(labelHolder);
         Drawable icon = (Drawable)wheelState.slotIcons.get(slot.type);
         Image iconImage = new Image(icon);
         iconImage.setOrigin(Align.center);
         // Icons sit nearer the hub, at 45% of the radius, and turn with the slot angle.
         iconImage.setPosition(dx * 0.45F + halfWidth - iconImage.width * 0.5F, dy * 0.45F + halfHeight - iconImage.height * 0.5F);
         iconImage.setRotation(angle);
         disk.addActor(iconImage);
         bulb = new Image(bulbDrawable);
         bulb.setColor(Palette.bulbColor);
         // bulbs sit between two slots, half a slot (22.5 degrees) back
         angleRad = (float)(angle - 22.5) * MathUtils.degreesToRadians;
         cos = MathUtils.cos(angleRad);
         sin = MathUtils.sin(angleRad);
         dx = cos * halfWidth;
         dy = sin * halfHeight;
         // Bulbs sit at 93.5% of the radius, near the rim.
         bulb.setPosition(dx * 0.935F + halfWidth - bulb.width * 0.5F, dy * 0.935F + halfHeight - bulb.height * 0.5F);
         disk.addActor(bulb);
         // Only even-indexed bulbs start visible, giving an alternating pattern.
         bulb.visible = j % 2 == 0;
         wheelState.bulbs[j] = bulb;

         // one entry per weight point, so heavier slots are picked more often
         for(int t = 0; t < WheelConfig.slots[j].weight; ++t) {
            // For example, weights of 3 and 1 for slots 0 and 1 give the list 0, 0, 0, 1.
            wheelState.weightedSlots.add(j);
         }
      }

      wheelState.pointer = new Image(Regions.wheelArrow);
      float pointerWidth = wheelState.pointer.width;
      // The pointer pivots at 70.498% of its height; its bottom 35% overlaps the wheel's top edge.
      float pointerOriginY = wheelState.pointer.height * 0.70498F;
      wheelState.pointer.originX = pointerWidth * 0.5F;
      wheelState.pointer.originY = pointerOriginY;
      wheelState.pointer.setX((wheelState.width - pointerWidth) * 0.5F);
      wheelState.pointer.setY(wheelState.height - wheelState.pointer.height * 0.35F);
      wheelState.addActor(wheelState.pointer);
      this.wheel = wheelState;
      this.wheel.setX((this.content.width - this.wheel.width) * 0.5F);
      this.wheel.setY((this.content.height - this.wheel.height) * 0.5F);
      this.wheel.setOrigin(Align.center);
      this.content.addActor(this.wheel);
      TextButton.TextButtonStyle spinStyle = new TextButton.TextButtonStyle();
      spinStyle.font = host.game.assets.get(BitmapFont.class, Assets.font1);
      spinStyle.fontColor = Palette.spinLabelColor;
      spinStyle.up = new NinePatchDrawable(ViewUtils.buttonUp);
      spinStyle.down = new NinePatchDrawable(ViewUtils.buttonDown);
      spinStyle.disabled = new NinePatchDrawable(ViewUtils.buttonDisabled);
      this.spinButton = new TextButton(ActionFactory.strings.get("spin_btn_label"), spinStyle);
      this.spinButton.label.setFontScale(0.9F);
      this.spinButton.setWidth(this.wheel.width * 0.9F);
      this.spinButton.setX((this.content.width - this.spinButton.width) * 0.5F);
      // The button's bottom edge sits at 3% of the dialog height.
      this.spinButton.setY(this.height * 0.03F);
      this.spinButton.setOrigin(Align.center);
      this.content.addActor(this.spinButton);
      // Reset on every construction; recordSpin lowers it, so 1000 means this dialog has not spun
      // yet.
      spinCount = 1000;
      this.spinButton.addListener(new ClickListener() {
         @Override
         public final void clicked(Actor actor) {
            // On the dialog's first spin, the spin is free when the saved day differs from today.
            // The default 0 never equals a day of the year, which runs from 1 to 366, so with no
            // saved day the spin is free.
            if (WheelDialog.spinCount == 1000) {
               // Calendar field 6 is the day of the year
               Integer spinDate = AppContainer.app.preferences().sharedPrefs.getInt("KEY_LAST_WHEEL_SPIN_DATE_MOON_WORD_CONNECT", 0);
               Calendar c = new GregorianCalendar();
               c.setTime(new Date());
               if (!spinDate.equals(c.get(6))) {
                  WheelDialog.this.recordSpin();
                  return;
               }

               // Already spun today: with rewards enabled, a video is needed. If none is loaded, a
               // message shows and the close button is re-enabled; otherwise the video starts via
               // runOnUiThread, and spinListener spins on a true result.
               AdsConsentActivity activity = WheelDialog.this.host.game.activity;
               if (activity != null && activity.rewardEnabled) {
                  if (!activity.hasRewardedAd()) {
                     WheelDialog.this.host.showMessage(ActionFactory.strings.get("no_video"));
                     WheelDialog.this.host.game.activity.getClass();
                     WheelDialog.this.closeButton.isDisabled = false;
                     return;
                  }

                  AdsConsentActivity uiActivity = WheelDialog.this.host.game.activity;
                  uiActivity.getClass();
                  uiActivity.runOnUiThread(new RewardedVideoRunnable(uiActivity, WheelDialog.this.spinListener, 2, false));
                  return;
               }
            } else {
               // Once this dialog has spun, every further spin takes the video path whatever the
               // saved date.
               AdsConsentActivity adProvider = WheelDialog.this.host.game.activity;
               if (adProvider != null && adProvider.rewardEnabled) {
                  if (!adProvider.hasRewardedAd()) {
                     WheelDialog.this.host.showMessage(ActionFactory.strings.get("no_video"));
                     WheelDialog.this.host.game.activity.getClass();
                     WheelDialog.this.closeButton.isDisabled = false;
                     return;
                  }

                  AdsConsentActivity uiActivity = WheelDialog.this.host.game.activity;
                  uiActivity.getClass();
                  uiActivity.runOnUiThread(new RewardedVideoRunnable(uiActivity, WheelDialog.this.spinListener, 2, false));
                  return;
               }
            }

            // Reached when there is no activity or rewards are off, so the spin needs no video.
            WheelDialog.this.recordSpin();
         }
      });
      // When the dialog is built on a day that already had a spin, the button gets the spin-again
      // text and is enabled. If rewards are on, it also gets a video badge, added only once.
      Integer spinDate = AppContainer.app.preferences().sharedPrefs.getInt("KEY_LAST_WHEEL_SPIN_DATE_MOON_WORD_CONNECT", 0);
      Calendar c = new GregorianCalendar();
      c.setTime(new Date());
      if (spinDate.equals(c.get(6))) {
         if (this.videoIcon == null) {
            AdsConsentActivity showAds = this.host.game.activity;
            if (showAds != null && showAds.rewardEnabled) {
               this.videoIcon = new Image(Regions.icVideo);
               this.videoIcon.scaleX = 0.9F;
               this.videoIcon.scaleY = 0.9F;
               // The badge starts 10% into the button and is centred vertically.
               this.videoIcon.setX(this.spinButton.width * 0.1F);
               this.videoIcon.setY((this.spinButton.height - this.videoIcon.height) * 0.5F);
               this.spinButton.addActor(this.videoIcon);
            }
         }

         String spinAgainLabel = Texts.concat(" ", ActionFactory.strings.get("spin_again"));
         this.spinButton.label.setText(spinAgainLabel);
         this.spinButton.isDisabled = false;
      }
   }

   /**
    * The spin time and day of the year are saved and flushed before any animation starts. Both
    * buttons are then disabled, and the disk turns before CallbackTask continues with the wheel
    * state.
    */
   public final void recordSpin() {
      this.stage.root.touchable = Touchable.disabled;
      --spinCount;
      AndroidPreferences editor = AppContainer.app.preferences();
      long value = System.currentTimeMillis();
      editor.edit();
      editor.editor.putLong("KEY_LAST_WHEEL_SPIN_TIME_MOON_WORD_CONNECT", value);
      editor.flush();
      editor = AppContainer.app.preferences();
      Calendar instance = new GregorianCalendar();
      instance.setTime(new Date());
      editor.putInteger("KEY_LAST_WHEEL_SPIN_DATE_MOON_WORD_CONNECT", instance.get(6));
      editor.flush();
      this.closeButton.isDisabled = true;
      this.spinButton.isDisabled = true;
      WheelState wheelState = this.wheel;
      wheelState.getClass();
      // libGDX measures rotation counterclockwise, so -25 degrees over 0.6 turns the disk
      // clockwise.
      RotateByAction rotate = ActionFactory.newRotateByAction(-25.0F, 0.6F, null);
      RunnableAction afterRotate = new RunnableAction();
      CallbackTask task = new CallbackTask(5, wheelState);
      afterRotate.runnable = task;
      wheelState.disk.addAction(new SequenceAction(rotate, afterRotate));
   }

   @Override
   public final void draw(SpriteBatch batch, float parentAlpha) {
      // Confetti is drawn over the dialog, and only while the confetti system is running.
      super.draw(batch, parentAlpha);
      Color color = this.color;
      if (this.confetti != null && this.confetti.running) {
         if (this.wheelRoot != null) {
            // Confetti takes the overlay's alpha, so it fades in and out with wheelRoot.
            batch.setColor(color.r, color.g, color.b, this.wheelRoot.getColor().a);
         }

         if (this.confetti.running) {
            // Each draw call moves every live particle one step, so its speed follows the frame
            // rate, not elapsed time.
            for(int i = 0; i < this.confetti.particles.length; ++i) {
               Particle particle = this.confetti.particles[i];
               if (!particle.finished) {
                  particle.setX(particle.posX);
                  particle.setY(particle.posY);
                  particle.setRotation(particle.angle);
                  // The actor fields are refreshed from the simulation fields; scaleY takes the
                  // flip value computed on the previous frame.
                  particle.setSize(particle.pivotX, particle.pivotY);
                  float scaleX = particle.scaleX;
                  float scaleY = particle.flip;
                  particle.scaleX = scaleX;
                  particle.scaleY = scaleY;
                  particle.dirty = true;
                  // Drift loses 7.5% per frame, then gets a random push between -1 and 1; a drift
                  // of 4 becomes 3.7 before the push.
                  particle.driftX -= 0.075F * particle.driftX;
                  // Fall speed grows by 0.8 per frame, up to maxFallSpeed.
                  particle.fallSpeed = Math.min(particle.fallSpeed + 0.8F, this.confetti.maxFallSpeed);
                  RandomXS128 random = MathUtils.random;
                  particle.driftX += random.nextBoolean() ? random.nextFloat() : -random.nextFloat();
                  particle.posX += particle.driftX;
                  particle.posY -= particle.fallSpeed;
                  // A particle fully below the bottom edge is finished and is never drawn again.
                  if (particle.posY <= -particle.height) {
                     particle.finished = true;
                  } else {
                     // Pieces that drift past the right edge wrap to x = 0.
                     if (particle.posX > this.confetti.width) {
                        particle.posX = 0.0F;
                     }

                     // flip is a cosine of the height, scaled by screen density; its sign picks
                     // the front or back colour.
                     particle.flip = MathUtils.cos(particle.posY * 0.05F / Gdx.graphics.density);
                     particle.setColor((Color)(particle.flip > 0.0F ? particle.colors.front : particle.colors.back));
                     // These three lines reset scaleX to 1 and leave scaleY as set above.
                     scaleX = particle.scaleY;
                     particle.scaleX = 1.0F;
                     particle.scaleY = scaleX;
                     particle.dirty = true;
                     // The particle's alpha follows the batch alpha set from the overlay.
                     particle.setColor(particle.getColor().r, particle.getColor().g, particle.getColor().b, batch.color.a);
                     particle.draw(batch);
                  }
               }
            }
         }
      }

      // Restores full alpha so later drawing is not faded.
      batch.setColor(color.r, color.g, color.b, 1.0F);
   }

   /**
    * The dialog is kept between openings, so each opening reads the spin date again: a new day
    * shows the free spin's label and hides the video badge.
    */
   @Override
   public final void show() {
      Calendar c = new GregorianCalendar();
      c.setTime(new Date());
      boolean spunToday = AppContainer.app.preferences().sharedPrefs.getInt("KEY_LAST_WHEEL_SPIN_DATE_MOON_WORD_CONNECT", 0) == c.get(6);
      // The leading space matches the constructor's spin-again text.
      this.spinButton.label.setText(spunToday ? " " + ActionFactory.strings.get("spin_again") : ActionFactory.strings.get("spin_btn_label"));
      if (this.videoIcon != null) {
         this.videoIcon.visible = spunToday;
      }
      super.show();
   }

   @Override
   public final boolean onBackPressed() {
      // While closeButton.isDisabled is set, for example during a spin, back is consumed without closing.
      if (this.closeButton.isDisabled) {
         return true;
      } else {
         this.close();
         return true;
      }
   }

   @Override
   public final void onDismissed() {
      super.onDismissed();
      if (this.dimColor != null) {
         // Returns the pooled dimmer colour taken when the overlay was built.
         Pools.free(this.dimColor);
      }

      // Re-enables input that spinning, collecting or closing may have disabled.
      this.stage.root.touchable = Touchable.enabled;
      visible = false;
      WordConnectScreen screen = this.host;
      if (screen instanceof MoonWordConnectGameScreen) {
         ((MoonWordConnectGameScreen)screen).getClass();
         MoonWordConnectGameScreen.resetIdleTimer();
      }

      screen.removePopup(this.pendingId);
   }

   @Override
   public final void close() {
      // Closing without a spin still records the spin time but not the day, so today's free spin
      // stays available.
      if (spinCount == 1000) {
         AndroidPreferences editor = AppContainer.app.preferences();
         long value = System.currentTimeMillis();
         editor.edit();
         editor.editor.putLong("KEY_LAST_WHEEL_SPIN_TIME_MOON_WORD_CONNECT", value);
         editor.flush();
      }

      super.close();
   }

   @Override
   public final void addPanel() {
      // The panel is tinted, and a rays image is stretched by separate x and y scales to cover the
      // whole content area.
      super.addPanel();
      this.panelImage.setColor(Palette.logoTint);
      TextureAtlas atlas = this.host.game.assets.get(TextureAtlas.class, Assets.uiAtlas);
      Image logoGlow = new Image(atlas.findRegion("rays"));
      Group root = this.content;
      logoGlow.scaleX = root.width / logoGlow.width;
      logoGlow.scaleY = root.height / logoGlow.height;
      root.addActor(logoGlow);
   }
}
