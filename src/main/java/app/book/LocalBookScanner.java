/*
 * Finds .txt files larger than 300 KB on device storage, either by walking directories or by
 * querying the media store, and turns them into LocalFileItemBean rows. The other methods reorder
 * those rows in place by time, by size or by the first pinyin letter of the name. Rows of type 2
 * act as group headers. Every reordering method first strips them, and the time and pinyin
 * versions insert fresh ones wherever the group key changes, so repeated reorders do not pile
 * headers up.
 */
package app.book;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.lfilepickerlibrary.filter.LFileFilter;
import com.pelsavo.novel.customview.lfilepickerlibrary.utils.FileUtils;

import app.bean.named.NamedHolder;
import org.greenrobot.eventbus.EventBus;
import app.timing.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 本地书工具
 *
 */
public class LocalBookScanner {

    /**
     * Deletes every header row (type 2) in place; i is stepped back after a removal so the row
     * that shifts into slot i is checked too, e.g. types [2, 2, 1] become [1].
     */
    public static void removeHeaders(ArrayList<LocalFileItemBean> localFileBeans) {
        //清除标题
        for (int i = 0; i < localFileBeans.size(); i++) {
            if (localFileBeans.get(i).type == 2) {
                localFileBeans.remove(localFileBeans.get(i));
                i--;
            }
        }
    }
    //按时间排序

    public static void groupByTime(ArrayList<LocalFileItemBean> localFileBeans) {
        //清除标题
        removeHeaders(localFileBeans);
        //排序
        for (int i = 0; i < localFileBeans.size() - 1; i++) {
            for (int j = 0; j < localFileBeans.size() - 1 - i; j++) {
                // Bubble sort, newest first: each pass carries the smallest time to the end of the
                // unsorted part, swapping neighbours with paired remove/add calls. Example: times
                // [1, 3, 2] become [3, 1, 2] and then [3, 2, 1].
                if (localFileBeans.get(j).time < localFileBeans.get(j + 1).time) {
                    LocalFileItemBean temp = localFileBeans.get(j);
                    LocalFileItemBean temp2 = localFileBeans.get(j + 1);
                    localFileBeans.remove(j);
                    localFileBeans.add(j, temp2);
                    localFileBeans.remove(j + 1);
                    localFileBeans.add(j + 1, temp);
                }
            }
        }
        //插入标题时间
        if (localFileBeans.size() > 0) {
            // The first header takes the first row's timestr and goes in at 0, so the scan below
            // starts at 1, the first real row.
            String lastType = localFileBeans.get(0).timestr;
            LocalFileItemBean nFileBean = new LocalFileItemBean();
            nFileBean.type = 2;
            nFileBean._id = 0 + "_" + System.currentTimeMillis();
            nFileBean.name = lastType;
            localFileBeans.add(0, nFileBean);
            // The list grows as headers are inserted; inserting at i pushes the row that triggered
            // it to i + 1, which the loop visits next and finds equal to lastType. Example:
            // timestr [A, A, B] gives [H(A), A, A, B], then a header at 3 gives [H(A), A, A, H(B),
            // B].
            for (int i = 1; i < localFileBeans.size(); i++) {
                // Rows with an empty timestr get no header and leave lastType unchanged; if the
                // first row's timestr is empty, no further headers are added at all.
                if (TextUtils.isEmpty(localFileBeans.get(i).timestr) || TextUtils.isEmpty(lastType))
                    continue;
                if (!localFileBeans.get(i).timestr.equals(lastType)) {
                    lastType = localFileBeans.get(i).timestr;
                    LocalFileItemBean nbean = new LocalFileItemBean();
                    nbean.name = lastType;
                    // Header ids combine the insert position with the current time.
                    nbean._id = i + "_" + System.currentTimeMillis();
                    nbean.type = 2;
                    localFileBeans.add(i, nbean);
                }
            }
        }
    }

    //按照大小排序
    public static void sortBySize(ArrayList<LocalFileItemBean> localFileBeans) {
        //清除标题
        removeHeaders(localFileBeans);
        //排序
        for (int i = 0; i < localFileBeans.size() - 1; i++) {
            for (int j = 0; j < localFileBeans.size() - 1 - i; j++) {
                // Same descending bubble sort as groupByTime but on size, largest first; no
                // headers are put back.
                if (localFileBeans.get(j).size < localFileBeans.get(j + 1).size) {
                    LocalFileItemBean temp = localFileBeans.get(j);
                    LocalFileItemBean temp2 = localFileBeans.get(j + 1);
                    localFileBeans.remove(j);
                    localFileBeans.add(j, temp2);
                    localFileBeans.remove(j + 1);
                    localFileBeans.add(j + 1, temp);
                }
            }
        }
    }

    public static void groupByPinyin(PinyinConverter pinyinConverter, PinyinComparator mComparator, ArrayList<LocalFileItemBean> localFileBeans) {
        removeHeaders(localFileBeans);
        String str;
        for (int i = 0; i < localFileBeans.size(); i++) {
            // The group key is the first character of the name's pinyin, upper-cased: A to Z stay
            // as the key, anything else becomes "#".
            str = pinyinConverter.toPinyin(localFileBeans.get(i).name);
            str = str.substring(0, 1).toUpperCase();
            if (str.matches("[A-Z]")) {//如果是英文字母
                localFileBeans.get(i).pinyin = str.toUpperCase();
            } else {
                localFileBeans.get(i).pinyin = "#";
            }
        }
        // Headers below only group equal keys that sit next to each other, so the grouping depends
        // on the comparator keeping each key together.
        Collections.sort(localFileBeans, mComparator);
        //插入拼音
        if (localFileBeans.size() > 0) {
            // Same header insertion as in groupByTime, keyed on pinyin instead of timestr.
            String lastType = localFileBeans.get(0).pinyin;
            LocalFileItemBean nFileBean = new LocalFileItemBean();
            nFileBean.type = 2;
            nFileBean._id = 0 + "_" + System.currentTimeMillis();
            nFileBean.name = lastType;
            localFileBeans.add(0, nFileBean);
            for (int i = 1; i < localFileBeans.size(); i++) {
                //判空
                if (TextUtils.isEmpty(localFileBeans.get(i).pinyin) || TextUtils.isEmpty(lastType))
                    continue;
                if (!localFileBeans.get(i).pinyin.equals(lastType)) {
                    lastType = localFileBeans.get(i).pinyin;
                    LocalFileItemBean nbean = new LocalFileItemBean();
                    nbean.name = lastType;
                    nbean._id = i + "_" + System.currentTimeMillis();
                    nbean.type = 2;
                    localFileBeans.add(i, nbean);
                }
            }
        }

    }

    public static ArrayList<LocalFileItemBean> scanTxtFiles(String rootDir, ArrayList<LocalFileItemBean> list) {
        // Recurses from rootDir, appending matches to the caller's list, which is also returned.
        LFileFilter filter = new LFileFilter(new String[]{".txt"});
        File rootFile = new File(rootDir);
        File[] files = rootFile.listFiles(filter);
        // When rootDir cannot be listed, a new empty list is returned and the caller's list is
        // left as it is; in a recursive call that return value is ignored.
        if (files == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                // Only files over 300 * 1024 = 307200 bytes are kept.
                if (files[i].length() > 300 * 1024) {//文件大于300k
                    LocalFileItemBean fileBean = new LocalFileItemBean();
                    fileBean._id = files[i].getAbsolutePath();
                    fileBean.path = files[i].getAbsolutePath();
                    fileBean.name = files[i].getName();
                    fileBean.time = FileUtils.getFileLastModifiedTime(files[i]);
                    fileBean.timestr = TimeUtils.timeAgo(fileBean.time);
                    fileBean.type = 1;
                    String end = "未知";
                    // classtype is the text after the last dot, e.g. "a.txt" gives "txt"; a name
                    // with no dot past its first character keeps the default.
                    boolean hasSuffix = fileBean.name.lastIndexOf(".") > 0;
                    if (hasSuffix) {
                        end = fileBean.name.substring(fileBean.name.lastIndexOf(".") + 1, fileBean.name.length());
                    }
                    fileBean.classtype = end;
                    fileBean.size = files[i].length();
                    list.add(fileBean);

                }
            } else {
                String root = files[i].getName().toLowerCase();
                // Directories with these names, compared in lower case, are not searched; all
                // others are searched into the same list.
                if (!root.equals("movies") && !root.equals("dcim") && !root.equals("backups") && !root.equals("backucup") && !root.equals("system")) {
                    scanTxtFiles(files[i].getPath(), list);
                }
            }
        }
        return list;
    }


    public static ArrayList<LocalFileItemBean> queryTxtFiles(Activity mActivity, int mLoadType) {
        ArrayList<LocalFileItemBean> books = new ArrayList<>();
        final String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_ADDED};

        String rootPath = com.pelsavo.novel.pagereader.db.FileUtils.createRootPath(BaseApplication.getInstance());
        String excludeBookDir = rootPath;

        String where = "_data not like ? and (_data like ? or _data like ? or _data like ? or _data like ? )";
        // The first argument skips paths that contain the app's own root directory; the second
        // matches paths that end in .txt.
        String[] whereArgs = {
                "%" + excludeBookDir + "%",
                "%" + ".txt",
        };
        String sortOrder = MediaStore.Files.FileColumns.DATA + " desc";
        books.clear();
        // The list comes back empty when there is no activity to get a content resolver from.
        if (mActivity == null) {
            return books;
        }
        Cursor cursor = mActivity.getContentResolver().query(
                Uri.parse("content://media/external/file"),
                columns,
                where,
                whereArgs,
                sortOrder
        );
        // A missing cursor or a cursor with no rows yields an empty list, and the cursor is closed
        // before returning.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return books;
        }
        final int idCol = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
        final int dataCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        final int sizeCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
        final int createCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
        do {
            String data = cursor.getString(dataCol);
            String id = cursor.getString(idCol);
            long etime = cursor.getLong(createCol);
            // DATE_ADDED is in seconds, so it is scaled to milliseconds for the relative time
            // text.
            String timestr = TimeUtils.timeAgo(etime * 1000L);

            //发送文件路径事件
            EventBus.getDefault().post(new NamedHolder(data));
            long size = cursor.getLong(sizeCol);
            if (size > 300L * 1024) {//清理没有意义的小文件，小于300K
                String filename = data.substring(data.lastIndexOf("/") + 1);
                String end = "未知";
                boolean hasSuffix = filename.lastIndexOf(".") > 0;
                if (hasSuffix) {
                    // Here the suffix keeps its dot, e.g. ".txt", and the dot is stripped when
                    // classtype is set.
                    end = filename.substring(filename.lastIndexOf("."), filename.length());
                }
                LocalFileItemBean bean = new LocalFileItemBean();
                bean._id = data;
                bean.path = data;
                bean.name = filename;
                bean.time = etime;
                bean.timestr = timestr;
                bean.classtype = end.replace(".", "");
                bean.size = size;
                File f = new File(data);
                // Rows whose file is no longer on disk are dropped.
                if (f.exists()) {//把book放进去
                    books.add(bean);
                }
            }

        } while (cursor.moveToNext());
        cursor.close();
        return books;
    }

}
