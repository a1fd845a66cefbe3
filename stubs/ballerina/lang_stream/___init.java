// Stand-in for the language-library module ballerina/lang.stream that this module's init, start and stop call.
package ballerina.lang_stream;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * The module's init, start and stop functions; the module holds no state, so each returns nil.
 */
public class ___init {

    public static Object ballerina_lang_stream__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_stream__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_stream__stop_(Strand strand) {
        return null;
    }
}
