/*
 * Small helpers shared by navigation args and event classes: checking a fragment-args Bundle for a
 * key (after giving it the args class's class loader) and building "Name(field=" + value + ")"
 * strings for toString.
 */
package util;

import android.os.Bundle;

import java.util.Objects;

public final class ArgUtils {
    private ArgUtils() {
    }

    /**
     * Checks that bundle (the parameter called name) is not null, sets the class loader of
     * argsClass on it and tells whether it holds key.
     */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        Objects.requireNonNull(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /**
     * Returns prefix + value + suffix, for example "OpenRecipe(recipeId=" + 5 + ")".
     */
    public static String concat(String prefix, String suffix, Object value) {
        return prefix + value + suffix;
    }
}
