// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;

/**
 * A type of the runtime. The tag tells TypeChecker which rule decides membership.
 */
public class BType {

    public static final int NULL = 0, BOOLEAN = 1, INT = 2, BYTE = 3, FLOAT = 4, STRING = 5, HANDLE = 6, ANY = 7,
            ANYDATA = 8, ERROR = 9, SERVICE = 10, RECORD = 11, OBJECT = 12, ARRAY = 13, MAP = 14, UNION = 15,
            FINITE = 16, FUNCTION = 17;

    protected final String typeName;
    protected final BPackage pkg;
    private final int tag;
    private MapValue annotations;

    public BType(String typeName, BPackage pkg, int tag) {
        this.typeName = typeName;
        this.pkg = pkg;
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public String getName() {
        return typeName;
    }

    public BPackage getPackage() {
        return pkg;
    }

    public String getAnnotationKey() {
        return typeName;
    }

    public void setAnnotations(MapValue annotations) {
        this.annotations = annotations;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
