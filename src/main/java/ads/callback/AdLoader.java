package ads.callback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.config.listener.AdCallback;
import ads.config.listener.AdEventListener2;
import ads.config.listener.AdSlot2;

public interface AdLoader {
    void load(@Nullable Context context, @NonNull AdSlot2 adSlot,
              @Nullable AdEventListener2 eventListener, @Nullable AdCallback adCallback);


    void loadWithTag(@Nullable Context context, @NonNull AdSlot2 adSlot,
                     @Nullable AdEventListener2 eventListener, @Nullable AdCallback adCallback
            , String tag);
}
