// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

/**
 * An error type: the type of its reason and of its detail record.
 */
public class BErrorType extends BType {

    public final BType reasonType;
    public BType detailType;

    public BErrorType(String typeName, BPackage pkg, BType reasonType) {
        super(typeName, pkg, ERROR);
        this.reasonType = reasonType;
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }
}
