// Stand-in for the ads SDK's base banner view: a plain frame holding its controller.
package views;

import android.content.Context;
import android.widget.FrameLayout;

import remote.AdController;

public class AdContainerView extends FrameLayout {

    public final AdController controller = new AdController();

    public AdContainerView(Context context) {
        super(context);
    }
}
