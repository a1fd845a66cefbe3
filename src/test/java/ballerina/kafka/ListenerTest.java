/*
 * Attaches a hand-built service to a Consumer and drives the listener lifecycle in order:
 * __attach, __start, then __gracefulStop, with string messages sent by the module's Producer. The
 * service records each value it receives and returns an error for its first batch. The test checks
 * that this error does not stop later batches and that nothing is delivered after the graceful
 * stop.
 */
package ballerina.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A service attached to a Consumer, fed by its polling.
 */
class ListenerTest {

    @BeforeAll
    static void start() throws Exception {
        TestBroker.start();
    }

    @Test
    void attachedServiceGetsRecordsUntilStoppedAndOutlivesAFailedBatch() throws Exception {
        String topic = TestBroker.topic("listener");
        // A copy-on-write list, read by the test thread while the service adds to it.
        List<String> received = new CopyOnWriteArrayList<>();
        AtomicBoolean failNext = new AtomicBoolean(true);
        // The type declares onMessage as its attached function, the one the listener is expected
        // to call.
        BObjectType serviceType = new BObjectType("OrderService", new BPackage("example", "orders", ""), 0);
        serviceType.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("onMessage", serviceType, null, 0)});
        ObjectValue service = new ObjectValue(serviceType) {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                assertEquals("onMessage", funcName);
                assertEquals("Consumer", ((ObjectValue) args[0]).getType().getName());
                // args[0] is the calling Consumer and args[2] the batch of records; values are
                // strings because the consumer's value deserializer is STRING.
                ArrayValue records = (ArrayValue) args[2];
                for (int i = 0; i < records.size(); i++) {
                    received.add((String) ((MapValue<String, Object>) records.get(i)).get("value"));
                }
                // getAndSet lets only the first batch return an error; every later batch returns
                // null.
                return failNext.getAndSet(false) ? BallerinaErrors.createError("failed", "first batch") : null;
            }
        };
        ObjectValue consumer = TestBroker.object("Consumer", TestBroker.record("ConsumerConfiguration",
                "bootstrapServers", TestBroker.bootstrap, "groupId", "listener-group",
                "topics", new ArrayValue(new String[]{topic}), "offsetReset", "earliest",
                "valueDeserializerType", "STRING", "pollingIntervalInMillis", 100L, "pollingTimeoutInMillis", 100L));
        ObjectValue producer = TestBroker.object("Producer", TestBroker.record("ProducerConfiguration",
                "bootstrapServers", TestBroker.bootstrap, "valueSerializerType", "STRING"));

        // The service, then the name argument left unset: null with its isSet flag false.
        assertNull(TestBroker.call(consumer, "__attach", service, true, null, false));
        assertNull(TestBroker.call(consumer, "__start"));
        assertNull(TestBroker.call(producer, "send", "first", true, topic, true));
        waitFor(received, 1);
        assertNull(TestBroker.call(producer, "send", "second", true, topic, true));
        waitFor(received, 2);
        assertEquals(List.of("first", "second"), received);

        assertNull(TestBroker.call(consumer, "__gracefulStop"));
        assertNull(TestBroker.call(producer, "send", "after stop", true, topic, true));
        // Gives the stopped listener 1.5 s, about fifteen polling intervals, in which a running
        // one would have delivered the third message.
        Thread.sleep(1500);
        assertEquals(2, received.size());
        TestBroker.call(producer, "close");
    }

    private static void waitFor(List<String> received, int count) throws InterruptedException {
        // Up to 300 sleeps of 100 ms, about 30 s, ending early once enough values have arrived.
        for (int i = 0; i < 300 && received.size() < count; i++) {
            Thread.sleep(100);
        }
        assertTrue(received.size() >= count, "received " + received);
    }
}
