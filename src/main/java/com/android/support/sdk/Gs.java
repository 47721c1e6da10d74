package com.android.support.sdk;

/** The game service's types. */
public final class Gs {
    /** Receives a config value. */
    public interface ConfigCallback {
        void onResult(String value);
    }
}
