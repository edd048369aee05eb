/*
 * Builds and dismisses a shop overlay that sits on top of the game screen. The constructor sizes
 * it to the host's viewport and creates one shared instance of each helper. createProductCard,
 * createCompactCard and createBanner build groups that start transparent at half scale and are
 * recorded in createdGroups. Every buy button shares ProductClickListener, which looks up the
 * button's product id in the activity's product list and starts a billing flow. Closing is a fixed
 * chain: StarRevealListener (also reached from the back key) blocks input and shrinks the cascade
 * items, then ScoreRevealTask runs, then PanelResetTask, then CloseTask, which detaches the screen
 * and restores input.
 */
package app.puzzle.ui;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import anim.tween.ActionFactory;

import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import android.text.TextUtils;

import app.game.BlinkingSprite;
import app.game.FrameGroup;
import app.intro.WordConnectScreen;

import assets.Assets;

import theme.Palette;

import com.google.android.gms.internal.play_billing.S_2;

import core.AppContainer;

import res.Regions;

import game.bonus.GameStage;

import app.input.BackHandler;
import reward.RewardTier;

import java.util.ArrayList;

import app.ui.ViewUtils;

import u0.g_2;
import u0.y_2;

import word.crossword.activityMoonCrossWordConnect.PurchaseActivity;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Array;
import util.LayoutHelpers;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class RewardScreen extends Group implements BackHandler {
    /**
     * Maps a product id (LevelData.key) to its RewardTier; both card builders read it
     * without a null check, so every offered id must be present.
     */
    public static final java.util.HashMap productRewards = new java.util.HashMap();
    /**
     * Created, centred and added by BannerTask.
     */
    public BlinkingSprite banner;
    public Label.LabelStyle titleStyle;
    public Label.LabelStyle textStyle;
    public Label.LabelStyle bodyStyle;
    public Label.LabelStyle smallStyle;
    public Label titleLabel;
    public Assets effects;
    /**
     * Full-screen layer added first in the constructor, so it draws beneath every later child;
     * ScoreRevealTask fades it to zero alpha while closing.
     */
    public FrameGroup effectLayer;
    /**
     * Created in the constructor but not added as a child there; its width drives card, button and
     * banner widths, so it must be sized before any builder runs.
     */
    public Group rewardRow;
    /**
     * Slid upward by its own height in ScoreRevealTask.
     */
    public Group header;
    /**
     * Taken from the host; its bonusWords actor is flown off the top and then returned to
     * counterX, counterY while closing.
     */
    public GameStage topBar;
    /**
     * Position that PanelResetTask puts bonusWords back at after flying it away.
     */
    public float counterX;
    public float counterY;
    public float spacing;
    public TextButton.TextButtonStyle buttonStyle;
    /**
     * The close cascade plays these from 13 down to 0 with rising delays. Items 12 and 13 are
     * played only when 13 is non-null. Item 0 must be non-null for closing to go on, because the
     * score task rides on its animation.
     */
    public Group cascadeItem0;
    public Group cascadeItem1;
    public Group cascadeItem2;
    public Group cascadeItem3;
    public Group cascadeItem4;
    public Group cascadeItem5;
    public Group cascadeItem6;
    public Group cascadeItem7;
    public Group cascadeItem8;
    public Group cascadeItem9;
    public Group cascadeItem10;
    public Group cascadeItem11;
    public Group cascadeItem12;
    public Group cascadeItem13;
    /**
     * Every card and banner builder appends its group here; it must be non-null before any builder
     * is called, since the constructor does not create it.
     */
    public Array<Group> createdGroups;
    /**
     * Set to a CloseTask in the constructor and run last by PanelResetTask.
     */
    public Runnable closeTask;
    /**
     * Run by BannerTask after the sprite is added; it must be set before that task runs.
     */
    public Runnable onPanelShown;
    public boolean revealed;
    public WordConnectScreen host;
    /**
     * Gap in world units used throughout card layout: inset of the inner panel, margin under the
     * button, and spacing between stacked parts.
     */
    public float padding;
    /**
     * Fraction of a buy button's unscaled width that its label may use before being shrunk; the
     * constructor sets it to 0.8.
     */
    public float maxTextWidth;
    public StarRevealListener starListener;
    public ScoreRevealTask scoreTask;
    public PanelResetTask resetTask;
    /**
     * One listener shared by every buy button; it tells products apart by the button's name, which
     * the builders set to LevelData.key.
     */
    public ProductClickListener purchaseListener;
    /** A cover to take away once the cards are laid out (none is put up). */
    public Actor overlay;

    /**
     * Opens over the game screen: the shop's background and its (still empty) content group. The
     * header and the cards follow when the products arrive (PurchaseActivity's products listener).
     */
    public RewardScreen(app.intro.BaseGameScreen host) {
        this.host = host;
        topBar = host.topBar;
        // Covers the whole world area of the host's viewport, so the overlay spans the screen
        // whatever the device's aspect ratio.
        setSize(host.stage.viewport.worldWidth, host.stage.viewport.worldHeight);
        effectLayer = new FrameGroup(width, height);
        addActor(effectLayer);
        rewardRow = new Group();
        maxTextWidth = 0.8F;
        // Each helper is created once and keeps a back-reference, so the close chain and every buy
        // button reuse the same instances.
        starListener = new StarRevealListener(this);
        scoreTask = new ScoreRevealTask(this);
        resetTask = new PanelResetTask(this);
        purchaseListener = new ProductClickListener(this);
        closeTask = new CloseTask(this);
    }

    // Waits, pops the group slightly larger, shrinks it away and fades it out;
    // the last group of the cascade also triggers the score task.
    public static void playStarAnimation(RewardScreen screen, Group group, float delay, boolean last) {
        // The fade is a separate action running beside this scale sequence, so both start after
        // the same delay and end together: a 0.08 s grow plus a 0.16 s shrink equals the 0.24 s
        // fade. For item 0 at delay 0.8 the group is gone at 1.04 s.
        DelayAction wait = ActionFactory.newWaitAction(delay);
        ScaleToAction grow = ActionFactory.newScaleToAction(1.05F, 1.05F, 0.08F, Interpolation.pow2);
        ScaleToAction shrink = ActionFactory.newScaleToAction(0.0F, 0.0F, 0.16F, Interpolation.pow2Out);
        ParallelAction sequence = new SequenceAction();
        sequence.addAction(wait);
        sequence.addAction(grow);
        sequence.addAction(shrink);
        // Only the final group carries the score task, appended after the shrink so it fires once
        // the last group has vanished.
        if (last) {
            RunnableAction done = new RunnableAction();
            done.runnable = screen.scoreTask;
            sequence.addAction(done);
        }

        // A null group gets no actions at all, including the score task when last is true, so the
        // close chain stops there.
        if (group != null) {
            group.addAction(new SequenceAction(ActionFactory.newWaitAction(delay), ActionFactory.newAlphaAction(0.0F, 0.24F)));
            group.addAction(sequence);
        }

    }

    @Override
    public final boolean onBackPressed() {
        // The back key reuses the close cascade exactly as a click would, and returning true
        // reports the key as handled. The listener ignores its actor argument, so null is passed.
        starListener.clicked(null);
        return true;
    }

    /**
     * Lays a tall card out from the bottom up: buy button, inner panel of reward icons, then the
     * description. The background and the card are sized last, to the description's top edge.
     * Example with padding 10 and a 60-unit button at scale 0.8: the button spans 10 to 58 and the
     * inner panel starts at 68.
     */
    public final Group createProductCard(LevelData data) {
        Group card = new Group();
        createdGroups.add(card);
        // Starts invisible at half size, with a top origin set at the end, so a later reveal can
        // scale it up from its top edge.
        card.scaleX = 0.5F;
        card.scaleY = 0.5F;
        card.color.a = 0.0F;
        card.setWidth(rewardRow.width);
        Actor background = new Image(ViewUtils.iapCard1);
        background.setWidth(card.width);
        background.setColor(Palette.cardColor);
        card.addActor(background);
        TextButton buyButton = new TextButton(data.title, buttonStyle);
        // The button's name carries the product id that ProductClickListener reads back on click.
        String productId = buyButton.name = data.key;
        buyButton.addListener(purchaseListener);
        buyButton.setWidth(background.width * 0.4F);
        buyButton.transform = true;
        buyButton.scaleX = 0.8F;
        buyButton.scaleY = 0.8F;
        // Shrinks an over-long title to fit. With a 200-unit button and maxTextWidth 0.8 the limit
        // is 160, so a 200-unit label gets font scale 0.8. The limit uses the unscaled button
        // width, not the 0.8 display scale.
        float labelWidth = buyButton.label.getPrefWidth();
        float maxWidth = buyButton.width * maxTextWidth;
        if (labelWidth > maxWidth) {
            Label label = buyButton.label;
            label.setFontScale(maxWidth / label.getPrefWidth());
        }
        // Centres the button by its drawn width: on a 400-wide card the button is 160 wide and
        // drawn at 128, so x is 136.
        buyButton.setX((card.width - buyButton.width * buyButton.scaleX) * 0.5F);
        buyButton.setY(padding);
        card.addActor(buyButton);
        Actor inner = new Image(ViewUtils.iapCard2);
        inner.setWidth(card.width - padding * 2.0F);
        // The inner panel is the coin icon's height enlarged by 20 percent, plus padding above and
        // below, so both icon rows fit.
        float iconHeight = Regions.bundleCoins.regionHeight * 1.2F;
        inner.setHeight(padding * 2.0F + iconHeight);
        inner.setColor(Palette.cardInnerColor);
        inner.setX(padding);
        // Places the inner panel one padding above the button's drawn top.
        inner.setY(buyButton.height * buyButton.scaleY + buyButton.y + padding);
        card.addActor(inner);
        // Throws if productRewards has no entry for this id.
        RewardTier reward = (RewardTier) productRewards.get(productId);
        Actor picture = new Image(reward.picture);
        // Right-aligned with twice the padding from the card edge, one padding above the inner
        // panel's bottom.
        picture.setX(card.width - picture.width - padding * 2.0F);
        picture.setY(inner.y + padding);
        card.addActor(picture);
        Actor description = new Label(data.message, bodyStyle);
        description.setX((card.width - description.width) * 0.5F);
        description.setY(inner.y + inner.height + padding);
        card.addActor(description);
        // The background gets its height only now, since it depends on where the description ended
        // up; the card takes the same height.
        background.setHeight(description.y + description.height + padding);
        card.setHeight(background.height);
        Actor mainIcon = new Image(Regions.bundleCoins);
        mainIcon.setX(inner.x + padding);
        // The coin row sits at 60 percent of the inner panel's height and the four bonus icons at
        // 12 percent. Each count label starts at its icon's horizontal centre and is dropped a
        // quarter of its own height below the icon.
        mainIcon.setY(inner.height * 0.6F + inner.y);
        card.addActor(mainIcon);
        Label mainLabel = new Label(LayoutHelpers.concat("x", reward.mainAmount), smallStyle);
        mainLabel.setFontScale(0.75F);
        mainLabel.setX(mainIcon.width * 0.5F + mainIcon.x);
        mainLabel.setY(mainIcon.y - mainLabel.height * 0.25F);
        card.addActor(mainLabel);
        Actor firstIcon = new Image(Regions.bundleRandomHint);
        firstIcon.setX(mainIcon.x);
        firstIcon.setY(inner.height * 0.12F + inner.y);
        card.addActor(firstIcon);
        Label firstLabel = new Label(LayoutHelpers.concat("x", reward.firstBonus), smallStyle);
        firstLabel.setFontScale(0.75F);
        firstLabel.setX(firstIcon.width * 0.5F + firstIcon.x);
        firstLabel.setY(firstIcon.y - firstLabel.height * 0.25F);
        card.addActor(firstLabel);
        Actor secondIcon = new Image(Regions.bundleMultiRandomHint);
        // The bonus icons step right by 1.5 widths, then 2 widths, then 2 widths of the previous
        // icon.
        secondIcon.setX(firstIcon.width * 1.5F + firstIcon.x);
        secondIcon.setY(firstIcon.y);
        card.addActor(secondIcon);
        Label secondLabel = new Label(LayoutHelpers.concat("x", reward.secondBonus), smallStyle);
        secondLabel.setFontScale(0.75F);
        secondLabel.setX(secondIcon.width * 0.5F + secondIcon.x);
        secondLabel.setY(firstLabel.y);
        card.addActor(secondLabel);
        Actor thirdIcon = new Image(Regions.bundleFingerHint);
        thirdIcon.setX(secondIcon.width * 2.0F + secondIcon.x);
        thirdIcon.setY(secondIcon.y);
        card.addActor(thirdIcon);
        Label thirdLabel = new Label(LayoutHelpers.concat("x", reward.thirdBonus), smallStyle);
        thirdLabel.setFontScale(0.75F);
        thirdLabel.setX(thirdIcon.width * 0.5F + thirdIcon.x);
        thirdLabel.setY(secondLabel.y);
        card.addActor(thirdLabel);
        Actor fourthIcon = new Image(Regions.bundleRocket);
        fourthIcon.setX(thirdIcon.width * 2.0F + thirdIcon.x);
        fourthIcon.setY(thirdIcon.y);
        card.addActor(fourthIcon);
        Label fourthLabel = new Label(LayoutHelpers.concat("x", reward.fourthBonus), smallStyle);
        fourthLabel.setFontScale(0.75F);
        fourthLabel.setX(fourthIcon.width * 0.5F + fourthIcon.x);
        fourthLabel.setY(thirdLabel.y);
        card.addActor(fourthLabel);
        // Pins the scale origin to the top centre only after the final size is known.
        card.setOrigin(Align.top);
        return card;
    }

    /**
     * Narrow variant: it builds the parts first and positions them only after the card size is
     * derived from the button, because every offset depends on it. Example: padding 10 and a
     * 500-wide row give a 130-wide button, so the card is 150 wide; a 60-high button at scale 0.8
     * gives a height of 48 × 4.5 = 216.
     */
    public final Group createCompactCard(LevelData data) {
        Group card = new Group();
        createdGroups.add(card);
        card.color.a = 0.0F;
        card.scaleX = 0.5F;
        card.scaleY = 0.5F;
        Actor background = new Image(ViewUtils.iapCard1);
        background.setColor(Palette.cardColor);
        card.addActor(background);
        Actor inner = new Image(ViewUtils.iapCard2);
        inner.setColor(Palette.cardInnerColor);
        card.addActor(inner);
        TextButton buyButton = new TextButton(data.title, buttonStyle);
        String productId = buyButton.name = data.key;
        buyButton.addListener(purchaseListener);
        buyButton.setWidth(rewardRow.width * 0.26F);
        buyButton.transform = true;
        buyButton.scaleX = 0.95F;
        buyButton.scaleY = 0.8F;
        float labelWidth = buyButton.label.getPrefWidth();
        float maxWidth = buyButton.width * maxTextWidth;
        if (labelWidth > maxWidth) {
            Label label = buyButton.label;
            label.setFontScale(maxWidth / label.getPrefWidth());
        }
        card.addActor(buyButton);
        // Same lookup as the tall card: an id missing from productRewards leaves reward null, and
        // the next line throws.
        RewardTier reward = (RewardTier) productRewards.get(productId);
        Actor picture = new Image(reward.picture);
        card.addActor(picture);
        Label amountLabel = new Label("" + reward.mainAmount, bodyStyle);
        amountLabel.setAlignment(Align.center, Align.center);
        float amountWidth = amountLabel.width;
        float buttonWidth = buyButton.width;
        // When the amount label is wider than the button, it is scaled down to 90 percent of the
        // button's width.
        if (amountWidth > buttonWidth) {
            amountLabel.setFontScale(buttonWidth * 0.9F / amountWidth);
        }
        card.addActor(amountLabel);
        card.setWidth(padding * 2.0F + buyButton.width);
        card.setHeight(buyButton.height * buyButton.scaleY * 4.5F);
        background.setSize(card.width, card.height);
        buyButton.setX((card.width - buyButton.width * buyButton.scaleX) * 0.5F);
        // The button sits 1.3 paddings above the bottom. The amount label's top lands a fifth of
        // its height below the card's top edge.
        buyButton.setY(padding * 1.3F);
        amountLabel.setX((card.width - amountLabel.width) * 0.5F);
        amountLabel.setY(card.height - amountLabel.height * 1.2F);
        // The inner panel fills from the padding corner up to half a label height below the
        // amount, with the button's unscaled width. The picture sits at 45 percent of the panel's
        // height.
        inner.setSize(buyButton.width, amountLabel.y - amountLabel.height * 0.5F);
        inner.setX(padding);
        inner.setY(padding);
        picture.setX((card.width - picture.width) * 0.5F);
        picture.setY(inner.height * 0.45F + inner.y);
        card.setOrigin(Align.top);
        return card;
    }

    /**
     * Ribbon banner whose nine-patch stretches to the text. The label is limited to 60 percent of
     * rewardRow's width: a 375-unit label in a 500-unit row gets scale 300 / 375 = 0.8.
     */
    public final Group createBanner(Color color, String text) {
        NinePatch patch = ViewUtils.ribbon;
        Actor background = new Image(patch);
        background.setColor(color);
        Group group = new Group();
        group.addActor(background);
        Label label = new Label(text, textStyle);
        float labelWidth = label.width;
        float rowWidth = rewardRow.width;
        if (labelWidth > rowWidth * 0.6F) {
            label.setFontScale(rowWidth * 0.6F / labelWidth);
        }
        // Font scale leaves the label's actor width unchanged, so the drawn width is computed by
        // multiplying by fontScaleX; the ribbon then adds its left and right patch borders.
        float scaledWidth = label.width * label.fontScaleX;
        background.setWidth(patch.leftWidth + patch.rightWidth + scaledWidth);
        group.setSize(background.width, background.height);
        label.setX((group.width - label.width * label.fontScaleX) * 0.5F);
        // The text sits 30 percent of the way up the free vertical space rather than centred.
        label.setY((group.height - label.height) * 0.3F);
        group.addActor(label);
        // Like the cards, it starts transparent at half scale with a top origin and is recorded in
        // createdGroups.
        group.color.a = 0.0F;
        group.setOrigin(Align.top);
        group.scaleX = 0.5F;
        group.scaleY = 0.5F;
        createdGroups.add(group);
        return group;
    }

    /**
     * Shared by all buy buttons; it turns a click into a billing flow for the product whose id
     * matches the clicked button's name.
     */
    public static final class ProductClickListener extends ClickListener {
    public final RewardScreen screen;

    public ProductClickListener(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        PurchaseActivity.PurchaseHandler handler = screen.host.game.purchaseHandler;
        // The clicked actor is the button itself; the card builders set its name to LevelData.key.
        String productId = actor.name;
        AppContainer.instance.log("iap", "purchase this:" + productId);
        PurchaseActivity activity = screen.host.game.activity;
        // With no billing client, the click is only logged.
        if (activity.billingClient != null) {
            for (g_2 details : activity.productDetails) {
                // Matches the entry whose c field equals the button's name; entries that don't
                // match are passed over.
                if (details.c.equals(productId)) {
                    // Build the billing flow parameters for the matching product and launch it.
                    ArrayList list = new ArrayList<>();
                    u0.e_2.a_2.a_3 paramsBuilder = new u0.e_2.a_2.a_3();
                    paramsBuilder.a = details;
                    // The offer token is copied into the builder only when present. The check
                    // further down then throws when details.h is set but no token was found.
                    if (details.a() != null) {
                        String offerToken = details.a().b;
                        if (offerToken != null) {
                            paramsBuilder.b = offerToken;
                        }
                    }

                    g_2 builderDetails = paramsBuilder.a;
                    if (builderDetails == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }

                    if (builderDetails.h != null && paramsBuilder.b == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }

                    list.add(new u0.e_2.a_2(paramsBuilder));
                    ArrayList productList = new ArrayList<>(list);
                    boolean hasProducts = !productList.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }

                    productList.forEach(new y_2());
                    u0.e_2 flowParams = new u0.e_2();
                    flowParams.a = hasProducts && !((u0.e_2.a_2) productList.get(0)).a.d().isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }

                    u0.e_2.b_2 updateParams = new u0.e_2.b_2();
                    updateParams.a = null;
                    updateParams.c = 0;
                    updateParams.b = null;
                    flowParams.d = updateParams;
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = S_2.p(productList);
                    // A non-zero a field in the launch result ends the click at once; a zero
                    // result lets the loop go on through the remaining entries.
                    if (activity.billingClient.e(activity, flowParams).a != 0) {
                        return;
                    }
                }
            }
            return;
        }
    }
}

    /**
     * Third step of closing, run once bonusWords has finished flying off the top: it returns
     * bonusWords to its counter spot and hands over to CloseTask.
     */
    public static final class PanelResetTask implements Runnable {
    public final RewardScreen screen;

    public PanelResetTask(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        RewardScreen owner = this.screen;
        Actor content = owner.topBar.bonusWords;
        // Hidden first so the jump back to counterX, counterY is not seen; the 0.1 s fade-in then
        // brings it back.
        content.color.a = 0.0F;
        // Content is detached and re-added to the popup before it is moved back to counterX/counterY.
        content.remove();
        GameStage stage = owner.topBar;
        stage.addActor(stage.bonusWords);
        owner.topBar.bonusWords.setPosition(owner.counterX, owner.counterY);
        owner.topBar.bonusWords.addAction(ActionFactory.newFadeInAction(0.1F));
        // Ends the reset by passing control to closeTask.
        owner.closeTask.run();
    }
}

    /**
     * First step of closing, reached by a click or by the back key.
     */
    public static final class StarRevealListener extends ClickListener {
    public final RewardScreen screen;

    public StarRevealListener(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        RewardScreen owner = this.screen;
        // Stops touches from reaching this stage during the cascade; CloseTask sets the host
        // stage's root back to enabled at the very end.
        owner.stage.root.touchable = Touchable.disabled;
        Group lastItem = owner.cascadeItem13;
        if (lastItem != null) {
            RewardScreen.playStarAnimation(owner, lastItem, 0.0F, false);
            RewardScreen.playStarAnimation(owner, owner.cascadeItem12, 0.1F, false);
        }

        // Delays climb from 0.1 s for item 11 to 0.8 s for items 2 to 0, with items 3 to 5 sharing
        // 0.7 s. Items 0 to 2 therefore finish together at 1.04 s, and item 0 carries the score
        // task.
        RewardScreen.playStarAnimation(owner, owner.cascadeItem11, 0.1F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem10, 0.2F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem9, 0.3F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem8, 0.4F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem7, 0.5F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem6, 0.6F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem5, 0.7F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem4, 0.7F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem3, 0.7F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem2, 0.8F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem1, 0.8F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem0, 0.8F, true);
    }
}

    /**
     * Second step of closing, run after the last cascade item vanishes: the header, the effect
     * layer and bonusWords all leave over the same 0.2 s.
     */
    public static final class ScoreRevealTask implements Runnable {
    public final RewardScreen screen;

    public ScoreRevealTask(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        RewardScreen owner = this.screen;
        Actor row = owner.header;
        row.addAction(ActionFactory.moveBy(0.0F, row.height, 0.2F, null));
        owner.effectLayer.addAction(ActionFactory.newAlphaAction(0.0F, 0.2F));
        // The target y is the screen height plus the title label's height, so bonusWords' bottom
        // ends one title height above the top edge; x stays unchanged.
        MoveToAction move = ActionFactory.newMoveAction(owner.topBar.bonusWords.x, owner.height + owner.titleLabel.height, 0.2F, null);
        RunnableAction done = new RunnableAction();
        // resetTask is chained after the move, so PanelResetTask runs only once bonusWords has
        // left.
        done.runnable = owner.resetTask;
        owner.topBar.bonusWords.addAction(new SequenceAction(move, done));
    }
}

    /**
     * Adds a tinted, centred sprite over the screen, then runs onPanelShown.
     */
    public static final class BannerTask implements Runnable {
    public final RewardScreen screen;

    public BannerTask(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        BlinkingSprite sprite = new BlinkingSprite();
        RewardScreen owner = this.screen;
        owner.banner = sprite;
        TextureRegion region = Regions.boxRays;
        // Sized to the region first, so the banner is centred on the screen at that size.
        sprite.setSize(region.regionWidth, region.regionHeight);
        sprite.setX((owner.width - sprite.width) * 0.5F);
        sprite.setY((owner.height - sprite.height) * 0.5F);
        BlinkingSprite current = owner.banner;
        Color tint = Palette.bannerColor;
        current.setOrigin(Align.center);
        // Without a palette tint, the sprite keeps its default color.
        if (tint != null) {
            current.color.set(tint);
        }

        current.active = true;
        owner.addActor(owner.banner);
        // Runs only after the sprite is on screen; onPanelShown must be non-null here.
        owner.onPanelShown.run();
    }
}

    /** Ends the closing: the shop leaves the screen, the coin counter's "+" and input work again. */
    public static final class CloseTask implements Runnable {
    public final RewardScreen screen;

    public CloseTask(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        RewardScreen owner = this.screen;
        // Re-enables the counter's button and refreshes its score from the coin count read at this
        // moment.
        owner.topBar.bonusWords.bonusButton.isDisabled = false;
        owner.topBar.bonusWords.setScore(anim.tween.ParcelUtils.getCoinCount());
        // Detaches from the host's scene stack, clears the host's reference and removes the actor.
        // Input is restored only after that, so no touch reaches a half-removed screen.
        owner.host.sceneStack.remove(owner);
        owner.host.rewardScreen = null;
        owner.remove();
        owner.host.stage.root.touchable = Touchable.enabled;
    }
}
}
