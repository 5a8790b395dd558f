/*
 * Creates a presenter for a view type; PresenterDelegate calls it lazily.
 */
package app.mvp;

import app.mvp2.CompletionListener;
import app.mvp2.MvpDelegate;

public interface PresenterFactory<V extends CompletionListener, P extends MvpDelegate<V>> {
    P create();
}
