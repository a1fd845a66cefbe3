// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * Wraps a plain Java object so that it can travel as a value.
 */
public class HandleValue implements RefValue {

    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public BType getType() {
        return BTypes.typeHandle;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
