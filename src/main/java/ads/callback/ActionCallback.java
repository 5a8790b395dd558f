/*
 * Declares one action with no arguments and no result, run through execute.
 */
package ads.callback;

public interface ActionCallback {
    void execute();
}
