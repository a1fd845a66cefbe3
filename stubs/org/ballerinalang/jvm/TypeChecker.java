// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm;

import java.math.BigDecimal;
import java.util.Arrays;

import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;

/**
 * Decides whether a value belongs to a type, casts, and converts to int. Values are held as: nil
 * null, boolean Boolean, int Long, byte Integer, float Double, string String, and the value
 * classes for the rest.
 */
public class TypeChecker {

    private TypeChecker() {
    }

    public static boolean checkIsType(Object value, BType type) {
        switch (type.getTag()) {
            case BType.NULL:
                return value == null;
            case BType.BOOLEAN:
                return value instanceof Boolean;
            case BType.INT:
                return value instanceof Long || value instanceof Integer;
            case BType.BYTE:
                return (value instanceof Long || value instanceof Integer)
                        && ((Number) value).longValue() >= 0 && ((Number) value).longValue() <= 255;
            case BType.FLOAT:
                return value instanceof Double;
            case BType.STRING:
                return value instanceof String;
            case BType.HANDLE:
                return value instanceof HandleValue;
            case BType.ANY:
                return !(value instanceof ErrorValue);
            case BType.ANYDATA:
                return isAnydata(value);
            case BType.ERROR:
                return value instanceof ErrorValue && (type == BTypes.typeError
                        || ((ErrorValue) value).getType() == type
                        || checkIsType(((ErrorValue) value).getReason(), ((BErrorType) type).reasonType));
            case BType.SERVICE:
                return value instanceof ObjectValue;
            case BType.RECORD:
                // A record value belongs here only when its type has the same tag, package and
                // name as the target, unlike the Ballerina runtime, where record types are
                // structural and a value can belong to a record type it was not created with.
                return value instanceof MapValue && isSameType(((MapValue<?, ?>) value).getType(), type);
            case BType.OBJECT:
                return value instanceof ObjectValue && hasFunctions((ObjectValue) value, (BObjectType) type);
            case BType.ARRAY:
                return value instanceof ArrayValue && elementsAre((ArrayValue) value, ((BArrayType) type).elementType);
            case BType.MAP:
                return value instanceof MapValue && ((MapValue<?, ?>) value).values().stream()
                        .allMatch(member -> checkIsType(member, ((BMapType) type).constraint));
            case BType.UNION:
                return Arrays.stream(((BUnionType) type).memberTypes).anyMatch(member -> checkIsType(value, member));
            case BType.FINITE:
                return ((BFiniteType) type).valueSpace.contains(value);
            case BType.FUNCTION:
                return value instanceof FPValue;
            // Any tag not listed above, tuples, json, xml and tables among them, gives false in
            // this stub, whereas the Ballerina runtime checks values against those types.
            default:
                return false;
        }
    }

    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError",
                "incompatible types: '" + getType(value) + "' cannot be cast to '" + type + "'");
    }

    public static long anyToInt(Object value) {
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        } else if (value instanceof Double && !((Double) value).isNaN() && !((Double) value).isInfinite()) {
            return (long) Math.rint((Double) value);
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        throw BallerinaErrors.createError("{ballerina}NumberConversionError",
                "'" + getType(value) + "' value '" + value + "' cannot be converted to 'int'");
    }

    public static BType getType(Object value) {
        if (value == null) {
            return BTypes.typeNull;
        } else if (value instanceof Boolean) {
            return BTypes.typeBoolean;
        } else if (value instanceof Long) {
            return BTypes.typeInt;
        } else if (value instanceof Integer) {
            return BTypes.typeByte;
        } else if (value instanceof Double) {
            return BTypes.typeFloat;
        } else if (value instanceof String) {
            return BTypes.typeString;
        } else if (value instanceof RefValue) {
            return ((RefValue) value).getType();
        }
        return BTypes.typeHandle;
    }

    private static boolean isAnydata(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                || value instanceof BigDecimal) {
            return true;
        } else if (value instanceof ArrayValue) {
            return elementsAre((ArrayValue) value, BTypes.typeAnydata);
        } else if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).values().stream().allMatch(TypeChecker::isAnydata);
        }
        return false;
    }

    private static boolean elementsAre(ArrayValue array, BType elementType) {
        BType own = array.getElementType();
        if (own.getTag() > BType.NULL && own.getTag() <= BType.STRING) {
            // An array of simple values belongs by the type it stores, whatever it holds now.
            return holdsSimple(own, elementType);
        } else if (isSameType(own, elementType)) {
            return true;
        }
        for (int i = 0; i < array.size(); i++) {
            if (!checkIsType(array.get(i), elementType)) {
                return false;
            }
        }
        return true;
    }

    private static boolean holdsSimple(BType own, BType target) {
        switch (target.getTag()) {
            case BType.ANY:
            case BType.ANYDATA:
                return true;
            case BType.UNION:
                return Arrays.stream(((BUnionType) target).memberTypes).anyMatch(member -> holdsSimple(own, member));
            default:
                return target.getTag() == own.getTag() || own.getTag() == BType.BYTE && target.getTag() == BType.INT;
        }
    }

    private static boolean isSameType(BType source, BType target) {
        return source == target || source.getTag() == target.getTag() && source.getPackage() != null
                && String.valueOf(source.getPackage()).equals(String.valueOf(target.getPackage()))
                && source.getName().equals(target.getName());
    }

    /**
     * Another object type is matched by function names alone in this stub, unlike the Ballerina
     * runtime, which also compares fields and function types.
     */
    private static boolean hasFunctions(ObjectValue object, BObjectType type) {
        if (isSameType(object.getType(), type)) {
            return true;
        }
        for (AttachedFunction required : type.getAttachedFunctions()) {
            if (Arrays.stream(object.getType().getAttachedFunctions())
                    .noneMatch(own -> own.funcName.equals(required.funcName))) {
                return false;
            }
        }
        return true;
    }
}
