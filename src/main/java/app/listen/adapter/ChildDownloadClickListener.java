/*
 * Toggles the download of one audio chapter by its downstate: 1 asks for confirmation before
 * deleting, 2 cancels, and any other value starts a download. Cancel and start pass the bean to
 * DownListenFileSercive with a command string and update the captured row holder directly rather
 * than rebinding the list.
 */
package app.listen.adapter;

import android.view.View;

import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.service.DownListenFileSercive;

public class ChildDownloadClickListener implements View.OnClickListener {
    /**
     * Public so DeleteSingleConfirmListener can reach the bean and its ids.
     */
    public final DownListAdapter adapter;
    public final ListenAudioBean bean;
    public final DownListAdapter.ChildViewHolder holder;

    public ChildDownloadClickListener(DownListAdapter adapter, ListenAudioBean bean, DownListAdapter.ChildViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (bean.getDownstate() == 1) {
            MessageDialog dialog = new MessageDialog(adapter.getContext());
            dialog.show();
            dialog.setTitleTxt("删除确认");
            dialog.setMsgTxt("是否确认删除该下载文件");
            dialog.setState(2);
            dialog.setButtonOnClickListener(new DeleteSingleConfirmListener(this));
        } else if (bean.getDownstate() == 2) {
            bean.setDownstate(0);
            DownListenFileSercive.startDownloadOne(adapter.getContext(), "TYPE_DOWN_CANNEL_ONE", bean);
            holder.getProgressView().setVisibility(View.GONE);
            holder.getIcon().setVisibility(View.VISIBLE);
        } else {
            bean.setDownstate(2);
            // Progress starts at 1 so the progress view shows as started at once; the row's
            // percentage text only changes when the row is bound again.
            bean.setDownPross(1);
            DownListenFileSercive.startDownloadOne(adapter.getContext(), "TYPE_DOWN_ONE", bean);
            holder.getProgressView().setVisibility(View.VISIBLE);
            holder.getIcon().setVisibility(View.GONE);
            holder.getProgressView().setProgress(bean.getDownPross());
        }
    }
}
