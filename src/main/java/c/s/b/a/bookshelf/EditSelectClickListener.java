/*
 * Toggles one book's selection in the shelf edit grid when its cell is tapped. It flips selecttype
 * between 1 and 2 and swaps the check icon on the captured holder directly instead of rebinding.
 * It then tells the adapter's EditCallback so the screen can react.
 */
package c.s.b.a.bookshelf;

import android.view.View;

import com.adnovel.jisu.R;

public class EditSelectClickListener implements View.OnClickListener {
    public final EditShelfAdapter adapter;
    public final int position;
    public final EditShelfAdapter.EditViewHolder holder;

    public EditSelectClickListener(EditShelfAdapter adapter, int position, EditShelfAdapter.EditViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.list.get(position).getSelecttype() == 1){
            adapter.list.get(position).setSelecttype(2);
            EditShelfAdapter.EditViewHolder.getCheckIv(holder).setImageResource(R.mipmap.icon_bookcase_check_the);
        }else {
            adapter.list.get(position).setSelecttype(1);
            EditShelfAdapter.EditViewHolder.getCheckIv(holder).setImageResource(R.mipmap.icon_bookcase_this_option);
        }
        // Runs after the model change, so the callback sees the updated selecttype.
        EditShelfAdapter.getCallback(adapter).call();
    }
}
