package app.listen.adapter;

import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.db.FileUtils;

import f.a.a.e_2;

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
        // Only result 1 acts: the file goes first, then the bean is reset to 0, passed to e_2 and
        // saved. The list is not refreshed here.
        if (result == 1) {
            FileUtils.deleteFile(FileUtils.getAudioPath(childClickListener.bean.getBookId(), childClickListener.bean.get_id()));
            childClickListener.bean.setDownstate(0);
            e_2.getDefault().na(childClickListener.bean);
            BookRepository.getInstance().updataListenAudioBean(childClickListener.bean);
        }
    }
}
