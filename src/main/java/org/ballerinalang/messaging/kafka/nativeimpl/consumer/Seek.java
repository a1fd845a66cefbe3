/*
 * Repositions the consumer for later fetches. Ballerina PartitionOffset or TopicPartition values
 * are converted through KafkaUtils, and each native returns null on success or a ConsumerError for
 * any RuntimeException.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * Moves the Consumer's position in partitions: to an offset, to the beginning or to the end.
 */
public class Seek {

    private Seek() {
    }

    public static Object seek(ObjectValue consumerObject, MapValue offset) {
        try {
            MapValue<String, Object> partitionOffset = (MapValue<String, Object>) offset;
            // The TopicPartition comes from the nested partition map and the offset from the
            // offset field. Kafka rejects a negative offset with IllegalArgumentException, and the
            // new position only takes effect on the next poll.
            BrokerConnection.getConsumer(consumerObject).seek(
                    KafkaUtils.getTopicPartition(partitionOffset.getMapValue("partition")),
                    partitionOffset.getIntValue("offset"));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to seek the consumer: " + e.getMessage(), e);
        }
    }

    public static Object seekToBeginning(ObjectValue consumerObject, BArray partitions) {
        try {
            // Kafka evaluates this lazily on the next poll or position call, and an empty list
            // means every currently assigned partition; the same holds for seekToEnd below.
            BrokerConnection.getConsumer(consumerObject).seekToBeginning(KafkaUtils.getTopicPartitionList(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to seek the consumer to the beginning: "
                    + e.getMessage(), e);
        }
    }

    public static Object seekToEnd(ObjectValue consumerObject, BArray partitions) {
        try {
            BrokerConnection.getConsumer(consumerObject).seekToEnd(KafkaUtils.getTopicPartitionList(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to seek the consumer to the end: " + e.getMessage(), e);
        }
    }
}
