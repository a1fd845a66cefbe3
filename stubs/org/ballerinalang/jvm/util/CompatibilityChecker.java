// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

/**
 * Refuses to run on a Java older than the one the program was built for.
 */
public class CompatibilityChecker {

    private CompatibilityChecker() {
    }

    public static void verifyJavaCompatibility(String supportedVersion) {
        verifyJavaCompatibility(supportedVersion, System.getProperty("java.version"));
    }

    static void verifyJavaCompatibility(String supportedVersion, String runtimeVersion) {
        long[] supported = parse(supportedVersion);
        long[] running = parse(runtimeVersion);
        for (int i = 0; i < 3; i++) {
            if (running[i] != supported[i]) {
                if (running[i] < supported[i]) {
                    throw new BLangRuntimeException("incompatible Java version: found " + runtimeVersion
                            + ", expected " + supportedVersion + " or newer");
                }
                return;
            }
        }
    }

    private static long[] parse(String version) {
        String[] parts = version.replaceFirst("^1\\.", "").split("[._+-]");
        long[] numbers = new long[3];
        for (int i = 0; i < 3 && i < parts.length; i++) {
            numbers[i] = parts[i].matches("\\d+") ? Long.parseLong(parts[i]) : 0;
        }
        return numbers;
    }
}
