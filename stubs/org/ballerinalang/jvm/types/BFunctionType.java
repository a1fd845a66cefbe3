// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

import java.util.Arrays;

/**
 * A function type: its parameter types, rest parameter type and return type.
 */
public class BFunctionType extends BType {

    public final BType[] paramTypes;
    public final BType retType;

    /**
     * This stub drops restType, which the runtime's BFunctionType keeps.
     */
    public BFunctionType(BType[] paramTypes, BType restType, BType retType) {
        super("function " + Arrays.toString(paramTypes) + " returns " + retType, null, FUNCTION);
        this.paramTypes = paramTypes;
        this.retType = retType;
    }
}
