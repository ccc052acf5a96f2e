package com.zallero.core.setup;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * One typed entry of a SharedPreferences file. get() gives the default while the key is absent;
 * set(null) removes the key like delete().
 */
public class Pref<T> {

    enum Kind { STRING, LONG, BOOLEAN, INTEGER, STRING_SET }

    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;
    private final Kind kind;

    Pref(SharedPreferences preferences, String key, T defaultValue, Kind kind) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.kind = kind;
    }

    /**
     * A value stored under the key with another type throws ClassCastException, as
     * SharedPreferences does.
     */
    @SuppressWarnings("unchecked")
    public T get() {
        if (!preferences.contains(key)) {
            // Sets are handed out as copies, so a caller's change never reaches the default.
            if (kind == Kind.STRING_SET && defaultValue != null) {
                return (T) new HashSet<>((Set<String>) defaultValue);
            }
            return defaultValue;
        }
        switch (kind) {
            case STRING:
                return (T) preferences.getString(key, null);
            case LONG:
                return (T) Long.valueOf(preferences.getLong(key, 0L));
            case BOOLEAN:
                return (T) Boolean.valueOf(preferences.getBoolean(key, false));
            case INTEGER:
                return (T) Integer.valueOf(preferences.getInt(key, 0));
            default:
                // The set SharedPreferences returns must not be changed, so a copy is returned.
                return (T) new HashSet<>(preferences.getStringSet(key, new HashSet<String>()));
        }
    }

    @SuppressWarnings("unchecked")
    public void set(T value) {
        if (value == null) {
            delete();
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        switch (kind) {
            case STRING:
                editor.putString(key, (String) value);
                break;
            case LONG:
                editor.putLong(key, (Long) value);
                break;
            case BOOLEAN:
                editor.putBoolean(key, (Boolean) value);
                break;
            case INTEGER:
                editor.putInt(key, (Integer) value);
                break;
            default:
                editor.putStringSet(key, new HashSet<>((Set<String>) value));
                break;
        }
        editor.apply();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
