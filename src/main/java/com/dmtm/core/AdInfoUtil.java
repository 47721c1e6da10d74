package com.dmtm.core;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.lang.reflect.Field;

/**
 * Reads a template ad's info and lays out its view. It reads the SDK's internals by hidden names that are not
 * decoded here, so it finds nothing.
 */
public final class AdInfoUtil {
    private static final String TAG = "AdInfoUtil";

    /** The SDK's internal info of the ad, or null when it is not found. */
    public static Object getAdObject(MMTemplateAd ad) {
        return read(ad, StringUtil.fromBytes(new byte[]{}, new byte[]{}));
    }

    /** The title in the info, or null. */
    public static String getTitle(Object info) {
        return readString(info, StringUtil.fromBytes(new byte[]{}, new byte[]{}));
    }

    /** The description in the info, or null. */
    public static String getDescription(Object info) {
        return readString(info, StringUtil.fromBytes(new byte[]{}, new byte[]{}));
    }

    /** The source type in the info, or -1. */
    public static int getSourceType(Object info) {
        return readInt(info, StringUtil.fromBytes(new byte[]{}, new byte[]{}));
    }

    /** A new frame holding content at the gravity, with close buttons for closeTarget in the slots that are >= 0. */
    public static View wrapView(View content, View closeTarget, int gravity, int closeInsideSlot, int closeTopSlot) {
        FrameLayout frame = new FrameLayout(content.getContext());
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        frame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        if (closeTarget != null && closeInsideSlot >= 0) {
            addClose(frame, closeTarget, Gravity.TOP | Gravity.END);
        }
        if (closeTarget != null && closeTopSlot >= 0) {
            addClose(frame, closeTarget, Gravity.TOP | Gravity.START);
        }
        return frame;
    }

    private static void addClose(FrameLayout frame, View closeTarget, int gravity) {
        Button close = new Button(frame.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> closeTarget.setVisibility(View.GONE));
        frame.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    private static String readString(Object info, String name) {
        Object value = read(info, name);
        return value == null ? null : String.valueOf(value);
    }

    private static int readInt(Object info, String name) {
        Object value = read(info, name);
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }

    /** The value of target's field of that name, or null when it is not found. */
    public static Object read(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "no field '" + name + "' in " + target, e);
            return null;
        }
    }
}
