/*
 * Preferences type that adds reading a Serializable value with a default fallback.
 */
package com.yj.mcsdk.storage;

import android.content.SharedPreferences;

import java.io.Serializable;

public interface SerializablePreferences extends SharedPreferences {
    Serializable getSerializable(String key, Serializable defValue);
}
