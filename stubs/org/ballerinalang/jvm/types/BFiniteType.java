// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

import java.util.Set;
import java.util.stream.Collectors;

/**
 * A type made of the listed values only.
 */
public class BFiniteType extends BType {

    public final Set<Object> valueSpace;

    /**
     * This stub drops typeFlags, unlike the runtime's BFiniteType.
     */
    public BFiniteType(String typeName, Set<Object> values, int typeFlags) {
        super(typeName, null, FINITE);
        this.valueSpace = values;
    }

    @Override
    public String toString() {
        return valueSpace.stream().map(v -> v instanceof String ? "\"" + v + "\"" : String.valueOf(v))
                .collect(Collectors.joining("|"));
    }
}
