/*
 * Shuts the executors down in a fixed order, polling scheduler first and then the processing pool,
 * allowing each up to a minute, and closes the client only after both. An interrupt while waiting
 * returns a ConsumerError before the close, leaving the client open.
 */
package org.ballerinalang.messaging.kafka.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.BrokerConnection;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * Ends the polling that Start began, waits for the batch in hand, and closes the consumer.
 */
public class Stop {

    public static Object stop(ObjectValue consumer) {
        try {
            // Polling goes first so that a batch its last poll hands to the pool still finds the
            // pool accepting work.
            for (String name : new String[]{Start.POLLING, Start.PROCESSING}) {
                ExecutorService executor = (ExecutorService) consumer.getNativeData(name);
                if (executor != null) {
                    executor.shutdown();
                    executor.awaitTermination(1, TimeUnit.MINUTES);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return KafkaUtils.createConsumerError("interrupted while stopping the polling", e);
        }
        return BrokerConnection.close(consumer, -1);
    }
}
