/*
 * Splits the view's chapter list into groups of ten on a background thread and appends one
 * DownListChatperBean per group to the view's list. Each group holds its audio beans, total time,
 * formatted size and download state. onPostExecute then copies list into list2, refreshes the
 * adapter and shows the recycler view on the UI thread. Each run appends to the shared list, so
 * running it again over the same view adds the groups a second time.
 */
package app.listen.listener;

import android.os.AsyncTask;
import android.view.View;

import app.nav.NumberFormatUtils;

import com.pelsavo.novel.bean.book.listen.DownListChatperBean;
import com.pelsavo.novel.customview.book.listen.DownAudioListView;

public class GroupChaptersTask extends AsyncTask<String, String, String> {
    private final DownAudioListView downAudioListView;

    public GroupChaptersTask(DownAudioListView view) {
        this.downAudioListView = view;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);

        downAudioListView.list2.addAll(downAudioListView.list);
        downAudioListView.adapter.notifyDataSetChanged();
        downAudioListView.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public String doInBackground(String... strings) {
        int k = 0;
        int m = 10;
        DownListChatperBean o = new DownListChatperBean();
        // The first group is created before the loop, so an empty chapter list still yields one
        // group named for chapters 1 to 10, with no totals set.
        o.setName("第" + (k * m + 1) + "章-" + "第" + m + "章");
        downAudioListView.list.add(o);
        for (int n = 0, nn = 0; n < downAudioListView.bookChapterBeans.size(); n++, nn++) {
            // nn counts chapters in the open group; the eleventh chapter, where nn reaches 10,
            // closes that group and starts the next one.
            if (nn < 10) {
                downAudioListView.list.get(k).getListenAudioBeans().add(downAudioListView.getListenAudioBean(downAudioListView.bookChapterBeans.get(n)));
            } else {

                downAudioListView.list.get(k).setLongtime(downAudioListView.getGroupTime(downAudioListView.list.get(k).getListenAudioBeans()));
                downAudioListView.list.get(k).setSize(NumberFormatUtils.formatOneDecimal(downAudioListView.getGroupSize(downAudioListView.list.get(k).getListenAudioBeans())));
                downAudioListView.list.get(k).setDownstate(downAudioListView.checkGroupState(downAudioListView.list.get(k).getListenAudioBeans()));
                k++;
                DownListChatperBean o2 = new DownListChatperBean();
                // Names come from k, so the second group (k=1) reads chapters 11 to 20.
                o2.setName("第" + (k * m + 1) + "章-" + "第" + (k + 1) * m + "章");
                downAudioListView.list.add(o2);
                downAudioListView.list.get(k).getListenAudioBeans().add(downAudioListView.getListenAudioBean(downAudioListView.bookChapterBeans.get(n)));
                nn = 0;
            }
            // The last chapter totals whatever group is open. With 23 chapters this is the third
            // group, holding chapters 21 to 23, though its name still reads 21 to 30.
            if (n == downAudioListView.bookChapterBeans.size() - 1) {
                downAudioListView.list.get(k).setLongtime(downAudioListView.getGroupTime(downAudioListView.list.get(k).getListenAudioBeans()));
                downAudioListView.list.get(k).setSize(NumberFormatUtils.formatOneDecimal(downAudioListView.getGroupSize(downAudioListView.list.get(k).getListenAudioBeans())));
                downAudioListView.list.get(k).setDownstate(downAudioListView.checkGroupState(downAudioListView.list.get(k).getListenAudioBeans()));
            }
        }

        // Nothing is returned; the results reach onPostExecute through the view's list.
        return null;
    }

}
