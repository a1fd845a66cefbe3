// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Hands each type the annotations that module init gathered for it under the type's key.
 */
public class AnnotationUtils {

    private AnnotationUtils() {
    }

    public static void processAnnotations(MapValue globalAnnotMap, BType type) {
        String key = type.getAnnotationKey();
        if (globalAnnotMap.containsKey(key)) {
            type.setAnnotations((MapValue) globalAnnotMap.get(key));
        }
    }
}
