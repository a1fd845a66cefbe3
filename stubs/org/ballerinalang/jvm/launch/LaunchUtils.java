// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm.launch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the program's configuration from its arguments, and starts and stops the runtime's
 * launch listeners, of which this stand-in has none.
 */
public class LaunchUtils {

    public static final Map<String, String> CONFIGURATIONS = new ConcurrentHashMap<>();

    private LaunchUtils() {
    }

    public static void initConfigurations(String[] args) {
        for (String arg : args) {
            String entry = arg.startsWith("-B") ? arg.substring(2) : arg.startsWith("--") ? arg.substring(2) : null;
            if (entry != null && entry.contains("=")) {
                CONFIGURATIONS.put(entry.substring(0, entry.indexOf('=')), entry.substring(entry.indexOf('=') + 1));
            }
        }
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
