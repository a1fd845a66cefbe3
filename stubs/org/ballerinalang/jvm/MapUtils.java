// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Stores into a map or record after checking the value against the type of the field, or of the
 * map's members.
 */
public class MapUtils {

    private MapUtils() {
    }

    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        BType mapType = mapValue.getType();
        BType expected = null;
        if (mapType instanceof BRecordType) {
            BField field = ((BRecordType) mapType).getFields().get(fieldName);
            expected = field != null ? field.type : ((BRecordType) mapType).restFieldType;
            if (expected == null) {
                throw BallerinaErrors.createError("{ballerina/lang.map}KeyNotFound",
                        "invalid field access: field '" + fieldName + "' not found in record type '" + mapType + "'");
            }
        } else if (mapType instanceof BMapType) {
            expected = ((BMapType) mapType).constraint;
        }
        if (expected != null && !TypeChecker.checkIsType(value, expected)) {
            throw BallerinaErrors.createError("{ballerina/lang.map}InherentTypeViolation",
                    "invalid value for field '" + fieldName + "': expected value of type '" + expected
                            + "', found '" + TypeChecker.getType(value) + "'");
        }
        mapValue.put(fieldName, value);
    }
}
