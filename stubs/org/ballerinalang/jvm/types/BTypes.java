// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

/**
 * The built-in types.
 */
public class BTypes {

    public static final BType typeNull = new BType("()", null, BType.NULL);
    public static final BType typeBoolean = new BType("boolean", null, BType.BOOLEAN);
    public static final BType typeInt = new BType("int", null, BType.INT);
    public static final BType typeByte = new BType("byte", null, BType.BYTE);
    public static final BType typeFloat = new BType("float", null, BType.FLOAT);
    public static final BType typeString = new BType("string", null, BType.STRING);
    public static final BType typeHandle = new BType("handle", null, BType.HANDLE);
    public static final BType typeAny = new BType("any", null, BType.ANY);
    public static final BType typeAnydata = new BType("anydata", null, BType.ANYDATA);
    public static final BType typeError = new BType("error", null, BType.ERROR);
    public static final BType typeAnyService = new BType("service", null, BType.SERVICE);

    private BTypes() {
    }
}
