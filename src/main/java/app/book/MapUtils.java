/*
 * Reads an int from a string map. It returns 0 for a null map, an empty key, a missing or empty
 * value, or any text Integer.parseInt rejects, such as "1.5".
 */
package app.book;

import android.text.TextUtils;

import java.util.HashMap;

public class MapUtils {
    /**获取int类型值
     **/
    public static int getIntFromMap(HashMap<String, String> map, String key){
        try{
            if(map!=null &&!TextUtils.isEmpty(key)) {
                String s = map.get(key);
                if (!TextUtils.isEmpty(s)) {
                    return Integer.parseInt(s);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  0;
    }
}
