// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Reports what a program's init or start ended with.
 */
public class RuntimeUtils {

    private RuntimeUtils() {
    }

    public static void handleRuntimeErrors(Throwable panic) {
        System.err.println("error: " + describe(panic));
        Runtime.getRuntime().exit(1);
    }

    public static void handleRuntimeReturnValues(Object returnValue) {
        if (returnValue instanceof ErrorValue) {
            System.err.println("error: " + describe((ErrorValue) returnValue));
            Runtime.getRuntime().exit(1);
        }
    }

    public static void silentlyLogBadSad(Throwable panic) {
        System.err.println("error: " + describe(panic));
    }

    private static String describe(Throwable panic) {
        return panic instanceof ErrorValue ? panic.getMessage() : String.valueOf(panic);
    }
}
