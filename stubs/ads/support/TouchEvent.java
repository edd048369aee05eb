// Stand-in for the ads SDK's queued touch event: its data goes to the SDK's touch handler
// (AppInstance.instance.handler) on the main thread.
package ads.support;

public class TouchEvent {
    public final Object data;

    public TouchEvent(Object data) {
        this.data = data;
    }
}
