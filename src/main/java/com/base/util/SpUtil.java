/*
 * Static wrappers over SharedPreferences. The plain methods use the app's default preferences
 * file; the *Prefs variants use a named private file chosen by getPrefs. Every write ends in
 * commit, which writes synchronously on the calling thread. The default file and one shared Editor
 * are created when the class loads, from BaseApp.appContext, which must already be set by then.
 */
package com.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.base.BaseApp;

public class SpUtil {
    private static Context context = BaseApp.appContext;

    private static SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * One Editor serves every default-file write except putLong and clearDefaultPrefs; each commit
     * applies whatever edits it holds at that moment.
     */
    private static SharedPreferences.Editor defaultEditor = defaultPrefs.edit();

    private static SharedPreferences getPrefs(String prefs) {
        // A null or empty name selects the default file, so getStringFromPrefs("", k, d) behaves
        // like getString(k, d).
        if (TextUtils.isEmpty(prefs)) {
            return PreferenceManager.getDefaultSharedPreferences(context);
        }
        // MODE_PRIVATE limits the file to this app; an unknown name starts an empty file, written
        // on its first commit.
        return context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    }

    public static void clearDefaultPrefs() {
        SharedPreferences.Editor editor = defaultPrefs.edit();
        // clear on the editor removes every key in the default file once committed.
        editor.clear();
        editor.commit();
    }

    public static void clearPrefs(String prefs) {
        SharedPreferences.Editor editor = getPrefs(prefs).edit();
        editor.clear();
        editor.commit();
    }

    public static void removePref(String prefs, String key) {
        SharedPreferences.Editor editor = getPrefs(prefs).edit();
        // Removing a key that is not present leaves the file unchanged.
        editor.remove(key);
        editor.commit();
    }

    public static void removeDefault(String key) {
        defaultEditor.remove(key);
        defaultEditor.commit();
    }


    public static String getString(String key, String defValue) {
        return defaultPrefs.getString(key, defValue);
    }

    public static String getString(String key) {
        // A missing key gives "" rather than null.
        return defaultPrefs.getString(key, "");
    }

    public static String getStringFromPrefs(String prefs, String key, String defValue) {
        return getPrefs(prefs).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        defaultEditor.putString(key, value).commit();
    }

    public static void putStringToPrefs(String prefs, String key, String value) {
        getPrefs(prefs).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return defaultPrefs.getBoolean(key, defValue);
    }

    public static boolean getBooleanOrFalse(String key) {
        return defaultPrefs.getBoolean(key, false);
    }

    public static boolean getBooleanFromPrefs(String prefs, String key, boolean defValue) {
        return getPrefs(prefs).getBoolean(key, defValue);
    }

    public static boolean containsKey(String key) {
        // Checks only the default file; containsKeyInPrefs checks a named one.
        return defaultPrefs.contains(key);
    }

    public static boolean containsKeyInPrefs(String prefs, String key) {
        return getPrefs(prefs).contains(key);
    }

    public static void putBoolean(String key, boolean value) {
        defaultEditor.putBoolean(key, value).commit();
    }

    public static void putBooleanToPrefs(String prefs, String key, boolean value) {
        getPrefs(prefs).edit().putBoolean(key, value).commit();
    }

    public static void putInt(String key, int value) {
        defaultEditor.putInt(key, value).commit();
    }

    public static void putIntToPrefs(String prefs, String key, int value) {
        getPrefs(prefs).edit().putInt(key, value).commit();
    }

    /**
     * Reading a key stored with another type throws ClassCastException, e.g. getInt on a key
     * written by putLong.
     */
    public static int getInt(String key, int defValue) {
        return defaultPrefs.getInt(key, defValue);
    }

    public static int getIntOrZero(String key) {
        // The *OrZero and *OrFalse getters cannot tell a stored 0 or false from an absent key;
        // containsKey makes that distinction.
        return defaultPrefs.getInt(key, 0);
    }

    public static int getIntFromPrefs(String prefs, String key, int defValue) {
        return getPrefs(prefs).getInt(key, defValue);
    }

    public static void putFloat(String key, float value) {
        defaultEditor.putFloat(key, value).commit();
    }

    public static void putFloatToPrefs(String prefs, String key, float value) {
        getPrefs(prefs).edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key, float defValue) {
        return defaultPrefs.getFloat(key, defValue);
    }

    public static float getFloatOrZero(String key) {
        return defaultPrefs.getFloat(key, 0);
    }

    public static float getFloatFromPrefs(String prefs, String key, float defValue) {
        return getPrefs(prefs).getFloat(key, defValue);
    }

    public static void putLong(String key, long value) {
        // Uses a fresh editor rather than defaultEditor; both write to the same default file.
        defaultPrefs.edit().putLong(key, value).commit();
    }

    public static void putLongToPrefs(String prefs, String key, long value) {
        getPrefs(prefs).edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return defaultPrefs.getLong(key, defValue);
    }

    public static long getLongOrZero(String key) {
        return defaultPrefs.getLong(key, 0);
    }

    public static long getLongFromPrefs(String prefs, String key, long defValue) {
        return getPrefs(prefs).getLong(key, defValue);
    }

    public static void clearDefaultEditor() {
        // Removes every key of the default file, like clearDefaultPrefs, but through the shared
        // editor.
        defaultEditor.clear().commit();
    }
}
