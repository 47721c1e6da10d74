package app.wifi;

/** Dispatches calls to handlers. */
public final class Dispatcher {
    /** Handles one dispatched call. */
    public abstract static class Handler {
        public abstract Object invoke(int what, long when, String key, Object arg) throws Throwable;
    }
}
