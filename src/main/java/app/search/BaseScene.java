/*
 * Base popup layer made of a full-size backdrop and a centred content group, which subclasses fill
 * with a panel, a title and a close button. show pushes the scene on the host's scene stack and
 * scales the content from 0.6 up to 1. close pops the stack and scales the content to zero;
 * DismissTask then fades the backdrop and DismissSequence calls onDismissed. Subclasses override
 * onDismissed to restore input and act on the outcome, calling super to hide the scene.
 */
package app.search;

import com.badlogic.gdx.utils.Align;

import res.Regions;
import app.game.FrameGroup;
import app.input.BackHandler;
import app.intro.MoonWordConnectGameScreen;
import app.intro.WordConnectScreen;
import assets.Assets;
import app.tasks.SceneTask;
import theme.Palette;
import app.ui.ViewUtils;

import java.util.AbstractCollection;
import anim.tween.ActionFactory;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class BaseScene extends Group implements BackHandler {

    /**
     * Added before content, so it draws beneath the popup pane.
     */
    public final FrameGroup backdrop;
    public final WordConnectScreen host;
    public final float openingScale = 0.6f;
    /**
     * Stays -1; subclasses pass it to host.removePopup when they are dismissed.
     */
    public final int pendingId = -1;
    public Group titleGroup;

    public Image panelImage;
    public Image titleBackground;
    public Label titleLabel;
    public Label.LabelStyle titleStyle;
    /**
     * Holds every popup element, so the scale animations in show and close move all its children
     * together.
     */
    public final Group content;
    public ImageButton closeButton;

    public BaseScene(float width, float height, WordConnectScreen host) {
        setSize(width, height);

        this.host = host;
        // Sized from this.width and this.height, which setSize has just set, so setSize must come
        // first.
        backdrop = new FrameGroup(this.width, this.height);
        addActor(backdrop);

        content = new Group();
        addActor(content);
    }

    /**
     * Content must already have its final size, because the centring below reads content.width and
     * content.height at this point.
     */
    public void show() {
        host.sceneStack.push(this);

        // With a Moon game screen as host, board state is cleared before the popup appears.
        if (host instanceof MoonWordConnectGameScreen) {
            MoonWordConnectGameScreen screen = (MoonWordConnectGameScreen) host;
            screen.clearBoardState();
        }

        visible = true;

        Actor pane = content;
        pane.setOrigin(Align.center);
        // Centres the pane: a 1000-wide scene with an 800-wide pane gives x = 100.
        pane.setX((width - pane.width) * .5f);
        pane.setY((height - pane.height) * .5f);

        // The pane starts at openingScale and the opening action then brings it to 1.
        pane.scaleX = openingScale;
        pane.scaleY = openingScale;

        // backdrop fully opaque
        backdrop.color.a = 1f;
        // Clearing first stops an unfinished close animation from running against the opening one.
        pane.clearActions();
        // Runs SceneTask with code 4 once the scale-up finishes.
        RunnableAction openedAction = ActionFactory.newRunnableAction(new SceneTask(4, this));

        // Takes 0.4 seconds with swing-out easing, which overshoots slightly before settling at
        // full size.
        pane.addAction(new SequenceAction(ActionFactory.newScaleToAction(1f, 1f, 0.4f, Interpolation.swingOut), openedAction));
    }

    /**
     * Empty hook for subclasses.
     */
    public void onOpened() {
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    /**
     * Hides the scene; DismissSequence calls it after the backdrop fade.
     */
    public void onDismissed() {
        visible = false;

        if (host instanceof MoonWordConnectGameScreen) {
            MoonWordConnectGameScreen.resetIdleTimer();
        }
    }

    /**
     * Pops whatever is on top of the host stack, not specifically this scene; the null and size
     * checks keep a close on an empty stack from failing.
     */
    public void close() {
        AbstractCollection<?> stack = host.sceneStack;

        if (stack != null && stack.size() > 0) {
            host.sceneStack.pop();
        }

        Actor pane = content;
        // Dropping pending actions cancels an unfinished opening scale, so only the close sequence
        // runs.
        pane.clearActions();
        RunnableAction enableAction = ActionFactory.newRunnableAction(new DismissTask(this));

        // Shrinks to zero over 0.6 seconds with swing-in easing; DismissTask then starts the
        // backdrop fade.
        pane.addAction(new SequenceAction(ActionFactory.newScaleToAction(0f, 0f, 0.6f, Interpolation.swingIn), enableAction));
    }

    /**
     * Call only after content has its final size, because the button is placed from content's
     * width and height.
     */
    public final void addButtons() {
        ImageButton.ImageButtonStyle groupStyle = new ImageButton.ImageButtonStyle();
        groupStyle.up = new TextureRegionDrawable(Regions.closeButtonUp);
        groupStyle.down = new TextureRegionDrawable(Regions.closeButtonDown);
        groupStyle.disabled = new TextureRegionDrawable(Regions.closeButtonDisabled);

        closeButton = new ImageButton(groupStyle);
        closeButton.setOrigin(Align.center);

        closeButton.transform = true;
        Group pane = content;
        // Places the button at the top-right corner, inset by 5% of its own size: a 100-wide
        // button on a 600-wide pane sits at x = 495.
        closeButton.setX(pane.width - 1.05f * closeButton.width);
        closeButton.setY(pane.height - 1.05f * closeButton.height);

        pane.addActor(closeButton);
    }

    /**
     * The panel covers the whole content area, so content must be sized first; added early, it
     * stays behind later children.
     */
    public void addPanel() {
        panelImage = new Image(new NinePatchDrawable(ViewUtils.popupBackground));
        panelImage.setSize(content.width, content.height);
        panelImage.setColor(Palette.logoTint);
        content.addActor(panelImage);
    }

    public final void registerId(int opcode) {
        // Records this scene in host.scenesById under the given id.
        host.scenesById.put(opcode, this);
    }

    /**
     * The first call builds the title group; later calls only replace the text and keep the first
     * layout and font scale.
     */
    public final void setTitle(String label) {
        if (titleLabel == null) {
            titleBackground = new Image(Regions.dialogTitle);

            titleGroup = new Group();
            titleGroup.setSize(titleBackground.width, titleBackground.height);
            titleGroup.setOrigin(Align.center);
            titleGroup.setX((content.width - titleGroup.width) * .5f);
            titleGroup.addActor(titleBackground);

            BitmapFont baseStyle = host.game.assets.get(BitmapFont.class, Assets.font1);
            titleStyle = new Label.LabelStyle(baseStyle, Palette.titleColor);
            titleLabel = new Label(label, titleStyle);
            titleLabel.setFontScale(1.0f);
            titleLabel.setAlignment(Align.center, Align.center);
            // The label gets 80% of the title background's width; pack then sizes it to its text.
            titleLabel.setWidth(titleGroup.width * 0.8f);
            titleLabel.pack();

            // shrink the title text when it does not fit
            float scaledWidth = titleLabel.getPrefHeight();
            // Compares the label's preferred height with 65% of the group height and scales the
            // font to match: a group 100 high and a preferred height of 80 give a scale of 65 / 80
            // = 0.8125.
            float targetWidth = titleGroup.height * 0.65f;
            if (scaledWidth > targetWidth) {
                titleLabel.setFontScale(targetWidth / titleLabel.getPrefHeight());
            }

            // Centred horizontally, with its bottom at 37% of the group height.
            titleLabel.setX((titleGroup.width - titleLabel.width) * 0.5f);
            titleLabel.setY(titleGroup.height * 0.37f);
            titleGroup.addActor(titleLabel);

            // Places the group so 17% of its height sticks out above the content's top edge.
            titleGroup.setY(content.height - titleGroup.height * 0.83f);
            content.addActor(titleGroup);
        } else {
            titleLabel.setText(label);
        }
    }

    /**
     * DismissTask queues this on the backdrop. It fades the backdrop to alpha 0 over 0.1 seconds
     * and then calls onDismissed on the enclosing scene, so subclass dismissal logic runs only
     * after both animations.
     */
    public final class DismissSequence extends SequenceAction {
        public DismissSequence() {
            addAction(ActionFactory.newAlphaAction(0f, 0.100f));
            RunnableAction action = new RunnableAction();
            action.runnable = new Runnable() {
                @Override
                public void run() {
                    onDismissed();
                }
            };
            addAction(action);
        }
    }
}
