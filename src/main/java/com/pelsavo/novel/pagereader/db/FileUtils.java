/*
 * Resolves and creates folders under the app's own storage root, builds the audio and download
 * file paths, finds txt files, and deletes file trees. The root is the app's external files
 * directory, or internal storage when that is unavailable. getFolder creates directories as a side
 * effect.
 */
package com.pelsavo.novel.pagereader.db;

import android.content.Context;

import com.privalix.baseapplib.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用自己的文件：章节、导入拆分的章节、下载的 txt、听书音频都放在根目录下
 */
public class FileUtils {

    public static String createRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static File getFolder(String path) {
        File folder = new File(createRootPath(BaseApplication.getInstance()), path);
        if (!folder.exists()) {
            // The mkdirs result is not checked, so the File is returned either way.
            folder.mkdirs();
        }
        return folder;
    }

    public static String getAudioPath(String bookId, String audioId) {
        // Example: book "b1" and audio "a9" map to <root>/audio/b1/a9.mp3.
        return new File(getFolder("audio" + File.separator + bookId), audioId + ".mp3").getAbsolutePath();
    }

    public static String getDownTxtFilePath(String id, String bookName) {
        // The check is case-sensitive: "novel" becomes "novel.txt", while "novel.TXT" becomes
        // "novel.TXT.txt".
        String name = bookName.endsWith(".txt") ? bookName : bookName + ".txt";
        return new File(getFolder("download" + File.separator + id), name).getAbsolutePath();
    }

    /** 目录下（含三层子目录）的 txt 文件 */
    public static List<File> getTxtFiles(String path, int layer) {
        List<File> txtFiles = new ArrayList<>();
        File[] files = new File(path).listFiles();
        // Example: a first call with layer 0 scans the start folder and three levels below it, and
        // a folder at layer 4 yields nothing. listFiles is null for a missing or unreadable path
        // or a plain file.
        if (files == null || layer > 3) {
            return txtFiles;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                txtFiles.addAll(getTxtFiles(file.getAbsolutePath(), layer + 1));
            } else if (file.getName().toLowerCase().endsWith(".txt")) {
                txtFiles.add(file);
            }
        }
        return txtFiles;
    }

    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        // Children are deleted first because a non-empty directory cannot be deleted; for a plain
        // file listFiles is null.
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The delete result is ignored, so failures are silent.
        file.delete();
    }
}
