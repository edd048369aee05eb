package ui.menu;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import W0.C_2;
import W0.v_2;
import W0.w_2;

import com.badlogic.gdx.utils.Scaling;

import assets.Assets;

import theme.Theme;
import theme.Palette;

import res.Regions;

import app.search.BaseScene;

import app.intro.WordConnectScreen;

import app.locale.Language;

import anim.tween.ActionFactory;

import java.util.Map;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;

/**
 * Flag picker shown as a grid of three per row; a tapped flag becomes pendingLanguage, which
 * onClosed applies.
 */
public final class LanguageScreen extends BaseScene {
    public final w_2 languageTable;
    public final W0.f_2 checkmark;
    public final Runnable onFinish;
    public String selectedLanguage;
    public String pendingLanguage;
    public final InputListener buttonListener;

    public LanguageScreen(float width, float height, WordConnectScreen game, Runnable onFinish) {
        super(width, height, game);

        this.languageTable = new w_2();
        this.buttonListener = new InputListener() {
            // A press sets y and z of the flag to 0.9; releasing sets them back to 1.
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.targetActor;
                actor.scaleX = 0.9f;
                actor.scaleY = 0.9f;
                return true;
            }

            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.targetActor;
                actor.scaleX = 1f;
                actor.scaleY = 1f;
                // There is only one checkmark instance, so selecting a flag moves it under the
                // tapped flag's k instead of adding a copy.
                Actor mark = LanguageScreen.this.checkmark;
                mark.remove();
                // B.d is zeroed before the 0.2 fadeIn so the fade always starts from 0.
                mark.color.a = 0f;
                actor.parent.addActor(mark);
                LanguageScreen.this.checkmark.addAction(ActionFactory.newFadeInAction(0.2f));
                // o holds the language code set on each flag when it was built.
                String language = actor.name;
                if (language != null) {
                    LanguageScreen languageScreen = LanguageScreen.this;
                    languageScreen.pendingLanguage = language;
                    // p is set to disabled while closing; onClosed sets it back to enabled.
                    languageScreen.stage.root.touchable = Touchable.disabled;
                    languageScreen.close();
                }
            }
        };
        this.onFinish = onFinish;
        this.content.setSize(width * 0.8f, height * 0.9f);
        TextureAtlas ui = game.game.assets.get(TextureAtlas.class, Assets.uiAtlas);
        this.languageTable.setWidth(this.content.width);
        this.languageTable.setHeight(this.content.height);
        Language languageData = ActionFactory.languageOverride;
        String language = languageData != null ? languageData.code : null;
        W0.f_2 checkmark = new W0.f_2(Regions.checkmark);
        this.checkmark = checkmark;
        checkmark.setColor(Palette.checkColor);
        this.checkmark.k0(Scaling.none);
        int index = 0;
        // Grid order follows the iteration order of Languages.all, and each key also names its
        // flag region in languageAtlas.
        for (Map.Entry<String, Language> entry : Theme.languages.entrySet()) {
            String code = entry.getKey();
            W0.f_2 flag = new W0.f_2(ui.findRegion(code));
            flag.setOrigin(1);
            flag.name = code;
            v_2 cellGroup = new v_2();
            cellGroup.R = true;
            cellGroup.transform = false;
            cellGroup.setWidth(150f);
            cellGroup.setHeight(150f);
            cellGroup.touchable = Touchable.childrenOnly;
            flag.k0(Scaling.none);
            cellGroup.addActor(flag);
            flag.addListener(this.buttonListener);
            // With no current language, no cell starts with the checkmark until a flag is tapped.
            if (code.equals(language)) {
                cellGroup.addActor(this.checkmark);
            }
            index++;
            W0.d_2 cell = this.languageTable.v0(cellGroup);
            // j, l and n all take the checkmark width and k, m and o its height, so every cell
            // matches the checkmark.
            C_2.g_2 size = C_2.g_2.b(this.checkmark.width);
            cell.j = size;
            cell.l = size;
            cell.n = size;
            C_2.g_2 rowSize = C_2.g_2.b(this.checkmark.height);
            cell.k = rowSize;
            cell.m = rowSize;
            cell.o = rowSize;
            cell.v = C_2.g_2.b(Gdx.graphics.width * 0.05f);
            // The padding is 10% of the checkmark width, e.g. a 120-wide checkmark gives 12 on
            // each side.
            C_2.g_2 pad = C_2.g_2.b(this.checkmark.width * 0.1f);
            cell.t = pad;
            cell.u = pad;
            cell.v = pad;
            cell.w = pad;
            if (index % 3 == 0) {
                // start a new table row after every third language
                w_2 table = this.languageTable;
                Array<W0.d_2> cells = table.O;
                if (cells.size > 0) {
                    if (!table.N) {
                        if (cells.peek().K) {
                            continue;
                        }
                        table.B0();
                    }
                    table.b();
                }
                table.N = false;
                W0.d_2 rowDefaults = table.R;
                if (rowDefaults != null) {
                    w_2.r0.free(rowDefaults);
                }
                W0.d_2 freshDefaults = w_2.r0.obtain();
                table.R = freshDefaults;
                freshDefaults.j = null;
                freshDefaults.k = null;
                freshDefaults.l = null;
                freshDefaults.m = null;
                freshDefaults.n = null;
                freshDefaults.o = null;
                freshDefaults.p = null;
                freshDefaults.q = null;
                freshDefaults.r = null;
                freshDefaults.s = null;
                freshDefaults.t = null;
                freshDefaults.u = null;
                freshDefaults.v = null;
                freshDefaults.w = null;
                freshDefaults.x = null;
                freshDefaults.y = null;
                freshDefaults.z = null;
                freshDefaults.A = null;
                freshDefaults.B = null;
                freshDefaults.C = null;
                freshDefaults.D = null;
                freshDefaults.E = null;
            }
        }

        this.languageTable.u0();
        // Panel height is the table height plus 1.2 header heights, e.g. 600 + 1.2 × 80 = 696.
        this.content.setHeight(this.languageTable.height + (Regions.dialogTitle.regionHeight * 1.2f));
        addPanel();
        this.panelImage.setSize(this.content.width, this.content.height);
        this.content.addActor(this.languageTable);
        // Half the width difference, e.g. panel 800 and table 600 give 100.
        this.languageTable.setX((this.content.width - this.languageTable.width) * 0.5f);
        this.languageTable.setY(this.content.height * 0.1f);
        this.languageTable.transform = true;
        this.languageTable.setOrigin(1);
        // The English fallback covers the first run, before any string bundle is loaded.
        setTitle(ActionFactory.strings == null ? "Please Select a Language" : ActionFactory.strings.get("language"));
        addButtons();
        this.closeButton.addListener(new X0.d_2() {

            @Override
            public final void b(Actor actor) {
                LanguageScreen languageScreen = LanguageScreen.this;
                languageScreen.stage.root.touchable = Touchable.disabled;
                languageScreen.close();
            }
        });
        // Without a current language, back presses are not consumed either, so picking a flag is
        // how the screen moves on.
        if (ActionFactory.languageOverride == null) {
            this.closeButton.visible = false;
        }
    }

    @Override
    public final boolean onBackPressed() {
        // selectedLanguage is set only in show, and only from an existing language.
        if (this.selectedLanguage == null) {
            return false;
        }
        close();
        return true;
    }

    @Override
    public final void onDismissed() {
        super.onDismissed();
        this.stage.root.touchable = Touchable.enabled;
        remove();
        // Nothing changes if a language was already active and either no flag was picked or the
        // same one was picked again. In every other case, changeLanguage gets pendingLanguage and
        // onFinish runs.
        String selected = this.selectedLanguage;
        if (selected != null) {
            String picked = this.pendingLanguage;
            if (picked == null || selected.equals(picked)) {
                return;
            }
        }
        host.setLanguage(this.pendingLanguage);
        Runnable runnable = this.onFinish;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void show() {
        super.show();
        Language currentLanguage = ActionFactory.languageOverride;
        if (currentLanguage != null) {
            String code = currentLanguage.code;
            if (code != null) {
                this.selectedLanguage = code;
            }
        }
    }
}
