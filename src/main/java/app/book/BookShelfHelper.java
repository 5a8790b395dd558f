/*
 * Static checks and stores for the shelf, cached books and update reminders. Cached-book ids are
 * kept as one comma-joined string under key "id" in the "bookcatchid" SharedPreferences:
 * getCatchIds reads it, addCatchId appends to it, clearCatchIds rewrites it without one id, and
 * isInCatchIds tests membership. Shelf membership comes from BookRepository user-book records,
 * where any shelfstate other than 0 counts as on the shelf. Update reminders keep a day of the
 * month per book in SystemInfoStore, under the book id followed by "cuigeng".
 */
package app.book;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.timing.ReadTimer;
import app.nav.HashUtils;
import ad.download.DebugLog;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.UserCollBookbean;
import com.pelsavo.novel.pagereader.db.BookManager;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.view.TxtChapter;

import java.util.Arrays;
import java.util.Calendar;

public class BookShelfHelper {
    /**
     * This matches a whole id in the comma-joined string. For example, "12" does not match the
     * stored value "112,5".
     */
    public static boolean isInCatchIds(String chapterName) {
        if(TextUtils.isEmpty(getCatchIds())){
            return  false ;
        }
        if (TextUtils.isEmpty(chapterName)){
            return  false;
        }
       return  Arrays.asList(getCatchIds().split(",")).contains(chapterName);
    }
    /**
     * Returns true for bookType 2 without checking any file. Otherwise it checks whether the
     * chapter file that BookManager locates from the book id, chapter time and title exists.
     */
    public static boolean isChapterCached(String bookId , TxtChapter chapter) {
        return (BookRepository.getInstance().
                getCollBook(bookId).getBookType() == 2 || BookManager.getFileObj(bookId,
                chapter.getTime(), chapter.getTitle()).exists()) ;
    }

    /**
     * A null bean counts as regular. Only bookType 2 is not regular, the same type that
     * isChapterCached treats as needing no chapter file.
     */
    public static boolean isRegularBook(CollBookBean collBookBean) {
        return (collBookBean == null ||
                collBookBean.getBookType()
                        != 2);
    }


    /**
     * Reads the list first, clears the whole preferences file, then re-adds every other id through
     * addCatchId, one commit each. All copies of sId are dropped and the order is kept, so
     * "3,5,3,7" with sId "3" becomes "5,7". sId must be non-null.
     */
    public static void clearCatchIds( String sId) {
        String id=getCatchIds();
      BaseApplication. getInstance().getSharedPreferences("bookcatchid",Context.MODE_PRIVATE).edit().clear().commit();
        if(!TextUtils.isEmpty(id) ){
            String ids[]=    id.split(",");
                  for ( int i = 0; i < ids.length; i ++) {
                      if(!sId.equals(ids[i]) ) {
                          addCatchId(ids[i]);
                      }
                }
            }
    }

    /**
     * Returns the day of the month that saveUpdateDay stored for this book. What comes back for a
     * key never stored is decided by SystemInfoStore.
     */
    public static int  getUpdateDay(String bookId) {
       return SystemInfoStore.getInstance().getIntValue(bookId + "cuigeng");
    }


    /**
     * A missing user-book record, or any exception from the lookup, gives false.
     */
    public static boolean isOnShelf( String bookId) {
        boolean result = false ;
        try {
            UserCollBookbean userCollBookbean = BookRepository
                    .getInstance()
                    .getUserBookBean(bookId);
            if (userCollBookbean != null ) {
                result = !(userCollBookbean.getShelfstate() == 0) ;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return  result ;
    }

    /**
     * If the stored day equals today's day of the month, it writes today again and returns false.
     * Otherwise it returns true and writes nothing, so recording the day after a reminder is left
     * to the caller. Only the day of the month is compared, so a day stored on the 5th also
     * matches the 5th of a later month.
     */
    public static   boolean shouldRemindUpdate( String bookId) {
        Calendar cd = Calendar.getInstance();
       int  day = cd.get(Calendar.DATE);
        if(BookShelfHelper.getUpdateDay(bookId) == day ){
            BookShelfHelper.saveUpdateDay( bookId);
            return  false;
        }

       return  true ;
    }

    /**
     * Same check as isOnShelf, except the user-book key is HashUtils.crc32Checksum of the given
     * string rather than the string itself. Empty input returns false.
     */
    public static boolean isUserBookOnShelf(String book) {
        boolean result = false ;
        try {
            if( TextUtils.isEmpty(book)){
                return false ;
            }
           UserCollBookbean data= BookRepository.getInstance().getUserBookBean(HashUtils.crc32Checksum(book));
            if(data!= null)   {
                result = ! (data.getShelfstate() == 0) ;
            }
        }catch (Exception ex ) {
            ex.printStackTrace();
        }
        return  result ;
    }
    /**
     * True when the stored book has openread 2, the value copyBookInfo preserves, or when it is on
     * the shelf. A missing book or any exception gives false.
     */
    public static boolean isOpenReadBook(String bookId) {
        boolean result = false ;
        try {
            CollBookBean collBookBean =    BookRepository.getInstance().getCollBook(bookId);
            if(collBookBean!=null) {
                DebugLog.error("==========33=="+ collBookBean.getOpenread());
                result =
                       collBookBean.getOpenread()==2
                               ||       BookShelfHelper.isOnShelf(bookId);
            }
        }catch (Exception ex ) {
            ex.printStackTrace();
        }
        return  result ;
    }

    /**
     * All three conditions must hold: the stored "finishxinrenhbtag" value is 1, ReadTimer reports
     * isHbEnabled as false, and the session uid differs from the "olduid" preference. getUid must
     * return non-null here.
     */
    public static boolean shouldShowNewUserBonus() {
        return
                SystemInfoStore.getInstance().getIntValue("finishxinrenhbtag") ==1
                        && !ReadTimer.getInstance().isHbEnabled()
                        && !UserSession.getInstance().
                        getUid().equals(
                                UserSession.
                                        getPref("olduid"));
    }


    //追加一个缓存完成的书籍id
    public static void addCatchId(String cid) {
        // Each append re-reads the stored string and commits synchronously. There is no duplicate
        // check, so adding the same id twice stores it twice.
        SharedPreferences  sp= BaseApplication. getInstance()
                .getSharedPreferences("bookcatchid", Context.MODE_PRIVATE);
        SharedPreferences.Editor   edit    = sp.edit();
        if(TextUtils.isEmpty(getCatchIds())){
            edit.putString("id",cid);
        }else{
            String knowledge = getCatchIds();
            edit.putString("id",knowledge+"," +cid);
        }
        edit.commit();
    }

    //记录当天日期
    public  static void saveUpdateDay( String bookId) {
        // Stores only Calendar.DATE, the day of the month from 1 to 31, not a full date.
        Calendar cd= Calendar.getInstance();
      int  day= cd.get(Calendar.DATE);
        SystemInfoStore.getInstance().putInt(bookId +"cuigeng",day);
    }
    //获取缓存完成的书籍id，逗号分隔
    public static String getCatchIds() {
        // Returns "" when nothing has been stored, which the other methods treat as an empty list.
        SharedPreferences  sp= BaseApplication
                .getInstance()
                .getSharedPreferences("bookcatchid", Context.MODE_PRIVATE);
        String knowledge = sp.getString("id","");
        return knowledge;
    }
}
