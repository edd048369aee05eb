package app.wheel;

import action.ActionSequenceHolder;
import action.AlphaAction;
import action.ColorAction;
import action.ColorAction2;
import action.DelayAction;
import action.MoveToAction;
import action.ParallelAction;
import anim.tween.ActionFactory;

import app.confetti.ConfettiSystem;
import app.confetti.Particle;
import app.consent.AdsConsentActivity;
import core.AppInstance;
import engine.Engine;
import app.game.FlickerActor;
import app.intro.MoonWordConnectGameScreen;
import app.intro.WordConnectScreen;
import app.wheel2.CollectHint;
import app.wheel2.SparkleBurst;
import app.wheel2.WheelDialog;
import app.wheel2.WheelState;
import ads.support.TouchEvent;
import asset.AssetAtlas;
import asset.DateHolidayUtils;
import asset.ButtonStyle;
import asset.Label;
import keys.AssetKeys;
import resources.Assets;
import palette.Palette;
import easing.Easing;
import math.Interpolation;
import math.MathUtils;
import scene.Actor;
import graphics.TextureRegion;
import graphics.DrawableWrapper;
import graphics.LabelDrawable;
import ui.Button;
import ui.Coin;
import collections.ObjectList;
import log.Logger;
import audio.SoundEffect;

import com.google.android.gms.internal.ads.Mj;

import android.os.RemoteException;

/**
 * Runs one of several small tasks, selected by {@link #kind}, on the target object.
 */
public final class WheelFrameTask implements Runnable
{
	private final int kind;
	private final Object target;

	public WheelFrameTask(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run()
	{
		// Each kind casts target to its own type, so a mismatched pair throws ClassCastException;
		// any kind outside 0 to 4 falls to the default branch.
		switch (kind)
		{
			case 0:
			{
				// A frame is drawn only while the renderer is running.
				if (((GameRenderer) target).running)
					((GameRenderer) target).onDrawFrame(null);
			}
			break;
			case 1:
			{
				TouchEvent e = (TouchEvent) target;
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
				// The bomb panel is shown only when a consent activity exists and its banner is
				// enabled; otherwise the default action runs.
				if (a == null) w.defaultAction.run();
				else if (!a.bannerEnabled) w.defaultAction.run();
				else w.showBombPanel();
			}
			break;
			case 4:
			{
				WheelDialog w = (WheelDialog) target;
				Actor a = w.outerGlow;
				float glowX = a.x, rootHeight = w.wheelRoot.height;
				a.addAction(ActionFactory.newMoveAction(glowX, rootHeight, 0.3F, Interpolation.smooth));
				w.glowGroup.addAction(ActionFactory.newScaleToAction(1.0F, 1.0F, 0.1F, Interpolation.smooth));
				float ratio = w.glowRatio;
				ObjectList<Coin> sprites = w.spritePool;
				// Pools and sprites are created only on the first run and kept on the dialog;
				// later runs just reset, show and replay them.
				if (sprites == null)
				{
					//spawn main particle sprites
					w.spritePool = sprites = new ObjectList<>();
					final AssetAtlas.AssetKey assetKey = Assets.sparkle;
					final DrawableWrapper s = new DrawableWrapper(assetKey);
					for (int i = 0; i < 25; i++)
					{
						//place each sprite above the inner glow
						Coin sprite = new Coin(s);
						sprite.setOrigin(4);

						final Actor glow = w.innerGlow;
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
					Coin sprite = sprites.get(i);
					// dirY is always the negation of dirX, so each sprite gets 51 or -51 and the
					// burst gets the opposite sign.
					float dirX = MathUtils.random.nextBoolean() ? 51.0F : -51.0F, dirY = -1.0F * dirX;
					sprite.setRotation(dirX);
					sprite.scaleY = MathUtils.randomRange(1.0F, 1.8F);
					sprite.color.alpha = 0.0F;
					sprite.visible = true;
					//play the animation
					ColorAction delay = ActionFactory.newComponentDelay(i * 0.1F);
					AlphaAction fade = ActionFactory.newAlphaAction(MathUtils.randomRange(0.4F, 0.8F), 0.0F);
					DelayAction burst = ActionFactory.newRunnableAction(new SparkleBurst(sprite, dirY, dirX));
					sprite.addAction(new ParallelAction(delay, fade, burst));
				}
				Actor s = w.hubSprite;
				if (s == null)
				{
					final AssetAtlas.AssetKey assetKey = Assets.hub;
					w.hubSprite = new Coin(assetKey);
					w.glowGroup.addActor(w.hubSprite);
				}
				else s.visible = true;
				Actor glow = w.innerGlow;
				w.hubSprite.setY(glow.y + (glow.height * ratio));
				s = w.bannerSprite;
				WheelState wheel = w.wheel;
				if (s == null)
				{
					// wheel.current.index must be a valid position in wheel.regions.
					TextureRegion region = wheel.regions.get(wheel.current.index);
					w.bannerSprite = new Coin(region);
					w.glowGroup.addActor(w.bannerSprite);
				}
				else
				{
					TextureRegion region = wheel.regions.get(wheel.current.index);
					w.bannerSprite.setDrawable(region);
					w.bannerSprite.setSize(region.getWidth(), region.getHeight());
					w.bannerSprite.visible = true;
				}
				w.bannerSprite.setOrigin(4);
				s = w.bannerSprite;
				// The banner starts at zero scale; scaleIn grows it to full size over 0.5 s.
				s.scaleX = s.scaleY = 0.0F;
				w.bannerSprite.setX((w.glowGroup.width - w.bannerSprite.width) * 0.5F);
				w.bannerSprite.setY(w.glowGroup.height * ratio);
				a = w.bannerSprite;
				ColorAction delay = ActionFactory.newComponentDelay(0.3F);
				MoveToAction moveUp = ActionFactory.newMoveAction(w.bannerSprite.x,
						w.glowGroup.height * 0.8F, 0.0F, null);
				ColorAction2 scaleIn = ActionFactory.newScaleToAction(1.0F, 1.0F, 0.5F, Easing.popIn);
				ActionSequenceHolder steps = ActionFactory.newComponent(ActionSequenceHolder.class);
				steps.add(moveUp);
				steps.add(scaleIn);
				a.addAction(new ParallelAction(delay, steps));
				Actor t2 = w.titleLabel2;
				WordConnectScreen screen = w.screen;
				if (t2 == null)
				{
					Button.ButtonStyle style = (w.labelStyle = new Button.ButtonStyle());
					String k = AssetKeys.font;
					style.font = screen.game.assets.get(ButtonStyle.class, k);
					Label label = new Label(Assets.labelBackground);
					label.setColor(Palette.labelTint);
					w.labelStyle.background = new LabelDrawable(label);
					w.labelStyle.fontColor = Palette.labelFontColor;
					w.titleLabel2 = new Button(" ", w.labelStyle);
					w.titleLabel2.setAlignment(1, 1);
					w.glowGroup.addActor(w.titleLabel2);
				}
				else t2.visible = true;
				final Actor glow2 = w.glowGroup;
				s = w.titleLabel2;
				s.setX((glow2.width - s.width) * 0.5F);
				// The title starts level with the banner, then slides to minus 80% of the group
				// height over 1 s.
				w.titleLabel2.setY(w.bannerSprite.y);
				w.titleLabel2.setText(wheel.current.label);
				w.titleLabel2.visible = true;
				a = w.titleLabel2;
				MoveToAction move = ActionFactory.newMoveAction(a.x, -w.glowGroup.height * 0.8F,
						1.0F, Interpolation.slideOut);
				a.addAction(move);
				// CollectHint runs 1 s after this point, on the wheel root.
				w.wheelRoot.addAction(ActionFactory.newSequenceAction(
						ActionFactory.newComponentDelay(1.0F), ActionFactory.newRunnableAction(new CollectHint(w))));
				ObjectList<FlickerActor> glows = w.actorPool;
				if (glows == null)
				{
					//spawn flicker actors
					w.actorPool = glows = new ObjectList<>();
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
				if (!DateHolidayUtils.soundMuted)
					screen.game.assets.get(SoundEffect.class, "sfx_moon_word_connect/moon_word_connect_wheel_spin.mp3").play(1.0F);
				if (w.confetti == null)
				{
					Actor root = w.wheelRoot;
					float width = root.width, height = root.height;
					ConfettiSystem system = new ConfettiSystem();
					system.width = width;
					system.height = height;
					system.particles = new Particle[150];
					GameRenderer renderer = Engine.renderer;
					// Aspect is height over width; for 1920 by 1080 at density 2 it is about 1.78,
					// giving a particle size of 2 * 8 / 1.78, about 9.0.
					float aspect = (float) renderer.height / renderer.width;
					system.particleSize = renderer.density * 8.0F / aspect;
					for (int i = 0; i < 150; i++)
					{
						Particle particle = new Particle(Assets.confettiPiece);
						system.add(particle);
						system.particles[i] = particle;
					}
					w.confetti = system;
				}
				w.confetti.running = true;
			}
			break;
			default:
			{
				final Mj x500 = (Mj) target;
				try
				{
					// A null target is skipped; a RemoteException is only logged and not rethrown.
					if (x500 != null)
						x500.D(1);
				}
				catch (RemoteException e)
				{
					Logger.i("#007 Could not call remote method.", e);
				}
			}
			break;
		}
	}
}
