/*
 * Declares a class whose methods are all native, implemented outside Java through JNI, together
 * with a set of private static fields. The private constructor stops other classes from creating
 * instances with new; the static a(Context) is the declared method that returns one. Every member
 * carries @Keep so code shrinking neither removes nor renames it, since JNI binds by name. Only h
 * gets a Java initializer, a new Object; every other static field starts at its default.
 */
package com.bun.miitmdid.c.j.b;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Keep;

@Keep
public class b_2 {
    @Keep
    private static Context a;
    @Keep
    private static boolean b;
    @Keep
    private static b_2 c;
    @Keep
    private static a_2 d;
    @Keep
    private static c e;
    @Keep
    private static c f;
    @Keep
    private static c g;
    @Keep
    private static HandlerThread i;
    @Keep
    private static Handler j;
    @Keep
    private static String k;
    @Keep
    private static String l;
    @Keep
    private static String m;
    @Keep
    private static String n;
    @Keep
    private static Object h = new Object();

    @Keep
    private b_2() {
    }

    @Keep
    public static native b_2 a(Context context);

    @Keep
    public static native String a(String def, String key);

    @Keep
    private static native void a(Context context, int code, String message);

    @Keep
    private native void b(int code, String message);

    @Keep
    static native a_2 access$10500();

    @Keep
    static native String access$10600(String value);

    @Keep
    static native Object access$10700();

    @Keep
    public static native void e();

    @Keep
    private static native void f();

    @Keep
    public native String a();

    @Keep
    public native String a(String key);

    @Keep
    public native void a(int code, String message);

    @Keep
    public native String b(String key);

    @Keep
    public native boolean b();
}
