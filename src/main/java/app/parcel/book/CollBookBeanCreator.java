/*
 * Rebuilds CollBookBean objects from a Parcel by passing it to the bean's Parcel constructor, and
 * allocates CollBookBean arrays of the requested size.
 */
package app.parcel.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelsavo.novel.bean.book.CollBookBean;

public final class CollBookBeanCreator implements Parcelable.Creator<CollBookBean> {

    @Override
    public CollBookBean createFromParcel(Parcel in) {
        return new CollBookBean(in);
    }

    @Override
    public CollBookBean[] newArray(int size) {
        return new CollBookBean[size];
    }
}
