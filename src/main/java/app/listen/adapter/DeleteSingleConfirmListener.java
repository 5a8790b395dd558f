package app.listen.adapter;

import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.db.FileUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms deleting one chapter's downloaded audio file.
 */
public class DeleteSingleConfirmListener implements MessageDialog.ButtomOnClickListener {
    private final ChildDownloadClickListener childClickListener;

    public DeleteSingleConfirmListener(ChildDownloadClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public void call(int result) {
        // Only result 1 acts: the file goes first, then the bean is reset to 0, passed to EventBus and
        // saved. The list is not refreshed here.
        if (result == 1) {
            FileUtils.deleteFile(FileUtils.getAudioPath(childClickListener.bean.getBookId(), childClickListener.bean.get_id()));
            childClickListener.bean.setDownstate(0);
            EventBus.getDefault().post(childClickListener.bean);
            BookRepository.getInstance().updataListenAudioBean(childClickListener.bean);
        }
    }
}
