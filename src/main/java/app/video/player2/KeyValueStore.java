package app.video.player2;

/**
 * Storage for long values keyed by string.
 */
public abstract class KeyValueStore {
    /**
     * Store a long value against the given key
     */
    public abstract void putLong(String key, long value);

    /**
     * Retrieve a long value for the given key
     */
    public abstract long getLong(String key);
}
