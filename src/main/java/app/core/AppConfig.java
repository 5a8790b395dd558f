/*
 * Static shortcuts onto the shared Configurator: init stores the application context, and
 * getApplicationContext reads it back.
 */
package app.core;

import android.content.Context;

import com.privalix.baseapplib.app.ConfigKeys;

public class AppConfig {
    public static Configurator getConfigurator() {
        return Configurator.getInstance();
    }

    public static <T> T getValue(Object key) {
        return getConfigurator().getValue(key);
    }

    public static Context getApplicationContext() {
        // Goes through getValue, so markConfigReady must have run first or this throws even after
        // init.
        return getValue(ConfigKeys.APPLICATION_CONTEXT.name());
    }

    public static Configurator init(Context context) {
        getConfigurator().getConfigs().put(ConfigKeys.APPLICATION_CONTEXT.name(), context.getApplicationContext());
        return Configurator.getInstance();
    }
}
