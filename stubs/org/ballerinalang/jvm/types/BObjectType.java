// Stand-in for the language runtime's type model (org.ballerinalang.jvm.types), written for this module.
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object type: its fields, initializers and attached functions.
 */
public class BObjectType extends BType {

    private Map<String, BField> fields = new LinkedHashMap<>();
    private AttachedFunction[] attachedFunctions = new AttachedFunction[0];
    private AttachedFunction generatedInitializer;
    private AttachedFunction initializer;

    /**
     * This stub ignores the flags argument, unlike the runtime's BObjectType, which keeps the
     * object type's flags.
     */
    public BObjectType(String typeName, BPackage pkg, int flags) {
        super(typeName, pkg, OBJECT);
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public AttachedFunction[] getAttachedFunctions() {
        return attachedFunctions;
    }

    public void setAttachedFunctions(AttachedFunction[] attachedFunctions) {
        this.attachedFunctions = attachedFunctions;
    }

    public void setGeneratedInitializer(AttachedFunction generatedInitializer) {
        this.generatedInitializer = generatedInitializer;
    }

    public void setInitializer(AttachedFunction initializer) {
        this.initializer = initializer;
    }
}
