/*
 * Runs one of five jobs selected by taskType, with inputs taken from payload and target. The first
 * four check URL access before showing a share dialog, evaluate a JavaScript string in a WebView,
 * add a listener to a consent form and deliver a Bundle to a callback. The default job builds the
 * reward screen's shop. It stacks level cards, banners, product cards and an optional one-time
 * bundle card upward inside rewardRow, sizes that group to its top item and wraps it in a centred
 * ScrollPane. It then starts staggered pop-in animations. Payload and target must match the task
 * type or the casts throw.
 */
package ads.support;

import com.badlogic.gdx.utils.Align;

import android.content.Context;
import android.os.Bundle;

import app.tile.Easings;
import app.ui.ViewUtils;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.customtabs.CallbackStub;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.internal.ads.MainThreadExecutor;
import core.AppInstance;
import executors.DirectExecutor;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import reward.RewardTier;
import app.puzzle.ui.LevelData;
import app.puzzle.ui.RewardScreen;
import consentform.ConsentFormImpl;
import consentform.FormLoader;
import theme.Palette;
import webview.ScriptRunner;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 3 pick a fixed job; every other value builds the reward screen.
     */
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
                // A refused check requests access instead and shows nothing; an allowed one shows
                // the dialog through a kind-0 CallbackRunnable on the target executor.
                if (!gate.isAllowed(ctx, d, e)) {
                    appInstance.urlGate.requestAccess(ctx, share.identifier, share.tag);
                    return;
                } else {
                    MainThreadExecutor exec = (MainThreadExecutor) this.target;
                    CallbackRunnable cb = new CallbackRunnable(0, share);
                    exec.execute(cb);
                    return;
                }
            }
            case 1:
                ((ScriptRunner) this.payload).host.webView.evaluateJavascript((String) this.target, null);
                return;
            case 2:
                AtomicReference atomicRef = ((FormLoader) this.payload).reference;
                // Fails fast with NullPointerException when the loader's reference is null.
                Objects.requireNonNull(atomicRef);
                AtomicHolderTask holder = new AtomicHolderTask(5, atomicRef);
                DirectExecutor executor = new DirectExecutor();
                ((ConsentFormImpl) this.target).addListener(holder, executor);
                return;
            case 3:
                ((CallbackStub) this.target).callback.deliver((Bundle) this.payload);
                return;
            default: {
                RewardScreen rewardScreen = (RewardScreen) this.target;
                rewardScreen.getClass();
                // A fresh list on every build, so groups from an earlier build are not animated
                // again below.
                rewardScreen.createdGroups = new Array<>();
                @SuppressWarnings("unchecked")
                List<LevelData> levels = (List<LevelData>) this.payload;
                Group content = rewardScreen.rewardRow;

                // Bottom row: panels for levels 2, 1 and 0, left to right at y = spacing.
                rewardScreen.cascadeItem2 = rewardScreen.createCompactCard(levels.get(2));
                rewardScreen.cascadeItem2.setX(0.0F);
                // In scene2d y grows upward, so this row sits at the bottom of the content group
                // and every later item stacks above it.
                rewardScreen.cascadeItem2.setY(rewardScreen.spacing);
                content.addActor(rewardScreen.cascadeItem2);
                // Splits the width left after three cards into two equal gaps, taking
                // cascadeItem2's width for all three: content 600 wide with 180-wide cards leaves
                // 60, so each gap is 30.
                float gap3 = (content.width - rewardScreen.cascadeItem2.width * 3.0F) * 0.5F;
                rewardScreen.cascadeItem1 = rewardScreen.createCompactCard(levels.get(1));
                Actor prevObject = rewardScreen.cascadeItem2;
                // Each card starts one gap past the previous card's right edge; with the example
                // the row's x values are 0, 210 and 420.
                rewardScreen.cascadeItem1.setX(prevObject.x + prevObject.width + gap3);
                rewardScreen.cascadeItem1.setY(rewardScreen.spacing);
                content.addActor(rewardScreen.cascadeItem1);
                rewardScreen.cascadeItem0 = rewardScreen.createCompactCard(levels.get(0));
                Actor prevObject1 = rewardScreen.cascadeItem1;
                rewardScreen.cascadeItem0.setX(prevObject1.x + prevObject1.width + gap3);
                rewardScreen.cascadeItem0.setY(rewardScreen.spacing);
                content.addActor(rewardScreen.cascadeItem0);
                // Second row: levels 5, 4 and 3, one spacing past the first row's top. cascadeItem5
                // keeps the x it got from createCompactCard.
                rewardScreen.cascadeItem5 = rewardScreen.createCompactCard(levels.get(5));
                Actor prevObject2 = rewardScreen.cascadeItem0;
                rewardScreen.cascadeItem5.setY(prevObject2.y + prevObject2.height + rewardScreen.spacing);
                content.addActor(rewardScreen.cascadeItem5);
                rewardScreen.cascadeItem4 = rewardScreen.createCompactCard(levels.get(4));
                Actor prevObject3 = rewardScreen.cascadeItem5;
                // x follows on from cascadeItem5, so this row is shifted by whatever x
                // createCompactCard gave it.
                rewardScreen.cascadeItem4.setX(prevObject3.x + prevObject3.width + gap3);
                rewardScreen.cascadeItem4.setY(rewardScreen.cascadeItem5.y);
                content.addActor(rewardScreen.cascadeItem4);
                rewardScreen.cascadeItem3 = rewardScreen.createCompactCard(levels.get(3));
                Actor prevObject4 = rewardScreen.cascadeItem4;
                rewardScreen.cascadeItem3.setX(prevObject4.x + prevObject4.width + gap3);
                rewardScreen.cascadeItem3.setY(rewardScreen.cascadeItem5.y);
                content.addActor(rewardScreen.cascadeItem3);

                // The coins header is centred and sits 2 * spacing past the second row.
                Group prevObject5 = rewardScreen.createBanner(Palette.coinsHeader, ActionFactory.strings.get("coins"));
                rewardScreen.cascadeItem6 = prevObject5;
                // Centring: content 600 wide with a 400-wide banner gives x = 100.
                prevObject5.setX((content.width - prevObject5.width) * 0.5F);
                Actor currentActor = rewardScreen.cascadeItem6;
                Actor nextObject = rewardScreen.cascadeItem3;
                currentActor.setY(nextObject.y + nextObject.height + (rewardScreen.spacing * 2.0F));
                content.addActor(rewardScreen.cascadeItem6);
                // Product cards for levels 6, 7 and 8 get only a y, so their x comes from
                // createProductCard; the first is 3 * spacing above the coins header and the next
                // ones are one spacing apart.
                rewardScreen.cascadeItem7 = rewardScreen.createProductCard(levels.get(6));
                Actor prevObject6 = rewardScreen.cascadeItem6;
                rewardScreen.cascadeItem7.setY(prevObject6.y + prevObject6.height + (rewardScreen.spacing * 3.0F));
                content.addActor(rewardScreen.cascadeItem7);
                rewardScreen.cascadeItem8 = rewardScreen.createProductCard(levels.get(7));
                Actor prevObject7 = rewardScreen.cascadeItem7;
                rewardScreen.cascadeItem8.setY(prevObject7.y + prevObject7.height + rewardScreen.spacing);
                content.addActor(rewardScreen.cascadeItem8);
                rewardScreen.cascadeItem9 = rewardScreen.createProductCard(levels.get(8));
                Actor prevObject8 = rewardScreen.cascadeItem8;
                rewardScreen.cascadeItem9.setY(prevObject8.y + prevObject8.height + rewardScreen.spacing);
                content.addActor(rewardScreen.cascadeItem9);
                // The combo header is centred, 2 * spacing past the last win panel.
                Group currentObject9 = rewardScreen.createBanner(Palette.comboHeader, ActionFactory.strings.get("combo_packs"));
                rewardScreen.cascadeItem10 = currentObject9;
                currentObject9.setX((content.width - currentObject9.width) * 0.5F);
                Actor prevObject11 = rewardScreen.cascadeItem10;
                Actor nextObject2 = rewardScreen.cascadeItem9;
                prevObject11.setY(nextObject2.y + nextObject2.height + (rewardScreen.spacing * 2.0F));
                content.addActor(rewardScreen.cascadeItem10);

                // The one-time bundle card is only shown while it has not been bought
                if (!rewardScreen.host.game.purchaseHandler.hasPurchased) {
                    // The only read of index 10.
                    LevelData winBundle = levels.get(10);
                    Group prevObject12 = new Group();
                    rewardScreen.createdGroups.add(prevObject12);
                    // The card starts transparent and at half scale, ready for the pop-in below,
                    // which finds it through createdGroups.
                    prevObject12.color.a = 0.0F;
                    prevObject12.scaleX = 0.5F;
                    prevObject12.scaleY = 0.5F;
                    prevObject12.setWidth(content.width);

                    Actor nextObject3 = new Image(ViewUtils.iapCard1);
                    nextObject3.setWidth(prevObject12.width);
                    prevObject12.addActor(nextObject3);
                    nextObject3.setColor(Palette.cardBackground);

                    TextButton currentObject4 = new TextButton(winBundle.title, rewardScreen.buttonStyle);
                    // The bundle key becomes both the button's name and packId, which later picks
                    // the reward icon.
                    String packId = currentObject4.name = winBundle.key;
                    currentObject4.setWidth(nextObject3.width * 0.4F);
                    // With transform on, the 0.8 scale is drawn, so the visible width is 0.8 of
                    // the set width; the centring below relies on this.
                    currentObject4.transform = true;
                    currentObject4.scaleX = 0.8F;
                    currentObject4.scaleY = 0.8F;
                    float btnPrefWidth = currentObject4.label.getPrefWidth();
                    float maxW = currentObject4.width * rewardScreen.maxTextWidth;
                    // Shrinks the font so the label fits maxTextWidth of the button width: width
                    // 200 with factor 0.8 gives maxW 160, so a 240-wide label gets scale 160/240 ≈
                    // 0.67.
                    if (btnPrefWidth > maxW) {
                        Label buttonLabel = currentObject4.label;
                        buttonLabel.setFontScale(maxW / buttonLabel.getPrefWidth());
                    }
                    // Centres by scaled width: card 600 and button 240 scaled to 192 give x = 204.
                    currentObject4.setX((prevObject12.width - currentObject4.width * currentObject4.scaleX) * 0.5F);
                    currentObject4.setY(rewardScreen.padding);
                    prevObject12.addActor(currentObject4);
                    currentObject4.addListener(rewardScreen.purchaseListener);

                    Actor nextObject5 = new Image(ViewUtils.iapCard2);
                    nextObject5.setWidth(prevObject12.width - rewardScreen.padding * 2.0F);
                    nextObject5.setColor(Palette.cardPanel);
                    nextObject5.setX(rewardScreen.padding);
                    float buttonY = currentObject4.y;
                    // The inner panel starts one padding above the button's scaled top.
                    nextObject5.setY(currentObject4.height * currentObject4.scaleY + buttonY + rewardScreen.padding);
                    prevObject12.addActor(nextObject5);

                    // The pack id must have a RewardTier in productRewards; its icon is read directly.
                    RewardTier cachedReward = (RewardTier) RewardScreen.productRewards.get(packId);
                    Actor nextObject6 = new Image(cachedReward.picture);
                    nextObject6.setX((prevObject12.width - nextObject6.width) * 0.5F);
                    float panelY = nextObject5.y;
                    nextObject6.setY(rewardScreen.padding * 2.0F + panelY);
                    prevObject12.addActor(nextObject6);

                    float iconHeight = nextObject6.height;
                    // The panel is sized after the icon is placed, leaving 2 * padding on each
                    // side of it: padding 10 and icon height 80 give a panel 120 tall with the
                    // icon 20 from each edge.
                    nextObject5.setHeight(rewardScreen.padding * 4.0F + iconHeight);

                    Actor nextObject7 = new Label(winBundle.message, rewardScreen.smallStyle);
                    nextObject7.setX((prevObject12.width - nextObject7.width) * 0.5F);
                    nextObject7.setY(nextObject5.y + nextObject5.height + rewardScreen.padding);
                    prevObject12.addActor(nextObject7);

                    // The background is extended to cover the message plus padding, and the group
                    // takes that height before setOrigin, so scaling pivots on the card's top
                    // centre.
                    nextObject3.setHeight(nextObject7.y + nextObject7.height + rewardScreen.padding);
                    prevObject12.setHeight(nextObject3.height);
                    prevObject12.setOrigin(Align.top);
                    rewardScreen.cascadeItem12 = prevObject12;

                    Actor prevT15_2 = rewardScreen.cascadeItem10;
                    float comboBottom = prevT15_2.y + prevT15_2.height;
                    // The card sits 3 * spacing past the combo header.
                    prevObject12.setY(rewardScreen.spacing * 3.0F + comboBottom);
                    content.addActor(rewardScreen.cascadeItem12);

                    Group oneTimeRow = rewardScreen.createBanner(Palette.oneTimeHeader, ActionFactory.strings.get("one_time_packs"));
                    rewardScreen.cascadeItem13 = oneTimeRow;
                    oneTimeRow.setX((content.width - oneTimeRow.width) * 0.5F);
                    Actor nextObject21 = rewardScreen.cascadeItem13;
                    Actor prevObject21 = rewardScreen.cascadeItem12;
                    float cardBottom = prevObject21.y + prevObject21.height;
                    nextObject21.setY(rewardScreen.spacing * 2.0F + cardBottom);
                    content.addActor(rewardScreen.cascadeItem13);
                }
                // Content height ends at the highest item's top: the one-time header when set,
                // otherwise the combo header.
                Actor prevObject27 = rewardScreen.cascadeItem13;
                float rootY;
                if (prevObject27 != null) {
                    rootY = prevObject27.y;
                } else {
                    prevObject27 = rewardScreen.cascadeItem10;
                    rootY = prevObject27.y;
                }
                // A combo header at y 900 with height 60 gives a content height of 960.
                content.setHeight(rootY + prevObject27.height);
                ScrollPane scroller = new ScrollPane(content, new ScrollPane.ScrollPaneStyle());
                scroller.setOverscroll(false);
                // The scroller reaches up to spacing below the header and is centred in the
                // screen.
                scroller.setSize(content.width, rewardScreen.header.y - rewardScreen.spacing);
                scroller.setX((rewardScreen.width - scroller.width) * 0.5F);
                rewardScreen.addActor(scroller);

                // Cards fade and pop in one after another
                int i = rewardScreen.createdGroups.size - 1;
                while (i >= 0) {
                    Actor elem = rewardScreen.createdGroups.get(i);
                    float clickScaleDelay = ((rewardScreen.createdGroups.size - 1) - i) * 0.1F;
                    elem.getColor().a = 0.0F;
                    // Scale overshoots to 1.05 in 0.2 s and settles to 1 in 0.1 s, while a second
                    // sequence fades alpha from 0 to 1 over the first 0.2 s; both run in parallel
                    // on the actor.
                    SequenceAction f = new SequenceAction(ActionFactory.newWaitAction(clickScaleDelay), ActionFactory.newScaleToAction(1.05F, 1.05F, 0.2F, Easings.popIn), ActionFactory.newScaleToAction(1.0F, 1.0F, 0.1F, Easings.smooth));
                    elem.addAction(f);
                    f = new SequenceAction(ActionFactory.newWaitAction(clickScaleDelay), ActionFactory.newAlphaAction(1.0F, 0.2F));
                    elem.addAction(f);
                    i--;
                }
                Actor overlayNode = rewardScreen.overlay;
                if (overlayNode != null) {
                    overlayNode.remove();
                }
                // Touch input is re-enabled for the whole stage only after the layout is built and
                // any overlay is gone.
                rewardScreen.stage.root.touchable = Touchable.enabled;
                return;
            }
        }
    }

    /**
     * Same fields as the other constructor with the argument order changed and payload typed as
     * Cloneable.
     */
    public TaskRunnable(Object target, Cloneable payload, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }
}
