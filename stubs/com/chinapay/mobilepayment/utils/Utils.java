/*
 * Stand-in for com.chinapay.mobilepayment.utils.Utils of the ChinaPay mobile payment SDK: keeps
 * the calling app's package name.
 */
package com.chinapay.mobilepayment.utils;

public class Utils {
    private static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }
}
