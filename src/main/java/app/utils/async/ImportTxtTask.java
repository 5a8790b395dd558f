/*
 * Imports a txt file as a book in the background, then opens it. doInBackground has the
 * TxtBookUtils singleton read chapters from the path. onPostExecute, on the main thread, closes
 * the progress dialog. On success it posts events and opens the main screen and the reader;
 * otherwise it shows a failure toast.
 */
package app.utils.async;

import android.content.Context;
import android.os.AsyncTask;

import app.util.dialog.DialogUtil;
import app.events.IndexMapHolder;
import app.events.IndexValueHolder;
import app.bean.named.TypeBean;
import app.nav.HashUtils;
import app.core2.SystemInfoStore;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.TxtBookUtils;
import com.pelsavo.novel.ui.book.ReadActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class ImportTxtTask extends AsyncTask<String, String, Boolean> {

    public final TxtBookUtils utils;
    public final String filePath;
    public final Context context;

    public ImportTxtTask(TxtBookUtils utils, String filePath,Context context) {
        this.utils = utils;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public Boolean doInBackground(String... strings) {
        // The boolean from getChapterReader is the task result: true makes onPostExecute open the
        // book, and any exception is caught and turns into false.
        boolean empty = false;
        try {
            empty = TxtBookUtils.getInstance().getChapterReader(4,filePath) ;
        } catch (Exception e) {
            e.printStackTrace();
            empty = false;
        }
        return empty;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The type 2 event and the dialog dismissal come before the result check, so they happen
        // on failure too.
        EventBus.getDefault().post(new TypeBean(2));
        DialogUtil.dismiss(utils.dialog);
        if(result) {
            File mm=new File(filePath);
            BaseApplication.getInstance().showToast(mm.getName()+"导入成功");
            EventBus.getDefault().post(new IndexValueHolder(1));
            MainActivity.invoke(context);
            // When getWelf_sw is 1 the index map event carries 3, otherwise 2.
            if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                EventBus.getDefault().post(new IndexMapHolder(3));
            } else {
                EventBus.getDefault().post(new IndexMapHolder(2));
            }
            // The book is looked up by the CRC32 checksum of the file's absolute path, and the
            // same value becomes the config's book id with type 2.
            String str= HashUtils.crc32Checksum(mm.getAbsolutePath());
            CollBookBean collBook= BookRepository.getInstance().getCollBook(str);
            BookConfig config=new BookConfig.Builder().setBookId(""+str).setType(2).build();
            ReadActivity.startActivity(context, collBook, config);
        }else{
            BaseApplication.getInstance().showToast("导入失败");
        }
    }
}
