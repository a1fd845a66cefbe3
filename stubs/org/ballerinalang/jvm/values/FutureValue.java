// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;

/**
 * The result, or the panic, of a function that a scheduler runs on a strand.
 */
public class FutureValue implements RefValue {

    public final Strand strand;
    public final BType returnType;
    public volatile Object result;
    public volatile Throwable panic;

    public FutureValue(Strand strand, BType returnType) {
        this.strand = strand;
        this.returnType = returnType;
    }

    @Override
    public BType getType() {
        return returnType;
    }
}
