// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record type: its fields in declared order, and the type of the fields beyond them (null for a
 * closed record).
 */
public class BRecordType extends BType {

    public BType restFieldType;
    private Map<String, BField> fields = new LinkedHashMap<>();

    /**
     * This stub drops flags, sealed and typeFlags, which the runtime's BRecordType keeps.
     */
    public BRecordType(String typeName, BPackage pkg, int flags, boolean sealed, int typeFlags) {
        super(typeName, pkg, RECORD);
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }
}
