/*
 * Polls the consumer once and builds one ConsumerRecord map per Kafka record, in the order Kafka
 * returns them. Key and value bytes go through KafkaUtils.deserialize with the type name, custom
 * deserializer object and consumerConfig read from the consumer object, so the same settings apply
 * to every record of the call. Nothing is kept between calls, and the array is returned only when
 * every record converts; otherwise only the error comes back.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import ballerina.kafka.___init;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * Fetches records and returns them as ConsumerRecords, their keys and values read as the
 * Consumer's deserializer types say.
 */
public class Poll {

    private Poll() {
    }

    public static Object poll(ObjectValue consumerObject, long timeout) {
        try {
            MapValue<String, Object> config = (MapValue<String, Object>) consumerObject.get("consumerConfig");
            String keyType = (String) consumerObject.get("keyDeserializerType");
            String valueType = (String) consumerObject.get("valueDeserializerType");
            ObjectValue keyDeserializer = (ObjectValue) consumerObject.get("keyDeserializer");
            ObjectValue valueDeserializer = (ObjectValue) consumerObject.get("valueDeserializer");
            // The array is typed with the module's ConsumerRecord type, so an empty poll returns
            // an empty typed array, not nil.
            ArrayValue records = new ArrayValue(new BArrayType(___init.$type$ConsumerRecord));
            for (ConsumerRecord<byte[], byte[]> kafkaRecord : BrokerConnection.getConsumer(consumerObject)
                    .poll(KafkaUtils.getDuration(consumerObject, timeout))) {
                MapValue<String, Object> record = KafkaUtils.createRecord("ConsumerRecord");
                MapUtils.handleMapStore(record, "key",
                        KafkaUtils.deserialize(kafkaRecord.key(), keyType, keyDeserializer, config));
                MapUtils.handleMapStore(record, "value",
                        KafkaUtils.deserialize(kafkaRecord.value(), valueType, valueDeserializer, config));
                MapUtils.handleMapStore(record, "offset", kafkaRecord.offset());
                // Kafka gives the partition as an int, and it is widened to long to fit
                // Ballerina's 64-bit int. Offset and timestamp are already long.
                MapUtils.handleMapStore(record, "partition", (long) kafkaRecord.partition());
                MapUtils.handleMapStore(record, "timestamp", kafkaRecord.timestamp());
                MapUtils.handleMapStore(record, "topic", kafkaRecord.topic());
                records.append(record);
            }
            return records;
        } catch (RuntimeException e) {
            // A ConsumerError from reading a key or value, such as an unreadable Avro message, is
            // returned as it is.
            return e instanceof ErrorValue && KafkaUtils.CONSUMER_ERROR.equals(((ErrorValue) e).getReason()) ? e
                    : KafkaUtils.createConsumerError("Failed to poll from the Kafka server: " + e.getMessage(), e);
        }
    }
}
