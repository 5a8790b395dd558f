/*
 * Turns a byte count into a short readable size using binary units of 1024, formatted with the
 * default locale.
 */
package app.book;

public class FileSizeFormatter {


    public static String formatSize(long sizeInBytes) {

        // define unit sizes
        final long KB = 1024;
        final long MB = KB * 1024;
        final long GB = MB * 1024;

        String formattedSize = "";

        // At 1 GB or more it prints one decimal. MB and KB values above 100 drop the decimal and
        // add a space before the unit: 150 MB prints "150 MB", while 50.5 MB prints "50.5MB".
        // Exactly 1024 bytes is not above KB and prints "1024B".
        if (sizeInBytes >= GB) {
            float size = (float) sizeInBytes / GB;
            formattedSize = String.format("%.1fGB", size);
        } else if (sizeInBytes >= MB) {
            float size = (float) sizeInBytes / MB;
            if (size > 100) {
                formattedSize = String.format("%.0f MB", size);
            } else {
                formattedSize = String.format("%.1fMB", size);
            }
        } else if (sizeInBytes > KB) {
            float size = (float) sizeInBytes / KB;
            if (size > 100) {
                formattedSize = String.format("%.0f KB", size);
            } else {
                formattedSize = String.format("%.1fKB", size);
            }
        } else {
            formattedSize = String.format("%dB", sizeInBytes);
        }

        return formattedSize;
    }
}
