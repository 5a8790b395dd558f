/*
 * Builds the per-book folder and the chapter file paths under the app's root directory. Each
 * lookup creates the book folder if it is missing.
 */
package com.pelsavo.novel.pagereader.db;

import java.io.File;

/**
 * 一本书的章节文件：网络书按章节 time 命名，本地导入的书按章节标题命名
 */
public class BookManager {

    public static File getBookFolder(String bookId) {
        // Goes through FileUtils.getFolder, so calling this creates the folder.
        return FileUtils.getFolder("book" + File.separator + bookId);
    }

    public static File getFileObj(String bookId, long time, String title) {
        return new File(getBookFolder(bookId), time + ".nb");
    }

    public static File getTXTFile(String bookId, String title) {
        // Replacing the separator keeps a title from creating subfolders; for example, "a/b"
        // becomes "a_b.txt" on Android.
        return new File(getBookFolder(bookId), title.replace(File.separatorChar, '_') + ".txt");
    }
}
