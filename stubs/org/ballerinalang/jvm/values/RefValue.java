// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * A value that the runtime passes by reference and that knows its own type.
 */
public interface RefValue {

    BType getType();
}
