package org.ballerinalang.messaging.kafka.nativeimpl.producer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.apache.kafka.clients.consumer.ConsumerGroupMetadata;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * The Producer's natives other than send: create, flush and close the KafkaProducer kept on the
 * Producer object, list a topic's partitions, and commit a consumer group's offsets inside a
 * producer transaction.
 */
public class ProducerActions {

    private ProducerActions() {
    }

    /** Something done with the producer that may fail. */
    interface Action {
        /**
         * Throws Exception so that checked failures reach run and inTransaction as well as runtime
         * ones, such as a send's ExecutionException or InterruptedException.
         */
        void run(KafkaProducer<byte[], byte[]> producer) throws Exception;
    }

    /** Creates the KafkaProducer from the Producer's configuration; a transactional one is initialised. */
    public static Object init(ObjectValue producer) {
        MapValue<String, Object> config = (MapValue<String, Object>) producer.get("producerConfig");
        KafkaProducer<byte[], byte[]> kafkaProducer = null;
        try {
            kafkaProducer = new KafkaProducer<>(KafkaUtils.processProducerConfig(config));
            // initTransactions must come before any beginTransaction. The same transactionalId
            // check decides in inTransaction whether transactions are used.
            if (config.get("transactionalId") != null) {
                kafkaProducer.initTransactions();
            }
            // Stored only after initialisation succeeds, so a producer that failed in
            // initTransactions is never kept on the object.
            producer.addNativeData(KafkaUtils.NATIVE_PRODUCER, kafkaProducer);
            return null;
        } catch (RuntimeException e) {
            // Closes a producer that was created but failed to initialise, releasing its
            // connections and threads.
            if (kafkaProducer != null) {
                kafkaProducer.close();
            }
            return KafkaUtils.createProducerError("Failed to initialize the producer: " + message(e));
        }
    }

    public static Object close(ObjectValue producer) {
        return run(producer, "Failed to close the connection from Kafka server: ", KafkaProducer::close);
    }

    public static Object flushRecords(ObjectValue producer) {
        return run(producer, "Failed to flush Kafka records: ", KafkaProducer::flush);
    }

    /** The partitions of a topic as TopicPartition records. */
    public static Object getTopicPartitions(ObjectValue producer, String topic) {
        try {
            // partitionsFor may block while it fetches metadata. Its RuntimeExceptions become a
            // ProducerError.
            List<TopicPartition> partitions = getProducer(producer).partitionsFor(topic).stream()
                    .map(info -> new TopicPartition(info.topic(), info.partition())).collect(Collectors.toList());
            return KafkaUtils.createTopicPartitionArray(partitions);
        } catch (RuntimeException e) {
            return KafkaUtils.createProducerError("Failed to fetch partitions from the producer: " + message(e));
        }
    }

    /** Commits the positions of a Consumer's assigned partitions for its group, in a transaction. */
    public static Object commitConsumer(ObjectValue producer, ObjectValue consumer) {
        return run(producer, "Failed to commit consumer: ", inTransaction(producer, kafkaProducer -> {
            // The consumer's current positions are sent, not its committed offsets: for each
            // partition, the offset of the next record it would read.
            KafkaConsumer<byte[], byte[]> kafkaConsumer =
                    (KafkaConsumer<byte[], byte[]>) consumer.getNativeData(KafkaUtils.NATIVE_CONSUMER);
            Map<TopicPartition, OffsetAndMetadata> offsets = new HashMap<>();
            // Only assigned partitions are included. A consumer with no assignment sends an empty
            // map.
            for (TopicPartition partition : kafkaConsumer.assignment()) {
                offsets.put(partition, new OffsetAndMetadata(kafkaConsumer.position(partition)));
            }
            // The group metadata of the live consumer is passed, so the broker can check the
            // commit against the group's current generation.
            kafkaProducer.sendOffsetsToTransaction(offsets, kafkaConsumer.groupMetadata());
        }));
    }

    /** Commits the given PartitionOffset records for a group, in a transaction. */
    public static Object commitConsumerOffsets(ObjectValue producer, BArray offsets, String groupId) {
        return run(producer, "Failed to commit consumer offsets: ", inTransaction(producer, kafkaProducer -> {
            // The group metadata is built from the group id alone, since no consumer is at hand.
            kafkaProducer.sendOffsetsToTransaction(KafkaUtils.getOffsetMap(offsets),
                    new ConsumerGroupMetadata(groupId));
        }));
    }

    /**
     * The action run inside a transaction when the producer has a transactionalId: committed when
     * it succeeds, aborted when it fails. Without a transactionalId the action runs as it is.
     */
    static Action inTransaction(ObjectValue producer, Action action) {
        // Decided per call from the configuration. Without a transactionalId, init never ran
        // initTransactions, so beginTransaction would fail.
        if (((MapValue<String, Object>) producer.get("producerConfig")).get("transactionalId") == null) {
            return action;
        }
        return kafkaProducer -> {
            kafkaProducer.beginTransaction();
            try {
                action.run(kafkaProducer);
                kafkaProducer.commitTransaction();
            } catch (Exception e) {
                try {
                    kafkaProducer.abortTransaction();
                } catch (RuntimeException abortFailure) {
                    e.addSuppressed(abortFailure);
                }
                // Rethrown so that run turns it into a ProducerError with its prefix.
                throw e;
            }
        };
    }

    /** Runs an action on the producer; a failure becomes a ProducerError with the given prefix. */
    static Object run(ObjectValue producer, String failure, Action action) {
        try {
            action.run(getProducer(producer));
            return null;
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                // Catching InterruptedException cleared the thread's interrupt flag. Setting it
                // again lets code further up still see the interrupt.
                Thread.currentThread().interrupt();
            }
            return KafkaUtils.createProducerError(failure + message(e));
        }
    }

    static KafkaProducer<byte[], byte[]> getProducer(ObjectValue producer) {
        return (KafkaProducer<byte[], byte[]>) producer.getNativeData(KafkaUtils.NATIVE_PRODUCER);
    }

    /** The message of a failure: the cause of a failed send, the detail message of an error value. */
    static String message(Throwable e) {
        // A send's get wraps the real failure in an ExecutionException, so the message of its
        // cause is used.
        Throwable cause = e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
        if (cause instanceof ErrorValue && ((ErrorValue) cause).getDetails() instanceof MapValue) {
            Object message = ((MapValue<String, Object>) ((ErrorValue) cause).getDetails()).get("message");
            // An error value without a detail message falls back to its reason.
            return message == null ? ((ErrorValue) cause).getReason() : String.valueOf(message);
        }
        // The class name is used because some exceptions carry no message, and the error text
        // would otherwise read "null".
        return cause.getMessage() == null ? cause.getClass().getName() : cause.getMessage();
    }
}
