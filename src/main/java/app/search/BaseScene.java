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

    public final FrameGroup contentLayer;
    public final WordConnectScreen host;
    public final float dimFactor = 0.6f;
    /**
     * Always -1; subclasses pass it to removePopup.
     */
    public final int pendingId = -1;
    public final U0.e_2 root;
    public U0.e_2 titleGroup;

    public W0.f_2 logo;
    public W0.f_2 titleIcon;
    public W0.i_2 titleLabel;
    public W0.i_2.a_2 titleStyle;
    public W0.g_2 buttonRow;
    /** The names the popups' builders use: content is root, closeButton is buttonRow, titleActor is titleGroup, logoImage is logo. */
    public final U0.e_2 content;
    public W0.g_2 closeButton;
    public U0.e_2 titleActor;
    public W0.f_2 logoImage;

    public BaseScene(float width, float height, WordConnectScreen host) {
        a0(width, height);

        this.host = host;
        contentLayer = new FrameGroup(u_3, v);
        i0(contentLayer);

        root = new U0.e_2();
        i0(root);
        content = root;
    }

    public void show() {
        host.sceneStack.push(this);

        if (host instanceof MoonWordConnectGameScreen) {
            MoonWordConnectGameScreen screen = (MoonWordConnectGameScreen) host;
            screen.clearBoardState();
        }

        q = true;

        U0.b_2 pane = root;
        pane.W(1);
        pane.d0((u_3 - pane.u_3) * .5f);
        pane.e0((v - pane.v) * .5f);

        // The pane starts at dimFactor and the opening action then brings it to 1.
        pane.y = dimFactor;
        pane.z = dimFactor;

        // backdrop fully opaque
        contentLayer.B.d = 1f;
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

        U0.b_2 pane = root;
        pane.C();
        V0.n_2 enableAction = ActionFactory.newRunnableAction(new ShowTransitionTask(this));

        pane.A(new V0.p_2(ActionFactory.newScaleToAction(0f, 0f, 0.6f, Y2.e_2.e), enableAction));
    }

    public final void addButtons() {
        W0.g_2.a_2 groupStyle = new W0.g_2.a_2();
        groupStyle.a = new X0.l_2(Regions.closeButtonUp);
        groupStyle.b = new X0.l_2(Regions.closeButtonDown);
        groupStyle.d = new X0.l_2(Regions.closeButtonDisabled);

        buttonRow = new W0.g_2(groupStyle);
        buttonRow.W(1);

        buttonRow.G = true;
        U0.e_2 pane = root;
        // Top-right corner with a 5% margin: pane width 500 and row width 100 give x = 395.
        buttonRow.d0(pane.u_3 - 1.05f * buttonRow.u_3);
        buttonRow.e0(pane.v - 1.05f * buttonRow.v);

        pane.i0(buttonRow);
        closeButton = buttonRow;
    }

    public void addLogo() {
        logo = new W0.f_2(new X0.i_2(ViewUtils.popupBackground));
        logo.a0(root.u_3, root.v);
        logo.T(Palette.logoTint);
        root.i0(logo);
        logoImage = logo;
    }

    public final void registerId(int opcode) {
        host.scenesById.put(opcode, this);
    }

    public final void setTitle(String label) {
        // The first call builds the title group; later calls only replace the text.
        if (titleLabel == null) {
            titleIcon = new W0.f_2(Regions.dialogTitle);

            titleGroup = new U0.e_2();
            titleGroup.a0(titleIcon.u_3, titleIcon.v);
            titleGroup.W(1);
            titleGroup.d0((root.u_3 - titleGroup.u_3) * .5f);
            titleGroup.i0(titleIcon);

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
            titleGroup.e0(root.v - titleGroup.v * 0.83f);
            root.i0(titleGroup);
            titleActor = titleGroup;
        } else {
            titleLabel.o0(label);
        }
    }

    /**
     * Its last step calls onDismissed, so dismissal logic waits until this sequence ends.
     */
    public final class ShowSequence extends V0.p_2 {
        public ShowSequence() {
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
