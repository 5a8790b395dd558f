/*
 * Shared base holder, so ReadPageAdapter can bind its four page layouts through one adapter type.
 */
package app.read.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageViewHolder extends RecyclerView.ViewHolder {
    public PageViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
