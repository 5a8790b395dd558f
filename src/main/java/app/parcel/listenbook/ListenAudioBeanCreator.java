/*
 * Rebuilds ListenAudioBean objects from a Parcel through the bean's Parcel constructor, and
 * allocates ListenAudioBean arrays of the requested size for Android's parceling.
 */
package app.parcel.listenbook;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelsavo.novel.bean.book.listen.ListenAudioBean;

public final class ListenAudioBeanCreator implements Parcelable.Creator<ListenAudioBean> {
    @Override
    public ListenAudioBean createFromParcel(Parcel source) {
        return new ListenAudioBean(source);
    }

    @Override
    public ListenAudioBean[] newArray(int size) {
        return new ListenAudioBean[size];
    }
}
