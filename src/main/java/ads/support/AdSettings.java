/*
 * Declares the accessors an ad settings object must offer: read-only state, type, elapsed time,
 * response, size, name, count and timestamp, setters for playback, timing, identity and source,
 * and JSON export, reset and an enabled check; no behaviour is defined here.
 */
package ads.support;

import com.google.android.gms.internal.ads.AdResponseData;

import org.json.JSONObject;

public interface AdSettings {

    int getState();

    int getType();

    long getElapsed();

    AdResponseData getResponse();

    boolean isMuted();

    long getSize();

    String getName();

    void setTimeout(int timeoutMs);

    void setAutoPlay(boolean autoPlay);

    void setStartTime(long startTimeMs);

    void setUserId(String userId);

    void setVolume(int volumePercent);

    void setEndTime(long endTimeMs);

    void setLooping(boolean looping);

    void setLimit(int limitValue);

    void setSoundEnabled(boolean soundEnabled);

    void setDuration(long durationMs);

    void setIndex(int index);

    void setSource(String source, String mimeType, boolean autoPlay);

    int getCount();

    long getTimestamp();

    JSONObject toJson();

    void reset();

    boolean isEnabled();
}
