/*
 * Commits offsets synchronously on the consumer that BrokerConnection.getConsumer gives for the
 * Ballerina object, either whatever the last poll returned or an explicit PartitionOffset list.
 * Each native returns null on success and turns any RuntimeException from the client into a
 * ConsumerError carrying its message.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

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
            // KafkaUtils.getOffsetMap builds the partition-to-offset map that commitSync takes. A
            // timeout while waiting is a RuntimeException, so it also becomes the error below.
            BrokerConnection.getConsumer(consumerObject).commitSync(KafkaUtils.getOffsetMap(offsets),
                    KafkaUtils.getDuration(consumerObject, duration));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to commit offsets: " + e.getMessage(), e);
        }
    }
}
