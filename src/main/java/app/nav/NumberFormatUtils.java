/*
 * Formats a double with two or one decimal places, falling back to Java's plain double-to-string
 * text if formatting throws.
 */
package app.nav;

public class NumberFormatUtils {

    public static String formatTwoDecimals(double number) {
        try {
            // Rounds in the default locale, so 3.14159 gives "3.14", and the separator may be a
            // comma in some locales.
            return String.format("%.2f", number);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback keeps full precision, e.g. "3.14159".
            return number + "";
        }
    }

    public static String formatOneDecimal(double number) {
        try {
            return String.format("%.1f", number);
        } catch (Exception e) {
            e.printStackTrace();
            return number + "";
        }
    }


}
