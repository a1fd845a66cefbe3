// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values;

import java.util.Map;

/**
 * A map or record value.
 */
public interface MapValue<K, V> extends RefValue, Map<K, V> {

    void validateFreezeStatus();

    void freezeDirect();

    boolean isFrozen();

    default String getStringValue(String key) {
        return (String) get(key);
    }

    default Long getIntValue(String key) {
        return (Long) get(key);
    }

    default MapValue<String, Object> getMapValue(String key) {
        return (MapValue<String, Object>) get(key);
    }
}
