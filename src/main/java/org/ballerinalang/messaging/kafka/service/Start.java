package org.ballerinalang.messaging.kafka.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.Commit;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.Poll;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * Starts polling for the attached service: on a thread of its own, every pollingIntervalInMillis,
 * each poll waiting at most pollingTimeoutInMillis, and each batch that is not empty handed to the
 * service's resource function with the Consumer and the records, on a strand of the runtime. An
 * error of the service is logged and polling goes on. With decoupleProcessing the batches are
 * handed on by a pool of concurrentConsumers threads while polling goes on, and only autoCommit
 * commits; else each batch is handed on by the polling thread, which commits it afterwards when
 * autoCommit is off.
 */
public class Start {

    public static final String POLLING = "KafkaPolling";
    public static final String PROCESSING = "KafkaProcessing";
    private static final Logger LOG = Logger.getLogger(Start.class.getName());
    private static final long DEFAULT_POLLING_MILLIS = 1000;

    public static Object start(ObjectValue consumer) {
        // Register leaves the service here; both it and the connected client must be present
        // before anything is scheduled.
        ObjectValue service = (ObjectValue) consumer.getNativeData(Register.SERVICE);
        if (service == null || consumer.getNativeData(KafkaUtils.NATIVE_CONSUMER) == null) {
            return KafkaUtils.createConsumerError("no service attached, or the consumer is not connected", null);
        }
        MapValue<String, Object> config = (MapValue<String, Object>) consumer.get("consumerConfig");
        // Omitted interval or timeout fall back to 1000 ms; a given one must arrive as a Long.
        long interval = config.get("pollingIntervalInMillis") == null ? DEFAULT_POLLING_MILLIS
                : (Long) config.get("pollingIntervalInMillis");
        long timeout = config.get("pollingTimeoutInMillis") == null ? DEFAULT_POLLING_MILLIS
                : (Long) config.get("pollingTimeoutInMillis");
        // autoCommit and decoupleProcessing are unboxed directly, so the configuration must carry
        // both.
        boolean autoCommit = (Boolean) config.get("autoCommit");
        ExecutorService processing = null;
        if ((Boolean) config.get("decoupleProcessing")) {
            Object threads = config.get("concurrentConsumers");
            // Thread count is at least 1: omitted or 0 gives 1, 4 gives 4.
            processing = Executors.newFixedThreadPool(threads == null ? 1 : Math.max(1, ((Long) threads).intValue()));
            // Kept on the Consumer so Stop can shut the pool down.
            consumer.addNativeData(PROCESSING, processing);
        }
        // Effectively final copy, so the polling lambda can capture it.
        ExecutorService pool = processing;
        // Every batch goes to the first function attached to the service, whatever its name.
        String resource = service.getType().getAttachedFunctions()[0].funcName;
        ScheduledExecutorService polling = Executors.newSingleThreadScheduledExecutor();
        // Kept on the Consumer so Stop can end the schedule.
        consumer.addNativeData(POLLING, polling);
        // With a fixed delay the next poll starts only after the previous run returns, so polls
        // never overlap; the first runs at once.
        polling.scheduleWithFixedDelay(() -> {
            try {
                Object batch = Poll.poll(consumer, timeout);
                if (batch instanceof ErrorValue) {
                    LOG.log(Level.WARNING, "polling failed: " + ((ErrorValue) batch).getMessage());
                } else if (((ArrayValue) batch).size() > 0) {
                    if (pool != null) {
                        // The polling thread does not wait for the service; with more than one
                        // thread, batches may be handled at once and finish out of order.
                        pool.execute(() -> dispatch(service, resource, consumer, batch));
                    } else if (dispatch(service, resource, consumer, batch) && !autoCommit
                            && Commit.commit(consumer) instanceof ErrorValue) {
                        // Only a batch the service handled without error is committed.
                        LOG.log(Level.WARNING, "committing the batch failed");
                    }
                }
            } catch (RuntimeException e) {
                // A failure that escapes would end the schedule; it is logged and polling goes on.
                LOG.log(Level.WARNING, "polling failed: " + e.getMessage());
            }
        }, 0, interval, TimeUnit.MILLISECONDS);
        return null;
    }

    /** Hands a batch to the service; false when the service returns or raises an error. */
    private static boolean dispatch(ObjectValue service, String resource, ObjectValue consumer, Object batch) {
        try {
            // A panic on the strand comes back as a RuntimeException and is caught below.
            Object result = KafkaUtils.runOnStrand(strand -> service.call(strand, resource, consumer, true, batch,
                    true));
            if (result instanceof ErrorValue) {
                LOG.log(Level.WARNING, "the service returned an error: " + ((ErrorValue) result).getMessage());
                return false;
            }
            return true;
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "the service failed: " + e.getMessage());
            return false;
        }
    }
}
