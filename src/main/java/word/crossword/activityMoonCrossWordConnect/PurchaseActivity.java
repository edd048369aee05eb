/*
 * Runs in-app billing beneath the launcher: onCreate builds and connects a billing client when
 * purchases are enabled, onBillingSetupResult queries the remove-ads product, and onPurchaseUpdate
 * sends completed purchases to handlePurchases or shows an error prompt. handlePurchases
 * acknowledges remove-ads, consumes other products and passes them to
 * PurchaseHandler.recordPurchase, which turns off ads, persists that choice and grants shop
 * rewards. openShop pushes a RewardScreen and queries every product in
 * RewardScreen.productRewards; ProductsResponseListener then builds the shop header and list, or
 * removes the screen and shows an error. These paths reach the screen through
 * purchaseHandler.purchaseCallback, so it must be set before responses arrive.
 */
package word.crossword.activityMoonCrossWordConnect;

import com.badlogic.gdx.utils.Align;

import app.common.DateHolidayUtils;

import anim.tween.ActionFactory;

import tasks.BillingRunnable;

import core.AppContainer;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import params.AcknowledgeParams;

import app.consent.AdsConsentActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.ads.Eh;
import com.google.android.gms.internal.ads.Wk;
import com.google.android.gms.internal.play_billing.J0_2;
import com.google.android.gms.internal.play_billing.O_2;
import com.google.android.gms.internal.play_billing.S_2;
import com.google.android.gms.internal.play_billing.l0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import platform.PlatformCallback;

import app.intro.WordConnectScreen;

import app.search.BaseScene;
import app.search.PromptScene;

import app.puzzle.ui.LevelData;
import reward.RewardTier;
import app.puzzle.ui.RewardScreen;

import billing.AcknowledgeCallback;
import billing.BillingClient;
import billing.BillingClientBuilder;
import billing.BillingSetupListener;
import billing.ConsumeCallback;
import billing.Processor;
import billing.ProductDetail;
import billing.PurchasesUpdatedListener;
import billing.StartToken;
import billing.WorkLauncher;

import org.json.JSONObject;

import purchases.PendingPurchases;

import app.ui.ViewUtils;

import assets.Assets;

import app.intro.BaseGameScreen;
import game.bonus.BonusWordsLayer;
import game.bonus.GameStage;
import ads.support.TaskRunnable;
import res.Regions;
import theme.Palette;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class PurchaseActivity extends AdsConsentActivity implements PurchasesUpdatedListener, BillingSetupListener
{
	/**
	 * Passed to billingClient.acknowledge and billingClient.consume in handlePurchases; neither
	 * adds behaviour of its own.
	 */
	public final AcknowledgeListener acknowledgeListener;
	public final ConsumeListener consumeListener;
	/**
	 * Lays out the shop when the query from openShop returns.
	 */
	public final ProductsResponseListener productsListener;
	/**
	 * Created only in onCreate when purchases are enabled; otherwise it stays null.
	 */
	public PurchaseHandler purchaseHandler;
	public BillingClient billingClient;
	/**
	 * Holds the list from the last successful shop query, in the reversed order
	 * ProductsResponseListener leaves it in.
	 */
	public List<ProductDetail> productDetails;

	public PurchaseActivity()
	{
		this.acknowledgeListener = new AcknowledgeListener();
		this.consumeListener = new ConsumeListener();
		this.productsListener = new ProductsResponseListener(this);
	}

	/**
	 * Walks the purchases from a successful update. An entry counts only if its purchaseState is
	 * not 4, and a missing state reads as 1. An unacknowledged remove-ads purchase is acknowledged
	 * and any other product is consumed so it can be bought again; both are then recorded as new.
	 * An already acknowledged remove-ads purchase is recorded with newPurchase false, which
	 * reapplies the ad-free state without granting rewards; other acknowledged products are
	 * ignored.
	 */
	public final void handlePurchases(List<Purchase> purchases)
	{
		int length = purchases.size();
		int i = 0;
		while (i < length)
		{
			boolean purchased;
			Purchase purchase = (Purchase) purchases.get(i);
			JSONObject jsonObject = purchase.c;
			if (jsonObject.optInt("purchaseState", 1) != 4)
			{
				purchased = true;
			}
			else
			{
				purchased = false;
			}
			if (purchased)
			{
				if (jsonObject.optInt("purchaseState", 1) != 4)
				{
					// A missing acknowledged field reads as true, so such a purchase is treated as
					// already acknowledged.
					if (!jsonObject.optBoolean("acknowledged", true))
					{
						// Only the first product id of the purchase is checked.
						String productId = ((String) purchase.a().get(0));
						String productRemoveAds = getString(R.string.remove_ads);
						if (productId.equals(productRemoveAds))
						{
							// The token is read from "token", falling back to "purchaseToken".
							String token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
							if (token == null)
							{
								throw new IllegalArgumentException("Purchase token must be set");
							}
							AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
							acknowledgeParams.purchaseToken = token;
							billingClient.acknowledge(acknowledgeParams, acknowledgeListener);
						}
						else
						{
							String token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
							if (token == null)
							{
								throw new IllegalArgumentException("Purchase token must be set");
							}
							Wk consumeParams = new Wk();
							consumeParams.j = token;
							billingClient.consume(consumeParams, consumeListener);
						}
						productId = ((String) purchase.a().get(0));
						purchaseHandler.recordPurchase(productId, true);
					}
					else
					{
						String productId = ((String) purchase.a().get(0));
						String productRemoveAds = getString(R.string.remove_ads);
						if (productId.equals(productRemoveAds))
						{
							productId = ((String) purchase.a().get(0));
							purchaseHandler.recordPurchase(productId, false);
						}
					}
				}
			}
			i++;
		}
	}

	/**
	 * Runs when startConnection finishes; a response code of 0 means the connection is up, and any
	 * other code is only logged with its value.
	 */
	@Override
	public final void onBillingSetupResult(a_2 result)
	{
		String message;
		if (result.a == 0)
		{
			List<StartToken.Product> products;
			BillingClient client = billingClient;
			if (client != null)
			{
				// Each failure path below logs an error code on the client and delivers the same
				// fallback result to this callback; runWithTimeout gets 30000L as its timeout.
				PlatformCallback callback = new PlatformCallback(2, this);
				if (!client.isReady())
				{
					client.logError(2, 9, b_2.k);
					O_2 ignored = S_2.k;
					callback.deliver(l0_2.n);
				}
				else if (TextUtils.isEmpty("inapp"))
				{
					J0_2.f("BillingClient", "Please provide a valid product type.");
					client.logError(50, 9, b_2.f);
					O_2 ignored = S_2.k;
					callback.deliver(l0_2.n);
				}
				else if (BillingClient.runWithTimeout(new BillingRunnable(client, callback), 30000L, new Eh(7, client, callback), client.getExecutor(), client.getHandler()) == null)
				{
					client.logError(25, 9, client.getDefaultResult());
					O_2 ignored = S_2.k;
					callback.deliver(l0_2.n);
				}
			}
			// Then queries details for the single remove-ads product of type "inapp";
			// ProductQueryListener receives the answer.
			products = new ArrayList<>();
			String removeAds = getString(R.string.remove_ads);
			StartToken.Product.Builder productBuilder = new StartToken.Product.Builder();
			productBuilder.productId = removeAds;
			productBuilder.productType = "inapp";
			products.add(productBuilder.build());
			StartToken.Builder queryParams = new StartToken.Builder();
			queryParams.setProductList(products);
			queryParams.build();
			StartToken params = queryParams.build();
			billingClient.queryProductDetailsAsync(params, new ProductQueryListener(this));
			message = "billing service disconnected";
		}
		else
		{
			message = "error in billing service connection, error code:" + result.a;
		}
		Log.d("iap", message);
	}

	/**
	 * When the isPurchaseEnabled resource is true, creates the handler and billing client and
	 * starts the connection; when false, purchaseHandler and billingClient stay null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getResources().getBoolean(R.bool.isPurchaseEnabled))
		{
			purchaseHandler = new PurchaseHandler();
			BillingClientBuilder.Builder builder = new BillingClientBuilder.Builder(this);
			builder.pendingPurchases = new PendingPurchases();
			// The listener is this activity, so both null checks pass and the listener-taking
			// constructors are the ones used.
			builder.listener = this;
			if (builder.listener == null)
			{
				throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
			}
			else if (builder.pendingPurchases == null)
			{
				throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
			} else
			{
				BillingClient client;
				if (builder.listener != null)
				{
					PendingPurchases pendingPurchases = builder.pendingPurchases;
					PurchasesUpdatedListener purchasesUpdatedListener = builder.listener;
					// isPendingSupported picks WorkLauncher or a plain BillingClient; both take
					// the same arguments.
					if (builder.isPendingSupported())
					{
						client = new WorkLauncher(pendingPurchases, this, purchasesUpdatedListener);
					} else
					{
						client = new BillingClient(pendingPurchases, this, purchasesUpdatedListener);
					}
				} else
				{
					PendingPurchases pendingPurchases = builder.pendingPurchases;
					if (builder.isPendingSupported())
					{
						client = new WorkLauncher(pendingPurchases, this);
					} else
					{
						client = new BillingClient(pendingPurchases, this);
					}
				}

				billingClient = client;
				// The result arrives in onBillingSetupResult.
				client.startConnection(this);
			}
		}
	}

	/**
	 * Code 0 with a list goes to handlePurchases. Code 1 gets no prompt. Any other code, and also
	 * 0 with a null list, shows an error prompt on the open RewardScreen with the code in its
	 * text, registered as id 2, and input is re-enabled. That path reads purchaseCallback and its
	 * rewardScreen, so the shop must be open.
	 */
	@Override
	public final void onPurchaseUpdate(a_2 result, List<Purchase> purchases)
	{
		int responseCode = result.a;
		if (responseCode == 0 && purchases != null)
		{
			handlePurchases(purchases);
		}
		else if (responseCode != 1)
		{
			RewardScreen rewardScreen = purchaseHandler.purchaseCallback.parent.owner.rewardScreen;
			String title = ActionFactory.strings.get("iap_error");
			String message = ActionFactory.formatMessage("iap_error_text", responseCode);
			float sceneWidth = rewardScreen.width;
			float sceneHeight = rewardScreen.height;
			String buttonTitle = ActionFactory.strings.get("okay");
			WordConnectScreen screen = rewardScreen.host;
			BaseScene errorPrompt = new PromptScene(sceneWidth, sceneHeight, screen, title, message, buttonTitle, null);
			errorPrompt.registerId(2);
			rewardScreen.addActor(errorPrompt);
			errorPrompt.show();
			screen.stage.root.touchable = Touchable.enabled;
		}
	}

	/**
	 * The connection is ended only while the client reports ready, and billing teardown runs
	 * before the superclass's onDestroy.
	 */
	@Override
	public void onDestroy()
	{
		BillingClient client = billingClient;
		if (client != null)
		{
			if (client.isReady())
			{
				billingClient.endConnection();
				billingClient = null;
			}
		}
		super.onDestroy();
	}

	/**
	 * Opens the shop over the game screen: the reward screen waits, with input off, for the
	 * products of RewardScreen.levelCache, which productsListener lays out (or it shows the error
	 * prompt). purchaseHandler.purchaseCallback must be set first.
	 */
	public final void openShop(BaseGameScreen screen)
	{
		screen.rewardScreen = new RewardScreen(screen);
		screen.stage.addActor(screen.rewardScreen);
		screen.sceneStack.push(screen.rewardScreen);
		// Input stays off until the product response arrives; the error path turns it back on.
		screen.stage.root.touchable = Touchable.disabled;
		List<StartToken.Product> products = new ArrayList<>();
		// The ids are copied into a TreeSet, so the query lists them in sorted order whatever the
		// map's order.
		for (Object productId : new java.util.TreeSet<Object>(RewardScreen.productRewards.keySet()))
		{
			StartToken.Product.Builder productBuilder = new StartToken.Product.Builder();
			productBuilder.productId = (String) productId;
			productBuilder.productType = "inapp";
			products.add(productBuilder.build());
		}
		StartToken.Builder queryParams = new StartToken.Builder();
		queryParams.setProductList(products);
		// Requires billingClient, which is null when purchases are disabled.
		billingClient.queryProductDetailsAsync(queryParams.build(), productsListener);
	}

	public final class AcknowledgeListener implements AcknowledgeCallback
	{
	}

	public final class ConsumeListener implements ConsumeCallback
	{
	}

	/**
	 * On code 0, builds one LevelData per product and, if the RewardScreen is still open, lays out
	 * the header and hands the list to TaskRunnable; any other code removes the screen and shows
	 * an error prompt.
	 */
	public final class ProductsResponseListener implements Processor
	{
		public final PurchaseActivity activity;

		@Override
		public final void process(a_2 result, ArrayList productDetails)
		{
			int responseCode = result.a;
			PurchaseActivity activity = this.activity;
			if (responseCode == 0)
			{
				PurchaseHandler purchaseHandler = activity.purchaseHandler;
				// The stored list is the same object that is reversed next, so productDetails also
				// ends up in reversed order.
				activity.productDetails = productDetails;
				ArrayList products = new ArrayList();
				Collections.reverse(productDetails);
				Iterator it = productDetails.iterator();
				while (it.hasNext())
				{
					ProductDetail productDetail = (ProductDetail) it.next();
					String productId = productDetail.productId;
					String productName = productDetail.getDetails().title;
					// key is the product id, title the product title, and message the price until
					// it is replaced below.
					LevelData levelData = new LevelData();
					levelData.key = productId;
					levelData.title = productName;
					levelData.message = productDetail.price;
					products.add(levelData);
				}
				WordConnectScreen state = purchaseHandler.purchaseCallback.parent.owner;
				RewardScreen screen = state.rewardScreen;
				if (screen != null)
				{
					it = products.iterator();
					while (it.hasNext())
					{
						LevelData product = (LevelData) it.next();
						String key = product.key;
						// Overwrites each price with the localized string for the product id.
						product.message = ActionFactory.strings.get(key);
					}
					Actor contentBox = screen.rewardRow;
					float scale;
					// Narrow screens use 75% of the screen width and others 90%; with width 1000
					// the row is 750 or 900, and padding and spacing become 3% of it, 22.5 or 27.
					if (ViewUtils.isNarrowScreen())
					{
						scale = 0.75F;
					}
					else
					{
						scale = 0.9F;
					}
					contentBox.setWidth(scale * screen.width);
					screen.spacing = screen.padding = contentBox.width * 0.03F;

					// Text styles for the shop entries
					Assets assets = state.game.assets;
					BitmapFont primaryFont = assets.get(BitmapFont.class, Assets.font1);
					screen.textStyle = new Label.LabelStyle(primaryFont, Palette.PRIMARY_TEXT);
					BitmapFont secondaryFont = assets.get(BitmapFont.class, Assets.font2);
					Label.LabelStyle secondaryStyle = new Label.LabelStyle(secondaryFont, Palette.SECONDARY_TEXT);
					screen.bodyStyle = secondaryStyle;
					if (secondaryStyle.fontColor != null)
					{
						new Color(secondaryStyle.fontColor);
					}
					new TextureRegionDrawable(Regions.rewardCountBg);
					BitmapFont labelFont = assets.get(BitmapFont.class, Assets.font1);
					screen.smallStyle = new Label.LabelStyle(labelFont, Palette.TERTIARY_TEXT);

					// Header bar holding the coin counter, the icon button and the title
					screen.addActor(screen.header = new Group());
					// The header starts at y = screen.height, just above the visible top, and
					// slides down later.
					screen.header.setY(screen.height);
					Actor background = new Image(ViewUtils.rect);
					background.setWidth(screen.width);
					GameStage topBar = screen.topBar;
					// The header's height is 1.5 times the height of the top bar's coin counter.
					background.setHeight(topBar.bonusWords.height * 1.5F);
					background.setColor(Palette.HEADER_BACKGROUND);
					screen.header.setSize(background.width, background.height);
					screen.header.addActor(background);
					BonusWordsLayer coinCounter = topBar.bonusWords;
					// The counter's old position is kept in counterX and counterY before it moves
					// from the top bar into the header.
					screen.counterX = coinCounter.x;
					screen.counterY = coinCounter.y;
					coinCounter.remove();
					// The margin is 10% of the counter width, for example 12 for a width of 120;
					// the counter sits that far from the left and is centred vertically by its
					// scaled height.
					float margin = coinCounter.width * 0.1F;
					coinCounter.setX(margin);
					coinCounter.setY((screen.header.height - coinCounter.height * coinCounter.scaleY) * 0.5F);
					screen.header.addActor(coinCounter);
					// Its bonus button is disabled while the counter sits in the shop header.
					coinCounter.bonusButton.isDisabled = true;

					ImageButton.ImageButtonStyle iconStyle = new ImageButton.ImageButtonStyle();
					iconStyle.up = new TextureRegionDrawable(Regions.closeButtonUp);
					iconStyle.down = new TextureRegionDrawable(Regions.closeButtonDown);
					ImageButton iconButton = new ImageButton(iconStyle);
					iconButton.transform = true;
					// The close button sits the same margin from the right edge and uses
					// starListener, the listener recordPurchase also triggers after a purchase.
					iconButton.setX(screen.header.width - margin - iconButton.width * iconButton.scaleX);
					iconButton.setY((screen.header.height - iconButton.height * iconButton.scaleY) * 0.5F);
					screen.header.addActor(iconButton);
					iconButton.addListener(screen.starListener);

					BitmapFont titleFont = assets.get(BitmapFont.class, Assets.font1);
					screen.titleStyle = new Label.LabelStyle(titleFont, Palette.TITLE_TEXT);
					(screen.titleLabel = new Label(ActionFactory.strings.get("shop"), screen.titleStyle)).setFontScale(1.4F);
					Label titleLabel = screen.titleLabel;
					float labelWidth = titleLabel.width;
					float maxWidth = screen.header.width * 0.4F;
					// The title is fitted into 40% of the header width: with a header 1000 wide, a
					// 500-wide label gets font scale 400 / 500 = 0.8.
					if (labelWidth > maxWidth)
					{
						titleLabel.setFontScale(maxWidth / labelWidth);
					}
					screen.titleLabel.setAlignment(Align.center, Align.center);
					// Centred on the screen width, which the header's background also spans.
					titleLabel.setX((screen.width - titleLabel.width) * 0.5F);
					screen.header.addActor(titleLabel);
					titleLabel.setY((screen.header.height - titleLabel.height) * 0.5F);

					(screen.buttonStyle = new TextButton.TextButtonStyle()).font = assets.get(BitmapFont.class, Assets.font1);
					TextButton.TextButtonStyle buttonStyle = screen.buttonStyle;
					buttonStyle.fontColor = Palette.BUTTON_TEXT;
					buttonStyle.up = new NinePatchDrawable(ViewUtils.buttonUp);
					buttonStyle.down = new NinePatchDrawable(ViewUtils.buttonDown);

					// Slide the header into view, then fill in the product list
					Actor header = screen.header;
					// Target y is screen.height minus the header height, reached in 0.15 s with
					// pow2Out easing; TaskRunnable also receives 4.
					MoveToAction moveAction = ActionFactory.newMoveAction(header.x, screen.height - header.height, 0.15F, Interpolation.pow2Out);
					RunnableAction runAction = new RunnableAction();
					runAction.runnable = new TaskRunnable(screen, products, 4);
					screen.header.addAction(new SequenceAction(moveAction, runAction));
				}
			}
			else
			{
				// The RewardScreen is taken off the stage and the scene stack and cleared, so a
				// later openShop builds a new one.
				WordConnectScreen screen = activity.purchaseHandler.purchaseCallback.parent.owner;
				Actor rewardScreen = screen.rewardScreen;
				if (rewardScreen != null)
				{
					rewardScreen.remove();
					screen.sceneStack.remove(rewardScreen);
					screen.rewardScreen = null;
				}
				String title = ActionFactory.strings.get("iap_error");
				String message = ActionFactory.formatMessage("iap_error_text", responseCode);
				Stage gameStage = screen.stage;
				// The prompt spans the stage viewport's world size, is registered as id 1 and
				// closes through popupCloseTask; input is re-enabled so it can be tapped.
				float sceneWidth = gameStage.viewport.worldWidth;
				float sceneHeight = gameStage.viewport.worldHeight;
				String buttonTitle = ActionFactory.strings.get("okay");
				WordConnectScreen.PopupCloseTask closeTask = screen.popupCloseTask;
				BaseScene errorPrompt = new PromptScene(sceneWidth, sceneHeight, screen, title, message, buttonTitle, closeTask);
				errorPrompt.registerId(1);
				gameStage.addActor(errorPrompt);
				errorPrompt.show();
				gameStage.root.touchable = Touchable.enabled;
			}
		}

		public ProductsResponseListener(PurchaseActivity purchaseActivity)
		{
			this.activity = purchaseActivity;
		}
	}

    public final class PurchaseHandler {

        /**
         * Set once remove-ads is recorded; nothing here clears it.
         */
        public boolean hasPurchased;
        public WordConnectScreen.ShopListener.BillingCallback purchaseCallback;

        /**
         * For the remove-ads id, logs the purchase, turns ads off and stores removeAdsKey as true
         * in the default shared preferences so the choice survives restarts; other ids only log
         * "no". The cast in the banner step requires the activity to be the launcher subclass.
         */
        public final void recordPurchase(String productId, boolean newPurchase) {
            PurchaseActivity activity = PurchaseActivity.this;

            String productRemoveAds = activity.getString(R.string.remove_ads);
            if (productId.equals(productRemoveAds)) {
                AppContainer.analytics.log("purchase", "yes");
                hasPurchased = true;
                activity.removeAdsEnabled = false;
                // The interstitial already loaded is dropped too, so none shows after the purchase.
                activity.interstitialAd = null;
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(activity.removeAdsKey, true).apply();
                // The banner goes too.
                ((AndroidLauncherMoonWordConnect) activity).hideAd();
            } else {
                AppContainer.analytics.log("purchase", "no");
            }
            // Rewards follow only for a new purchase and only while purchaseCallback is set. The
            // product id must have an entry in RewardScreen.productRewards because its unlocked
            // flag is read, and an already unlocked tier is not granted again.
            if (newPurchase) {
                WordConnectScreen.ShopListener.BillingCallback purchaseCallback = this.purchaseCallback;
                if (purchaseCallback != null) {
                    WordConnectScreen closeTask = ((WordConnectScreen.ShopListener.BillingCallback) purchaseCallback).parent.owner;
                    RewardTier levelEntry = (RewardTier) RewardScreen.productRewards.get(productId);
                    RewardScreen rewardScreen = closeTask.rewardScreen;
                    if (rewardScreen != null) {
                        // revealed is set before starListener runs.
                        rewardScreen.revealed = true;
                        rewardScreen.starListener.clicked(null);
                    }
                    if (!levelEntry.unlocked) {
                        closeTask.grantRewards(levelEntry);
                    }
                    // The bonus sound plays at full volume unless DateHolidayUtils.muted is set.
                    if (!DateHolidayUtils.muted) {
                        Assets assets = closeTask.game.assets;
                        ((Sound) assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_bonus_word.mp3")).play(1.0F);
                    }
                    Log.d("iap", "has made a purchase:" + productId + ", new: " + newPurchase);

                }
            }
        }
    }
}
