/*
 * Backs an expandable download list in which each group is a DownListChatperBean and its children
 * are that group's ListenAudioBean chapters. Both row kinds are drawn from a downstate: 1 shows
 * the delete icon, 2 shows a progress view, and any other value shows the download icon. Every
 * bind attaches a new click listener that captures the bean and holder, GroupDownloadClickListener
 * for groups and ChildDownloadClickListener for chapters. Those listeners change the beans in
 * place, call the download service and then either patch the holder or rebind.
 */
package app.listen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.timing.TimeUtils;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.book.listen.DownListChatperBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.customview.book.listen.DownProgressView;

import java.util.ArrayList;

public class DownListAdapter extends BaseExpandableListAdapter {
    /**
     * Shared with the click and delete listeners through getList; they edit beans in place, and
     * the adapter shows those edits on the next bind.
     */
    private ArrayList<DownListChatperBean> list;
    private Context context;
    /**
     * Set by the host; GroupDownloadClickListener calls it with the group index just before a
     * group download starts.
     */
    private DownloadActionCallback listener;

    public DownListAdapter(Context context, ArrayList<DownListChatperBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getListenAudioBeans().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A recycled row brings its holder in the tag, so each branch below must set every view it
        // uses or the previous chapter's state would show through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.downlist_child_item_layout, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ListenAudioBean bean = list.get(groupPosition).getListenAudioBeans().get(childPosition);
        // A finished chapter shows the delete icon and no progress text.
        if (bean.getDownstate() == 1) {
            holder.getProgressView().setVisibility(View.GONE);
            holder.getIcon().setVisibility(View.VISIBLE);
            holder.getIcon().setImageResource(R.mipmap.listeningmodule_download_delete);
            holder.getProgressTv().setText("");
        } else if (bean.getDownstate() == 2) {
            holder.getProgressView().setVisibility(View.VISIBLE);
            holder.getIcon().setVisibility(View.GONE);
            holder.getProgressView().setProgress(bean.getDownPross());
            holder.getProgressTv().setText("已下载  " + bean.getDownPross() + "%");
        } else {
            // Any other state shows the download icon with empty progress text.
            holder.getProgressTv().setText("");
            holder.getProgressView().setVisibility(View.GONE);
            holder.getIcon().setVisibility(View.VISIBLE);
            holder.getIcon().setImageResource(R.mipmap.listeningmodule_download_chapterdownload);
        }
        // Size and duration are prefixed with ≈; the duration is formatted from getLongtime by
        // TimeUtils.formatDuration.
        holder.getFileSizeTv().setText("≈" + bean.getSize() + "M");
        holder.getTimeTv().setText("≈" + TimeUtils.formatDuration(bean.getLongtime()));
        // The listener keeps this holder, so a tap can update this row at once without waiting for
        // a rebind.
        holder.getLayout().setOnClickListener(new ChildDownloadClickListener(this, bean, holder));
        holder.getTitleTv().setText(bean.getTitle());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the chapter list on every call, so chapters changed in place are picked up after
        // notifyDataSetChanged.
        return list.get(groupPosition).getListenAudioBeans().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Group rows use their own layout and GroupViewHolder, kept in the view tag in the
            // same way as child rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.downlist_group_item_layout, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.getTitleTv().setText(list.get(groupPosition).getName());
        // The expand indicator switches between two images by expansion state.
        if (isExpanded) {
            holder.getExplainIcon().setImageResource(R.mipmap.navigation_search_del);
        } else {
            holder.getExplainIcon().setImageResource(R.mipmap.navigation_search_explaniv2);
        }
        DownListChatperBean bean = list.get(groupPosition);
        // Same three downstate cases as children, except that a group has no percentage text.
        if (bean.getDownstate() == 1) {

            holder.getProgressView().setVisibility(View.GONE);
            holder.getIcon().setVisibility(View.VISIBLE);
            holder.getIcon().setImageResource(R.mipmap.listeningmodule_download_delete);
        } else {
            if (bean.getDownstate() == 2) {
                holder.getProgressView().setVisibility(View.VISIBLE);
                holder.getIcon().setVisibility(View.GONE);
                holder.getProgressView().setProgress(bean.getDownPross());
            } else {
                holder.getProgressView().setVisibility(View.GONE);
                holder.getIcon().setVisibility(View.VISIBLE);
                holder.getIcon().setImageResource(R.mipmap.listeningmodule_download_chapterdownload);
            }
        }
        holder.getFileSizeTv().setText("≈" + bean.getSize() + "M");
        holder.getTimeTv().setText("≈" + TimeUtils.formatDuration(bean.getLongtime()));
        // Passes groupPosition as well, which the group listener and DeleteConfirmListener use to
        // find this group in the list.
        holder.getLayout().setOnClickListener(new GroupDownloadClickListener(this, bean, groupPosition, holder));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Views of a group row, found once per inflated view; several ids are the same as in the child
     * layout.
     */
    static class GroupViewHolder {
        private TextView titleTv;
        private ImageView icon;
        private DownProgressView progressView;
        private FrameLayout layout;
        private TextView fileSizeTv;
        private TextView timeTv;


        /**
         * The image switched by expansion state in getGroupView.
         */
        private ImageView explainIcon;

        public GroupViewHolder(View view) {
            titleTv = view.findViewById(R.id.downlist_item_titletv);
            progressView = view.findViewById(R.id.listen_down_proview);
            icon = view.findViewById(R.id.listen_down_iv);
            layout = view.findViewById(R.id.listen_down_lay);
            fileSizeTv = view.findViewById(R.id.listen_down_filesize_tv);
            timeTv = view.findViewById(R.id.listen_down_time_tv);
            explainIcon = view.findViewById(R.id.listen_explan_iv);

        }

        public TextView getTitleTv() {
            return titleTv;
        }

        public ImageView getExplainIcon() {
            return explainIcon;
        }

        public DownProgressView getProgressView() {
            return progressView;
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getFileSizeTv() {
            return fileSizeTv;
        }

        public TextView getTimeTv() {
            return timeTv;
        }

        public FrameLayout getLayout() {
            return layout;
        }
    }

    /**
     * Views of a chapter row; unlike the group holder it has a progress text and no expand image.
     */
    static class ChildViewHolder {
        private TextView titleTv;
        private ImageView icon;
        private DownProgressView progressView;
        private FrameLayout layout;
        private TextView fileSizeTv;
        private TextView timeTv;
        private TextView progressTv;

        public ChildViewHolder(View view) {
            titleTv = view.findViewById(R.id.downlist_item_titletv);
            progressView = view.findViewById(R.id.listen_down_proview);
            icon = view.findViewById(R.id.listen_down_iv);
            layout = view.findViewById(R.id.listen_down_lay);
            progressTv = view.findViewById(R.id.listen_down_pro_tv);
            fileSizeTv = view.findViewById(R.id.listen_down_filesize_tv);
            timeTv = view.findViewById(R.id.listen_down_time_tv);
        }

        public DownProgressView getProgressView() {
            return progressView;
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getProgressTv() {
            return progressTv;
        }

        public TextView getFileSizeTv() {
            return fileSizeTv;
        }

        public TextView getTimeTv() {
            return timeTv;
        }

        public FrameLayout getLayout() {
            return layout;
        }

        public TextView getTitleTv() {
            return titleTv;
        }
    }

    /**
     * Children report as not selectable; taps on a chapter are handled by the listener on its
     * layout frame instead.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Used by the listeners to build dialogs and to start the download service.
     */
    public Context getContext() {
        return context;
    }

    public ArrayList<DownListChatperBean> getList() {
        return list;
    }

    public DownloadActionCallback getListener() {
        return listener;
    }

    public void setListener(DownloadActionCallback listener) {
        this.listener = listener;
    }

    /**
     * 分组下载按钮
     */
    public interface DownloadActionCallback {
        /**
         * Receives the index of the group whose download is about to start.
         */
        void onAction(int index);
    }
}
