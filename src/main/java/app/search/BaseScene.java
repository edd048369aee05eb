package app.search;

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

/**
 * show pushes the scene on the host stack and close pops it; onDismissed runs only after the
 * closing sequence finishes.
 */
public class BaseScene extends U0.e_2 implements BackHandler {

    public final FrameGroup backdrop;
    public final WordConnectScreen host;
    public final float openingScale = 0.6f;
    /**
     * Always -1; subclasses pass it to removePopup.
     */
    public final int pendingId = -1;
    public U0.e_2 titleGroup;

    public W0.f_2 panelImage;
    public W0.f_2 titleBackground;
    public W0.i_2 titleLabel;
    public W0.i_2.a_2 titleStyle;
    public final U0.e_2 content;
    public W0.g_2 closeButton;

    public BaseScene(float width, float height, WordConnectScreen host) {
        a0(width, height);

        this.host = host;
        backdrop = new FrameGroup(u_3, v);
        i0(backdrop);

        content = new U0.e_2();
        i0(content);
    }

    public void show() {
        host.sceneStack.push(this);

        if (host instanceof MoonWordConnectGameScreen) {
            MoonWordConnectGameScreen screen = (MoonWordConnectGameScreen) host;
            screen.clearBoardState();
        }

        q = true;

        U0.b_2 pane = content;
        pane.W(1);
        pane.d0((u_3 - pane.u_3) * .5f);
        pane.e0((v - pane.v) * .5f);

        // The pane starts at dimFactor and the opening action then brings it to 1.
        pane.y = openingScale;
        pane.z = openingScale;

        // backdrop fully opaque
        backdrop.B.d = 1f;
        pane.C();
        V0.n_2 openedAction = ActionFactory.newRunnableAction(new SceneTask(4, this));

        pane.A(new V0.p_2(ActionFactory.newScaleToAction(1f, 1f, 0.4f, Y2.e_2.d), openedAction));
    }

    public void onOpened() {
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed, so it never passes beyond an open scene.
        close();
        return true;
    }

    public void onDismissed() {
        // Subclasses call this first, then add their own handling.
        q = false;

        if (host instanceof MoonWordConnectGameScreen) {
            MoonWordConnectGameScreen.resetIdleTimer();
        }
    }

    public void close() {
        AbstractCollection<?> stack = host.sceneStack;

        // Pops only when the stack is non-empty; the closing animation runs either way.
        if (stack != null && stack.size() > 0) {
            host.sceneStack.pop();
        }

        U0.b_2 pane = content;
        pane.C();
        V0.n_2 enableAction = ActionFactory.newRunnableAction(new DismissTask(this));

        pane.A(new V0.p_2(ActionFactory.newScaleToAction(0f, 0f, 0.6f, Y2.e_2.e), enableAction));
    }

    public final void addButtons() {
        W0.g_2.a_2 groupStyle = new W0.g_2.a_2();
        groupStyle.a = new X0.l_2(Regions.closeButtonUp);
        groupStyle.b = new X0.l_2(Regions.closeButtonDown);
        groupStyle.d = new X0.l_2(Regions.closeButtonDisabled);

        closeButton = new W0.g_2(groupStyle);
        closeButton.W(1);

        closeButton.G = true;
        U0.e_2 pane = content;
        // Top-right corner with a 5% margin: pane width 500 and row width 100 give x = 395.
        closeButton.d0(pane.u_3 - 1.05f * closeButton.u_3);
        closeButton.e0(pane.v - 1.05f * closeButton.v);

        pane.i0(closeButton);
    }

    public void addPanel() {
        panelImage = new W0.f_2(new X0.i_2(ViewUtils.popupBackground));
        panelImage.a0(content.u_3, content.v);
        panelImage.T(Palette.logoTint);
        content.i0(panelImage);
    }

    public final void registerId(int opcode) {
        host.scenesById.put(opcode, this);
    }

    public final void setTitle(String label) {
        // The first call builds the title group; later calls only replace the text.
        if (titleLabel == null) {
            titleBackground = new W0.f_2(Regions.dialogTitle);

            titleGroup = new U0.e_2();
            titleGroup.a0(titleBackground.u_3, titleBackground.v);
            titleGroup.W(1);
            titleGroup.d0((content.u_3 - titleGroup.u_3) * .5f);
            titleGroup.i0(titleBackground);

            E0.b_2 baseStyle = host.game.assets.get(E0.b_2.class, Assets.font1);
            titleStyle = new W0.i_2.a_2(baseStyle, Palette.titleColor);
            titleLabel = new W0.i_2(label, titleStyle);
            titleLabel.l0(1.0f);
            titleLabel.k0(1, 1);
            titleLabel.c0(titleGroup.u_3 * 0.8f);
            titleLabel.p0();

            // shrink the title text when it does not fit
            float scaledWidth = titleLabel.k();
            float targetWidth = titleGroup.v * 0.65f;
            if (scaledWidth > targetWidth) {
                titleLabel.l0(targetWidth / titleLabel.k());
            }

            titleLabel.d0((titleGroup.u_3 - titleLabel.u_3) * 0.5f);
            titleLabel.e0(titleGroup.v * 0.37f);
            titleGroup.i0(titleLabel);

            // Places the group so 17% of its height sticks out above the pane's top edge.
            titleGroup.e0(content.v - titleGroup.v * 0.83f);
            content.i0(titleGroup);
        } else {
            titleLabel.o0(label);
        }
    }

    /**
     * Its last step calls onDismissed, so dismissal logic waits until this sequence ends.
     */
    public final class DismissSequence extends V0.p_2 {
        public DismissSequence() {
            e(ActionFactory.newAlphaAction(0f, 0.100f));
            V0.n_2 action = new V0.n_2();
            action.m = new Runnable() {
                @Override
                public void run() {
                    onDismissed();
                }
            };
            e(action);
        }
    }
}
