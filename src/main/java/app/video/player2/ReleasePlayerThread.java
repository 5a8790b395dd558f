/*
 * Background thread that releases the wrapped MediaPlayer, printing and swallowing any exception
 * so the thread ends without throwing.
 */
package app.video.player2;

public class ReleasePlayerThread extends Thread{

    public final MediaPlayerImpl player;
    public ReleasePlayerThread(MediaPlayerImpl _player) {
        this.player=_player;
    }
    @Override
    public void run() {
        try {
            this.player.mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
