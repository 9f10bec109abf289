/*
 * Defines a keyed store of CacheEntry objects: get returns an entry, and remove, put and clear
 * each report success as a boolean.
 */
package com.yj.mcsdk.byte_.request.cache;

public interface Cache {
    CacheEntry get(String key);

    boolean remove(String key);

    boolean put(String key, CacheEntry entry);

    boolean clear();

    /**
     * Stores nothing: get always misses with null, while remove, put and clear all report success.
     */
    Cache NO_OP = new Cache() {
        @Override
        public CacheEntry get(String key) {
            return null;
        }

        @Override
        public boolean remove(String key) {
            return true;
        }

        @Override
        public boolean put(String key, CacheEntry entry) {
            return true;
        }

        @Override
        public boolean clear() {
            return true;
        }
    };
}
