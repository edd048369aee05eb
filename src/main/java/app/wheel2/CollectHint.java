package app.wheel2;

import V0.p_2;

import W0.i_2;

import assets.Assets;

import theme.Palette;
import anim.tween.ActionFactory;

/**
 * Shows the pulsing tap-to-collect label and only then makes the overlay collectable.
 */
public final class CollectHint implements Runnable {
   public final WheelDialog dialog;

   public CollectHint(WheelDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      WheelDialog dialog = this.dialog;
      U0.b_2 hint = dialog.tapHintLabel;
      // The label is built once per dialog. Later runs just show it again.
      if (hint == null) {
         i_2.a_2 style = new i_2.a_2();
         style.b = Palette.hintLabelColor;
         style.a = (E0.b_2)dialog.host.game.assets.get(E0.b_2.class, Assets.font2);
         dialog.tapHintLabel = new i_2(ActionFactory.strings.b("tap_to_collect"), style);
         (dialog.collectGroup = new U0.e_2()).i0(dialog.tapHintLabel);
         U0.b_2 label = dialog.tapHintLabel;
         dialog.collectGroup.a0(label.u_3, label.v);
         dialog.collectGroup.W(1);
         dialog.collectGroup.d0((dialog.wheelRoot.u_3 - dialog.collectGroup.u_3) * 0.5F);
         dialog.collectGroup.e0(dialog.wheelRoot.v * 0.25F);
         dialog.wheelRoot.i0(dialog.collectGroup);
         // Pulses between 0.95 and 1.0 scale, one second each way.
         dialog.collectGroup.A(ActionFactory.newRepeatForeverAction(new p_2(ActionFactory.newScaleToAction(0.95F, 0.95F, 1.0F, null), ActionFactory.newScaleToAction(1.0F, 1.0F, 1.0F, null))));
      } else {
         hint.q = true;
      }

      // The collect listener is attached only now, so taps during the spin and glow animation
      // cannot collect.
      dialog.wheelRoot.B(dialog.collectListener);
      dialog.j.m.p = U0.i_2.enabled;
   }
}
