/*
 * Lists text files under a path as an RxJava Single, calling FileUtils.getTxtFiles with a second
 * argument of 0 on subscribe and emitting its list.
 */
package app.repository.task;

import com.pelsavo.novel.pagereader.db.FileUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.List;

public final class LoadTxtFilesOnSubscribe implements SingleOnSubscribe<List<File>> {

    public final String path;

    public LoadTxtFilesOnSubscribe(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(SingleEmitter<List<File>> e) throws Exception {
        e.onSuccess(FileUtils.getTxtFiles(path, 0));
    }
}
