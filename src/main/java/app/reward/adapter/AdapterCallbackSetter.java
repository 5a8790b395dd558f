/*
 * Lets an adapter receive the AdapterCallback it reports its load progress through.
 */
package app.reward.adapter;

public interface AdapterCallbackSetter {
    void setCallback(AdapterCallback callback);
}
