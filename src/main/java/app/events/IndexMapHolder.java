/*
 * Pairs a public int index with a string-to-string map that stays null until setMap assigns it.
 */
package app.events;

import java.util.HashMap;

public class IndexMapHolder {

    public int index;
    public HashMap<String, String> map;

    public IndexMapHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns null if setMap has not been called yet.
     */
    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
