/*
 * Shows the tap-to-collect prompt on the wheel overlay and arms the overlay for the collecting
 * tap. The first run builds the prompt label inside collectGroup, centres it horizontally at a
 * quarter of wheelRoot's height and starts an endless pulse. Later runs only make the kept label
 * visible again. Either way, collectListener is then added to wheelRoot and stage input is
 * re-enabled, so dialog.wheelRoot must already exist.
 */
package app.wheel2;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import assets.Assets;

import theme.Palette;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class CollectHint implements Runnable {
   public final WheelDialog dialog;

   public CollectHint(WheelDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      WheelDialog dialog = this.dialog;
      Actor hint = dialog.tapHintLabel;
      if (hint == null) {
         Label.LabelStyle style = new Label.LabelStyle();
         style.fontColor = Palette.hintLabelColor;
         style.font = dialog.host.game.assets.get(BitmapFont.class, Assets.font2);
         dialog.tapHintLabel = new Label(ActionFactory.strings.get("tap_to_collect"), style);
         (dialog.collectGroup = new Group()).addActor(dialog.tapHintLabel);
         Actor label = dialog.tapHintLabel;
         dialog.collectGroup.setSize(label.width, label.height);
         // This comes after setSize, so the origin is the label's centre and the pulse scales
         // around it rather than around the corner.
         dialog.collectGroup.setOrigin(Align.center);
         dialog.collectGroup.setX((dialog.wheelRoot.width - dialog.collectGroup.width) * 0.5F);
         dialog.collectGroup.setY(dialog.wheelRoot.height * 0.25F);
         dialog.wheelRoot.addActor(dialog.collectGroup);
         dialog.collectGroup.addAction(ActionFactory.newRepeatForeverAction(new SequenceAction(ActionFactory.newScaleToAction(0.95F, 0.95F, 1.0F, null), ActionFactory.newScaleToAction(1.0F, 1.0F, 1.0F, null))));
      } else {
         hint.visible = true;
      }

      dialog.wheelRoot.addListener(dialog.collectListener);
      dialog.stage.root.touchable = Touchable.enabled;
   }
}
