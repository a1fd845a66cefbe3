// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

/**
 * A function value. Its arguments come as an array with the strand in the first slot.
 */
public class FPValue implements RefValue {

    private final Function<Object[], Object> function;
    private final BType type;

    /**
     * This stub drops isConcurrent, which the runtime's FPValue keeps.
     */
    public FPValue(Function<Object[], Object> function, BType type, boolean isConcurrent) {
        this.function = function;
        this.type = type;
    }

    public Object call(Object[] args) {
        return function.apply(args);
    }

    @Override
    public BType getType() {
        return type;
    }
}
