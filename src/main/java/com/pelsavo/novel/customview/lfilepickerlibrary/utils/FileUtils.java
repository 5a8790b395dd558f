/*
 * Builds the file list for a local file picker. getFileListByDirPath lists one directory through
 * the given FileFilter and turns each entry into a LocalFileItemBean holding its path, name,
 * modified time and, for files, its extension and size. It keeps directories and files over 300
 * KB, then sorts the list by time, name or size depending on sort. getFileList delegates to it,
 * and the remaining helpers trim a path, read file size or time, and format byte counts.
 */
package com.pelsavo.novel.customview.lfilepickerlibrary.utils;

import app.timing.TimeUtils;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileUtils {


    /**
     * 提出最后一个文件夹
     */
    public static String cutLastSegmentOfPath(String dirPath) {
        // Keeps everything before the last "/", so "/sdcard/books/a" gives "/sdcard/books"; a path
        // with no "/" makes lastIndexOf return -1 and substring throws
        // StringIndexOutOfBoundsException.
        return dirPath.substring(0, dirPath.lastIndexOf("/"));
    }


    /**
     * 获取修改时间
     */
    public static long getFileLastModifiedTime(File file) {
        return file.lastModified();
    }

    /**
     * 获取文件大小
     *
     * @return 文件大小, 失败的话返回-1
     */
    public static long getFileLength(File file) {
        // Returns -1 for a null file, a missing path or a directory, so callers can tell it apart
        // from an empty file's 0.
        if (!isFile(file))
            return -1;
        return file.length();
    }


    public static List<LocalFileItemBean> getFileList(int sort, String path, final FileFilter filter, long maxSize) {
        return getFileListByDirPath(sort, path, filter);

    }


    /***
     * 列出目录下的文件夹和大于300KB的文件，sort为1、2或其他值时使用不同的排序
     */

    public static List<LocalFileItemBean> getFileListByDirPath(int sort, String path, final FileFilter filter) {
        File directory = new File(path);
        File[] files = directory.listFiles(filter);
        List<LocalFileItemBean> jfList = new ArrayList<>();
        // listFiles returns null when the path is not a directory or cannot be read, and the
        // caller then gets an empty list.
        if (files == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < files.length; i++) {
            LocalFileItemBean localFileItemBean = new LocalFileItemBean();
            String id = files[i].getAbsolutePath();
            localFileItemBean._id = id;
            localFileItemBean.path = files[i].getAbsolutePath();
            localFileItemBean.name = (files[i].getName());
            localFileItemBean.time = getFileLastModifiedTime(files[i]);
            localFileItemBean.timestr = TimeUtils.timeAgo(localFileItemBean.time);
            if (files[i].isFile()) {
                localFileItemBean.type = 1;
                String daxiao;
                // Takes the text after the last dot as the type, so "novel.txt" gives "txt"; the
                // check is > 0, so a name like ".hidden" or one with no dot is marked "未知". Files
                // get type 1 and directories type 2.
                if (localFileItemBean.name.lastIndexOf(".") > 0) {
                    daxiao = localFileItemBean.name.substring(localFileItemBean.name.lastIndexOf(".") + 1, localFileItemBean.name.length());
                } else {
                    daxiao = "未知";
                }
                localFileItemBean.classtype = daxiao;
                localFileItemBean.size = files[i].length();
            } else {
                localFileItemBean.type = 2;
            }
            //超过300KB的文件才算文档
            if (files[i].isFile() && files[i].length() > 300 * 1024) {
                jfList.add(localFileItemBean);
            } else if (files[i].isDirectory()) {
                jfList.add(localFileItemBean);
            }
        }
        // A comparator failure is only printed, and the list is still returned in whatever order
        // it was left.
        try {
            if (sort == 1) {
                Collections.sort(jfList, new FileTimeComparator());
            } else if (sort == 2) {
                Collections.sort(jfList, new FileNameComparator());
            } else {
                Collections.sort(jfList, new FileSizeComparator());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jfList;

    }


    public static String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the whole number of 1024 powers in size: 2048 gives log10 3.31 / 3.01 =
        // 1, which is "2 KB"; 1500000 gives 2, and the "#" pattern shows 1.43 as "1 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }




    /**
     * 判断File是否存在, 并且是否是文件
     */
    public static boolean isFile(File file) {
        return file != null && file.exists() && file.isFile();
    }


}
