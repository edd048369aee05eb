/*
 * Runs one of several small jobs, chosen by an integer kind fixed at construction, on a target
 * whose runtime type must match what that kind casts it to. Kinds 0 to 3 forward work: drawing a
 * frame, handling a touch payload, loading a consent form, or choosing between a default action
 * and a bomb panel. Kind 4 plays a wheel reveal on a dialog. It builds its sprite, label, flicker
 * and confetti objects on the first run, keeps them on the dialog for later runs, and schedules
 * their animations. Every other kind treats the target as a remote service and calls it.
 */
package app.wheel;

import com.badlogic.gdx.utils.Align;

import anim.tween.ActionFactory;

import app.confetti.ConfettiSystem;
import app.confetti.Particle;
import app.consent.AdsConsentActivity;
import core.AppInstance;
import app.game.FlickerActor;
import app.intro.MoonWordConnectGameScreen;
import app.intro.WordConnectScreen;
import app.wheel2.CollectHint;
import app.wheel2.SparkleBurst;
import app.wheel2.WheelDialog;
import app.wheel2.WheelState;
import ads.support.TouchEvent;
import app.common.DateHolidayUtils;
import assets.Assets;
import res.Regions;
import theme.Palette;
import app.tile.Easings;
import app.ui.ViewUtils;
import logging.Logger;

import com.google.android.gms.internal.ads.RemoteService;

import android.os.RemoteException;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Runs one of several small tasks, selected by {@link #kind}, on the target object.
 */
public final class WheelFrameTask implements Runnable
{
	/**
	 * Picks the branch of run. Values 0 to 4 have their own cases, and every other value falls to
	 * the remote call.
	 */
	private final int kind;
	/**
	 * The object acted on. A kind paired with the wrong type throws ClassCastException at the cast
	 * in run.
	 */
	private final Object target;

	public WheelFrameTask(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run()
	{
		switch (kind)
		{
			case 0:
			{
				// A frame is drawn only while the graphics instance reports running, so a task
				// still queued after that flag clears does nothing. The frame call receives null
				// as its argument.
				if (((AndroidGraphics) target).running)
					((AndroidGraphics) target).onDrawFrame(null);
			}
			break;
			case 1:
			{
				TouchEvent e = (TouchEvent) target;
				// Passes only the event's data, not the event itself, to the handler on the shared
				// app instance.
				AppInstance.instance.handler.handle(e.data);
			}
			break;
			case 2:
			{
				((AdsConsentActivity) target).loadConsentForm();
			}
			break;
			case 3:
			{
				MoonWordConnectGameScreen w = (MoonWordConnectGameScreen) target;
				AdsConsentActivity a = w.game.consentActivity;
				// The bomb panel is shown only when a consent activity exists and has banners
				// enabled. A missing activity and disabled banners both run the default action.
				if (a == null) w.defaultAction.run();
				else if (!a.bannerEnabled) w.defaultAction.run();
				else w.showBombPanel();
			}
			break;
			case 4:
			{
				WheelDialog w = (WheelDialog) target;
				Actor a = w.outerGlow;
				// The outer glow keeps its x and moves to the wheel root's height over 0.3
				// seconds.
				float glowX = a.x, rootHeight = w.wheelRoot.height;
				a.addAction(ActionFactory.newMoveAction(glowX, rootHeight, 0.3F, Easings.smooth));
				w.glowGroup.addAction(ActionFactory.newScaleToAction(1.0F, 1.0F, 0.1F, Easings.smooth));
				float ratio = w.glowRatio;
				Array<Image> sprites = w.spritePool;
				// The pool is null only on the first run, so the 25 sparkle sprites are created
				// once and reused afterwards.
				if (sprites == null)
				{
					//spawn main particle sprites
					w.spritePool = sprites = new Array<>();
					final TextureAtlas.AtlasRegion assetKey = Regions.sparkle;
					final TextureRegionDrawable s = new TextureRegionDrawable(assetKey);
					for (int i = 0; i < 25; i++)
					{
						//place each sprite above the inner glow
						Image sprite = new Image(s);
						sprite.setOrigin(Align.bottom);

						final Actor glow = w.innerGlow;
						// Centres the sprite on the inner glow and lifts it 10% past the ratio
						// height. For example, glow y 100, height 200 and ratio 0.5 give y = 100 +
						// 200 × 0.5 × 1.1 = 210.
						float x = glow.x + (glow.width - sprite.width) * 0.5f;
						float y = glow.y + (glow.height * ratio * 1.1f);
						sprite.setX(x);
						sprite.setY(y);
						w.glowGroup.addActor(sprite);
						sprites.add(sprite);
					}
				}
				//perform particle animation
				for (int i = 0; i < sprites.size; i++)
				{
					Image sprite = sprites.get(i);
					// A coin flip picks +51 or −51, and dirY always has the opposite sign.
					// Rotation uses dirX, and the burst receives both values.
					float dirX = MathUtils.random.nextBoolean() ? 51.0F : -51.0F, dirY = -1.0F * dirX;
					sprite.setRotation(dirX);
					sprite.scaleY = MathUtils.random(1.0F, 1.8F);
					// Alpha starts at zero, so each sprite stays hidden until its own fade begins.
					sprite.color.a = 0.0F;
					sprite.visible = true;
					//play the animation
					DelayAction delay = ActionFactory.newWaitAction(i * 0.1F);
					AlphaAction fade = ActionFactory.newAlphaAction(MathUtils.random(0.4F, 0.8F), 0.0F);
					RunnableAction burst = ActionFactory.newRunnableAction(new SparkleBurst(sprite, dirY, dirX));
					sprite.addAction(new SequenceAction(delay, fade, burst));
				}
				Actor s = w.hubSprite;
				// The hub glow is created once. Later runs only make it visible again, but it is
				// repositioned on every run.
				if (s == null)
				{
					final TextureAtlas.AtlasRegion assetKey = Regions.glow;
					w.hubSprite = new Image(assetKey);
					w.glowGroup.addActor(w.hubSprite);
				}
				else s.visible = true;
				Actor glow = w.innerGlow;
				w.hubSprite.setY(glow.y + (glow.height * ratio));
				s = w.bannerSprite;
				WheelState wheel = w.wheel;
				if (s == null)
				{
					// The banner shows the region at the index of the wheel's current entry.
					TextureRegionDrawable region = wheel.regions.get(wheel.current.index);
					w.bannerSprite = new Image(region);
					w.glowGroup.addActor(w.bannerSprite);
				}
				else
				{
					TextureRegionDrawable region = wheel.regions.get(wheel.current.index);
					w.bannerSprite.setDrawable(region);
					// Resizing keeps a new region from being drawn at the previous region's
					// dimensions.
					w.bannerSprite.setSize(region.getWidth(), region.getHeight());
					w.bannerSprite.visible = true;
				}
				w.bannerSprite.setOrigin(Align.bottom);
				s = w.bannerSprite;
				// Zero scale with a bottom origin hides the banner, then grows it upward from its
				// base when the scale-in runs.
				s.scaleX = s.scaleY = 0.0F;
				w.bannerSprite.setX((w.glowGroup.width - w.bannerSprite.width) * 0.5F);
				w.bannerSprite.setY(w.glowGroup.height * ratio);
				a = w.bannerSprite;
				DelayAction delay = ActionFactory.newWaitAction(0.3F);
				// A zero duration makes the move an instant jump to 80% of the group height. It
				// runs in parallel with the 0.5 second pop-in, after the 0.3 second wait.
				MoveToAction moveUp = ActionFactory.newMoveAction(w.bannerSprite.x,
						w.glowGroup.height * 0.8F, 0.0F, null);
				ScaleToAction scaleIn = ActionFactory.newScaleToAction(1.0F, 1.0F, 0.5F, Easings.popIn);
				ParallelAction steps = ActionFactory.obtainAction(ParallelAction.class);
				steps.addAction(moveUp);
				steps.addAction(scaleIn);
				a.addAction(new SequenceAction(delay, steps));
				Actor t2 = w.titleLabel2;
				WordConnectScreen screen = w.host;
				if (t2 == null)
				{
					// The label style is built once, stored on the dialog, and shared by the title
					// label.
					Label.LabelStyle style = (w.labelStyle = new Label.LabelStyle());
					String k = Assets.font2;
					style.font = screen.game.assets.get(BitmapFont.class, k);
					NinePatch label = new NinePatch(ViewUtils.ribbon);
					label.setColor(Palette.labelTint);
					w.labelStyle.background = new NinePatchDrawable(label);
					w.labelStyle.fontColor = Palette.labelFontColor;
					// A single space is a placeholder, because the real text is set further down
					// on every run.
					w.titleLabel2 = new Label(" ", w.labelStyle);
					w.titleLabel2.setAlignment(Align.center, Align.center);
					w.glowGroup.addActor(w.titleLabel2);
				}
				else t2.visible = true;
				final Actor glow2 = w.glowGroup;
				s = w.titleLabel2;
				s.setX((glow2.width - s.width) * 0.5F);
				w.titleLabel2.setY(w.bannerSprite.y);
				w.titleLabel2.setText(wheel.current.label);
				w.titleLabel2.visible = true;
				a = w.titleLabel2;
				// Starting at the banner's y, the title slides to minus 80% of the group height
				// over one second.
				MoveToAction move = ActionFactory.newMoveAction(a.x, -w.glowGroup.height * 0.8F,
						1.0F, Easings.slideOut);
				a.addAction(move);
				// One second after the reveal starts, a CollectHint for this dialog runs through
				// the wheel root's action queue.
				w.wheelRoot.addAction(ActionFactory.newSequenceAction(
						ActionFactory.newWaitAction(1.0F), ActionFactory.newRunnableAction(new CollectHint(w))));
				Array<FlickerActor> glows = w.actorPool;
				if (glows == null)
				{
					//spawn flicker actors
					w.actorPool = glows = new Array<>();
					// Ten flicker actors are created once. Each spans the group's full width and
					// twice its height, starting at the inner glow's y.
					for (int i = 0; i < 10; i++)
					{
						float y = w.innerGlow.y;
						float width = (w.glowGroup.width), height = w.glowGroup.height * 2.0F;
						FlickerActor sprite = new FlickerActor(0.0F, y, width, height);
						sprite.name = "s";
						w.glowGroup.addActor(sprite);
						glows.add(sprite);
					}
				}
				//start the flicker actors
				for (FlickerActor sprite : w.actorPool)
				{
					sprite.active = true;
					sprite.visible = true;
				}
				// The spin sound plays only while the shared muted flag is false.
				if (!DateHolidayUtils.muted)
					screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_wheel_spin.mp3").play(1.0F);
				if (w.confetti == null)
				{
					Actor root = w.wheelRoot;
					float width = root.width, height = root.height;
					ConfettiSystem system = new ConfettiSystem();
					system.width = width;
					system.height = height;
					system.particles = new Particle[150];
					AndroidGraphics renderer = Gdx.graphics;
					// Fall speed scales with density and inversely with the height-to-width ratio.
					// For example, density 2 on a 1920×1080 screen gives an aspect of about 1.78
					// and a speed of about 9.0.
					float aspect = (float) renderer.height / renderer.width;
					system.maxFallSpeed = renderer.density * 8.0F / aspect;
					// The loop count matches the 150-slot array, so every slot holds an
					// initialised particle.
					for (int i = 0; i < 150; i++)
					{
						Particle particle = new Particle(Regions.rect);
						system.initParticle(particle);
						system.particles[i] = particle;
					}
					w.confetti = system;
				}
				// Set on every run, so reused confetti restarts as well as newly built confetti.
				w.confetti.running = true;
			}
			break;
			default:
			{
				final RemoteService x500 = (RemoteService) target;
				try
				{
					// A null target is skipped. A RemoteException is logged and not rethrown, so
					// the task returns normally.
					if (x500 != null)
						x500.call(1);
				}
				catch (RemoteException e)
				{
					Logger.error("#007 Could not call remote method.", e);
				}
			}
			break;
		}
	}
}
