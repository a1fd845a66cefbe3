package org.ballerinalang.messaging.kafka.serdes;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Avro keys and values through a schema registry.
 */
public class AvroSerdes {

    public static byte[] serialize(String registryUrl, String topic, boolean isKey, MapValue<String, Object> avroRecord) {
        throw new UnsupportedOperationException("TODO(avro helper)");
    }

    public static Object deserialize(String registryUrl, byte[] data) {
        throw new UnsupportedOperationException("TODO(avro helper)");
    }
}
