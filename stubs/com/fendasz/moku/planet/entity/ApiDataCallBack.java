// Stand-in for the Moku offerwall SDK's ApiDataCallBack (com.fendasz.moku.planet.entity). The offerwall is not rebuilt.
package com.fendasz.moku.planet.entity;

public interface ApiDataCallBack<T> {
    void success(int code, T data);

    void error(int code, String msg);
}
