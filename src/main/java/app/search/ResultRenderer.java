/*
 * Renders one dictionary lookup into a page container. The page holds a header with the word, a
 * scrollable definition and, when nothing was found, a button that opens a web search for the
 * word. Two raw error texts are replaced by the localized not-found message. After layout it
 * removes the loading indicator and, for the last entry of DictionaryPopup.words, re-enables stage
 * input.
 */
package app.search;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import assets.Assets;
import theme.Palette;
import app.ui.ViewUtils;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public final class ResultRenderer implements DictionaryPopup.SearchCallback {

    public final Group container;
    public final DictionaryPopup popup;

    public ResultRenderer(DictionaryPopup popup, Group container) {
        this.popup = popup;
        this.container = container;
    }

    @Override
    public final void showResult(String word, String result) {
        Label header = new Label(word, popup.wordStyle);
        header.setFontScale(1.2f);
        header.setAlignment(Align.center, Align.center);

        float width = container.width;
        // The text column takes 90% of the container width and the scroll area 85% of its height.
        float pageWidth = width * 0.9f;
        float pageHeight = container.height * 0.85f;

        String message = result;

        // found starts false only for the raw no-results text; the checks below can also clear it.
        boolean found = !result.equals("Your search did not return any results");
        if (message.equals("Your search did not return any results")) {
            message = ActionFactory.strings.get("word_not_found");
            found = false;
        }

        // An empty-list index error text is also treated as not found.
        if (message.equals("Index: 0, Size: 0")) {
            message = ActionFactory.strings.get("word_not_found");
            found = false;
        }

        // This also catches a result that already equals the localized not-found text and adds the
        // search prompt to it.
        if (message.equals(ActionFactory.strings.get("word_not_found"))) {
            message += "\n\nTo search online, click below button:";
            found = false;
        }

        Label definitionLabel = new Label(message, popup.definitionStyle);
        definitionLabel.setFontScale(0.9f);
        definitionLabel.setOrigin(Align.bottom);
        definitionLabel.setAlignment(Align.bottomLeft, Align.bottomLeft);
        // pack runs before wrapping, so width and height are then reset for the wrapped layout.
        definitionLabel.pack();
        // The definition wraps at the page's column width.
        definitionLabel.setWrap(true);
        definitionLabel.setWidth(pageWidth);
        // The height comes from the preferred height, measured after wrap and width are set.
        definitionLabel.setHeight(definitionLabel.getPrefHeight());

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = popup.host.game.assets.get(BitmapFont.class, Assets.font1);
        buttonStyle.fontColor = Palette.fontColor;
        buttonStyle.up = new NinePatchDrawable(ViewUtils.flatBtn);
        buttonStyle.down = new NinePatchDrawable(ViewUtils.flatBtn);
        TextButton searchButton = new TextButton(word, buttonStyle);

        // Only a not-found result gets a listener; a found result builds the button but never adds
        // it to the page.
        if (!found) {
            searchButton.addListener(new SearchWebClickListener(popup, word));
        }

        Table resultBody = new Table();
        // 12 combines libGDX Align.bottom and Align.left.
        resultBody.align = 12;
        Cell bodyCell = resultBody.add(definitionLabel);
        // fixed column width
        Value.Fixed bodyWidth = Value.Fixed.valueOf(pageWidth);
        bodyCell.minWidth = bodyWidth;
        bodyCell.prefWidth = bodyWidth;
        bodyCell.maxWidth = bodyWidth;
        // Expand and fill let the label take the cell's full fixed width.
        bodyCell.expandY = bodyCell.expandX = 1;
        bodyCell.fillY = bodyCell.fillX = 1.0f;
        Integer align = bodyCell.align;
        // Makes the same bit changes as Cell.left(): Align.left is added and Align.right cleared,
        // so a cell with no alignment becomes left-aligned.
        bodyCell.align = align == null ? Integer.valueOf(8) : Integer.valueOf((align.intValue() | 8) & ~0x10);
        resultBody.pack();

        Table buttonContainer = new Table();
        if (!found) {
            buttonContainer.align = 1;
            Cell buttonCell = buttonContainer.add(searchButton);
            Value.Fixed buttonWidth = Value.Fixed.valueOf(pageWidth);
            buttonCell.minWidth = buttonWidth;
            buttonCell.prefWidth = buttonWidth;
            buttonCell.maxWidth = buttonWidth;
            buttonCell.expandY = buttonCell.expandX = 1;
            buttonCell.fillY = buttonCell.fillX = 1.0f;
            buttonCell.align = 1;
        }

        Group contentArea = new Group();
        // The content area is at least pageHeight tall; a longer definition makes it taller, and
        // the scroll pane scrolls the excess.
        contentArea.setSize(container.width, Math.max(resultBody.height, pageHeight));
        resultBody.setX((contentArea.width - resultBody.width) * .5f);
        // Top-aligned inside the content area.
        resultBody.setY(contentArea.height - resultBody.height);
        contentArea.addActor(resultBody);

        if (!found) {
            buttonContainer.setX((contentArea.width - buttonContainer.width) * .5f);
            // Places the button container half the body's height below the body's bottom: a
            // 200-high body in an 850-high area gives y = 550.
            buttonContainer.setY(contentArea.height - resultBody.height * 1.5f);
            contentArea.addActor(buttonContainer);
        }

        header.setX((container.width - header.width) * .5f);
        container.addActor(header);

        Actor definitionScroller = new ScrollPane(contentArea, popup.scrollStyle);
        definitionScroller.setSize(container.width, pageHeight);
        // The scroll pane sits 2% of the container height above its bottom.
        definitionScroller.setY(container.height * 0.02f);
        container.addActor(definitionScroller);

        // Centres the header between the scroller's top and the container's top: 1000 high, pageHeight
        // 850, scroller y 20, header 60 give y = 905.
        float total = pageHeight + definitionScroller.y;
        header.setY(total + ((container.height - total - header.height) * 0.5f));

        // Once the result is shown, the child named "s", if any, is detached and hidden.
        Actor loadingIndicator = container.findActor("s");
        if (loadingIndicator != null) {
            loadingIndicator.remove();
            loadingIndicator.visible = false;
        }

        String[] pages = DictionaryPopup.words;
        // Each word's result arrives through this method; only the result for the last entry in
        // words re-enables stage input.
        if (word.equals(pages[pages.length - 1])) {
            popup.stage.root.touchable = Touchable.enabled;
        }
    }
}
