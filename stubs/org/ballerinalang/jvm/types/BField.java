// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

/**
 * A field of a record or object type. Flag 256 marks a field that must be present, 8192 an
 * optional one.
 */
public class BField {

    public static final int REQUIRED = 256;
    public static final int OPTIONAL = 8192;

    public final BType type;
    public final String name;
    public final int flags;

    public BField(BType type, String name, int flags) {
        this.type = type;
        this.name = name;
        this.flags = flags;
    }
}
