/*
 * Opens ClassifyActivity for a tapped category card. The extras are the tag text the card's view
 * shows at click time, index 0, and the adapter's channel under the key "chanenll".
 */
package app.classify.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelsavo.novel.ui.classify.activity.ClassifyActivity;

public class ClassifyJumpListener implements View.OnClickListener {
    private final ClassifyAdapter adapter;
    private final TextView tagView;

    public ClassifyJumpListener(ClassifyAdapter adapter, TextView tagView) {
        this.adapter = adapter;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, ClassifyActivity.class);
        intent.putExtra("tag", tagView.getText().toString());
        intent.putExtra("index", 0);
        intent.putExtra("chanenll", adapter.channel);
        adapter.mContext.startActivity(intent);
    }
}
