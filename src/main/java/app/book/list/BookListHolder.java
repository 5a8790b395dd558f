/*
 * Adds nothing to PageViewHolder; the item view goes straight to its constructor.
 */
package app.book.list;

import android.view.View;

import androidx.annotation.NonNull;

import app.read.adapter.PageViewHolder;

public class BookListHolder extends PageViewHolder {

    public BookListHolder(@NonNull View itemView) {
        super(itemView);
    }
}
