/*
 * Holds app-wide settings in a static map, with a ready flag that gates every read. Creating the
 * singleton sets the flag false; callers put values, then call markConfigReady, after which
 * getValue returns them and throws on a missing key.
 */
package app.core;

import com.privalix.baseapplib.app.ConfigKeys;

import okhttp3.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 配置建造器
 */

public class Configurator {
    public static final HashMap<Object, Object> configMap = new HashMap<>();
    public static final ArrayList<Interceptor> interceptors = new ArrayList<>();

    // 初始化状态
    public Configurator() {
        // 默认初始化没有完成
        configMap.put(ConfigKeys.CONFIG_READY.name(), false);
    }

    public static Configurator getInstance() {
        return ConfiguratorHolder.INSTANCE;
    }

    // 用于检测配置完成状态
    public final void checkConfigReady() {
        if (!((Boolean) configMap.get(ConfigKeys.CONFIG_READY.name()))) {
            throw new RuntimeException("Configuration is not ready,call configure()");
        }
    }

    // 标记配置就绪
    public final void markConfigReady() {
        configMap.put(ConfigKeys.CONFIG_READY.name(), true);
    }

    public final HashMap<Object, Object> getConfigs() {
        return configMap;
    }

    public final <T> T getValue(Object key) {
        checkConfigReady();
        // A missing key and a key stored with a null value both end here as a NullPointerException
        // naming the key.
        if (configMap.get(key) == null) {
            throw new NullPointerException(key.toString() + " IS NULL");
        }
        return (T) configMap.get(key);
    }

    public final Configurator withApiHost(String host) {
        // Stored under the enum constant itself, not its name, so reads must pass
        // ConfigKeys.API_HOST.
        configMap.put(ConfigKeys.API_HOST, host);
        return this;
    }

    // 单例持有者
    private static class ConfiguratorHolder {
        public static final Configurator INSTANCE = new Configurator();
    }
}
