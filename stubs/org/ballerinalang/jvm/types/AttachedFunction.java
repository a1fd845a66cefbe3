// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

/**
 * A function attached to an object type.
 */
public class AttachedFunction {

    public final String funcName;
    public final BObjectType parent;
    public final BFunctionType type;
    public final int flags;

    public AttachedFunction(String funcName, BObjectType parent, BFunctionType type, int flags) {
        this.funcName = funcName;
        this.parent = parent;
        this.type = type;
        this.flags = flags;
    }
}
