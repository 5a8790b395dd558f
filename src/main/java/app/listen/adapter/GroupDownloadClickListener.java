/*
 * Handles taps on a group row's download control according to the group's downstate. State 1 opens
 * a delete confirmation handled by DeleteConfirmListener, 2 cancels the group's chapter downloads,
 * and any other value starts them. Both cancel and start tell DownListenFileSercive about the
 * group's chapter list, copy the new group state to chapters not yet finished, and rebind the
 * whole list.
 */
package app.listen.adapter;

import android.view.View;

import com.pelsavo.novel.bean.book.listen.DownListChatperBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.service.DownListenFileSercive;

public class GroupDownloadClickListener implements View.OnClickListener {
    /**
     * Fields are public so DeleteConfirmListener can read the adapter and position.
     */
    public final DownListAdapter adapter;
    public final DownListChatperBean bean;
    public final int position;
    public final DownListAdapter.GroupViewHolder holder;

    public GroupDownloadClickListener(DownListAdapter adapter, DownListChatperBean bean, int position, DownListAdapter.GroupViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (bean.getDownstate() == 1) {
            MessageDialog dialog = new MessageDialog(adapter.getContext());
            dialog.show();
            dialog.setTitleTxt("删除确认");
            dialog.setMsgTxt("是否确认删除该目录下载文件");
            dialog.setState(2);
            dialog.setButtonOnClickListener(new DeleteConfirmListener(this));
        } else {
            // Cancelling resets the state and swaps progress for icon on this holder directly.
            if (bean.getDownstate() == 2) {
                adapter.getList().get(position).setDownstate(0);
                DownListenFileSercive.startDownloadList(adapter.getContext(), "TYPE_DOWN_CANNEL_LIST", adapter.getList().get(position).getListenAudioBeans());
                holder.getProgressView().setVisibility(View.GONE);
                holder.getIcon().setVisibility(View.VISIBLE);
            } else {
                // The host callback runs before the state is set to 2, so it still sees the
                // group's old state.
                if (adapter.getListener() != null) {
                    adapter.getListener().onAction(position);
                }
                adapter.getList().get(position).setDownstate(2);
                holder.getProgressView().setVisibility(View.VISIBLE);
                holder.getIcon().setVisibility(View.GONE);
                DownListenFileSercive.startDownloadList(adapter.getContext(), "TYPE_DOWN_LIST", adapter.getList().get(position).getListenAudioBeans());
            }
            // Chapters not yet downloaded follow the group: queued (2) on a start, 0 on a cancel,
            // which drops them all from the service's queue.
            for (ListenAudioBean item : adapter.getList().get(position).getListenAudioBeans()) {
                if (item.getDownstate() != 1) {
                    // For example, with chapters in states 1, 0 and 2, a start leaves the first at
                    // 1 and sets the others to 2; a cancel leaves the first at 1 and sets the
                    // others to 0.
                    item.setDownstate(adapter.getList().get(position).getDownstate());
                }
            }
            // Rebinding redraws the child rows whose states the loop just changed, and draws the
            // group row again from its new state.
            adapter.notifyDataSetChanged();
        }
    }
}
