/*
 * Immutable result for one permission in a request: its name, whether it was granted, whether a
 * rationale should be shown, and its position among the request's permissions. It can be passed
 * through a Parcel and is written and read back in a fixed field order.
 */
package com.yj.mcsdk.permission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Permission 对象定义了一个权限的名称、授权状态，以及是否应该提示用户。
 */
public class PermissionState implements Parcelable {
    public final String name;
    /**
     * Number of permissions in the request this state belongs to. It is paired with index to tell
     * whether this is the final entry.
     */
    final int count;
    public final int index;

    public final boolean granted;
    public final boolean shouldShowRationale;

    PermissionState(final String name, final int index, final int count, final boolean granted, final boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.index = index;
        this.count = count;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRequestPermissionRationale;
    }

    /**
     * With count 3 the indices run from 0 to 2, so only the state at index 2 is last.
     */
    public boolean isLast() {
        return index == count - 1;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }

    /**
     * Fields are read in the exact order writeToParcel writes them. Changing one side without the
     * other misreads every later field.
     */
    protected PermissionState(Parcel in) {
        name = in.readString();
        index = in.readInt();
        count = in.readInt();
        granted = in.readByte() != 0;
        shouldShowRationale = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(index);
        dest.writeInt(count);
        // Booleans are stored as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (granted ? 1 : 0));
        dest.writeByte((byte) (shouldShowRationale ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionState> CREATOR = new Creator<PermissionState>() {
        @Override
        public PermissionState createFromParcel(Parcel in) {
            return new PermissionState(in);
        }

        @Override
        public PermissionState[] newArray(int size) {
            return new PermissionState[size];
        }
    };
}
