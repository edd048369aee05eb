package app.puzzle.ui;

import E0.m_2;

import anim.tween.ActionFactory;

import U0.e_2;

import V0.h_2;
import V0.n_2;
import V0.o_2;
import V0.p_2;

import W0.i_2;
import W0.x_2;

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

/**
 * Shop reward screen: builds product cards and banners, and on back runs the star cascade, which
 * hands off to the score, reset and banner tasks in turn.
 */
public final class RewardScreen extends e_2 implements BackHandler {
    /**
     * Maps a product id (LevelData.key) to its ProductReward; both card builders read it
     * without a null check, so every offered id must be present.
     */
    public static final java.util.HashMap productRewards = new java.util.HashMap();
    public BlinkingSprite banner;
    public i_2.a_2 titleStyle;
    public i_2.a_2 textStyle;
    public i_2.a_2 bodyStyle;
    public i_2.a_2 smallStyle;
    public i_2 titleLabel;
    public Assets effects;
    public FrameGroup effectLayer;
    public e_2 rewardRow;
    public e_2 header;
    public GameStage topBar;
    public float counterX;
    public float counterY;
    public float spacing;
    public x_2.a_2 buttonStyle;
    public e_2 cascadeItem0;
    public e_2 cascadeItem1;
    public e_2 cascadeItem2;
    public e_2 cascadeItem3;
    public e_2 cascadeItem4;
    public e_2 cascadeItem5;
    public e_2 cascadeItem6;
    public e_2 cascadeItem7;
    public e_2 cascadeItem8;
    public e_2 cascadeItem9;
    public e_2 cascadeItem10;
    public e_2 cascadeItem11;
    public e_2 cascadeItem12;
    public e_2 cascadeItem13;
    public Y0.a_2<e_2> createdGroups;
    public Runnable closeTask;
    public Runnable onPanelShown;
    public boolean revealed;
    public WordConnectScreen host;
    public float padding;
    public float maxTextWidth;
    public StarRevealListener starListener;
    public ScoreRevealTask scoreTask;
    public PanelResetTask resetTask;
    public ProductClickListener purchaseListener;
    /** A cover to take away once the cards are laid out (none is put up). */
    public U0.b_2 overlay;

    /**
     * Opens over the game screen: the shop's background and its (still empty) content group. The
     * header and the cards follow when the products arrive (PurchaseActivity's products listener).
     */
    public RewardScreen(app.intro.BaseGameScreen host) {
        this.host = host;
        topBar = host.topBar;
        a0(host.stage.j.b, host.stage.j.c);
        effectLayer = new FrameGroup(u_3, v);
        i0(effectLayer);
        rewardRow = new e_2();
        maxTextWidth = 0.8F;
        starListener = new StarRevealListener(this);
        scoreTask = new ScoreRevealTask(this);
        resetTask = new PanelResetTask(this);
        purchaseListener = new ProductClickListener(this);
        closeTask = new CloseTask(this);
    }

    // Waits, pops the group slightly larger, shrinks it away and fades it out;
    // the last group of the cascade also triggers the score task.
    public static void playStarAnimation(RewardScreen screen, e_2 group, float delay, boolean last) {
        // Every step starts after the same delay, so within one call grow, shrink and fade all
        // wait equally.
        V0.c_2 wait = ActionFactory.newWaitAction(delay);
        o_2 grow = ActionFactory.newScaleToAction(1.05F, 1.05F, 0.08F, R0.e_2.e);
        o_2 shrink = ActionFactory.newScaleToAction(0.0F, 0.0F, 0.16F, R0.e_2.d);
        V0.i_2 sequence = new p_2();
        sequence.e(wait);
        sequence.e(grow);
        sequence.e(shrink);
        // Only the final group chains scoreTask, so the score reveal starts after the slowest
        // item: 0.8 + 0.08 + 0.16 = 1.04 s.
        if (last) {
            n_2 done = new n_2();
            done.m = screen.scoreTask;
            sequence.e(done);
        }

        // Null groups are skipped, which lets the cascade pass unset items.
        if (group != null) {
            group.A(new p_2(ActionFactory.newWaitAction(delay), ActionFactory.newAlphaAction(0.0F, 0.24F)));
            group.A(sequence);
        }

    }

    @Override
    public final boolean onBackPressed() {
        // Back is always consumed; it starts the cascade instead of leaving the screen.
        starListener.b(null);
        return true;
    }

    /**
     * Children are positioned from those placed before them, so reordering the steps breaks the
     * layout.
     */
    public final e_2 createProductCard(LevelData data) {
        e_2 card = new e_2();
        createdGroups.b(card);
        card.y = 0.5F;
        card.z = 0.5F;
        card.B.d = 0.0F;
        card.c0(rewardRow.u_3);
        U0.b_2 background = new W0.f_2(ViewUtils.iapCard1);
        background.c0(card.u_3);
        background.T(Palette.cardColor);
        card.i0(background);
        x_2 buyButton = new x_2(data.title, buttonStyle);
        // The product id rides on the button and is read back by ProductClickListener on tap.
        String productId = buyButton.o = data.key;
        buyButton.B(purchaseListener);
        buyButton.c0(background.u_3 * 0.4F);
        buyButton.G = true;
        buyButton.y = 0.8F;
        buyButton.z = 0.8F;
        float labelWidth = buyButton.D0.h();
        float maxWidth = buyButton.u_3 * maxTextWidth;
        // Shrinks an over-long title to fit, e.g. 300 wide against a 200 button and maxTextWidth
        // 0.8: limit 160, scale 160/300 ≈ 0.53.
        if (labelWidth > maxWidth) {
            i_2 label = buyButton.D0;
            label.l0(maxWidth / label.h());
        }
        // Centres the button by its width times y, not its raw width.
        buyButton.d0((card.u_3 - buyButton.u_3 * buyButton.y) * 0.5F);
        buyButton.e0(padding);
        card.i0(buyButton);
        U0.b_2 inner = new W0.f_2(ViewUtils.iapCard2);
        inner.c0(card.u_3 - padding * 2.0F);
        float iconHeight = Regions.bundleCoins.p * 1.2F;
        inner.V(padding * 2.0F + iconHeight);
        inner.T(Palette.cardInnerColor);
        inner.d0(padding);
        inner.e0(buyButton.v * buyButton.z + buyButton.t + padding);
        card.i0(inner);
        // Throws if levelCache has no entry for this id.
        RewardTier reward = (RewardTier) productRewards.get(productId);
        U0.b_2 picture = new W0.f_2(reward.picture);
        picture.d0(card.u_3 - picture.u_3 - padding * 2.0F);
        picture.e0(inner.t + padding);
        card.i0(picture);
        U0.b_2 description = new i_2(data.message, bodyStyle);
        description.d0((card.u_3 - description.u_3) * 0.5F);
        description.e0(inner.t + inner.v + padding);
        card.i0(description);
        // Background height can only be set once the description has a position.
        background.V(description.t + description.v + padding);
        card.V(background.v);
        U0.b_2 mainIcon = new W0.f_2(Regions.bundleCoins);
        mainIcon.d0(inner.s + padding);
        mainIcon.e0(inner.v * 0.6F + inner.t);
        card.i0(mainIcon);
        i_2 mainLabel = new i_2(D0.g_2.d("x", reward.mainAmount), smallStyle);
        mainLabel.l0(0.75F);
        mainLabel.d0(mainIcon.u_3 * 0.5F + mainIcon.s);
        mainLabel.e0(mainIcon.t - mainLabel.v * 0.25F);
        card.i0(mainLabel);
        // The four bonus icons share one row at 12% of the inner height; each label is centred on
        // its icon and dropped a quarter of its height.
        U0.b_2 firstIcon = new W0.f_2(Regions.bundleRandomHint);
        firstIcon.d0(mainIcon.s);
        firstIcon.e0(inner.v * 0.12F + inner.t);
        card.i0(firstIcon);
        i_2 firstLabel = new i_2(D0.g_2.d("x", reward.firstBonus), smallStyle);
        firstLabel.l0(0.75F);
        firstLabel.d0(firstIcon.u_3 * 0.5F + firstIcon.s);
        firstLabel.e0(firstIcon.t - firstLabel.v * 0.25F);
        card.i0(firstLabel);
        U0.b_2 secondIcon = new W0.f_2(Regions.bundleMultiRandomHint);
        // Gaps widen after the first icon: 1.5 icon widths, then 2.
        secondIcon.d0(firstIcon.u_3 * 1.5F + firstIcon.s);
        secondIcon.e0(firstIcon.t);
        card.i0(secondIcon);
        i_2 secondLabel = new i_2(D0.g_2.d("x", reward.secondBonus), smallStyle);
        secondLabel.l0(0.75F);
        secondLabel.d0(secondIcon.u_3 * 0.5F + secondIcon.s);
        secondLabel.e0(firstLabel.t);
        card.i0(secondLabel);
        U0.b_2 thirdIcon = new W0.f_2(Regions.bundleFingerHint);
        thirdIcon.d0(secondIcon.u_3 * 2.0F + secondIcon.s);
        thirdIcon.e0(secondIcon.t);
        card.i0(thirdIcon);
        i_2 thirdLabel = new i_2(D0.g_2.d("x", reward.thirdBonus), smallStyle);
        thirdLabel.l0(0.75F);
        thirdLabel.d0(thirdIcon.u_3 * 0.5F + thirdIcon.s);
        thirdLabel.e0(secondLabel.t);
        card.i0(thirdLabel);
        U0.b_2 fourthIcon = new W0.f_2(Regions.bundleRocket);
        fourthIcon.d0(thirdIcon.u_3 * 2.0F + thirdIcon.s);
        fourthIcon.e0(thirdIcon.t);
        card.i0(fourthIcon);
        i_2 fourthLabel = new i_2(D0.g_2.d("x", reward.fourthBonus), smallStyle);
        fourthLabel.l0(0.75F);
        fourthLabel.d0(fourthIcon.u_3 * 0.5F + fourthIcon.s);
        fourthLabel.e0(thirdLabel.t);
        card.i0(fourthLabel);
        card.W(2);
        return card;
    }

    /**
     * Card size is derived from the button, so it is set only after the button is sized.
     */
    public final e_2 createCompactCard(LevelData data) {
        e_2 card = new e_2();
        createdGroups.b(card);
        card.B.d = 0.0F;
        card.y = 0.5F;
        card.z = 0.5F;
        U0.b_2 background = new W0.f_2(ViewUtils.iapCard1);
        background.T(Palette.cardColor);
        card.i0(background);
        U0.b_2 inner = new W0.f_2(ViewUtils.iapCard2);
        inner.T(Palette.cardInnerColor);
        card.i0(inner);
        x_2 buyButton = new x_2(data.title, buttonStyle);
        String productId = buyButton.o = data.key;
        buyButton.B(purchaseListener);
        buyButton.c0(rewardRow.u_3 * 0.26F);
        buyButton.G = true;
        buyButton.y = 0.95F;
        buyButton.z = 0.8F;
        float labelWidth = buyButton.D0.h();
        float maxWidth = buyButton.u_3 * maxTextWidth;
        if (labelWidth > maxWidth) {
            i_2 label = buyButton.D0;
            label.l0(maxWidth / label.h());
        }
        card.i0(buyButton);
        RewardTier reward = (RewardTier) productRewards.get(productId);
        U0.b_2 picture = new W0.f_2(reward.picture);
        card.i0(picture);
        i_2 amountLabel = new i_2("" + reward.mainAmount, bodyStyle);
        amountLabel.k0(1, 1);
        float amountWidth = amountLabel.u_3;
        float buttonWidth = buyButton.u_3;
        // An amount wider than the button is scaled to 90% of it, e.g. 250 against 200 gives 0.72.
        if (amountWidth > buttonWidth) {
            amountLabel.l0(buttonWidth * 0.9F / amountWidth);
        }
        card.i0(amountLabel);
        card.c0(padding * 2.0F + buyButton.u_3);
        // Height is 4.5 times the scaled button height, e.g. 40 × 0.8 × 4.5 = 144.
        card.V(buyButton.v * buyButton.z * 4.5F);
        background.a0(card.u_3, card.v);
        buyButton.d0((card.u_3 - buyButton.u_3 * buyButton.y) * 0.5F);
        buyButton.e0(padding * 1.3F);
        amountLabel.d0((card.u_3 - amountLabel.u_3) * 0.5F);
        amountLabel.e0(card.v - amountLabel.v * 1.2F);
        // Inner panel ends half a label height below the amount label.
        inner.a0(buyButton.u_3, amountLabel.t - amountLabel.v * 0.5F);
        inner.d0(padding);
        inner.e0(padding);
        picture.d0((card.u_3 - picture.u_3) * 0.5F);
        picture.e0(inner.v * 0.45F + inner.t);
        card.W(2);
        return card;
    }

    public final e_2 createBanner(D0.a_2 color, String text) {
        E0.e_2 patch = ViewUtils.ribbon;
        U0.b_2 background = new W0.f_2(patch);
        background.T(color);
        e_2 group = new e_2();
        group.i0(background);
        i_2 label = new i_2(text, textStyle);
        float labelWidth = label.u_3;
        float rowWidth = rewardRow.u_3;
        // Text is capped at 60% of the row, e.g. row 500, text 400: scale 300/400 = 0.75.
        if (labelWidth > rowWidth * 0.6F) {
            label.l0(rowWidth * 0.6F / labelWidth);
        }
        float scaledWidth = label.u_3 * label.P;
        // Width uses the scaled text width plus the patch k and l margins, so the banner hugs the
        // text.
        background.c0(patch.k + patch.l + scaledWidth);
        group.a0(background.u_3, background.v);
        label.d0((group.u_3 - label.u_3 * label.P) * 0.5F);
        label.e0((group.v - label.v) * 0.3F);
        group.i0(label);
        group.B.d = 0.0F;
        group.W(2);
        group.y = 0.5F;
        group.z = 0.5F;
        createdGroups.b(group);
        return group;
    }

    public static final class ProductClickListener extends X0.d_2 {
    public final RewardScreen screen;

    public ProductClickListener(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void b(U0.b_2 actor) {
        PurchaseActivity.PurchaseHandler handler = screen.host.game.purchaseHandler;
        String productId = actor.o;
        AppContainer.instance.log("iap", "purchase this:" + productId);
        PurchaseActivity activity = screen.host.game.activity;
        if (activity.billingClient != null) {
            // Nothing happens without a billing client or a product whose id matches the tapped
            // button.
            for (g_2 details : activity.productDetails) {
                if (details.c.equals(productId)) {
                    // Build the billing flow parameters for the matching product and launch it.
                    ArrayList list = new ArrayList<>();
                    u0.e_2.a_2.a_3 paramsBuilder = new u0.e_2.a_2.a_3();
                    paramsBuilder.a = details;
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

                    // A product with h set needs an offer token, otherwise construction throws.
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
                    // Only a nonzero launch result stops the loop early.
                    if (activity.billingClient.e(activity, flowParams).a != 0) {
                        return;
                    }
                }
            }
            return;
        }
    }
}

    public static final class PanelResetTask implements Runnable {
    public final RewardScreen screen;

    public PanelResetTask(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        RewardScreen owner = this.screen;
        U0.b_2 content = owner.topBar.bonusWords;
        content.B.d = 0.0F;
        // Content is detached and re-added to the popup before it is moved back to popupX/popupY.
        content.R();
        GameStage stage = owner.topBar;
        stage.i0(stage.bonusWords);
        owner.topBar.bonusWords.X(owner.counterX, owner.counterY);
        owner.topBar.bonusWords.A(ActionFactory.newFadeInAction(0.1F));
        // Ends the reset by passing control to onBannerShown.
        owner.closeTask.run();
    }
}

    public static final class StarRevealListener extends X0.d_2 {
    public final RewardScreen screen;

    public StarRevealListener(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void b(U0.b_2 actor) {
        RewardScreen owner = this.screen;
        // Set before any animation is queued, so it holds for the whole cascade.
        owner.j.m.p = U0.i_2.disabled;
        e_2 lastItem = owner.cascadeItem13;
        // Items 13 and 12 run only when item 13 exists; lower items go through regardless and rely
        // on the null skip.
        if (lastItem != null) {
            RewardScreen.playStarAnimation(owner, lastItem, 0.0F, false);
            RewardScreen.playStarAnimation(owner, owner.cascadeItem12, 0.1F, false);
        }

        RewardScreen.playStarAnimation(owner, owner.cascadeItem11, 0.1F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem10, 0.2F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem9, 0.3F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem8, 0.4F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem7, 0.5F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem6, 0.6F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem5, 0.7F, false);
        // Items 5, 4 and 3 share 0.7 s and 2 to 0 share 0.8 s, so the tail animates in groups.
        RewardScreen.playStarAnimation(owner, owner.cascadeItem4, 0.7F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem3, 0.7F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem2, 0.8F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem1, 0.8F, false);
        RewardScreen.playStarAnimation(owner, owner.cascadeItem0, 0.8F, true);
    }
}

    public static final class ScoreRevealTask implements Runnable {
    public final RewardScreen screen;

    public ScoreRevealTask(RewardScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        RewardScreen owner = this.screen;
        U0.b_2 row = owner.header;
        row.A(ActionFactory.moveBy(0.0F, row.v, 0.2F, null));
        owner.effectLayer.A(ActionFactory.newAlphaAction(0.0F, 0.2F));
        // X stays as it is; only the popup content moves, to the screen height plus the title
        // height.
        h_2 move = ActionFactory.newMoveAction(owner.topBar.bonusWords.s, owner.v + owner.titleLabel.v, 0.2F, null);
        n_2 done = new n_2();
        // resetTask runs only after the 0.2 s move ends.
        done.m = owner.resetTask;
        owner.topBar.bonusWords.A(new p_2(move, done));
    }
}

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
        m_2 region = Regions.boxRays;
        // Sized to the region first, so the banner is centred on the screen at that size.
        sprite.a0(region.o, region.p);
        sprite.d0((owner.u_3 - sprite.u_3) * 0.5F);
        sprite.e0((owner.v - sprite.v) * 0.5F);
        BlinkingSprite current = owner.banner;
        D0.a_2 tint = Palette.bannerColor;
        current.W(1);
        if (tint != null) {
            current.B.e(tint);
        }

        current.active = true;
        owner.i0(owner.banner);
        // onPanelShown runs after the banner is added.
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
        owner.topBar.bonusWords.bonusButton.A0 = false;
        owner.topBar.bonusWords.setScore(anim.tween.ParcelUtils.getCoinCount());
        owner.host.sceneStack.remove(owner);
        owner.host.rewardScreen = null;
        owner.R();
        owner.host.stage.m.p = U0.i_2.enabled;
    }
}
}
