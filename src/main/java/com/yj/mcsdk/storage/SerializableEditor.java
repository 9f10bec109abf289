/*
 * Preferences editor type that adds storing a Serializable value under a key.
 */
package com.yj.mcsdk.storage;

import android.content.SharedPreferences;

import java.io.Serializable;

public interface SerializableEditor extends SharedPreferences.Editor {
    SerializableEditor putSerializable(String key, Serializable value);
}
