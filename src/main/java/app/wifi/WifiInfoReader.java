package app.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Reads a value of the WiFi connection. The service and method it asks for are hidden names, not decoded here,
 * so it finds nothing and answers the empty text.
 */
public final class WifiInfoReader extends Dispatcher.Handler {
    @Override
    public Object invoke(int what, long when, String key, Object arg) throws Throwable {
        Context context = AppState.app.context;
        String value = null;
        try {
            WifiInfo connectionInfo = ((WifiManager) context.getApplicationContext().getSystemService((String) ValueDecoder.decode(16777217, 0, 0L, "", new byte[]{}))).getConnectionInfo();
            // Reads an integer value from the connection info through a reflectively looked-up method
            Method declaredMethod = connectionInfo.getClass().getDeclaredMethod(new String(ByteDecoder.decode((String) ValueDecoder.decode(16777217, 0, 0L, "", new byte[]{}))));
            declaredMethod.setAccessible(true);
            value = Integer.toString(((Integer) declaredMethod.invoke(connectionInfo, new Object[0])).intValue());
        } catch (Throwable unused) {
        }
        if (TextUtils.isEmpty(value)) {
            return (String) ValueDecoder.decode(16777217, 0, 0L, "", new byte[]{});
        }
        return value.trim();
    }
}
