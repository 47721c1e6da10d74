package app.wifi;

import android.content.Context;

/** The app's state. */
public final class AppState {
    /** The app's state, set at start. */
    public static AppState app;

    public final Context context;

    public AppState(Context context) {
        this.context = context;
    }
}
