/*
 * Two-state switch built from a border, two stacked images and a sliding knob. The state lives in
 * the on image's alpha: 1 means on, and isOn, setState and the click handler all use that test. A
 * knob click blocks stage input, cross-fades the images and slides the knob over 0.25 seconds,
 * then ToggleRunnable notifies the single stored listener and unblocks input. setState changes the
 * look instantly, with no animation or notification.
 */
package app.game;

import app.tile.Easings;
import anim.tween.ActionFactory;
import res.Regions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ToggleSwitch extends Group {
    public final Image onSprite;
    public final Image offSprite;
    public final ImageButton knob;
    public EventListener listener;

    public ToggleSwitch() {
        name = "toggle";

        Actor background = new Image(Regions.uiSwitchBorder);
        background.name = "toggle";
        addActor(background);
        background.touchable = Touchable.disabled;
        // The switch takes the border image's size; the centring and knob positions below depend
        // on it.
        setSize(background.width, background.height);

        onSprite = new Image(Regions.bgRed);
        onSprite.name = "toggle";
        onSprite.setX((width - onSprite.width) * 0.5F);
        onSprite.setY((height - onSprite.height) * 0.5F);
        onSprite.touchable = Touchable.disabled;
        addActor(onSprite);

        offSprite = new Image(Regions.bgGreen);
        offSprite.name = "toggle";
        offSprite.setX((width - offSprite.width) * 0.5F);
        offSprite.setY((height - offSprite.height) * 0.5F);
        Color color = Color.GREEN;
        offSprite.setColor(color);
        offSprite.touchable = Touchable.disabled;
        addActor(offSprite);

        knob = new ImageButton(
            new TextureRegionDrawable(Regions.knobUp),
            new TextureRegionDrawable(Regions.knobDown)
        );
        knob.name = "toggle";
        // Uses 45% of the spare height, so the knob sits a little below centre: height 60 and knob
        // 50 give y 4.5.
        knob.setY((height - knob.height) * 0.45F);
        addActor(knob);

        setState(true);
        knob.addListener(new ClickListener() {
            @Override
            public void clicked(Actor actor) {
                ToggleSwitch toggle = ToggleSwitch.this;
                // Input is blocked until the knob animation has finished.
                toggle.stage.root.touchable = Touchable.disabled;
                final Actor lonSprite = toggle.onSprite;
                final float alpha = lonSprite.color.a;
                final Actor loffSprite = toggle.offSprite;
                final Actor knob = toggle.knob;
                final float lx;

                // An on image at full alpha means the switch is on, so this branch turns it off
                // and sends the knob right; with width 100 and knob 40 it goes to x 55, while the
                // other branch gives x 5.
                if (alpha == 1.0F) {
                    lonSprite.addAction(ActionFactory.newAlphaAction(0.0F, 0.25F));
                    loffSprite.addAction(ActionFactory.newAlphaAction(1.0F, 0.25F));
                    lx = toggle.width * 0.95F - knob.width;
                } else {
                    loffSprite.addAction(ActionFactory.newAlphaAction(0.0F, 0.25F));
                    lonSprite.addAction(ActionFactory.newAlphaAction(1.0F, 0.25F));
                    lx = toggle.width * 0.05F;
                }

                MoveToAction knobMove = ActionFactory.newMoveAction(lx, knob.y, 0.25F, Easings.ease);
                RunnableAction done = new RunnableAction();
                done.runnable = new ToggleRunnable(toggle);
                // Sequencing delays ToggleRunnable until the knob stops; the fades have the same
                // 0.25 second length.
                knob.addAction(new SequenceAction(knobMove, done));
            }
        });
    }

    @Override
    public void addListener(EventListener listener) {
        // Stores the listener instead of registering it with the group, so only the last one is
        // kept; it is called by ToggleRunnable after an animated toggle, not by scene2d events.
        this.listener = listener;
    }

    public boolean isOn() {
        // The comparison is exact, so the switch reads as off while either fade is partway
        // through.
        return onSprite.color.a == 1.0F;
    }

    public void setState(boolean on) {
        Actor onSprite = this.onSprite;
        Actor offSprite = this.offSprite;
        Actor knob = this.knob;
        float width = this.width;

        if (on) {
            knob.setX(width * 0.05F);
            offSprite.color.a = 0.0F;
            onSprite.color.a = 1.0F;
        } else {
            knob.setX(width * 0.95F - knob.width);
            onSprite.color.a = 0.0F;
            offSprite.color.a = 1.0F;
        }
    }
}
