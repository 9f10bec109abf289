/*
 * Names nine cache policy options as plain enum constants, with no behaviour attached here.
 */
package com.yj.mcsdk.byte_.request.cache;

public enum CachePolicy {
    HTTP,
    HTTP_YES_THEN_WRITE_CACHE,
    NETWORK,
    NETWORK_YES_THEN_HTTP,
    NETWORK_YES_THEN_WRITE_CACHE,
    NETWORK_NO_THEN_READ_CACHE,
    READ_CACHE,
    READ_CACHE_NO_THEN_NETWORK,
    READ_CACHE_NO_THEN_HTTP,
}
