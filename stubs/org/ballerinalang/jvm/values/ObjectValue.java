// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

/**
 * An object value: a generated class keeps its fields and dispatches its functions by name in
 * call, each argument followed by its isSet flag. Native code keeps its Java state on the object.
 */
public abstract class ObjectValue implements RefValue {

    private final BObjectType type;
    private final Map<String, Object> nativeData = new ConcurrentHashMap<>();

    public ObjectValue(BObjectType type) {
        this.type = type;
    }

    public abstract Object call(Strand strand, String funcName, Object... args);

    /** A field of the object; an object class with fields answers for them. */
    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    @Override
    public BObjectType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "object " + type.getName();
    }
}
