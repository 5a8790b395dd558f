/*
 * Pairs an int index with a bookid string in public, non-final fields set by the constructor.
 */
package app.bean.download;

public class IndexedBookId {
    public int index;
    public String bookid;
    public IndexedBookId(int index,String bookid){
        this.index = index;
        this.bookid = bookid;
    }
}
