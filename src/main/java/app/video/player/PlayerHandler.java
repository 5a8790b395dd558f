/*
 * Handler on the given looper that holds its VideoPlayer; handleMessage only calls the base
 * Handler, so messages get no custom handling.
 */
package app.video.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PlayerHandler extends Handler {
    public final VideoPlayer player;

    public PlayerHandler(VideoPlayer player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
