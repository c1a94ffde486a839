/*
 * An eagerly built singleton map shared across the process. As a ConcurrentHashMap it can be read
 * and written from callback threads, but put throws on a null key or value.
 */
package com.sdk.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One map of values shared by the bridge and its callbacks.
 */
public class DataCenter {

    private static final DataCenter instance = new DataCenter();
    private final Map<String, Object> data = new ConcurrentHashMap<String, Object>();

    public static DataCenter getInstance() {
        return instance;
    }

    public Object get(String key) {
        return data.get(key);
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public void remove(String key) {
        data.remove(key);
    }
}
