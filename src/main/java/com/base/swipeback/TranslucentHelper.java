/*
 * Switches an Activity's window between opaque and translucent by calling hidden Activity methods
 * through reflection. convertToTranslucent picks a variant by SDK level. On Lollipop and later it
 * reads the activity's own options with getActivityOptions and passes them on; on earlier levels
 * it calls the one-argument form. Any Throwable is caught and ignored, so callers get no signal
 * when a conversion did not happen.
 */
package com.base.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class TranslucentHelper {

    private TranslucentHelper() {
    }

    // Calls the hidden Activity#convertFromTranslucent() via reflection.
    public static void convertFromTranslucent(Activity activity) {
        // When the hidden method is absent, the exception is swallowed and the call does nothing.
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable th) {
        }
    }

    public static void convertToTranslucent(Activity activity) {
        // From API 21 the hidden convertToTranslucent also takes an ActivityOptions, so the
        // options-aware variant is needed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            convertToTranslucentWithOptions(activity);
        } else {
            convertToTranslucentLegacy(activity);
        }
    }

    // Calls the hidden Activity#convertToTranslucent(TranslucentConversionListener) with a null listener.
    public static void convertToTranslucentLegacy(Activity activity) {
        try {
            // The listener type is not public, so its Class is found by matching simple names
            // among Activity's nested classes. If several match, the last one wins; if none match,
            // the value stays null and the catch absorbs whatever the lookup then throws.
            Class translucentConversionListenerClazz = null;
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            method.setAccessible(true);
            // The null is wrapped in an Object array so invoke receives one null argument rather
            // than a null varargs array.
            method.invoke(activity, new Object[]{null});
        } catch (Throwable th) {
        }
    }

    // Calls the hidden Activity#convertToTranslucent(TranslucentConversionListener, ActivityOptions),
    // passing the activity's own options.
    private static void convertToTranslucentWithOptions(Activity activity) {
        try {
            // The options the activity was started with are read first so they can be handed back
            // unchanged to the conversion call.
            Method method = Activity.class.getDeclaredMethod("getActivityOptions");
            method.setAccessible(true);
            Object options = method.invoke(activity);

            Class translucentConversionListenerClazz = null;
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            method.setAccessible(true);
            // The listener argument is null, so no callback reports when the conversion finishes.
            method.invoke(activity, null, options);
        } catch (Throwable th) {
        }
    }
}
