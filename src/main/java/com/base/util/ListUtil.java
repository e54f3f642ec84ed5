/*
 * Treats a null list the same as an empty one, so callers need no separate null check.
 */
package com.base.util;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
