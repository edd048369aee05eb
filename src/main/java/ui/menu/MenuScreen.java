/*
 * Builds the settings dialog: eight equal rows, each a tinted background, an icon and a label,
 * stacked under the title inside a panel sized to fit them. One MenuButtonListener serves all the
 * rows. It darkens a row's bg image while the row is pressed, restores it on release and then acts
 * on the row's name. Depending on the name, it opens the reused LanguageScreen, the store page, a
 * support email, a URL from string resources, or a task on the Android UI thread. Row 2 carries
 * the sound and music switches and is left out of that listener; the switches save their own state
 * through SoundToggleListener and MusicToggleListener.
 */
package ui.menu;

import com.badlogic.gdx.utils.Align;

import app.wheel.WheelFrameTask;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.internal.ads.LocaleUtil;

import theme.Palette;

import app.search.BaseScene;

import app.intro.WordConnectScreen;

import res.Regions;

import java.util.Locale;

import anim.tween.ActionFactory;
import app.common.DateHolidayUtils;
import app.game.ToggleSwitch;
import app.intro.IntroCallback;
import assets.Assets;
import word.crossword.activityMoonCrossWordConnect.R;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class MenuScreen extends BaseScene {
    public Runnable onFinish;
    /**
     * Also the gap left under the last row when the content height is computed.
     */
    public float spacing;
    public float pressShade;
    public float rowHeight;
    /**
     * Multiplier on padding for the gap before each row icon and between the icon and the label.
     */
    public float iconSpacing;
    /**
     * Horizontal margin between the panel edge and the rows; also used for the gaps between the
     * switches and their label in row 2.
     */
    public float padding;
    public float textScale;
    /**
     * Rows in build order, so index i holds row id i + 1; the constructor relies on index 1 being
     * the sound row.
     */
    public Array<Actor> rows;
    /**
     * One style, font2 in Palette.textColor, shared by the row labels and the music label.
     */
    public Label.LabelStyle labelStyle;
    /**
     * Created on the first tap of row 1 and reused afterwards.
     */
    public LanguageScreen languageScreen;
    public MenuButtonListener buttonListener;

    public MenuScreen(float width, float height, WordConnectScreen game) {
        super(width, height, game);
        // The panel takes 85% of the width. Rows are an eighth of the panel width high, or less
        // when the eight rows and the title would not fit in 85% of the height; a fifth of a row
        // separates them.
        content.setWidth(width * 0.85f);
        padding = content.width * 0.04f;
        float titleSpace = Regions.dialogTitle.regionHeight;
        // Worked example: for a 1000×1600 scene with a 100-high title, rowHeight is min(850 ×
        // 0.125 = 106.25, (1360 − 100) / 9.6 = 131.25) = 106.25, which gives a spacing of 21.25.
        rowHeight = Math.min(content.width * 0.125f, (height * 0.85f - titleSpace) / (8 * 1.2f));
        spacing = rowHeight * 0.2f;
        iconSpacing = 0.5f;
        // A pressed row's tint is multiplied by this and restored on release.
        pressShade = 0.8f;
        rows = new Array<>();
        labelStyle = new Label.LabelStyle(game.game.assets.get(BitmapFont.class, Assets.font2), Palette.textColor);
        // Row texts take at most 55% of the row height.
        textScale = Math.min(1f, rowHeight * 0.55f / new Label("A", labelStyle).height);
        buttonListener = new MenuButtonListener(this);
        // A language picked here reloads the texts and word lists, then the title screen shows.
        onFinish = new IntroCallback(1, host);

        // Ids and icons pair up by index; each id also picks the label key menu_<id> and the case
        // in MenuButtonListener.touchUp.
        String[] rowIds = {"1", "2", "3", "4", "5", "6", "7", "8"};
        TextureAtlas.AtlasRegion[] icons = {Regions.icLanguage, Regions.icSound, Regions.icRateUs, Regions.gdpr, Regions.icEmail,
                Regions.policy, Regions.credit, Regions.terms};
        // Title plus eight row-and-gap steps plus one final gap, e.g. 100 + 8 × 127.5 + 21.25 =
        // 1141.25.
        content.setHeight(titleSpace + rowIds.length * (rowHeight + spacing) + spacing);
        addPanel();
        setTitle(ActionFactory.strings.get("settings"));
        for (int i = 0; i < rowIds.length; i++) {
            Group row = buildRow(icons[i], rowIds[i]);
            // Rows stack downward from under the title; with the numbers above, row 1 sits at y =
            // 913.75 and row 8 at y = 21.25, one spacing above the bottom.
            row.setY(content.height - titleSpace - (i + 1) * (rowHeight + spacing));
            content.addActor(row);
        }

        // Row 2 holds the two switches (on = muted), scaled to the row: sound, then music at the
        // end.
        Group soundRow = (Group) rows.get(1);
        ToggleSwitch sound = new ToggleSwitch();
        sound.setState(DateHolidayUtils.muted);
        sound.addListener(new SoundToggleListener(sound));
        ToggleSwitch music = new ToggleSwitch();
        music.setState(DateHolidayUtils.musicMuted);
        music.addListener(new MusicToggleListener(this, music));
        // Both switches share one scale, taken from the music switch, that makes them 70% of the
        // row height; toggleY centers them vertically.
        float toggleScale = rowHeight * 0.7f / music.height;
        float toggleY = (soundRow.height - music.height * toggleScale) * 0.5f;
        sound.scaleX = sound.scaleY = music.scaleX = music.scaleY = toggleScale;
        // Placement runs right to left from the row's end: music, half a padding, its label, a
        // full padding, then sound.
        music.setPosition(soundRow.width - padding - music.width * toggleScale, toggleY);
        Label musicLabel = new Label(ActionFactory.strings.get("music"), labelStyle);
        musicLabel.setFontScale(textScale);
        musicLabel.pack();
        musicLabel.setPosition(music.x - padding * 0.5f - musicLabel.width, (soundRow.height - musicLabel.height) * 0.5f);
        sound.setPosition(musicLabel.x - padding - sound.width * toggleScale, toggleY);
        soundRow.addActor(sound);
        soundRow.addActor(musicLabel);
        soundRow.addActor(music);

        addButtons();
        closeButton.addListener(new MenuCloseListener(this));
    }

    /**
     * rowId is the row's name tag and names its label text (menu_rowId), and the listener switches on it, so it
     * must match a case there.
     */
    public final Group buildRow(TextureAtlas.AtlasRegion iconRegion, String rowId) {
        Group row = new Group();
        row.name = rowId;
        // Rows are the panel width minus padding on both sides and are placed at x = padding,
        // which centers them.
        row.setSize(content.width - (2.0f * padding), rowHeight);
        Image bg = new Image(Regions.rect);
        // MenuButtonListener finds this image by its name in order to shade the row.
        bg.name = "bg";
        bg.setSize(row.width, row.height);
        bg.setColor(Palette.rowColor);
        row.addActor(bg);
        Image icon = new Image(iconRegion);
        // The icon is 80% of the row height and inset by iconSpacing × padding, and the label
        // follows after the same gap.
        icon.setSize(rowHeight * 0.8f, rowHeight * 0.8f);
        icon.setOrigin(Align.center);
        icon.setX(iconSpacing * padding);
        icon.setY((row.height - icon.height) * 0.5f);
        row.addActor(icon);
        Label label = new Label(ActionFactory.strings.get("menu_" + rowId), labelStyle);
        label.setFontScale(textScale);
        label.pack();
        label.setX(icon.x + icon.width + (iconSpacing * padding));
        label.setY((row.height - label.height) * 0.5f);
        row.addActor(label);
        // The single listener serves every row and tells them apart by row.name.
        row.addListener(buttonListener);
        row.setX(padding);
        // Appended in call order, which fixes the index used by rows.get(1).
        rows.add(row);
        return row;
    }

    @Override
    public final void onDismissed() {
        super.onDismissed();
        // Restores touchable, which the close paths set to disabled.
        this.stage.root.touchable = Touchable.enabled;
        remove();
    }

    @Override
    public final void onOpened() {
        this.stage.root.touchable = Touchable.enabled;
    }

    /**
     * Press handler shared by all menu rows: touchDown shades the row, and touchUp restores it and
     * then acts on the row id.
     */
    public static final class MenuButtonListener extends InputListener {
        public final MenuScreen menu;

        public MenuButtonListener(MenuScreen menu) {
            this.menu = menu;
        }

        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning false for switch parts and for anything inside row 2 keeps touchUp from
            // reaching this listener, so those touches are neither shaded nor dispatched.
            if (event.targetActor.parent.name != null && event.targetActor.parent.name.equals("toggle")) {
                return false;
            }
            if (event.targetActor.parent.name != null && event.targetActor.parent.name.equals("2")) {
                return false;
            }
            if (event.targetActor.name != null && event.targetActor.name.equals("toggle")) {
                return false;
            }
            // The shaded color belongs to the bg image. If the target is named bg, that image is
            // the target itself; otherwise bg is looked up from the target's parent, or from its
            // grandparent when the parent holds none.
            Color color = ((event.targetActor.name != null && event.targetActor.name.equals("bg")) ? event.targetActor : (event.targetActor.parent.findActor("bg") != null ? event.targetActor : event.targetActor.parent).parent.findActor("bg")).getColor();
            if (color != null) {
                // Press multiplies RGB by pressShade and release divides by it, e.g. 0.8 then 1.25,
                // so pressShade must be nonzero.
                color.r *= this.menu.pressShade;
                color.g *= this.menu.pressShade;
                color.b *= this.menu.pressShade;
            }
            return true;
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Same lookup as in touchDown, so the color darkened on press is the one restored
            // here.
            Color color = ((event.targetActor.name != null && event.targetActor.name.equals("bg")) ? event.targetActor : (event.targetActor.parent.findActor("bg") != null ? event.targetActor : event.targetActor.parent).parent.findActor("bg")).getColor();
            if (color != null) {
                color.r *= 1.0f / this.menu.pressShade;
                color.g *= 1.0f / this.menu.pressShade;
                color.b *= 1.0f / this.menu.pressShade;
            }
            Actor element = event.targetActor;
            MenuScreen screen = this.menu;
            Actor row = element.parent;
            // The id comes from the touched actor's parent, or from that actor's parent when the first has
            // no tag.
            String rowId = row.name != null ? row.name : row.parent.name;
            if (rowId != null) {
                WordConnectScreen mainScreen = screen.host;
                // Ids without a case, such as 2, do nothing here.
                switch (rowId) {
                    case "1":
                        if (screen.languageScreen == null) {
                            screen.languageScreen = new LanguageScreen(screen.width, screen.height, mainScreen, screen.onFinish);
                        }
                        // Added as a child of this menu and then shown, which also refreshes its
                        // selectedLanguage.
                        screen.addActor(screen.languageScreen);
                        screen.languageScreen.show();
                        break;
                    case "3":
                        Context rateContext = mainScreen.game.context;

                        if (rateContext != null) {
                            String packageName = rateContext.getPackageName();
                            // The market: link targets the store app; if no activity handles it,
                            // the same package page opens through the web URL instead.
                            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                            try {
                                rateContext.startActivity(rateIntent);
                            } catch (ActivityNotFoundException e) {
                                rateContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                            }
                        }

                        break;
                    case "4":
                        Activity activity = mainScreen.game.activity;
                        // Android UI work has to run on the UI thread rather than the thread
                        // delivering these touches, hence runOnUiThread.
                        activity.runOnUiThread(new WheelFrameTask(2, activity));
                        break;
                    case "5":
                        Context supportContext = mainScreen.game.context;

                        if (supportContext != null) {

                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            // The message/rfc822 type asks for apps that handle email; the body
                            // leaves blank lines for the user's text ahead of the device and app
                            // details.
                            emailIntent.setType("message/rfc822");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportContext.getString(R.string.support_email)});

                            String subject = "Support Request for " + supportContext.getString(R.string.app_name);
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                            StringBuilder emailBody = new StringBuilder();
                            emailBody.append("\n\nPlease type your requestMoonWordConnect above");
                            emailBody.append("\nBrand: ").append(Build.BRAND);
                            emailBody.append("\nModel: ").append(Build.MODEL);
                            emailBody.append("\nSDK: ").append(Build.VERSION.SDK_INT);

                            Locale userLocale;

                            // LocaleList replaced the single locale field on API 24 (N), so newer
                            // systems take the first entry of the list.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                userLocale = LocaleUtil.firstLocale(Resources.getSystem().getConfiguration().getLocales());
                            } else {
                                userLocale = Resources.getSystem().getConfiguration().locale;
                            }
                            emailBody.append("\nLocale: ").append(userLocale.getLanguage() + "-" + userLocale.getCountry());
                            emailBody.append("\nApp version: ");

                            // If the package lookup fails, the version stays blank and the chooser
                            // is still shown.
                            try {
                                emailBody.append(supportContext.getPackageManager().getPackageInfo(supportContext.getPackageName(), 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody.toString());

                            supportContext.startActivity(Intent.createChooser(emailIntent, "Send e-mail..."));
                        }
                        break;
                    case "6":
                        // Rows 6 to 8 each read a URL from string resources and open it; any
                        // failure, such as no app to view the link, is printed and ignored.
                        Context privacyContext = mainScreen.game.context;
                        if (privacyContext != null) {
                            try {
                                String privacyUrl = privacyContext.getResources().getString(R.string.privacy_url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl));
                                privacyContext.startActivity(intent);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "7":
                        Context contextMore = mainScreen.game.context;

                        if (contextMore != null) {
                            try {
                                String url = contextMore.getResources().getString(R.string.more_apps_url);
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                contextMore.startActivity(i);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "8":
                        Context pageContext = mainScreen.game.context;
                        if (pageContext != null) {
                            try {
                                String url = pageContext.getResources().getString(R.string.page_url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                pageContext.startActivity(intent);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        break;
                }
            }
        }
    }
}
