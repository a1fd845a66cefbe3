/*
 * Reads and changes which partitions the consumer reads. Each native fetches the consumer through
 * BrokerConnection.getConsumer and converts Kafka's result with a KafkaUtils builder into a
 * Ballerina array: partition sets become TopicPartition record arrays and topic names become
 * string arrays. None of the natives keeps state of its own. Every RuntimeException becomes a
 * ConsumerError whose message starts with what was being attempted, so callers get a value instead
 * of an exception.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import java.util.ArrayList;
import java.util.List;

import org.apache.kafka.common.PartitionInfo;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * What the Consumer reads from, and what it may read from: the assignment, the paused
 * partitions, the subscription, the topics on the server and a topic's partitions.
 */
public class ConsumerInformationHandler {

    private ConsumerInformationHandler() {
    }

    public static Object assign(ObjectValue consumerObject, BArray partitions) {
        try {
            // Kafka's assign replaces any earlier manual assignment, and an empty list clears it.
            // It fails if the consumer already has a subscription from subscribe.
            BrokerConnection.getConsumer(consumerObject).assign(KafkaUtils.getTopicPartitionList(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to assign topics for the consumer: " + e.getMessage(), e);
        }
    }

    public static Object getAssignment(ObjectValue consumerObject) {
        try {
            return KafkaUtils.createTopicPartitionArray(BrokerConnection.getConsumer(consumerObject).assignment());
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to retrieve assignment for the consumer: "
                    + e.getMessage(), e);
        }
    }

    public static Object getAvailableTopics(ObjectValue consumerObject, long duration) {
        try {
            // listTopics returns each topic with its PartitionInfo list; only the topic names in
            // the key set are kept.
            return KafkaUtils.createStringArray(BrokerConnection.getConsumer(consumerObject)
                    .listTopics(KafkaUtils.getDuration(consumerObject, duration)).keySet());
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to retrieve available topics: " + e.getMessage(), e);
        }
    }

    public static Object getPausedPartitions(ObjectValue consumerObject) {
        try {
            return KafkaUtils.createTopicPartitionArray(BrokerConnection.getConsumer(consumerObject).paused());
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to retrieve paused partitions: " + e.getMessage(), e);
        }
    }

    public static Object getTopicPartitions(ObjectValue consumerObject, String topic, long duration) {
        try {
            // PartitionInfo also carries leader and replica details. Only topic and partition
            // number are copied into a TopicPartition, so the same array builder used for the
            // assignment and the paused partitions serves here too.
            List<TopicPartition> partitions = new ArrayList<>();
            for (PartitionInfo info : BrokerConnection.getConsumer(consumerObject)
                    .partitionsFor(topic, KafkaUtils.getDuration(consumerObject, duration))) {
                partitions.add(new TopicPartition(info.topic(), info.partition()));
            }
            return KafkaUtils.createTopicPartitionArray(partitions);
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to retrieve topic partitions: " + e.getMessage(), e);
        }
    }

    public static Object getSubscription(ObjectValue consumerObject) {
        try {
            // The subscription is empty when the consumer was given partitions with assign or
            // never subscribed.
            return KafkaUtils.createStringArray(BrokerConnection.getConsumer(consumerObject).subscription());
        } catch (RuntimeException e) {
            return KafkaUtils.createConsumerError("Failed to retrieve subscribed topics: " + e.getMessage(), e);
        }
    }
}
