package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's cloud speech recognizer. The speech service and a microphone are not
 * available here: the engine starts, and each listening attempt ends with an error saying so.
 */
public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return new SpeechRecognizer();
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public int startListening(RecognizerListener listener) {
        listener.onError(new SpeechError(ErrorCode.ERROR_ENGINE_NOT_SUPPORTED, "语音识别不可用"));
        return ErrorCode.SUCCESS;
    }

    public void cancel() {
    }

    public void destroy() {
        parameters.clear();
    }
}
