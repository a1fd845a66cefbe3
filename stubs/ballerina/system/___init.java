// Stand-in for the language-library module ballerina/system that this module's init, start and stop call.
package ballerina.system;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * The module's init, start and stop functions; the module holds no state, so each returns nil.
 */
public class ___init {

    public static Object ballerina_system__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_system__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_system__stop_(Strand strand) {
        return null;
    }
}
