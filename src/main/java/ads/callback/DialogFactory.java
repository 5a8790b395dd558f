/*
 * Declares dialog handling in two forms: building a Dialog from a non-null DialogConfig, and
 * showing a dialog selected by an int type.
 */
package ads.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.config.listener.DownloadAdSlot;
import ads.config.model.DialogConfig;

public interface DialogFactory {
    Dialog createDialog(@NonNull DialogConfig mdialogConfig);

    /**
     * Context and ad slot may be null; also takes a message string, a Drawable and an int.
     */
    void showDialog(int type, @Nullable Context context, @Nullable DownloadAdSlot data
            , String message1, Drawable message2, int positivebacktext);
}
