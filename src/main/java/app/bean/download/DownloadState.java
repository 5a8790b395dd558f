/*
 * Mutable download status for one book: a state code, the bookId and a double progress kept in the
 * field pross. Each field holds its Java default (0, null, 0.0) until a setter runs.
 */
package app.bean.download;

public class DownloadState {
    public int state;
    public String bookId;
    public double pross;

    public String getBookId() {
        return bookId;
    }

    public int getState() {
        return state;
    }

    public void setProgress(double pross) {
        this.pross = pross;
    }

    public double getProgress() {
        return pross;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
