/*
 * Measures the default display and the system navigation bar so callers can work out how much
 * vertical space they can use. A lazily created singleton records the short and long display sides
 * when it is constructed, while static helpers read framework resources, Settings.Global and,
 * through reflection, hidden system classes to find whether a navigation bar is present and how
 * tall it is. getRealScreenHeight asks isTallScreen, whose answer is computed once and then kept
 * in static flags. Tall screens go on to getUsableHeight, which caches the real display size per
 * orientation and takes off the bar height only for a fixed list of five brand names. Failed
 * reflective lookups are caught and become default values or false.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ScreenHelper {

    /**
     * Created on the first getInstance call and reused after that, so the sizes reflect the
     * Context and orientation at that first call.
     */
    public static ScreenHelper sInstance;

    /**
     * Smaller display dimension in pixels, whether that is the width or the height at construction
     * time.
     */
    public float screenShortSide;//屏幕宽

    /**
     * Larger display dimension in pixels. In landscape the system bar height is taken off; in
     * portrait it is not. Example: metrics of 2400x1080 with a bar of 48 give a short side of 1080
     * and a long side of 2352.
     */
    public float screenLongSide;//屏幕高

    /**
     * Reads the hidden system_bar_height dimension through getSystemDimen and falls back to 48,
     * which is returned as a pixel count with no density conversion.
     */
    public int getSystemBarHeight(Context context) {
        return getSystemDimen(context, "com.android.internal.R$dimen", "system_bar_height", 48);
    }

    /**
     * Starts from the framework's config_showNavigationBar boolean, which is false when that
     * resource id does not exist, and then lets the qemu.hw.mainkeys system property override it:
     * "1" forces false, "0" forces true, and any other value keeps the resource answer.
     */
    public static boolean isNavigationBarShown(Context context) {
        Resources res = context.getResources();
        boolean showNav = false;
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            showNav = res.getBoolean(id);
        } else {
            showNav = false;
        }
        try {
            // SystemProperties is reached through reflection, and any exception is swallowed so
            // the resource-based value stands.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                showNav = false;
            } else if ("0".equals(navBarOverride)) {
                showNav = true;
            }
        } catch (Exception e) {
        }

        return showNav;
    }

    /**
     * Returns the navigation_bar_height resource in pixels, or 0 when the id does not exist. It
     * does not check whether the bar is actually visible, so getUsableHeight pairs it with
     * isNavBarHidden or hasNavigationBarFromWms.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * Lazy singleton without locking; once the instance exists, the Context passed on later calls
     * is ignored.
     */
    public static ScreenHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenHelper(context);
        }
        return sInstance;
    }

    public ScreenHelper(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (screenShortSide == 0 || screenLongSide == 0) {
            // Fills outMetrics with the default display's current width and height in pixels,
            // which change with orientation.
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int bh = getSystemBarHeight(context);
            // A width greater than the height is treated as landscape, and only that branch
            // subtracts getSystemBarHeight from the long side.
            if (outMetrics.widthPixels > outMetrics.heightPixels) {
                screenShortSide = outMetrics.heightPixels;
                screenLongSide = outMetrics.widthPixels - bh;
            } else {
                screenShortSide = outMetrics.widthPixels;
                screenLongSide = outMetrics.heightPixels;
            }
        }
    }

    /**
     * Gets the window manager service object from WindowManagerGlobal and calls its
     * hasNavigationBar method, both through reflection. Any failure is printed and reported as
     * false, so false can mean either no bar or an unknown answer.
     */
    public static boolean hasNavigationBarFromWms() {
        boolean hasNavigationBar = false;
        try {
            Class<?> windowManagerGlobalClazz = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerServiceMethod = windowManagerGlobalClazz.getDeclaredMethod("getWindowManagerService");
            getWindowManagerServiceMethod.setAccessible(true);
            Object windowManagerService = getWindowManagerServiceMethod.invoke(null);

            Method hasNavigationBarMethod = windowManagerService.getClass().getDeclaredMethod("hasNavigationBar");
            hasNavigationBarMethod.setAccessible(true);
            hasNavigationBar = (boolean) hasNavigationBarMethod.invoke(windowManagerService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    //获取隐藏SystemBar的高度
    public final int getSystemDimen(Context context, String className, String filedName, int defValue) {
        // Loads className, creates an instance of it, reads the public field filedName as a
        // resource id and resolves that id with getDimensionPixelOffset. Any failure along the way
        // returns defValue unchanged: a missing class, no usable constructor, a missing field or
        // an unknown resource.
        try {
            Class<?> clazz = Class.forName(className);
            Object instance = clazz.newInstance();
            Field field = clazz.getField(filedName);
            // The field value is converted to text and parsed, so a value that is not an integer
            // also ends in the catch.
            int id = Integer.parseInt(field.get(instance).toString());
            return context.getResources().getDimensionPixelOffset(id);
        } catch (Exception e) {
            return defValue;
        }
    }

    //获取屏幕真实高度
    public int getRealScreenHeight(@Nullable Context context) {
        // Screens whose long-to-short ratio is below 1.97 get the DisplayMetrics height. Tall
        // screens go through getUsableHeight, which may use the real display height instead.
        if (!isTallScreen()) {
            return getDisplayHeight(context);
        }
        return getUsableHeight(context);
    }

    //获取屏幕显示高度
    public int getDisplayHeight(@Nullable Context context) {
        // Takes the height from the Context's current DisplayMetrics, so it follows orientation; a
        // null Context gives 0.
        return context != null ? context.getResources().getDisplayMetrics().heightPixels : 0;
    }

    /**
     * Set before the ratio is measured, so every later call returns the stored tallScreen without
     * measuring again.
     */
    public static volatile boolean tallChecked;
    public static volatile boolean tallScreen;

    public static boolean isTallScreen() {
        if (tallChecked) {
            return tallScreen;
        }
        tallChecked = true;
        tallScreen = false;

        // Below Lollipop the answer is false, and it stays false because tallChecked is already
        // set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        // Uses the application instance rather than a caller Context, so the method takes no
        // argument. A null service leaves the answer false.
        WindowManager wm = (WindowManager) BaseApplication.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point p = new Point();
            display.getRealSize(p);
            float w = p.x, h = p.y;
            // The ratio is taken both ways so orientation does not matter. For example, 1080x2340
            // gives about 2.17, which is tall, while 1080x1920 gives about 1.78, which is not.
            float maxRatio = Math.max(w / h, h / w);
            // 长边与短边之比不小于1.97视为长屏
            if (maxRatio >= 1.97f) {
                tallScreen = true;
            }
        }
        return tallScreen;
    }

    /**
     * Slots are indexed from Configuration.orientation. Each slot is filled the first time it is
     * needed and then reused.
     */
    @NonNull
    public static volatile Point[] cachedRealSizes = new Point[2]; // 0 - portrait, 1 - landscape

    //获取屏幕有效高度
    public int getUsableHeight(@Nullable Context context) {
        // Picks the real display height for the current orientation and, for five brand names,
        // subtracts the navigation bar height unless that brand's Settings.Global flag reports the
        // bar hidden. Every other brand, and any API level below 17, gets the DisplayMetrics
        // height.
        if (Build.VERSION.SDK_INT < 17) {
            return getDisplayHeight(context);
        }

        // A null Context falls back to the application's configuration and window service.
        int orientation = context != null
                ? context.getResources().getConfiguration().orientation
                : BaseApplication.getInstance().getResources().getConfiguration().orientation;
        boolean portrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        // Any orientation other than portrait, including undefined, shares slot 1.
        int idx = portrait ? 0 : 1;
        if (cachedRealSizes[idx] == null) {
            WindowManager wm = context != null
                    ? ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    : ((WindowManager) BaseApplication.getInstance()
                    .getSystemService(Context.WINDOW_SERVICE));
            if (wm == null) {
                // This fallback uses the caller's Context, so it returns 0 when that Context was
                // null.
                return getDisplayHeight(context);
            }
            Display display = wm.getDefaultDisplay();
            Point p = new Point();
            display.getRealSize(p);
            // The Point is kept for later calls, so a later size change for the same orientation
            // is not picked up here.
            cachedRealSizes[idx] = p;
        }

        String brand = Build.BRAND;

        // Build.BRAND is compared case-insensitively, and only these five names get navigation bar
        // handling.
        if (brand.equalsIgnoreCase("HUAWEI") || brand.equalsIgnoreCase("XIAOMI")
                || brand.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("HONOR")
                || brand.equalsIgnoreCase("OPPO")) {
            Context ctx = context != null ? context : BaseApplication.getInstance();
            // When the brand's setting says the bar is hidden, the whole real height is treated as
            // usable.
            if (isNavBarHidden(ctx)) {
                return cachedRealSizes[idx].y;
            } else {
                // For this brand the window manager service is asked whether a bar exists; a
                // failed reflective call counts as no bar. Example: a real height of 2400 and a
                // bar of 126 give 2274 when a bar is reported, and 2400 otherwise.
                if (brand.equalsIgnoreCase("OPPO")) {
                    boolean isNav = hasNavigationBarFromWms();
                    if (isNav) {
                        return cachedRealSizes[idx].y - getNavigationBarHeight(ctx);
                    } else {
                        return cachedRealSizes[idx].y;
                    }
                }
                // Subtracts the resource height, which is 0 when that resource is missing, leaving
                // the full real height.
                return cachedRealSizes[idx].y - getNavigationBarHeight(ctx);
            }

        }
        return getDisplayHeight(context);
    }

    /**
     * 判断导航栏是否隐藏
     *
     * @return true=隐藏，false=显示
     */
    public static boolean isNavBarHidden(Context context) {
        // Reads the integer Settings.Global key that getDeviceInfo picks, with 0 as the default
        // when the key is absent, so any non-zero stored value means hidden.
        return Settings.Global.getInt(context.getContentResolver(), getDeviceInfo(), 0) != 0;
    }

    /**
     * Maps Build.BRAND to the key name that isNavBarHidden reads. One brand has its own key, two
     * share another, and the rest, including empty or unlisted brands, use the default key.
     */
    public static String getDeviceInfo() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        }

        if (brand.equalsIgnoreCase("HUAWEI") || brand.equalsIgnoreCase("HONOR")) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }


    /**
     * 刘海高度，取不到时按25dp估算
     */
    public static int getNotchHeight(Activity activity) {
        // Uses the framework notch_height dimension when it exists and is non-zero; otherwise it
        // estimates 25dp rounded up, so a density of 2.75 gives ceil(68.75) = 69.
        try {
            int identifier = activity.getResources().getIdentifier("notch_height", "dimen", "android");
            int notchHeight = 0;
            if (identifier > 0) {
                notchHeight = activity.getResources().getDimensionPixelSize(identifier);
                if (notchHeight == 0) {
                    Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    notchHeight = (int) Math.ceil(25 * activity.getResources().getDisplayMetrics().density);
                }
            } else {
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                notchHeight = (int) Math.ceil(25 * activity.getResources().getDisplayMetrics().density);
            }
            return notchHeight;

        } catch (Exception e) {
            e.printStackTrace();
            // The exception path returns 30dp through ScreenUtils rather than the 25dp estimate
            // used above.
            return ScreenUtils.dpToPx(30);

        }
    }

    /**
     * Multiplies dp by the display density and truncates toward zero, so 10dp at a density of 2.75
     * gives 27.5 and returns 27.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }
}
