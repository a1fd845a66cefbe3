// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * A union: a value belongs to it when it belongs to one of its members.
 */
public class BUnionType extends BType {

    public final BType[] memberTypes;

    /**
     * This stub drops typeFlags, unlike the runtime's BUnionType.
     */
    public BUnionType(BType[] memberTypes, int typeFlags) {
        super(Arrays.stream(memberTypes).map(String::valueOf).collect(Collectors.joining("|")), null, UNION);
        this.memberTypes = memberTypes;
    }
}
