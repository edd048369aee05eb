package app.search;

import W0.x_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class DefinitionChoiceListener extends X0.d_2 {
    public final DefinitionScene scene;

    public DefinitionChoiceListener(DefinitionScene scene) {
        this.scene = scene;
    }

    @Override
    public final void b(Actor actor) {
        scene.stage.root.touchable = Touchable.disabled;
        // Records the pressed button's text so onDismissed can tell which choice closed the scene.
        scene.selectedText = ((x_2) actor).D0.H.toString();
        scene.close();
    }
}
