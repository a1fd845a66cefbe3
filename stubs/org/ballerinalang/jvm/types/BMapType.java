// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

/**
 * A map whose values are all of the constraint type.
 */
public class BMapType extends BType {

    public final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint + ">", null, MAP);
        this.constraint = constraint;
    }
}
