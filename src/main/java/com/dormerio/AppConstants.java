/*
 * Compile-time constants for a release build: debug switch, package name, build type, distribution
 * channel, and version code and name.
 */
package com.dormerio;

final public class AppConstants {
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.dormerio";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "yyb_channel";
    public static final int VERSION_CODE = 338; //Android app 版本号
    public static final String VERSION_NAME = "3.3.8"; //Android app 版本名
}
