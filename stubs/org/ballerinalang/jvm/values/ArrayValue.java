// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values;

import java.util.Arrays;
import java.util.StringJoiner;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.api.BArray;

/**
 * An array of ints, floats, bytes, strings or references, growing as values are added. An array
 * refuses a value outside its element type; a frozen array refuses every write.
 */
public class ArrayValue implements BArray, RefValue {

    private final BArrayType type;
    private long[] intValues;
    private double[] floatValues;
    private byte[] byteValues;
    private String[] stringValues;
    private Object[] refValues;
    private int size;
    private volatile boolean frozen;

    public ArrayValue(BArrayType type) {
        this.type = type;
        switch (type.getElementType().getTag()) {
            case BType.INT:
                intValues = new long[8];
                break;
            case BType.FLOAT:
                floatValues = new double[8];
                break;
            case BType.BYTE:
                byteValues = new byte[8];
                break;
            case BType.STRING:
                stringValues = new String[8];
                break;
            default:
                refValues = new Object[8];
        }
    }

    public ArrayValue(byte[] values) {
        this.type = new BArrayType(BTypes.typeByte);
        this.byteValues = values;
        this.size = values.length;
    }

    public ArrayValue(String[] values) {
        this.type = new BArrayType(BTypes.typeString);
        this.stringValues = values;
        this.size = values.length;
    }

    public ArrayValue(Object[] values, BArrayType type) {
        this(type);
        for (Object value : values) {
            append(value);
        }
    }

    @Override
    public BArrayType getType() {
        return type;
    }

    public BType getElementType() {
        return type.getElementType();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object get(long index) {
        checkIndex(index);
        int i = (int) index;
        if (intValues != null) {
            return intValues[i];
        } else if (floatValues != null) {
            return floatValues[i];
        } else if (byteValues != null) {
            return Byte.toUnsignedInt(byteValues[i]);
        } else if (stringValues != null) {
            return stringValues[i];
        }
        return refValues[i];
    }

    @Override
    public Object getRefValue(long index) {
        return get(index);
    }

    @Override
    public byte[] getBytes() {
        if (byteValues == null) {
            throw BallerinaErrors.createError("{ballerina/lang.array}InherentTypeViolation",
                    "not a byte array: " + type);
        }
        return Arrays.copyOf(byteValues, size);
    }

    @Override
    public String[] getStringArray() {
        String[] values = new String[size];
        for (int i = 0; i < size; i++) {
            values[i] = String.valueOf(get(i));
        }
        return values;
    }

    public void append(Object value) {
        add(size, value);
    }

    /**
     * This stub never checks the index: a closed array starts empty here and grows past its
     * declared size, and a negative index ends in Java's ArrayIndexOutOfBoundsException. The
     * runtime's ArrayValue instead starts a closed array at its full size and answers an index
     * outside the allowed range with an index-out-of-range error.
     */
    public void add(long index, Object value) {
        if (frozen) {
            throw BallerinaErrors.createError("{ballerina/lang.array}InvalidUpdate",
                    "modification not allowed on readonly value");
        }
        if (!TypeChecker.checkIsType(value, type.getElementType())) {
            throw BallerinaErrors.createError("{ballerina/lang.array}InherentTypeViolation",
                    "incompatible types: expected '" + type.getElementType() + "', found '"
                            + TypeChecker.getType(value) + "'");
        }
        int i = (int) index;
        ensureCapacity(i + 1);
        if (intValues != null) {
            intValues[i] = TypeChecker.anyToInt(value);
        } else if (floatValues != null) {
            floatValues[i] = ((Number) value).doubleValue();
        } else if (byteValues != null) {
            byteValues[i] = (byte) TypeChecker.anyToInt(value);
        } else if (stringValues != null) {
            stringValues[i] = (String) value;
        } else {
            refValues[i] = value;
        }
        size = Math.max(size, i + 1);
    }

    private void ensureCapacity(int capacity) {
        int length = intValues != null ? intValues.length : floatValues != null ? floatValues.length
                : byteValues != null ? byteValues.length : stringValues != null ? stringValues.length
                : refValues.length;
        if (capacity <= length) {
            return;
        }
        int newLength = Math.max(capacity, length * 2);
        if (intValues != null) {
            intValues = Arrays.copyOf(intValues, newLength);
        } else if (floatValues != null) {
            floatValues = Arrays.copyOf(floatValues, newLength);
        } else if (byteValues != null) {
            byteValues = Arrays.copyOf(byteValues, newLength);
        } else if (stringValues != null) {
            stringValues = Arrays.copyOf(stringValues, newLength);
        } else {
            refValues = Arrays.copyOf(refValues, newLength);
        }
    }

    private void checkIndex(long index) {
        if (index < 0 || index >= size) {
            throw BallerinaErrors.createError("{ballerina/lang.array}IndexOutOfRange",
                    "array index out of range: index: " + index + ", size: " + size);
        }
    }

    public void freezeDirect() {
        frozen = true;
    }

    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        for (int i = 0; i < size; i++) {
            joiner.add(String.valueOf(get(i)));
        }
        return joiner.toString();
    }
}
