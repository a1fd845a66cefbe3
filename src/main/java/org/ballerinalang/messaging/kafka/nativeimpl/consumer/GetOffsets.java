/*
 * Asks the consumer for offsets of given partitions and returns them as PartitionOffset records,
 * or as a bare int for the position. Partitions arrive as TopicPartition records and KafkaUtils
 * turns them into Kafka TopicPartitions. Every lookup waits at most the timeout that
 * KafkaUtils.getDuration yields, and any RuntimeException, a timeout included, becomes a
 * ConsumerError.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import java.util.Set;

import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * The offsets of partitions: the first and the next-to-be-written, the committed one and the
 * Consumer's position.
 */
public class GetOffsets {

    private GetOffsets() {
    }

    public static Object getBeginningOffsets(ObjectValue consumerObject, BArray partitions, long duration) {
        try {
            return KafkaUtils.createPartitionOffsetArray(BrokerConnection.getConsumer(consumerObject)
                    .beginningOffsets(KafkaUtils.getTopicPartitionList(partitions),
                            KafkaUtils.getDuration(consumerObject, duration)));
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to retrieve beginning offsets: " + e.getMessage(), e);
        }
    }

    public static Object getCommittedOffset(ObjectValue consumerObject, MapValue partition, long duration) {
        try {
            // The same TopicPartition is put into the requested set and used to read the reply
            // map, so the lookup matches by equality on topic and partition.
            TopicPartition topicPartition = KafkaUtils.getTopicPartition(partition);
            OffsetAndMetadata committed = BrokerConnection.getConsumer(consumerObject)
                    .committed(Set.of(topicPartition), KafkaUtils.getDuration(consumerObject, duration))
                    .get(topicPartition);
            // Nothing committed yet for the partition: a PartitionOffset with offset -1.
            return KafkaUtils.createPartitionOffsetRecord(topicPartition,
                    committed == null ? -1 : committed.offset());
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to retrieve committed offset: " + e.getMessage(), e);
        }
    }

    public static Object getEndOffsets(ObjectValue consumerObject, BArray partitions, long duration) {
        try {
            // An end offset is one past the last written record: a partition holding offsets 0 to
            // 9 reports 10.
            return KafkaUtils.createPartitionOffsetArray(BrokerConnection.getConsumer(consumerObject)
                    .endOffsets(KafkaUtils.getTopicPartitionList(partitions),
                            KafkaUtils.getDuration(consumerObject, duration)));
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to retrieve end offsets: " + e.getMessage(), e);
        }
    }

    public static Object getPositionOffset(ObjectValue consumerObject, MapValue partition, long duration) {
        try {
            // The position is the offset of the next record this consumer will fetch. When it
            // isn't known yet, Kafka looks up the committed offset or applies the reset policy,
            // which is why the call may wait. The long is returned as it is, as a Ballerina int.
            return BrokerConnection.getConsumer(consumerObject).position(KafkaUtils.getTopicPartition(partition),
                    KafkaUtils.getDuration(consumerObject, duration));
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to retrieve position offset: " + e.getMessage(), e);
        }
    }
}
