/*
 * Runs when the group delete dialog closes, and only result 1 acts. The group at the stored
 * position is reset to 0. Then for each of its chapters, the audio file at the path built from
 * book id and chapter id is deleted, the chapter is reset to 0 and saved through BookRepository.
 * Finally the whole list is rebound.
 */
package app.listen.adapter;

import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.db.FileUtils;

public class DeleteConfirmListener implements MessageDialog.ButtomOnClickListener {
    private final GroupDownloadClickListener groupClickListener;

    public DeleteConfirmListener(GroupDownloadClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    @Override
    public void call(int result) {
        if (result == 1) {
            // The group is found by the position captured when its row was bound, so the adapter's
            // list must still be in the same order as at that bind.
            groupClickListener.adapter.getList().get(groupClickListener.position).setDownstate(0);
            for (int i = 0; i < groupClickListener.adapter.getList().get(groupClickListener.position).getListenAudioBeans().size(); i++) {
                FileUtils.deleteFile(FileUtils.getAudioPath(groupClickListener.adapter.getList().get(groupClickListener.position).getListenAudioBeans().get(i).getBookId(),
                        groupClickListener.adapter.getList().get(groupClickListener.position).getListenAudioBeans().get(i).get_id()));
                groupClickListener.adapter.getList().get(groupClickListener.position).getListenAudioBeans().get(i).setDownstate(0);
                BookRepository.getInstance().updataListenAudioBean(groupClickListener.adapter.getList().get(groupClickListener.position).getListenAudioBeans().get(i));
            }
            groupClickListener.adapter.notifyDataSetChanged();
        }
    }
}
