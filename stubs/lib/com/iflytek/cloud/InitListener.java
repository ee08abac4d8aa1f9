package com.iflytek.cloud;

/** Stand-in for iFlytek's engine start callback. */
public interface InitListener {
    void onInit(int code);
}
