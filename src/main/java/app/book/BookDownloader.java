package app.book;

import android.content.Context;

import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.pagereader.db.BookManager;

import java.io.File;
import java.util.List;

/*
*
* 下载帮助
* */
public class BookDownloader {
    public boolean autoDownload = true ; //是否自动加载
    public int currentBookId = -1 ;
    public int index = 0 ;
    public boolean done = true ;
    //单例
    public static BookDownloader instance ;
    public static BookDownloader getInstance(){
        if(null == instance){
            instance =  new BookDownloader() ;
        }
        return instance ;
    }
    public void startDownload(int bookId ,
                              Context context ,
                              List<BookChapterBean> collBookBeanList,
                              String bookCacheId) {
        // Calling again with the same book is ignored even after it finished, because
        // currentBookId is not cleared here. A different book restarts from chapter 0.
        if(currentBookId == bookId ) //已开始下载
            return;
        //重置下载
        currentBookId = bookId ;
        index = 0 ;
        done = false ;
        //启动下载调度
        downloadChapters(collBookBeanList,bookCacheId);
    }

    /**
     *
     * 调度下载：逐个处理章节，已缓存的章节跳过
     *
     * */
    public final synchronized void downloadChapters(
            final List<BookChapterBean> collBookBeanList,
            final String bookCacheId){
        //已超出章节范围
        if( (index + 1) >
                collBookBeanList.size()   ){
            done = true  ;
            return ;
        }
        //检测缓存文件是否存在
        //检测缓存文件存不存在,若存在就不进行手动下载操作
        File pageFile = BookManager
                .getFileObj(
                        bookCacheId,
                        collBookBeanList.get(index).getTime(),
                        collBookBeanList.get(index).getTitle() ) ;
        //文件不存在则下载该章
        if( ! pageFile.exists() ) {
            //开始单个 下载
            SingleChapterDownloader.download(
                            bookCacheId,
                           collBookBeanList.get(index).getTime(),
                           collBookBeanList.get(index).getTitle(),
                           collBookBeanList.get(index).getUrl(),
                           new ChapterDownloadCallback(this,collBookBeanList,bookCacheId) ) ;

        } else { //下载结束
            if( (index + 1) ==
                    collBookBeanList.size() ){
                done = true ;
                return ;
            } else {   //继续下一个  下载
                index +=1 ;
                downloadChapters(collBookBeanList,bookCacheId);
            }
        }


    }


    // 去下载
    void downloadFrom(List list ,String bookId){
        downloadChapters(
                list,
                bookId);
    }

    //////////////////////////////工具桥
    boolean setDone(boolean done){
        this.done = done ;
        return done ;
    }
    int nextIndex(){
        this.index += 1 ;
        return index ;
    }
    int getIndex(){
        return index ;
    }

}
