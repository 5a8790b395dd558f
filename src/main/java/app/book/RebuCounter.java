/*
 * Keeps a countdown under "rebucount" in SystemInfoStore and reports whether a call consumed one
 * use.
 */
package app.book;

import app.core2.SystemInfoStore;

public class RebuCounter {
    /**
     * A stored -1 is reset to 6. From 6, the first call only drops it to 5 and returns false. Each
     * later call with a positive count decrements it and returns true, so a fresh counter gives
     * five true results (5 down to 1) and then false from 0 on.
     */
    public static boolean consumeRebuCount() {
        boolean result = false ;
         if(SystemInfoStore.getInstance().getIntValue("rebucount") ==-1){
        SystemInfoStore.getInstance().putInt("rebucount",6);
    }
    if(SystemInfoStore.getInstance().getIntValue("rebucount")>0) {
        if (SystemInfoStore.getInstance().getIntValue("rebucount") == 6) {
            SystemInfoStore.getInstance().putInt("rebucount", SystemInfoStore.getInstance().getIntValue("rebucount") - 1);
        } else {
            SystemInfoStore.getInstance().putInt("rebucount", SystemInfoStore.getInstance().getIntValue("rebucount") - 1);
            result = true ;
        }
    }
         return  result ;
    }

}
