// Stand-in for the ads SDK's OnInitializationCompleteListener.
package initialization;

public interface InitListener {
    void onInitialized();
}
