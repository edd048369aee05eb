/*
 * Lets the player choose the game language from flags built from Theme.languages. show copies the
 * active language code into selectedLanguage, which onBackPressed and onDismissed compare against.
 * A flag's touchUp moves the single checkmark onto that flag, disables stage input and closes the
 * dialog. onDismissed then re-enables input, detaches the dialog, and calls host.setLanguage and
 * onFinish only when the choice is new or no language was active. While no language is active, the
 * close button is hidden and the back key is not consumed, so the player has to pick a flag.
 */
package ui.menu;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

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
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Flag picker shown as a grid of three per row; a tapped flag becomes pendingLanguage, which
 * onDismissed applies.
 */
public final class LanguageScreen extends BaseScene {
    /**
     * Grid of flag cells; it is packed once in the constructor and centered horizontally in
     * content.
     */
    public final Table languageTable;
    /**
     * The one checkmark instance; its width and height also set the size of every grid cell, so it
     * is created before the loop.
     */
    public final Image checkmark;
    public final Runnable onFinish;
    /**
     * Code that was active when show ran, or null if none was; it is set only in show, so show
     * must run before the dialog is dismissed for onDismissed to compare against it.
     */
    public String selectedLanguage;
    /**
     * Code of the last tapped flag; closing by button or back key leaves it as it was.
     */
    public String pendingLanguage;
    /**
     * One listener shared by every flag; it finds the flag through event.targetActor instead of
     * holding a reference to it.
     */
    public final InputListener buttonListener;

    public LanguageScreen(float width, float height, WordConnectScreen game, Runnable onFinish) {
        super(width, height, game);

        this.languageTable = new Table();
        this.buttonListener = new InputListener() {
            // A press sets scaleX and scaleY of the flag to 0.9; releasing sets them back to 1.
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.targetActor;
                actor.scaleX = 0.9f;
                actor.scaleY = 0.9f;
                // Returning true claims the touch, so scene2d delivers touchUp to this listener
                // wherever the pointer is then released.
                return true;
            }

            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.targetActor;
                actor.scaleX = 1f;
                actor.scaleY = 1f;
                // There is only one checkmark instance, so selecting a flag moves it under the
                // tapped flag's parent instead of adding a copy.
                Actor mark = LanguageScreen.this.checkmark;
                mark.remove();
                // color.a is zeroed before the 0.2 fadeIn so the fade always starts from 0.
                mark.color.a = 0f;
                // actor.parent is the flag's Stack, so the checkmark is layered over the flag in
                // the same cell.
                actor.parent.addActor(mark);
                LanguageScreen.this.checkmark.addAction(ActionFactory.newFadeInAction(0.2f));
                // name holds the language code set on each flag when it was built.
                String language = actor.name;
                if (language != null) {
                    LanguageScreen languageScreen = LanguageScreen.this;
                    languageScreen.pendingLanguage = language;
                    // touchable is set to disabled while closing; onDismissed sets it back to enabled.
                    languageScreen.stage.root.touchable = Touchable.disabled;
                    languageScreen.close();
                }
            }
        };
        this.onFinish = onFinish;
        // The panel starts at 80% by 90% of the scene; its height is replaced once the table has
        // been packed.
        this.content.setSize(width * 0.8f, height * 0.9f);
        TextureAtlas ui = game.game.assets.get(TextureAtlas.class, Assets.uiAtlas);
        this.languageTable.setWidth(this.content.width);
        this.languageTable.setHeight(this.content.height);
        // languageOverride is null until a language has been chosen; its code decides which flag
        // starts with the checkmark.
        Language languageData = ActionFactory.languageOverride;
        String language = languageData != null ? languageData.code : null;
        Image checkmark = new Image(Regions.checkmark);
        this.checkmark = checkmark;
        checkmark.setColor(Palette.checkColor);
        this.checkmark.setScaling(Scaling.none);
        int index = 0;
        // Grid order follows the iteration order of Theme.languages, and each key also names its
        // flag region in uiAtlas.
        for (Map.Entry<String, Language> entry : Theme.languages.entrySet()) {
            String code = entry.getKey();
            Image flag = new Image(ui.findRegion(code));
            // A centered origin makes the 0.9 press scale shrink the flag around its middle rather
            // than its corner.
            flag.setOrigin(Align.center);
            // The touch listener reads the language code back from this name.
            flag.name = code;
            Stack cellGroup = new Stack();
            cellGroup.sizeInvalid = true;
            cellGroup.transform = false;
            cellGroup.setWidth(150f);
            cellGroup.setHeight(150f);
            // childrenOnly lets touches reach the flag while the Stack itself never becomes a
            // touch target.
            cellGroup.touchable = Touchable.childrenOnly;
            flag.setScaling(Scaling.none);
            cellGroup.addActor(flag);
            flag.addListener(this.buttonListener);
            if (code.equals(language)) {
                cellGroup.addActor(this.checkmark);
            }
            // index counts the flags added so far; for example, the third flag makes it 3, which
            // ends the first row below.
            index++;
            Cell cell = this.languageTable.add(cellGroup);
            // minWidth, prefWidth and maxWidth all take the checkmark width and minHeight, prefHeight and maxHeight its height, so every cell
            // matches the checkmark.
            Value.Fixed size = Value.Fixed.valueOf(this.checkmark.width);
            cell.minWidth = size;
            cell.prefWidth = size;
            cell.maxWidth = size;
            Value.Fixed rowSize = Value.Fixed.valueOf(this.checkmark.height);
            cell.minHeight = rowSize;
            cell.prefHeight = rowSize;
            cell.maxHeight = rowSize;
            cell.padBottom = Value.Fixed.valueOf(Gdx.graphics.width * 0.05f);
            // Each side's padding is a tenth of the checkmark width, e.g. 6 pixels for a
            // 60-pixel-wide checkmark.
            Value.Fixed pad = Value.Fixed.valueOf(this.checkmark.width * 0.1f);
            cell.padTop = pad;
            cell.padLeft = pad;
            cell.padBottom = pad;
            cell.padRight = pad;
            if (index % 3 == 0) {
                // start a new table row after every third language
                Table table = this.languageTable;
                Array<Cell> cells = table.cells;
                // The current row is ended unless the table already ends rows implicitly, and
                // either way the layout is invalidated.
                if (cells.size > 0) {
                    if (!table.implicitEndRow) {
                        if (cells.peek().endRow) {
                            // When the last cell already ends a row, the loop moves on to the next
                            // language without resetting the row defaults.
                            continue;
                        }
                        table.endRow();
                    }
                    table.invalidate();
                }
                // The old row defaults go back to Table.cellPool and are replaced by a pooled cell
                // with every setting cleared, so no per-row setting carries into the next row.
                table.implicitEndRow = false;
                Cell rowDefaults = table.rowDefaults;
                if (rowDefaults != null) {
                    Table.cellPool.free(rowDefaults);
                }
                Cell freshDefaults = Table.cellPool.obtain();
                table.rowDefaults = freshDefaults;
                freshDefaults.minWidth = null;
                freshDefaults.minHeight = null;
                freshDefaults.prefWidth = null;
                freshDefaults.prefHeight = null;
                freshDefaults.maxWidth = null;
                freshDefaults.maxHeight = null;
                freshDefaults.spaceTop = null;
                freshDefaults.spaceLeft = null;
                freshDefaults.spaceBottom = null;
                freshDefaults.spaceRight = null;
                freshDefaults.padTop = null;
                freshDefaults.padLeft = null;
                freshDefaults.padBottom = null;
                freshDefaults.padRight = null;
                freshDefaults.fillX = null;
                freshDefaults.fillY = null;
                freshDefaults.align = null;
                freshDefaults.expandX = null;
                freshDefaults.expandY = null;
                freshDefaults.colspan = null;
                freshDefaults.uniformX = null;
                freshDefaults.uniformY = null;
            }
        }

        // pack sizes the table to its cells; the content height then becomes that height plus 1.2
        // title heights, e.g. 400 + 1.2 × 80 = 496.
        this.languageTable.pack();
        this.content.setHeight(this.languageTable.height + (Regions.dialogTitle.regionHeight * 1.2f));
        addPanel();
        this.panelImage.setSize(this.content.width, this.content.height);
        this.content.addActor(this.languageTable);
        // The left margin is half the leftover width, e.g. (600 − 450) × 0.5 = 75.
        this.languageTable.setX((this.content.width - this.languageTable.width) * 0.5f);
        this.languageTable.setY(this.content.height * 0.1f);
        this.languageTable.transform = true;
        this.languageTable.setOrigin(Align.center);
        // The English fallback is used when no string table is loaded.
        setTitle(ActionFactory.strings == null ? "Please Select a Language" : ActionFactory.strings.get("language"));
        addButtons();
        this.closeButton.addListener(new ClickListener() {

            @Override
            public final void clicked(Actor actor) {
                LanguageScreen languageScreen = LanguageScreen.this;
                // Input stays disabled until onDismissed enables it again.
                languageScreen.stage.root.touchable = Touchable.disabled;
                languageScreen.close();
            }
        });
        // Without an active language the close button is hidden, so the dialog can only end with a
        // flag pick.
        if (ActionFactory.languageOverride == null) {
            this.closeButton.visible = false;
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Returning false leaves the back key unconsumed while no language is active, so the
        // picker can't be dismissed that way.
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
        // Detaching lets MenuScreen add the same dialog again on a later tap.
        remove();
        // Nothing changes if a language was already active and either no flag was picked or the
        // same one was picked again. In every other case, setLanguage gets pendingLanguage and
        // onFinish runs.
        String selected = this.selectedLanguage;
        if (selected != null) {
            String picked = this.pendingLanguage;
            if (picked == null || selected.equals(picked)) {
                return;
            }
        }
        // Reached on a first choice or on a different language; onFinish runs only after the
        // language has been set.
        host.setLanguage(this.pendingLanguage);
        Runnable runnable = this.onFinish;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void show() {
        super.show();
        // This is read on every show, so a reused dialog compares against whatever
        // languageOverride holds at that moment.
        Language currentLanguage = ActionFactory.languageOverride;
        if (currentLanguage != null) {
            String code = currentLanguage.code;
            if (code != null) {
                this.selectedLanguage = code;
            }
        }
    }
}
