package com.android.gs.mi;

/** The game's callback; codes 1 shown, 2 closed, 3 failed, 4 clicked, as the listeners send. */
public abstract class AdCallback {
    /** Called with the code of what happened to the ad. */
    public abstract void result(int code);
}
