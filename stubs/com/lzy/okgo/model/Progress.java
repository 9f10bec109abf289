// Stand-in for OkGo's Progress (com.lzy.okgo.model): how much of a transfer is done.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize = -1;
    public float fraction;
}
