package com.mediation.support;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Calls into the SDK's internal object. It reads the SDK's internals by hidden names that are not decoded here,
 * so it finds nothing.
 */
public final class AdReflector {
    private static final String TAG = "AdReflector";
    private static final AdReflector INSTANCE = new AdReflector();

    /** The SDK's internal object, or null when it is not found. */
    public Object target = findTarget();

    /** The one instance. */
    public static AdReflector getInstance() {
        return INSTANCE;
    }

    /** Whether the SDK's internal object was found. */
    public boolean isReady() {
        return target != null;
    }

    /** The result of methodName (or altMethodName when there is no such method) on target, null on any failure. */
    public static Object invoke(Object target, String methodName, String altMethodName, Class<?>[] types, Object[] args) {
        try {
            Method method;
            try {
                method = target.getClass().getDeclaredMethod(methodName, types);
            } catch (NoSuchMethodException e) {
                method = target.getClass().getDeclaredMethod(altMethodName, types);
            }
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "cannot call " + methodName + " on " + target, e);
            return null;
        }
    }

    private static Object findTarget() {
        try {
            Class<?> type = Class.forName(StringUtil.decode(new byte[]{}, new byte[]{}));
            Field instance = type.getDeclaredField(StringUtil.decode(new byte[]{}, new byte[]{}));
            instance.setAccessible(true);
            return instance.get(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            Log.w(TAG, "SDK internal object not found", e);
            return null;
        }
    }
}
