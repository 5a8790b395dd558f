/*
 * Background thread that closes a GetGoldDialog about three seconds after it starts, by raising
 * the dialog's shared count once per second and sending message 1 to the dialog's handler.
 */
package app.dialog.listener;

import com.pelsavo.novel.customview.dialog.GetGoldDialog;

public class GetGoldCountdownThread extends Thread {
    private final GetGoldDialog goldDialog;
    public GetGoldCountdownThread(GetGoldDialog goldDialog){
        this.goldDialog = goldDialog;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Counts seconds and asks the handler to close the dialog after the third one
            while(goldDialog.flag){
                Thread.sleep(1000);
                goldDialog.count++;
                // Exact match: the message is sent only on the tick where count becomes 3.
                if(goldDialog.count == 3){
                    goldDialog.flag = false;
                    goldDialog.handler.sendEmptyMessage(1);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
