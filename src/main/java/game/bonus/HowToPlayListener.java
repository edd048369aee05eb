/*
 * Opens the how-to-play popup when the title strip is tapped. touchDown returns true so this
 * listener also receives the matching touchUp, where the work is done. The first tap builds the
 * popup: it sizes the content, sets the title and buttons, and stacks three picture-and-text rows,
 * first description on top. The popup is then cached in the owner's popup field, and later taps
 * only make it visible again. Either way it is added to the screen's stage and shown. Nothing
 * happens while the owner has no screen.
 */
package game.bonus;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import res.Regions;

import theme.Palette;

import anim.tween.ActionFactory;

import assets.Assets;

import popups.HowToPlayCloseListener;
import popups.HowToPlayPopup;

import app.intro.WordConnectScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public final class HowToPlayListener extends InputListener {
   public final ComboLabelGroup owner;

   public HowToPlayListener(ComboLabelGroup owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      return true;
   }

   @Override
   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      ComboLabelGroup group = this.owner;
      if (group.screen != null) {
         Actor existing = group.popup;
         if (existing == null) {
            WordConnectScreen screen = group.screen;
            ScreenViewport camera = screen.stage.viewport;
            float viewWidth = camera.worldWidth;
            // The popup spans the viewport's full world width and height.
            HowToPlayPopup popup = new HowToPlayPopup(viewWidth, camera.worldHeight, screen);
            // Content is 80% of the view width and four line heights tall, where one line height
            // is 1.4 times the first picture's height p. Example: view width 720 gives 576.
            float lineHeight = Regions.howtoplay1.regionHeight * 1.4F;
            popup.content.setSize(viewWidth * 0.8F, 4.0F * lineHeight);
            popup.addPanel();
            String fontPath = Assets.font1;
            popup.labelStyle = new Label.LabelStyle(screen.game.assets.get(BitmapFont.class, fontPath), Palette.labelColor);
            popup.setTitle(ActionFactory.strings.get("how_to_play"));
            popup.addButtons();
            popup.closeButton.addListener(new HowToPlayCloseListener(popup));
            group.popup = popup;
            String msg1 = ActionFactory.strings.get("how_to_play_desc1");
            String msg2 = ActionFactory.strings.get("how_to_play_desc2");
            String msg3 = ActionFactory.strings.get("how_to_play_desc3");
            TextureAtlas.AtlasRegion font1 = Regions.howtoplay1;
            TextureAtlas.AtlasRegion font2 = Regions.howtoplay2;
            TextureAtlas.AtlasRegion font3 = Regions.howtoplay3;
            // rowHeight reduces to top / 3. Example: a title group at y 500 and a close button 80
            // high give top 420 and rows 140 high.
            float top = popup.titleGroup.y - popup.closeButton.height;
            Group content = popup.content;
            float contentHeight = content.height;
            float rowHeight = (contentHeight - (contentHeight - top)) / 3.0F;
            // Each row is raised by 15% of a line height. The third row sits at the bottom, the
            // second one row up and the first two rows up. Example: a line height of 140 gives an
            // offset of 21.
            float offset = lineHeight * 0.15F;
            Actor line3 = popup.createEntryRow(rowHeight, font3, msg3);
            line3.setY(offset);
            content.addActor(line3);
            Actor line2 = popup.createEntryRow(rowHeight, font2, msg2);
            line2.setY(rowHeight + offset);
            content.addActor(line2);
            Actor line1 = popup.createEntryRow(rowHeight, font1, msg1);
            line1.setY(rowHeight * 2.0F + offset);
            content.addActor(line1);
         } else {
            // A reused popup is only made visible again; its rows are not rebuilt.
            existing.visible = true;
         }

         // scene2d's addActor first removes the actor from its previous parent, so each tap moves
         // the popup to the end of the stage root and draws it above the others.
         group.screen.stage.addActor(group.popup);
         group.popup.show();
      }
   }
}
