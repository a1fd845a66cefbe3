package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import org.apache.kafka.clients.consumer.CloseOptions;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * The Consumer's connection: opens the KafkaConsumer that is kept on the Consumer object, closes
 * it, and pauses and resumes fetching from partitions.
 */
public class BrokerConnection {

    private BrokerConnection() {
    }

    /** Opens a KafkaConsumer with the Consumer's configuration; refused while one is open. */
    public static Object connect(ObjectValue consumerObject) {
        KafkaConsumer<byte[], byte[]> existing =
                (KafkaConsumer<byte[], byte[]>) consumerObject.getNativeData(KafkaUtils.NATIVE_CONSUMER);
        // Only an open consumer blocks; one left stored after close is replaced by a fresh
        // connect.
        if (existing != null && isOpen(existing)) {
            return KafkaUtils.createConsumerError("Kafka consumer is already connected to the broker; close it "
                    + "before connecting again", null);
        }
        try {
            MapValue<String, Object> config = (MapValue<String, Object>) consumerObject.get("consumerConfig");
            // Built before it is stored, so a failing constructor leaves the earlier consumer in
            // place and returns an error.
            consumerObject.addNativeData(KafkaUtils.NATIVE_CONSUMER,
                    new KafkaConsumer<byte[], byte[]>(KafkaUtils.processConsumerConfig(config)));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Cannot connect to the Kafka server: " + e.getMessage(), e);
        }
    }

    /** Closes the KafkaConsumer within the duration (-1: the default). */
    public static Object close(ObjectValue consumerObject, long duration) {
        try {
            // Close leaves the consumer stored, so connect must check isOpen; an unconnected
            // consumer fails in getConsumer and returns an error.
            getConsumer(consumerObject).close(CloseOptions.timeout(KafkaUtils.getDuration(consumerObject, duration)));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to close the connection from Kafka server: "
                    + e.getMessage(), e);
        }
    }

    public static Object pause(ObjectValue consumerObject, BArray partitions) {
        try {
            // KafkaConsumer refuses partitions not currently assigned with an
            // IllegalStateException, returned here as a ConsumerError.
            getConsumer(consumerObject).pause(KafkaUtils.getTopicPartitionList(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to pause topic partitions for the consumer: "
                    + e.getMessage(), e);
        }
    }

    public static Object resume(ObjectValue consumerObject, BArray partitions) {
        try {
            getConsumer(consumerObject).resume(KafkaUtils.getTopicPartitionList(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to resume topic partitions for the consumer: "
                    + e.getMessage(), e);
        }
    }

    /**
     * The KafkaConsumer kept on the Consumer object; an IllegalStateException when it never
     * connected, which the natives return as a ConsumerError.
     */
    public static KafkaConsumer<byte[], byte[]> getConsumer(ObjectValue consumerObject) {
        KafkaConsumer<byte[], byte[]> kafkaConsumer =
                (KafkaConsumer<byte[], byte[]>) consumerObject.getNativeData(KafkaUtils.NATIVE_CONSUMER);
        if (kafkaConsumer == null) {
            // Unchecked, so each native's RuntimeException handler turns it into a ConsumerError.
            throw new IllegalStateException("the consumer is not connected");
        }
        return kafkaConsumer;
    }

    /** A closed KafkaConsumer refuses every call with an IllegalStateException. */
    private static boolean isOpen(KafkaConsumer<byte[], byte[]> kafkaConsumer) {
        try {
            // A local call that needs no broker round trip, used to see whether close has run.
            kafkaConsumer.assignment();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
