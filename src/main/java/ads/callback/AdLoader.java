/*
 * Declares ad loading with two entry points. Both take a nullable Context, a non-null
 * DownloadAdSlot, and a nullable event listener and ad callback.
 */
package ads.callback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.config.listener.AdCallback;
import ads.config.listener.DownloadAdEventListener;
import ads.config.listener.DownloadAdSlot;

public interface AdLoader {
    void load(@Nullable Context context, @NonNull DownloadAdSlot adSlot,
              @Nullable DownloadAdEventListener eventListener, @Nullable AdCallback adCallback);


    /**
     * Takes the same four inputs as load, plus a tag string that carries no nullness annotation.
     */
    void loadWithTag(@Nullable Context context, @NonNull DownloadAdSlot adSlot,
                     @Nullable DownloadAdEventListener eventListener, @Nullable AdCallback adCallback
            , String tag);
}
