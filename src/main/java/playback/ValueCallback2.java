package playback;

public interface ValueCallback2<T> {
    void onResult(T value);
}
