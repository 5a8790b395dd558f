/*
 * Configuration keys; RestCreator reads API_HOST through AppConfig.
 */
package com.privalix.baseapplib.app;

public enum ConfigKeys {
    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY
}
