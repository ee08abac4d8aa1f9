package com.iflytek.cloud;

/** Stand-in for iFlytek's error codes. */
public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_ENGINE_NOT_SUPPORTED = 21001;
}
