/*
 * Sets the consumer's subscription through Kafka's subscribe and unsubscribe, each call replacing
 * the one before. The rebalance variant wraps two Ballerina function pointers in a
 * ConsumerRebalanceListener. Kafka invokes that listener from inside a later poll, and
 * callOnStrand then converts the partitions and runs the function through KafkaUtils.runOnStrand.
 * Any RuntimeException from subscribing becomes a ConsumerError.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import java.util.Collection;
import java.util.regex.Pattern;

import org.apache.kafka.clients.consumer.ConsumerRebalanceListener;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * The Consumer's subscription: to topics, to the topics a pattern matches, to topics with
 * functions called on a rebalance, or to none.
 */
public class SubscriptionHandler {

    private SubscriptionHandler() {
    }

    public static Object subscribe(ObjectValue consumerObject, BArray topics) {
        try {
            // Kafka treats an empty topic list like unsubscribe, and subscribing while partitions
            // are manually assigned throws IllegalStateException, which is caught below.
            BrokerConnection.getConsumer(consumerObject).subscribe(KafkaUtils.getStringList(topics));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to subscribe to the provided topics: " + e.getMessage(),
                    e);
        }
    }

    public static Object subscribeToPattern(ObjectValue consumerObject, String pattern) {
        try {
            // An invalid regular expression throws PatternSyntaxException, a RuntimeException, so
            // it is reported as a ConsumerError just like a client failure.
            BrokerConnection.getConsumer(consumerObject).subscribe(Pattern.compile(pattern));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to subscribe to the topics that match the pattern: "
                    + e.getMessage(), e);
        }
    }

    /**
     * Subscribes to the topics; on a rebalance, onPartitionsRevoked and onPartitionsAssigned are
     * called on a strand with the Consumer and the TopicPartitions concerned.
     */
    public static Object subscribeWithPartitionRebalance(ObjectValue consumerObject, BArray topics,
            FPValue onPartitionsRevoked, FPValue onPartitionsAssigned) {
        // The listener captures the consumer object and both function pointers, so each callback
        // passes on the same consumer the subscription was made on.
        ConsumerRebalanceListener listener = new ConsumerRebalanceListener() {
            @Override
            public void onPartitionsRevoked(Collection<TopicPartition> partitions) {
                callOnStrand(onPartitionsRevoked, consumerObject, partitions);
            }

            @Override
            public void onPartitionsAssigned(Collection<TopicPartition> partitions) {
                callOnStrand(onPartitionsAssigned, consumerObject, partitions);
            }
        };
        try {
            BrokerConnection.getConsumer(consumerObject).subscribe(KafkaUtils.getStringList(topics), listener);
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to subscribe to the provided topics: " + e.getMessage(),
                    e);
        }
    }

    private static void callOnStrand(FPValue function, ObjectValue consumerObject,
            Collection<TopicPartition> partitions) {
        ArrayValue partitionArray = KafkaUtils.createTopicPartitionArray(partitions);
        // The function is called with the strand first, then the consumer and the partition array,
        // each followed by true.
        KafkaUtils.runOnStrand(strand -> function.call(new Object[]{strand, consumerObject, true, partitionArray,
                true}));
    }

    public static Object unsubscribe(ObjectValue consumerObject) {
        try {
            // Kafka's unsubscribe also drops any partitions given through assign.
            BrokerConnection.getConsumer(consumerObject).unsubscribe();
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to unsubscribe the consumer: " + e.getMessage(), e);
        }
    }
}
