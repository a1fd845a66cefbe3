package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import java.util.HashMap;
import java.util.Map;

import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * Commits the Consumer's offsets: the positions it has consumed up to, or the PartitionOffsets given.
 */
public class Commit {

    private Commit() {
    }

    public static Object commit(ObjectValue consumerObject) {
        try {
            BrokerConnection.getConsumer(consumerObject).commitSync();
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to commit offsets: " + e.getMessage(), e);
        }
    }

    public static Object commitOffset(ObjectValue consumerObject, BArray offsets, long duration) {
        try {
            Map<TopicPartition, OffsetAndMetadata> offsetMap = new HashMap<>();
            for (int i = 0; i < offsets.size(); i++) {
                MapValue<String, Object> offset = (MapValue<String, Object>) offsets.getRefValue(i);
                offsetMap.put(KafkaUtils.getTopicPartition(offset.getMapValue("partition")),
                        new OffsetAndMetadata(offset.getIntValue("offset")));
            }
            BrokerConnection.getConsumer(consumerObject).commitSync(offsetMap,
                    KafkaUtils.getDuration(consumerObject, duration));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to commit offsets: " + e.getMessage(), e);
        }
    }
}
