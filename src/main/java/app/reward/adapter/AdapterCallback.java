/*
 * Declares the three notifications an adapter sends: ready, error with a message, and data loaded.
 */
package app.reward.adapter;

public interface AdapterCallback {
    void onReady();

    void onError(String errorMessage);

    void onDataLoaded();
}
