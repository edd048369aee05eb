package sound;

/** Told how a rewarded video ended: true when the reward was earned. */
public interface SoundDelegate {
    void onResult(boolean rewarded);

    /** The same call under the name the ads activity uses. */
    default void onAdClosed(boolean rewarded) {
        onResult(rewarded);
    }
}
