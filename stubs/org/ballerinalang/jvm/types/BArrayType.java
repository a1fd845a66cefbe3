// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

/**
 * An array type; a size of -1 is an open-length array.
 */
public class BArrayType extends BType {

    public final BType elementType;
    public final int size;

    public BArrayType(BType elementType, int size) {
        super(elementType + "[]", null, ARRAY);
        this.elementType = elementType;
        this.size = size;
    }

    public BArrayType(BType elementType) {
        this(elementType, -1);
    }

    public BType getElementType() {
        return elementType;
    }
}
