/*
 * Lazily created singleton that starts MdidSdkHelper.InitSdk with itself as the listener and keeps
 * the OAID passed to OnSupport. getOaid returns "" until that callback has run with a non-null
 * supplier.
 */
package app.core2;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidHelper implements IIdentifierListener {
    public static OaidHelper instance;
    public String oaid = "";

    public static OaidHelper getInstance() {
        if(instance==null){
            instance = new OaidHelper();
        }
        return instance;
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        if(idSupplier==null){
            return;
        }
        oaid = idSupplier.getOAID();
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * Returns the SDK's result code, or 0 when InitSdk throws.
     */
    public final int initSdk(Context context) {
        try {
            return MdidSdkHelper.InitSdk(context, true, this);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Runs initSdk and logs its result code under the class's simple name.
     */
    public void initAndLogResult(Context context) {
        long startTime = System.currentTimeMillis();
        int errCode = initSdk(context);
        long endTime = System.currentTimeMillis();
        Log.d(OaidHelper.class.getSimpleName(), "return value: " + String.valueOf(errCode));
    }
}
