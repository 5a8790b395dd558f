/*
 * Builds the tag chips of an ImportBookTipDialog's FlowLayout from a list of ScanBookTagsBean.
 * Each chip is inflated from a layout, given fixed background and text colours, labelled with the
 * bean's name and given an ImportBookTagClickListener carrying that bean.
 */
package app.dialog.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zhy.view.flowlayout.TagAdapter;

import com.adnovel.jisu.R;
import com.pelsavo.novel.bean.importbook.ScanBookTagsBean;
import com.pelsavo.novel.customview.dialog.ImportBookTipDialog;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class ImportBookTagAdapter extends TagAdapter<ScanBookTagsBean> {
    /**
     * Public so ImportBookTagClickListener can reach the dialog's gotoBrossw through the adapter.
     */
    public final ImportBookTipDialog dialog;


    public ImportBookTagAdapter(ImportBookTipDialog dialog,List<ScanBookTagsBean> list) {
        super(list);
        this.dialog = dialog;
    }

    @Override
    public View getView(FlowLayout parent, int position, ScanBookTagsBean bean) {

        // With attachToRoot false, the new view is returned unattached and the parent only
        // supplies its layout params.
        View view = LayoutInflater.from(dialog.context)
                .inflate(R.layout.book_deatial_tag_tv_layout,
                        parent, false);
        TextView item = view.findViewById(R.id.bookdeatial_tag_tv);
        CardView cardView = view.findViewById(R.id.hhuwyy_cardview);
        cardView.setCardBackgroundColor(dialog.context.getResources().getColor(R.color.f5f6f7));
        item.setTextColor(dialog.context.getResources().getColor(com.pelsavo.ad.R.color.c2b3138));
        item.setText(bean.getName());
        item.setOnClickListener(new ImportBookTagClickListener(this,bean));
        return view;
    }
}
