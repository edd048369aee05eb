package sound;

/** Told how a rewarded video ended: true when the reward was earned. */
public interface VideoResultCallback {
    void onResult(boolean rewarded);
}
