/*
 * Process-wide settings holder created lazily by double-checked locking. The volatile instance
 * lets a thread that skips the lock still see a fully built object, and the private constructor
 * keeps getInstance the only way to get one. getConfigValue returns null for an absent key.
 */
package com.fenlalix.utility;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    private static volatile AppConfig instance;
    private final Map<String, String> configValues = new HashMap<>();
    private String productCode;
    private String productKey;
    private int channelType;

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    private AppConfig() {}

    public String getConfigValue(String key) {
        return configValues.get(key);
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductKey() {
        return productKey;
    }

    public int getChannelType() {
        return channelType;
    }
}
