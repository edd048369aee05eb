package ads.support;

import android.content.Context;
import android.os.Bundle;

import animation.Easing;
import assets.Textures;
import actions.ActionSequence;
import app.customtabs.CallbackStub;
import collections.ObjectList;
import com.google.android.gms.internal.ads.QP;
import core.AppInstance;
import executors.DirectExecutor;
import anim.tween.ActionFactory;
import scene.InputState;
import scene.SceneGroup;
import scene.SceneNode;
import screens.PackInfo;
import screens.RewardItem;
import app.puzzle.ui.RewardScreen;
import consentform.ConsentForm2;
import consentform.FormResult;
import theme.Palette;
import webview.ScriptRunner;
import widgets.ImageWidget;
import widgets.ScrollWidget;
import widgets.TextButtonWidget;
import widgets.TextWidget;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable whose work is picked by taskType. payload and target are cast per case, so a mismatched
 * pair fails with ClassCastException only when run.
 */
public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object payload;
    public final Object target;

    public TaskRunnable(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                ShareData share = (ShareData) payload;
                share.getClass();
                AppInstance appInstance = AppInstance.instance;
                UrlGate gate = appInstance.urlGate;
                String d = share.identifier;
                String e = share.tag;
                Context ctx = share.context;
                // If the gate refuses this identifier and tag for the context, access is requested
                // and the dialog is not shown. Otherwise the dialog is posted to the QP executor.
                if (!gate.isAllowed(ctx, d, e)) {
                    appInstance.urlGate.requestAccess(ctx, share.identifier, share.tag);
                    return;
                } else {
                    QP exec = (QP) this.target;
                    CallbackRunnable cb = new CallbackRunnable(0, share);
                    exec.execute(cb);
                    return;
                }
            }
            case 1:
                ((ScriptRunner) this.payload).host.webView.evaluateJavascript((String) this.target, null);
                return;
            case 2:
                AtomicReference atomicRef = ((FormResult) this.payload).reference;
                // Fails here, before any listener is registered, if the form has no reference.
                Objects.requireNonNull(atomicRef);
                AtomicHolderTask holder = new AtomicHolderTask(5, atomicRef);
                DirectExecutor executor = new DirectExecutor();
                ((ConsentForm2) this.target).addListener(holder, executor);
                return;
            case 3:
                ((CallbackStub) this.target).service.deliver((Bundle) this.payload);
                return;
            // Builds the reward screen. levels needs at least 9 entries (indexes 0 to 8), and 11
            // when the bundle card is shown.
            default: {
                RewardScreen rewardScreen = (RewardScreen) this.target;
                rewardScreen.getClass();
                // A fresh list, so only cards built in this pass get the pop-in animation below.
                rewardScreen.clickEffect = new ObjectList<>();
                @SuppressWarnings("unchecked")
                List<RewardItem> levels = (List<RewardItem>) this.payload;
                SceneGroup content = rewardScreen.content;

                // Bottom row: panels for levels 2, 1 and 0, left to right at y = panelScale.
                rewardScreen.starEight = rewardScreen.buildSummaryPanel(levels.get(2));
                rewardScreen.starEight.setX(0.0F);
                rewardScreen.starEight.setY(rewardScreen.panelScale);
                content.addActor(rewardScreen.starEight);
                // The leftover width is split into two equal gaps. Example: content width 900 and
                // panel width 250 give gap3 = (900 - 750) * 0.5 = 75, so the panels sit at x 0,
                // 325 and 650.
                float gap3 = (content.width - rewardScreen.starEight.width * 3.0F) * 0.5F;
                rewardScreen.starSeven = rewardScreen.buildSummaryPanel(levels.get(1));
                SceneNode prevObject = rewardScreen.starEight;
                rewardScreen.starSeven.setX(prevObject.x + prevObject.width + gap3);
                rewardScreen.starSeven.setY(rewardScreen.panelScale);
                content.addActor(rewardScreen.starSeven);
                rewardScreen.starSix = rewardScreen.buildSummaryPanel(levels.get(0));
                SceneNode prevObject1 = rewardScreen.starSeven;
                rewardScreen.starSix.setX(prevObject1.x + prevObject1.width + gap3);
                rewardScreen.starSix.setY(rewardScreen.panelScale);
                content.addActor(rewardScreen.starSix);
                // Second row: levels 5, 4 and 3, one panelScale past the first row's top. starFive
                // keeps the x it got from buildSummaryPanel.
                rewardScreen.starFive = rewardScreen.buildSummaryPanel(levels.get(5));
                SceneNode prevObject2 = rewardScreen.starSix;
                rewardScreen.starFive.setY(prevObject2.y + prevObject2.height + rewardScreen.panelScale);
                content.addActor(rewardScreen.starFive);
                rewardScreen.starFour = rewardScreen.buildSummaryPanel(levels.get(4));
                SceneNode prevObject3 = rewardScreen.starFive;
                rewardScreen.starFour.setX(prevObject3.x + prevObject3.width + gap3);
                rewardScreen.starFour.setY(rewardScreen.starFive.y);
                content.addActor(rewardScreen.starFour);
                rewardScreen.starThree = rewardScreen.buildSummaryPanel(levels.get(3));
                SceneNode prevObject4 = rewardScreen.starFour;
                rewardScreen.starThree.setX(prevObject4.x + prevObject4.width + gap3);
                rewardScreen.starThree.setY(rewardScreen.starFive.y);
                content.addActor(rewardScreen.starThree);

                // The coins header is centred and sits 2 * panelScale past the second row.
                SceneGroup prevObject5 = rewardScreen.buildLabelRow(Palette.coinsHeader, ActionFactory.strings.get("coins"));
                rewardScreen.starTwo = prevObject5;
                prevObject5.setX((content.width - prevObject5.width) * 0.5F);
                SceneNode currentActor = rewardScreen.starTwo;
                SceneNode nextObject = rewardScreen.starThree;
                currentActor.setY(nextObject.y + nextObject.height + (rewardScreen.panelScale * 2.0F));
                content.addActor(rewardScreen.starTwo);
                // Win panels for levels 6, 7 and 8 are stacked, each one placed past the previous
                // one's y + height.
                rewardScreen.starOne = rewardScreen.buildWinPanel(levels.get(6));
                SceneNode prevObject6 = rewardScreen.starTwo;
                rewardScreen.starOne.setY(prevObject6.y + prevObject6.height + (rewardScreen.panelScale * 3.0F));
                content.addActor(rewardScreen.starOne);
                rewardScreen.starZero = rewardScreen.buildWinPanel(levels.get(7));
                SceneNode prevObject7 = rewardScreen.starOne;
                rewardScreen.starZero.setY(prevObject7.y + prevObject7.height + rewardScreen.panelScale);
                content.addActor(rewardScreen.starZero);
                rewardScreen.starMinusOne = rewardScreen.buildWinPanel(levels.get(8));
                SceneNode prevObject8 = rewardScreen.starZero;
                rewardScreen.starMinusOne.setY(prevObject8.y + prevObject8.height + rewardScreen.panelScale);
                content.addActor(rewardScreen.starMinusOne);
                // The combo header is centred, 2 * panelScale past the last win panel.
                SceneGroup currentObject9 = rewardScreen.buildLabelRow(Palette.comboHeader, ActionFactory.strings.get("combo_packs"));
                rewardScreen.starMinusTwo = currentObject9;
                currentObject9.setX((content.width - currentObject9.width) * 0.5F);
                SceneNode prevObject11 = rewardScreen.starMinusTwo;
                SceneNode nextObject2 = rewardScreen.starMinusOne;
                prevObject11.setY(nextObject2.y + nextObject2.height + (rewardScreen.panelScale * 2.0F));
                content.addActor(rewardScreen.starMinusTwo);

                // The one-time bundle card is only shown while it has not been bought
                if (!rewardScreen.store.data.settings.bundlePurchased) {
                    RewardItem winBundle = levels.get(10);
                    SceneGroup prevObject12 = new SceneGroup();
                    // The card starts invisible at half scale. The animation loop brings it to
                    // full alpha and scale.
                    rewardScreen.clickEffect.add(prevObject12);
                    prevObject12.color.alpha = 0.0F;
                    prevObject12.scaleX = 0.5F;
                    prevObject12.scaleY = 0.5F;
                    prevObject12.setWidth(content.width);

                    SceneNode nextObject3 = new ImageWidget(Textures.cardBackground);
                    nextObject3.setWidth(prevObject12.width);
                    prevObject12.addActor(nextObject3);
                    nextObject3.setColor(Palette.cardBackground);

                    // The button is 40% of the card width and drawn at 0.8 scale.
                    TextButtonWidget currentObject4 = new TextButtonWidget(winBundle.title, rewardScreen.labelStyle);
                    String packId = currentObject4.name = winBundle.id;
                    currentObject4.setWidth(nextObject3.width * 0.4F);
                    currentObject4.transform = true;
                    currentObject4.scaleX = 0.8F;
                    currentObject4.scaleY = 0.8F;
                    float btnPrefWidth = currentObject4.label.prefWidth();
                    float maxW = currentObject4.width * rewardScreen.maxTextWidth;
                    // Shrinks the label to fit. Example: width 400 and maxTextWidth 0.9 give maxW
                    // 360. A preferred width of 450 then gives a font scale of 0.8.
                    if (btnPrefWidth > maxW) {
                        TextWidget buttonLabel = currentObject4.label;
                        buttonLabel.setFontScale(maxW / buttonLabel.prefWidth());
                    }
                    // Centring uses the scaled width because the button is drawn transformed.
                    currentObject4.setX((prevObject12.width - currentObject4.width * currentObject4.scaleX) * 0.5F);
                    currentObject4.setY(rewardScreen.padding);
                    prevObject12.addActor(currentObject4);
                    currentObject4.addListener(rewardScreen.purchaseListener);

                    SceneNode nextObject5 = new ImageWidget(Textures.cardPanel);
                    nextObject5.setWidth(prevObject12.width - rewardScreen.padding * 2.0F);
                    nextObject5.setColor(Palette.cardPanel);
                    nextObject5.setX(rewardScreen.padding);
                    float buttonY = currentObject4.y;
                    nextObject5.setY(currentObject4.height * currentObject4.scaleY + buttonY + rewardScreen.padding);
                    prevObject12.addActor(nextObject5);

                    // The pack id must have a PackInfo in levelCache; its icon is read directly.
                    PackInfo cachedReward = (PackInfo) RewardScreen.levelCache.get(packId);
                    SceneNode nextObject6 = new ImageWidget(cachedReward.icon);
                    nextObject6.setX((prevObject12.width - nextObject6.width) * 0.5F);
                    float panelY = nextObject5.y;
                    nextObject6.setY(rewardScreen.padding * 2.0F + panelY);
                    prevObject12.addActor(nextObject6);

                    float iconHeight = nextObject6.height;
                    // Sized after the icon is placed, so there are 2 * padding below the icon and
                    // 2 * padding above it.
                    nextObject5.setHeight(rewardScreen.padding * 4.0F + iconHeight);

                    SceneNode nextObject7 = new TextWidget(winBundle.caption, rewardScreen.smallFont);
                    nextObject7.setX((prevObject12.width - nextObject7.width) * 0.5F);
                    nextObject7.setY(nextObject5.y + nextObject5.height + rewardScreen.padding);
                    prevObject12.addActor(nextObject7);

                    // The background reaches the caption's top plus padding. The group takes the
                    // same height.
                    nextObject3.setHeight(nextObject7.y + nextObject7.height + rewardScreen.padding);
                    prevObject12.setHeight(nextObject3.height);
                    prevObject12.setOriginAlign(2);
                    rewardScreen.bundleCard = prevObject12;

                    SceneNode prevT15_2 = rewardScreen.starMinusTwo;
                    float comboBottom = prevT15_2.y + prevT15_2.height;
                    // The card sits 3 * panelScale past the combo header.
                    prevObject12.setY(rewardScreen.panelScale * 3.0F + comboBottom);
                    content.addActor(rewardScreen.bundleCard);

                    SceneGroup oneTimeRow = rewardScreen.buildLabelRow(Palette.oneTimeHeader, ActionFactory.strings.get("one_time_packs"));
                    rewardScreen.introStar = oneTimeRow;
                    oneTimeRow.setX((content.width - oneTimeRow.width) * 0.5F);
                    SceneNode nextObject21 = rewardScreen.introStar;
                    SceneNode prevObject21 = rewardScreen.bundleCard;
                    float cardBottom = prevObject21.y + prevObject21.height;
                    nextObject21.setY(rewardScreen.panelScale * 2.0F + cardBottom);
                    content.addActor(rewardScreen.introStar);
                }
                // The content ends at the top of the highest row. That is the one-time header when
                // it exists, otherwise the combo header.
                SceneNode prevObject27 = rewardScreen.introStar;
                float rootY;
                if (prevObject27 != null) {
                    rootY = prevObject27.y;
                } else {
                    prevObject27 = rewardScreen.starMinusTwo;
                    rootY = prevObject27.y;
                }
                content.setHeight(rootY + prevObject27.height);
                ScrollWidget scroller = new ScrollWidget(content, new ScrollWidget.Style());
                scroller.setOverscroll(false);
                // The scroller reaches up to panelScale below the header and is centred in the
                // screen.
                scroller.setSize(content.width, rewardScreen.header.y - rewardScreen.panelScale);
                scroller.setX((rewardScreen.width - scroller.width) * 0.5F);
                rewardScreen.addActor(scroller);

                // Cards fade and pop in one after another
                int i = rewardScreen.clickEffect.size - 1;
                while (i >= 0) {
                    SceneNode elem = (SceneGroup) rewardScreen.clickEffect.get(i);
                    // The delay grows by 0.1 s per card, counting back from the last one added.
                    // With 3 cards the delays are 0, 0.1 and 0.2 s, and the last card starts
                    // first.
                    float clickScaleDelay = ((rewardScreen.clickEffect.size - 1) - i) * 0.1F;
                    elem.getColor().alpha = 0.0F;
                    // Scale overshoots to 1.05 over 0.2 s, then settles to 1.0 over 0.1 s. The
                    // fade runs alongside it.
                    ActionSequence f = new ActionSequence(ActionFactory.newWaitAction(clickScaleDelay), ActionFactory.newScaleAction(1.05F, 1.05F, 0.2F, Easing.overshoot), ActionFactory.newScaleAction(1.0F, 1.0F, 0.1F, Easing.smooth));
                    elem.addAction(f);
                    f = new ActionSequence(ActionFactory.newWaitAction(clickScaleDelay), ActionFactory.newAlphaAction(1.0F, 0.2F));
                    elem.addAction(f);
                    i--;
                }
                // Input stays disabled until the layout is complete; the overlay is removed at the
                // same point.
                SceneNode overlayNode = rewardScreen.overlay;
                if (overlayNode != null) {
                    overlayNode.remove();
                }
                rewardScreen.stage.root.touchable = InputState.enabled;
                return;
            }
        }
    }

    /**
     * Same fields as the other constructor, with the arguments in a different order.
     */
    public TaskRunnable(Object target, Cloneable payload, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }
}
