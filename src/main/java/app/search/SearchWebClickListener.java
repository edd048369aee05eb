/*
 * Opens the device browser on a Google search for the word followed by " meaning". The text is
 * URL-encoded so spaces and symbols survive in the query. Any exception from building or starting
 * the intent, such as no app to handle it, is printed, and the popup stays as it is.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SearchWebClickListener extends ClickListener {
    public final String query;
    public final DictionaryPopup scene;

    public SearchWebClickListener(DictionaryPopup scene, String query) {
        this.scene = scene;
        this.query = query;
    }

    @Override
    public final void clicked(Actor actor) {
        Context ctx = scene.host.game.context;

        try {
            String searchQuery = "https://www.google.com/search?q=" + Uri.encode(query + " meaning");
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(searchQuery)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
