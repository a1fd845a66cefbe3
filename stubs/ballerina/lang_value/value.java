// Stand-in for the language-library module ballerina/lang.value: the functions that this module calls.
package ballerina.lang_value;

import java.util.IdentityHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Functions on any value.
 */
public class value {

    /**
     * Returns a deep copy of the value that can't be changed: maps, records and arrays are copied
     * and frozen, a frozen one is returned as it is, and simple values are immutable already.
     */
    public static Object cloneReadOnly(Strand strand, Object value, boolean valueIsSet) {
        return cloneReadOnly(value, new IdentityHashMap<>());
    }

    private static Object cloneReadOnly(Object value, Map<Object, Object> copies) {
        if (copies.containsKey(value)) {
            return copies.get(value);
        }
        if (value instanceof MapValue && !((MapValue<?, ?>) value).isFrozen()) {
            MapValue<Object, Object> map = (MapValue<Object, Object>) value;
            MapValue<Object, Object> copy;
            try {
                copy = map.getClass().getConstructor(BType.class).newInstance(map.getType());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot copy a value of " + map.getClass(), e);
            }
            copies.put(value, copy);
            for (Map.Entry<Object, Object> entry : map.entrySet()) {
                copy.put(entry.getKey(), cloneReadOnly(entry.getValue(), copies));
            }
            copy.freezeDirect();
            return copy;
        } else if (value instanceof ArrayValue && !((ArrayValue) value).isFrozen()) {
            ArrayValue array = (ArrayValue) value;
            ArrayValue copy = new ArrayValue(array.getType());
            copies.put(value, copy);
            for (int i = 0; i < array.size(); i++) {
                copy.append(cloneReadOnly(array.get(i), copies));
            }
            copy.freezeDirect();
            return copy;
        }
        return value;
    }
}
