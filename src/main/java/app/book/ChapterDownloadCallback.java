/*
 * Moves a BookDownloader through a list one download at a time. Whether a file succeeds or fails,
 * the callback checks the downloader's index. If it is the last position, the downloader is marked
 * done; otherwise the index advances and the next download starts, so a failed item does not stop
 * the rest of the list.
 */
package app.book;

import java.io.File;
import java.util.List;

import app.download.FileCallback;

public class ChapterDownloadCallback
        implements FileCallback {

    public final BookDownloader bookDownloader ;
    public final List collBookBeanList ;
    public final String bookId ;

    public ChapterDownloadCallback( BookDownloader bookDownloader,
                             List collBookBeanList ,
                             String bookId){
        this.bookDownloader = bookDownloader ;
        this.collBookBeanList = collBookBeanList ;
        this.bookId = bookId ;
    }

    /**
     * With a list of 3 and index 2, 2 + 1 equals 3, so the downloader is marked done instead of
     * advancing.
     */
    @Override
    public void onFailure(String msg) {
        //继续下载下一个...
        if((bookDownloader.getIndex() + 1) ==
                collBookBeanList.size() ){
            bookDownloader.setDone(true);
        } else{
            bookDownloader.nextIndex();
            bookDownloader
                    .downloadFrom(collBookBeanList ,bookId );
        }
    }

    /**
     * Same step as onFailure, except an exception while starting the next download is printed and
     * not rethrown.
     */
    @Override
    public void onSuccess( File file) {
        try {
            //继续下载下一个...
            if ((bookDownloader.getIndex() + 1) ==
                    collBookBeanList.size()) {
                bookDownloader.setDone(true);
            } else {
                bookDownloader.nextIndex();
                bookDownloader
                        .downloadFrom(collBookBeanList, bookId);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
