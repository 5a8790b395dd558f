/*
 * Joins the first two tags with a middle dot: ["a","b","c"] gives "a·b", ["a"] gives "a", null or
 * empty gives "".
 */
package app.nav;

import java.util.ArrayList;

public class PairText {

    public static String joinFirstTwo(ArrayList<String> tagList) {
        if (tagList == null) {
            return "";
        }
        String left = tagList.size() > 0 ? tagList.get(0) : "";
        String right = tagList.size() > 1 ? tagList.get(1) : "";
        return tagList.size() > 1 ? (left + "·" + right) : left;
    }
}
