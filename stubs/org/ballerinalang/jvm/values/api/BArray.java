// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values.api;

/**
 * The read side of an array value, as native code sees it.
 */
public interface BArray {

    int size();

    Object get(long index);

    Object getRefValue(long index);

    byte[] getBytes();

    String[] getStringArray();
}
