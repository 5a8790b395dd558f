/*
 * Returns the last path segment of a name; "a/b/c.txt" gives "c.txt".
 */
package app.util.file;

import java.io.File;

public class FileNameUtil {

    /**
     * 文件名：去掉路径部分
     */
    public static String resolve(String fileName) {
        return new File(fileName).getName();
    }
}
