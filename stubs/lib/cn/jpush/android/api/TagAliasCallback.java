package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush's alias callback. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
