/*
 * Keeps banner, book and class data as Gson JSON strings in SystemInfoStore, each under a fixed
 * key; the class type and class book lists append a caller-given type string to their key. Each
 * save serializes with Gson, and each load parses with the matching TypeToken subclass for generic
 * lists, so a load finds data only when it uses the same key and suffix as the save. List loaders
 * return a new list that is empty when the stored text parses to nothing or parsing fails;
 * loadClassifyTags returns null in those cases. Exceptions are printed and swallowed.
 */
package app.nav;

import app.core2.SystemInfoStore;

import com.google.gson.Gson;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.classify.ClassifyBean;
import com.pelsavo.novel.bean.home.HomeBannerBean;
import com.pelsavo.novel.bean.home.HomeClassTypeBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NovelCache {

    /** bannerlist cache */
    public static ArrayList<HomeBannerBean> loadBanners() {
        ArrayList<HomeBannerBean> out = new ArrayList<>();
        try {
            String js = SystemInfoStore.getInstance().getStringValue("bannerlist");
            // The TypeToken subclass supplies the full ArrayList<HomeBannerBean> type, which Gson
            // needs because the element type is erased at runtime.
            Type t = new HomeBannerListToken().getType();
            ArrayList<HomeBannerBean> tmp = new Gson().fromJson(js, t);
            out.clear();
            // This loader checks for null explicitly; the other list loaders reach the same empty
            // result because addAll(null) throws and the catch returns the untouched list.
            if (tmp != null) out.addAll(tmp);
        } catch (Exception e) { e.printStackTrace(); }
        return out;
    }
    public static void saveBanners(ArrayList<HomeBannerBean> list) {
        try { SystemInfoStore.getInstance().putString("bannerlist", new Gson().toJson(list)); }
        catch (Exception e) { e.printStackTrace(); }
    }

    /** chase books cache */
    public static ArrayList<BookItemBean> loadChaseBooks() {
        ArrayList<BookItemBean> out = new ArrayList<>();
        try {
            String js = SystemInfoStore.getInstance().getStringValue("zhuicailist");
            Type t = new ChaseBookListToken().getType();
            ArrayList<BookItemBean> tmp = new Gson().fromJson(js, t);
            // A null parse result makes addAll throw; the caught exception leaves the returned
            // list empty.
            out.clear(); out.addAll(tmp);
        } catch (Exception e) { e.printStackTrace(); }
        return out;
    }
    public static void saveChaseBooks(ArrayList<BookItemBean> list) {
        try { SystemInfoStore.getInstance().putString("zhuicailist", new Gson().toJson(list)); }
        catch (Exception e) { e.printStackTrace(); }
    }

    /** class tags cache */
    public static ClassifyBean loadClassifyTags() {
        try {
            String js = SystemInfoStore.getInstance().getStringValue("classtagjson");
            // Returns Gson's result directly, so stored text that parses to nothing gives null, as
            // do parse errors.
            return new Gson().fromJson(js, ClassifyBean.class);
        } catch (Exception e) { e.printStackTrace(); return null; }
    }
    public static void saveClassifyTags(ClassifyBean tags) {
        try { SystemInfoStore.getInstance().putString("classtagjson", new Gson().toJson(tags)); }
        catch (Exception e) { e.printStackTrace(); }
    }

    /** class types cache */
    public static ArrayList<HomeClassTypeBean> loadHomeClassTypes(String type) {
        ArrayList<HomeClassTypeBean> out = new ArrayList<>();
        try {
            // Key is "homeclasstype" plus type: type "2" reads "homeclasstype2", so
            // saveHomeClassTypes must have been given the same type.
            String js = SystemInfoStore.getInstance().getStringValue("homeclasstype" + type);
            Type t = new HomeClassTypeListToken().getType();
            ArrayList<HomeClassTypeBean> tmp = new Gson().fromJson(js, t);
            out.clear(); out.addAll(tmp);
        } catch (Exception e) { e.printStackTrace(); }
        return out;
    }
    public static void saveHomeClassTypes(ArrayList<HomeClassTypeBean> list, String type) {
        try { SystemInfoStore.getInstance().putString("homeclasstype" + type, new Gson().toJson(list)); }
        catch (Exception e) { e.printStackTrace(); }
    }

    /** class books cache */
    public static ArrayList<BookItemBean> loadHomeClassBooks(String type) {
        ArrayList<BookItemBean> out = new ArrayList<>();
        try {
            String js = SystemInfoStore.getInstance().getStringValue("homeclasslist" + type);
            Type t = new HomeClassBookListToken().getType();
            ArrayList<BookItemBean> tmp = new Gson().fromJson(js, t);
            out.clear(); out.addAll(tmp);
        } catch (Exception e) { e.printStackTrace(); }
        return out;
    }
    public static void saveHomeClassBooks(ArrayList<BookItemBean> list, String keyType) {
        // keyType plays the role of type in loadHomeClassBooks: keyType "1" writes
        // "homeclasslist1", which loadHomeClassBooks("1") reads.
        try { SystemInfoStore.getInstance().putString("homeclasslist" + keyType, new Gson().toJson(list)); }
        catch (Exception e) { e.printStackTrace(); }
    }
}
