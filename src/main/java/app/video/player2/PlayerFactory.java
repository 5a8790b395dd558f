/*
 * Abstract factory that produces a player of type P, an AbstractPlayer subtype, for a given
 * context.
 */
package app.video.player2;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {
    public abstract P createPlayer(Context context);
}
