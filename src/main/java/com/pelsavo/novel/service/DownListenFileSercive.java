/*
 * Downloads listening audio files one by one from a queue, as a started service that returns no
 * binder. Each intent action maps to a command code that adds one or many items or cancels items,
 * and each of those paths then calls load. load takes the head of the queue. If the item has no
 * audio URL, requestAudio fetches one first; otherwise downloadCurrent saves the file with xUtils
 * to a path keyed by book and id. load does nothing while loading is set, and cancelable holds the
 * active request so a cancel can abort it. Item state changes are posted on EventBus, and the
 * service stops itself when the queue is empty.
 */
package com.pelsavo.novel.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ad.download.DebugLog;
import app.player.listeners.DownListenHandler;
import app.player.listeners.ListenAudioCallback;
import app.player.listeners.ListenAudioTypeToken;
import app.player.listeners.ListenFileProgressCallback;

import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.db.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownListenFileSercive extends Service {
    /**
     * Pending queue whose head is the item in progress; contains and remove rely on
     * ListenAudioBean's equals, since beans arrive as new parcelled instances.
     */
    public List<ListenAudioBean> listenAudioBeans=new ArrayList<>();
    public int page=1;
    /**
     * While true, load returns without starting anything; requestAudio sets it, and a cancel or an
     * already-present file clears it.
     */
    public boolean loading =false;
    public ListenAudioBean currentBean;

    /**
     * A cancel removes every pending message and callback from this handler.
     */
    public Handler handler = new DownListenHandler(this);
    /**
     * Holds whichever request was started last, from requestAudio or downloadCurrent; here only
     * the cancel commands use it.
     */
    public Callback.Cancelable cancelable;

    // Accessors used by the download callbacks
    public static boolean setLoading(DownListenFileSercive service, boolean loading) {
        service.loading = loading;
        return loading;
    }

    public static int getPage(DownListenFileSercive service) {
        return service.page;
    }

    public static int nextPage(DownListenFileSercive service) {
        return ++service.page;
    }

    public static ListenAudioBean getCurrentBean(DownListenFileSercive service) {
        return service.currentBean;
    }

    public static void callDownloadCurrent(DownListenFileSercive service) {
        service.downloadCurrent();
    }

    public static Handler getHandler(DownListenFileSercive service) {
        return service.handler;
    }

    public static List getListenAudioBeans(DownListenFileSercive service) {
        return service.listenAudioBeans;
    }

    public static void callLoad(DownListenFileSercive service) {
        service.load();
    }

    public static void callResetCurrentState(DownListenFileSercive service) {
        service.resetCurrentState();
    }

    public static int setPage(DownListenFileSercive service, int page) {
        service.page = page;
        return page;
    }

    public static ListenAudioBean setCurrentBean(DownListenFileSercive service, ListenAudioBean bean) {
        service.currentBean = bean;
        return bean;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logStop();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public final void logStop(){
        DebugLog.error("服务停止");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no action or bean, so nothing is done.
        if (intent==null){
            return super.onStartCommand(intent, flags, startId);
        }
        if (intent != null && intent.getAction() != null) {
            // map the action to a command code; unknown actions do nothing
            int command = -1;
            // Codes: add list 0, add one 1, cancel list 2, cancel one 3, cancel all 4, and case 4
            // does nothing. An unknown action leaves -1, which matches no case.
            switch (intent.getAction()) {
                case "TYPE_DOWN_ONE":
                    command=1;
                    break;
                case "TYPE_DOWN_LIST":
                    command=0;
                    break;
                case "TYPE_DOWN_CANNEL_ALL":
                    command=4;
                    break;
                case "TYPE_DOWN_CANNEL_LIST":
                    command=2;
                    break;
                case "TYPE_DOWN_CANNEL_ONE":
                    command=3;
                    break;

            }
            switch (command) {
                case 0:
                    // Appends only beans not already queued, keeping their order; load then starts
                    // work unless a transfer is already running.
                    ArrayList<ListenAudioBean> list = intent.getParcelableArrayListExtra("bean");
                    for (int i=0;i<list.size();i++) {
                        if (!listenAudioBeans.contains(list.get(i))) {
                            listenAudioBeans.add(list.get(i));
                        }
                    }
                    load();
                    break;
                case 1:
                    ListenAudioBean bean = intent.getParcelableExtra("bean");
                    if (!listenAudioBeans.contains(bean)) {
                        listenAudioBeans.add(bean);
                    }
                    load();
                    break;
                case 2:
                    // With no current item the whole command is skipped, so the listed beans stay
                    // queued.
                    if (currentBean==null){
                        break;
                    }
                    ArrayList<ListenAudioBean> list1 = intent.getParcelableArrayListExtra("bean");
                    for (int i=0;i<list1.size();i++) {
                        if (listenAudioBeans.contains(list1.get(i))) {
                            // Only the item matching the current id aborts the request; cancelable
                            // is assigned by requestAudio and downloadCurrent, and every pending
                            // handler message is dropped.
                            if (list1.get(i).get_id().equals(currentBean.get_id())){
                                // Aborting happens only when cancelable is set; it clears loading,
                                // resets page to 1 and posts state 0 for that item. Other listed
                                // items are dropped from the queue without an event.
                                if (cancelable!=null) {
                                    loading=false;
                                    page=1;
                                    handler.removeCallbacksAndMessages(null);
                                    cancelable.cancel();
                                    list1.get(i).setDownstate(0);
                                    EventBus.getDefault().post(list1.get(i));
                                }
                            }
                            listenAudioBeans.remove(list1.get(i));
                        }
                    }
                    // Starts the new head, since loading was cleared if the current item was
                    // cancelled.
                    load();
                    break;
                case 3:
                    if (currentBean==null){
                        break;
                    }
                    ListenAudioBean beanCanel = intent.getParcelableExtra("bean");
                    if (beanCanel!=null) {
                        // Unlike the list cancel, the state-0 event below is posted whether or not
                        // this bean was the current one.
                        if (beanCanel.get_id().equals(currentBean.get_id())){
                            if (cancelable!=null) {
                                page = 1;
                                loading=false;
                                handler.removeCallbacksAndMessages(null);
                                cancelable.cancel();
                            }
                        }

                        beanCanel.setDownstate(0);
                        EventBus.getDefault().post(beanCanel);
                        listenAudioBeans.remove(beanCanel);
                        load();
                    }
                    break;
                case 4:
                    break;
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Takes the head without removing it; downloadCurrent removes it at index 0 when its file
     * already exists.
     */
    public final void load() {
        if (!loading) {
            if (listenAudioBeans.size() >0) {
                currentBean = listenAudioBeans.get(0);
                // An item without an audio URL first needs one fetched through requestAudio.
                if (TextUtils.isEmpty(currentBean.getAudio_url())) {
                    requestAudio(currentBean);
                }else {
                    downloadCurrent();
                }
            } else {
                DebugLog.error("msg1");
                stopSelf();
            }
        }
    }

    public final void downloadCurrent() {
        if (currentBean==null){
            stopSelf();
            return;
        }
        // An item without an id cannot name a file: its state is reset to 0 and the service stops,
        // leaving the rest of the queue unprocessed.
        if (TextUtils.isEmpty(currentBean.get_id())){
            resetCurrentState();
            stopSelf();
            return;
        }
        RequestParams entity = new RequestParams(currentBean.getAudio_url());

        // The path depends only on book and id, so a file already on disk counts as downloaded
        // without any network call.
        String path= FileUtils.getAudioPath(currentBean.getBookId(),currentBean.get_id());
        File file = new File(path);
        if (file.exists()){
            // remove(0) matches currentBean because load took it from the head. The item is marked
            // 1, stored, posted, and load recurses to the next item, so each consecutive present
            // file adds a stack frame.
            listenAudioBeans.remove(0);
            currentBean.setDownstate(1);
            BookRepository.getInstance().updataListenAudioBean(currentBean);
            EventBus.getDefault().post(currentBean);
            loading=false;
            load();
        }else {
            // Auto-rename is off so the file lands exactly at the path checked above, and the next
            // existence check finds it.
            entity.setAutoRename(false);
            entity.setSaveFilePath(path);

            cancelable = x.http().get(entity, new ListenFileProgressCallback(this));
        }
    }

    /**
     * Expects currentBean to be set; load and the callbacks assign it before this runs.
     */
    public final void resetCurrentState(){
        currentBean.setDownstate(0);
        EventBus.getDefault().post(currentBean);
    }

    public void requestAudio(ListenAudioBean listenAudioBean) {
        // Set before the request so a load call in the meantime cannot start a second transfer.
        // The query sends the book id, chapter number and timbre id as voice_id.
        loading=true;
        HashMap hashMap=new HashMap<>();
        hashMap.put("book_id",listenAudioBean.getBookId());
        hashMap.put("chapter_num",listenAudioBean.getChapter_num());
        hashMap.put("voice_id",listenAudioBean.getTimbre_id());

        cancelable = HttpCall.create().xutilsGet(HttpContents.BASE_URL,hashMap, HttpContents.GETAUDIO_URL, new ListenAudioTypeToken(this), new ListenAudioCallback(this,listenAudioBean));

    }
    /**
     * Builds the explicit intent onStartCommand reads: type must be one of its five action
     * strings, and the item travels under the "bean" extra.
     */
    public static void startDownloadOne(Context context,String type, ListenAudioBean itemBean){
        Intent intent = new Intent(context, DownListenFileSercive.class);
        intent.setAction(type);
        intent.putExtra("bean",itemBean);
        context.startService(intent);
    }
    public static void startDownloadList(Context context,String type, ArrayList<ListenAudioBean> itemBean){
        Intent intent = new Intent(context, DownListenFileSercive.class);
        intent.setAction(type);
        intent.putParcelableArrayListExtra("bean",itemBean);
        context.startService(intent);

    }
}
