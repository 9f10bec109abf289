/*
 * Uses a content provider's creation as a startup hook that hands the Application to
 * ActivityTracker.init. It serves no data: query, insert, update, delete and getType return only
 * null or 0.
 */
package com.yj.mcsdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yj.mcsdk.manager.ActivityTracker;

public class CoreLibProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // getContext() can be any Context; the tracker is initialized only when it is the
        // Application itself and is skipped otherwise.
        if (context instanceof Application) {
            ActivityTracker.init((Application)context);
        }
        return false;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        // No rows are ever served; callers get null.
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
