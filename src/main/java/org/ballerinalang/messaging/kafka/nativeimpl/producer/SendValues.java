package org.ballerinalang.messaging.kafka.nativeimpl.producer;

import org.apache.kafka.clients.producer.ProducerRecord;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * The Producer's send native for every pair of serializer types: the value and the key, already
 * checked against their types, become bytes as the types say, and the record is sent and waited
 * for, inside a transaction when the producer has a transactionalId.
 */
public class SendValues {

    private SendValues() {
    }

    public static Object send(ObjectValue producer, Object value, String topic, Object key, Object partition,
            Object timestamp) {
        MapValue<String, Object> config = (MapValue<String, Object>) producer.get("producerConfig");
        return ProducerActions.run(producer, "Failed to send data to Kafka server: ", kafkaProducer -> {
            // Serialization runs inside run so that an error value it throws becomes a
            // ProducerError with the send prefix. It runs before any transaction begins.
            byte[] valueBytes = KafkaUtils.serialize(value, (String) producer.get("valueSerializerType"),
                    (ObjectValue) producer.get("valueSerializer"), topic, false, config);
            // A null key stays null and is sent without a key rather than being serialized.
            byte[] keyBytes = key == null ? null : KafkaUtils.serialize(key,
                    (String) producer.get("keySerializerType"), (ObjectValue) producer.get("keySerializer"), topic,
                    true, config);
            // A null partition leaves the choice to Kafka's partitioner. A null timestamp lets the
            // producer stamp the record.
            ProducerRecord<byte[], byte[]> record = new ProducerRecord<>(topic,
                    partition == null ? null : ((Number) partition).intValue(),
                    timestamp == null ? null : ((Number) timestamp).longValue(), keyBytes, valueBytes);
            // get waits for the broker's acknowledgement, so the send is synchronous. In a
            // transaction, the commit follows only after that acknowledgement.
            ProducerActions.inTransaction(producer, transactional -> transactional.send(record).get())
                    .run(kafkaProducer);
        });
    }
}
