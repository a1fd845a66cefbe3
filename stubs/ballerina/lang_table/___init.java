// Stand-in for the language-library module ballerina/lang.table that this module's init, start and stop call.
package ballerina.lang_table;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * The module's init, start and stop functions; the module holds no state, so each returns nil.
 */
public class ___init {

    public static Object ballerina_lang_table__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_table__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_table__stop_(Strand strand) {
        return null;
    }
}
