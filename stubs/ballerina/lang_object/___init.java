// Stand-in for the language-library module ballerina/lang.object that this module's init, start and stop call.
package ballerina.lang_object;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * The module's init, start and stop functions; the module holds no state, so each returns nil.
 */
public class ___init {

    public static Object ballerina_lang_object__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_object__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_object__stop_(Strand strand) {
        return null;
    }
}
