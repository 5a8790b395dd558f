/*
 * Background thread that writes the listen screen's current collected-book bean back through the
 * book repository; start it with start(), because calling run() directly performs the write on the
 * caller's thread.
 */
package app.book.listeners;

import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.ListenBookActivity;

public class CollBookUpdateThread extends Thread {

    public final ListenBookActivity listenActivity;

    public CollBookUpdateThread(ListenBookActivity listenActivity_) {
        listenActivity = listenActivity_;
    }

    @Override
    public void run() {
        super.run();
        BookRepository.getInstance()
                .updateCollBook(ListenBookActivity.getCollBookBean(listenActivity));
    }
}
