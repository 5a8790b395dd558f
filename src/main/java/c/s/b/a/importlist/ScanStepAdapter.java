/*
 * Shows a list of scan steps, binding each row from a ScanStepsBean with its name as the heading
 * and its message below. Rows get no click listeners, and createVH inflates the same layout for
 * every view type.
 */
package c.s.b.a.importlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.importbook.ScanStepsBean;

import java.util.ArrayList;

public class ScanStepAdapter extends BaseRecyclerAdapter<ScanStepsBean, ScanStepAdapter.ScanStepViewHolder> {
    public String keyword = "";

    public ScanStepAdapter(Context context, ArrayList<ScanStepsBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ScanStepViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row never keeps the previous step's
        // text.
        ScanStepViewHolder.getTitleTv(holder).setText(list.get(position).getName());
        ScanStepViewHolder.getNameTv(holder).setText(list.get(position).getMsg());
    }

    @Override
    public ScanStepViewHolder createVH(ViewGroup parent, int type) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view, because RecyclerView attaches it itself.
        View inflate = inflater.inflate(R.layout.scan_book_tipitem_layout, parent, false);
        ScanStepViewHolder holder = new ScanStepViewHolder(inflate);
        return holder;
    }

    public class ScanStepViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv,nameTv;
        public ScanStepViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.import_tip_item_tv1);
            nameTv = itemView.findViewById(R.id.import_tip_item_tv2);
        }

        public static TextView getTitleTv(ScanStepViewHolder holder) {
            return holder.titleTv;
        }

        public static TextView getNameTv(ScanStepViewHolder holder) {
            return holder.nameTv;
        }
    }
}
