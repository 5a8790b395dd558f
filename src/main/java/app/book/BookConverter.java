/*
 * Copies book data between CollBookBean, the bean that BookRepository stores, and ShelBookBean,
 * the shelf list item. copyBookInfo overwrites an existing CollBookBean's display metadata from
 * another one in place. shelfToCollBook builds a new CollBookBean from a shelf item, fills fixed
 * starting values and saves it through BookRepository. collToShelfBook converts the other way and
 * does not touch storage. The two converters carry the same reading-position fields (id, last read
 * time, read chapter, page, read words, read progress) in opposite directions.
 */
package app.book;

import android.text.TextUtils;

import ad.download.DebugLog;

import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.ShelBookBean;
import com.pelsavo.novel.pagereader.db.BookRepository;

public class BookConverter {
    /**
     * Both arguments must be non-null. The id and the reading-position fields are not copied, so
     * the target keeps its own progress while taking bean's metadata.
     */
    public static void copyBookInfo(CollBookBean bean,
                                    CollBookBean collBookBean) {
        collBookBean.setIntro(bean.getIntro());
        collBookBean.setShort_video(bean.getShort_video());
        collBookBean.setScore(bean.getScore());
        collBookBean.setSynthe_hot(bean.getSynthe_hot());

        collBookBean.setAuthor(bean.getAuthor());
        collBookBean.setRank(bean.getRank());
        collBookBean.setAuthor_id(bean.getAuthor_id());
        collBookBean.setLast_chapter_name(bean.getLast_chapter_name());
        collBookBean.setRcm_lang(bean.getRcm_lang());
        collBookBean.setUpdate_time(bean.getUpdate_time());
        collBookBean.setName(bean.getName());
        collBookBean.setCover(bean.getCover());
        collBookBean.setStatus_text(bean.getStatus_text());
        collBookBean.setChapter_count(bean.getChapter_count());
        collBookBean.setTags(bean.getTags());
        collBookBean.setWords(bean.getWords());
        collBookBean.setStatus(bean.getStatus());
        collBookBean.setListen_num(bean.getListen_num());
        collBookBean.setRank_name(bean.getRank_name());
        collBookBean.setTop_banner(bean.getTop_banner());
        collBookBean.setKeep_rate(bean.getKeep_rate());
        collBookBean.setRank_name(bean.getRank_name());
        // An openread of 2 is kept; any other value, such as the 1 that shelfToCollBook sets,
        // becomes 3.
        if (collBookBean.getOpenread() != 2) {
            collBookBean.setOpenread(3);
        }
        // Overwrites the last-read time with the current time in milliseconds, whatever bean held.
        collBookBean.setLastRead(System.currentTimeMillis());
    }
    //书架对象转换
    public static CollBookBean shelfToCollBook(ShelBookBean data) {
        CollBookBean collBookBean = new CollBookBean();
        // Every converted item gets these fixed starting values. Once the bean is saved,
        // shelfstate 1 makes isOnShelf in BookShelfHelper report the book as on the shelf.
        collBookBean.setOpenread(1);
        collBookBean.setHanveReadNumber("0");
        collBookBean.setLastChapter("1");
        collBookBean.setShelfstate(1);
        collBookBean.set_id(data.getId());
        collBookBean.setRead_chapter(data.getRead_last_chapter());
        collBookBean.setLastRead(data.getRead_last_time());
        collBookBean.setRead_last_chapter_page(data.getRead_last_chapter_page());
        collBookBean.setRead_prop(data.getRead_prop());
        collBookBean.setAuthor(data.getAuthor());
        collBookBean.setName(data.getName());
        collBookBean.setCover(data.getCover());
        collBookBean.setWords(data.getWords());
        collBookBean.setChapter_count(data.getChapter_count());
        collBookBean.setStatus_text(data.getStatus_text());
        collBookBean.setTags(data.getTag());
        // read_words is set to "0" when the source value is empty. A non-empty
        // source value is copied.
        if(TextUtils.isEmpty(data.getRead_words()))
        {
            collBookBean.setRead_words("0");
        }
        else
        {
            collBookBean.setRead_words(data.getRead_words());
        }
        DebugLog.error("新zeng本地信息");
        // Saves the bean as a collected book and then as a user book with flag 1 before returning
        // it. The caller therefore receives an object that is already stored, and each call writes
        // to the repository.
        BookRepository.getInstance().
                saveNewCollBook(collBookBean);
        BookRepository.getInstance().saveUserBook(collBookBean
                ,1) ;
        return collBookBean;
    }
    //CollBookBean  转换 ShelBookBean
    public static ShelBookBean collToShelfBook(CollBookBean data) {
        // Builds a detached ShelBookBean. show_type is always 1, and bookType is copied even
        // though shelfToCollBook never reads it back.
        ShelBookBean item = new ShelBookBean();

        item.setId(data.get_id());
        item.setRead_last_time(data.getLastRead());
        item.setRead_last_chapter(data.getRead_chapter());
        item.setRead_last_chapter_page(data.getRead_last_chapter_page());
        item.setRead_words(data.getRead_words());
        item.setAuthor(data.getAuthor());
        item.setRead_prop(data.getRead_prop());
        item.setName(data.getName());
        item.setCover(data.getCover());
        item.setWords(data.getWords());
        item.setChapter_count(data.getChapter_count());
        item.setStatus_text(data.getStatus_text());
        item.setTag(data.getTags());
        item.setShow_type(1);
        item.setBookType(data.getBookType());
        return item;
    }

}
