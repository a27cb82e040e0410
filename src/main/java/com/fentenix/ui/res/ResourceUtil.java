/*
 * Resolves drawables by name within the app's own package, rather than through generated R
 * constants.
 */
package com.fentenix.ui.res;

import android.content.Context;

/**
 * 按名称查找应用资源
 */
public final class ResourceUtil {

    /**
     * @return 应用包内该名称的 drawable id，找不到为 0
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
