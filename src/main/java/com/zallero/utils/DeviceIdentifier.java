/*
 * Produces a stable device id and keeps it in a static field backed by PrefStore. getDeviceId2
 * returns the stored id if there is one. Otherwise it hashes the telephony device id and
 * ANDROID_ID into two grouped hex halves, or falls back to a random UUID when neither is
 * available, and saves the result so later calls return the same value.
 */
package com.zallero.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zallero.core.setup.PrefStore;

import java.util.Arrays;
import java.util.UUID;

public class DeviceIdentifier {

    /**
     * Read when the class loads, so an id saved earlier is used without any platform lookups.
     */
    private static String cachedId = PrefStore.deviceId().get();

    /**
     * Fallback used when no hardware-derived id is available; it creates a random UUID once and
     * persists it.
     */
    private static String loadOrCreateId() {

        if (cachedId == null) {
            cachedId = PrefStore.deviceId().get();

            if (cachedId == null) {
                cachedId = UUID.randomUUID().toString();
                PrefStore.deviceId().set(cachedId);
            }
        }

        return cachedId;
    }

    /**
     * Zero-pads the int to eight hex digits and inserts a dash before every fourth digit counted
     * from the right. For example 0x1a2b becomes "00001a2b", then "-0000-1a2b", then "0000-1a2b"
     * after the leading dash is removed.
     */
    public static String toGroupedHex(int val) {

        String result = "";
        int counter = 0;

        String hexStr = Integer.toHexString(val);

        // toHexString never returns more than eight digits, so the padding length is between 0 and
        // 7. Negative values already have eight digits.
        char[] leadingZeroes = new char[8 - hexStr.length()];
        Arrays.fill(leadingZeroes, '0');
        String rawStr = new String(leadingZeroes) + hexStr;

        for (int i = rawStr.length() - 1; i >= 0; i--) {

            counter++;
            result = rawStr.substring(i, i + 1) + result;

            if (counter == 4) {

                result = "-" + result;
                counter = 0;
            }
        }

        // Remove extra separator on the left
        if (result.startsWith("-")) {

            result = result.substring(1, result.length());
        }

        return result;
    }

    public static String getDeviceId2(Context ctx) {

        String result = "0000-0000-1111-1111";

        if (cachedId != null) {
            result = cachedId;
        } else {
            TelephonyManager tm = null;
            // Each platform lookup sits in its own try with an empty catch, so any failure just
            // leaves that source null and the next source is still tried.
            try {
                tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            } catch (Exception e) {
            }
            String tmDevice = null;
            if (tm != null)
                try {
                    tmDevice = tm.getDeviceId();
                } catch (Exception e) {
                }

            String androidId = null;
            try {
                androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            }

            if ((tmDevice != null && !tmDevice.isEmpty()) || (androidId != null && !androidId.isEmpty())) {

                try {

                    // Only a null source is replaced by a marker string, which lets a hash still
                    // be formed when just one source exists.
                    String tmpTm = tmDevice != null ? tmDevice : "NO_TEL_DEVICE_ID";
                    String tmpAi = androidId != null ? androidId : "NO_DEVICE_ID";

                    String generated = toGroupedHex(tmpAi.hashCode()) + "-" + toGroupedHex(tmpTm.hashCode());

                    if (cachedId == null) {
                        cachedId = generated;
                        PrefStore.deviceId().set(cachedId);
                    }

                    result = cachedId;

                } catch (Exception e) {
                }
            } else {
                result = loadOrCreateId();
            }
        }

        return result;
    }
}
