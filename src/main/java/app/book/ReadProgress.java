/*
 * Computes a reading percentage for the whole book from a PageLoader's chapter and page positions,
 * formatted to two decimals by NumberFormatUtils.
 */
package app.book;

import com.pelsavo.novel.pagereader.view.PageLoader;

import app.nav.NumberFormatUtils;

public class ReadProgress {

    public static String getReadProgress(PageLoader mPageLoader) {
        String c = "0";
        if (mPageLoader != null) {
            try {
                // The percentage is the chapter share plus the part of one chapter read so far.
                // Chapter position 2 of 10, on page position 2 of 6 pages, gives 20 + 0.1 * 3 / 6
                // * 100 = 25. A null loader, or any exception such as a null page list, leaves
                // "0".
                double cp = Double.parseDouble("" + mPageLoader.getChapterPos())
                        / mPageLoader.getCollBook().getBookChapters().size() * 100;

                double chapter = (Double.parseDouble("" + 1) / Double.parseDouble("" + mPageLoader.getCollBook().getBookChapters().size()));
                double pageCp = Double.parseDouble("" + (mPageLoader.getPagePos() + 1));
                c = NumberFormatUtils.formatTwoDecimals(cp + chapter * pageCp / mPageLoader.mCurPageList.size() * 100);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return c;
    }

}
