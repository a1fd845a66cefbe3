/*
 * Exercises the Consumer object call by call against the shared test broker: connection state,
 * subscriptions, partition assignment and metadata, deserializer types, offsets, seeking, pausing
 * and rebalance callbacks. Test data is written by a plain byte-array KafkaProducer to partition
 * 0, independent of the module's Producer. It is read back either through pollAll, which assigns
 * partition 0 directly, or through the Consumer's own calls. config() supplies the bootstrap
 * server and earliest offset reset as defaults that tests extend or override in pairs. Each wait
 * on the broker is a loop of polls bounded by a 30 s deadline, so a slow broker ends in a failed
 * assertion rather than a hang.
 */
package ballerina.kafka;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Consumer against the tests' broker, made and called as a program would: through the value
 * creator and the object's call, each argument followed by its isSet flag.
 */
class ConsumerTest {

    @BeforeAll
    static void startBroker() throws Exception {
        TestBroker.start();
    }

    @Test
    void connectsAndCloses() {
        ObjectValue consumer = TestBroker.object("Consumer", config("groupId", "connect"));
        // A Consumer made by the value creator is expected to refuse connect with a ConsumerError;
        // after close, reads fail with that error until connect opens it again, now with no
        // subscription.
        assertConsumerError(TestBroker.call(consumer, "connect"));
        // The close timeout is passed here with its isSet flag; the final close uses the default.
        assertNull(TestBroker.call(consumer, "close", 5000L, true));
        assertConsumerError(TestBroker.call(consumer, "getSubscription"));
        assertConsumerError(TestBroker.call(consumer, "poll", 100L, true));
        assertNull(TestBroker.call(consumer, "connect"));
        assertEquals(List.of(), strings(TestBroker.call(consumer, "getSubscription")));
        assertNull(TestBroker.call(consumer, "close"));
    }

    @Test
    void subscribesAndUnsubscribes() {
        String prefix = TestBroker.topic("pattern");
        String first = prefix + "-a";
        String second = TestBroker.topic("subscribe");
        // Only the first topic gets a record, so it exists for the pattern subscription to find
        // later; the second is named only through the explicit subscription.
        produce(first, null, bytes("v"));
        ObjectValue consumer = TestBroker.object("Consumer",
                config("groupId", prefix, "topics", new ArrayValue(new String[]{second})));
        assertEquals(List.of(second), strings(TestBroker.call(consumer, "getSubscription")));
        assertNull(TestBroker.call(consumer, "subscribe", new ArrayValue(new String[]{first, second}), true));
        // Compared as sets, so the order getSubscription returns does not matter.
        assertEquals(Set.of(first, second), Set.copyOf(strings(TestBroker.call(consumer, "getSubscription"))));
        assertNull(TestBroker.call(consumer, "unsubscribe"));
        assertEquals(List.of(), strings(TestBroker.call(consumer, "getSubscription")));
        assertNull(TestBroker.call(consumer, "subscribeToPattern", prefix + "-.*", true));
        // A pattern subscription shows in getSubscription only after polling has fetched topic
        // metadata, so poll until it is non-empty or 30 s pass.
        long deadline = System.currentTimeMillis() + 30000;
        while (strings(TestBroker.call(consumer, "getSubscription")).isEmpty()
                && System.currentTimeMillis() < deadline) {
            TestBroker.call(consumer, "poll", 500L, true);
        }
        assertEquals(List.of(first), strings(TestBroker.call(consumer, "getSubscription")));
        // An unbalanced parenthesis is not a valid pattern and must yield a returned
        // ConsumerError.
        assertConsumerError(TestBroker.call(consumer, "subscribeToPattern", "(", true));
        TestBroker.call(consumer, "close");
    }

    @Test
    void assignsAndListsPartitionsAndTopics() {
        String topic = TestBroker.topic("info");
        // The record makes the topic exist before its partitions are listed.
        produce(topic, null, bytes("v"));
        ObjectValue consumer = TestBroker.object("Consumer", config());
        // Topic and timeout, each followed by its isSet flag; the returned TopicPartition[] is
        // reused below as the assign argument.
        Object partitions = TestBroker.call(consumer, "getTopicPartitions", topic, true, 10000L, true);
        assertEquals(List.of(topic + ":0"), partitions(partitions));
        assertTrue(strings(TestBroker.call(consumer, "getAvailableTopics")).contains(topic));
        assertEquals(List.of(), partitions(TestBroker.call(consumer, "getAssignment")));
        assertNull(TestBroker.call(consumer, "assign", partitions, true));
        assertEquals(List.of(topic + ":0"), partitions(TestBroker.call(consumer, "getAssignment")));
        TestBroker.call(consumer, "close");
    }

    @Test
    void pollsKeysAndValuesByDeserializerType() {
        String topic = TestBroker.topic("bytes");
        // Two records on partition 0, the first with a key and the second without, so the second
        // has offset 1 and a null key.
        produce(topic, new byte[]{1, 2}, new byte[]{3});
        produce(topic, null, new byte[]{4});
        // config() sets no deserializer type, and the assertions expect byte arrays for both key
        // and value.
        List<MapValue<String, Object>> records = pollAll(config(), topic, 2);
        assertArrayEquals(new byte[]{1, 2}, ((ArrayValue) records.get(0).get("key")).getBytes());
        assertArrayEquals(new byte[]{3}, ((ArrayValue) records.get(0).get("value")).getBytes());
        assertEquals(topic, records.get(0).get("topic"));
        assertEquals(0L, records.get(0).get("partition"));
        assertEquals(1L, records.get(1).get("offset"));
        assertTrue((Long) records.get(1).get("timestamp") > 0);
        assertNull(records.get(1).get("key"));

        assertEquals(List.of("k", "v"), pollOne("STRING", bytes("k"), bytes("v")));
        // INT and FLOAT read eight-byte big-endian values, the order ByteBuffer writes by default;
        // for example the eight bytes of the long -7 are read back as -7L.
        assertEquals(List.of(-7L, 42L), pollOne("INT", ByteBuffer.allocate(Long.BYTES).putLong(-7).array(),
                ByteBuffer.allocate(Long.BYTES).putLong(42).array()));
        assertEquals(List.of(0.5, 1.25), pollOne("FLOAT", ByteBuffer.allocate(Double.BYTES).putDouble(0.5).array(),
                ByteBuffer.allocate(Double.BYTES).putDouble(1.25).array()));
    }

    @Test
    void pollsThroughCustomDeserializers() {
        // CUSTOM without a deserializer object is refused when the Consumer is created, as a
        // thrown ErrorValue with the consumer error reason.
        ErrorValue missing = assertThrows(ErrorValue.class,
                () -> TestBroker.object("Consumer", config("valueDeserializerType", "CUSTOM")));
        assertEquals(KafkaUtils.CONSUMER_ERROR, missing.getReason());

        // An object of the module's Deserializer type whose call answers deserialize by prefixing
        // the UTF-8 text of the bytes; one object serves both key and value.
        ObjectValue deserializer = new ObjectValue((BObjectType) ___init.$type$Deserializer) {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                assertEquals("deserialize", funcName);
                return "custom:" + new String(((ArrayValue) args[0]).getBytes(), StandardCharsets.UTF_8);
            }
        };
        String topic = TestBroker.topic("custom");
        produce(topic, bytes("k"), bytes("v"));
        // Both types are CUSTOM, so the bytes of k and v come back as custom:k and custom:v.
        MapValue<String, Object> record = pollAll(config("keyDeserializerType", "CUSTOM", "keyDeserializer",
                deserializer, "valueDeserializerType", "CUSTOM", "valueDeserializer", deserializer), topic, 1).get(0);
        assertEquals("custom:k", record.get("key"));
        assertEquals("custom:v", record.get("value"));
    }

    @Test
    void commitsAndReadsOffsets() {
        String topic = TestBroker.topic("offsets");
        produce(topic, null, bytes("a"), bytes("b"), bytes("c"));
        ObjectValue consumer = TestBroker.object("Consumer",
                config("groupId", topic, "autoCommit", false, "offsetReset", "earliest"));
        MapValue<String, Object> partition = topicPartition(topic);
        ArrayValue partitions = array(___init.$type$TopicPartition, partition);
        assertNull(TestBroker.call(consumer, "assign", partitions, true));
        // Nothing has been committed for this group yet, which reads back as offset -1.
        assertEquals(-1L, offset(TestBroker.call(consumer, "getCommittedOffset", partition, true)));
        assertEquals(0L, offset(((ArrayValue) TestBroker.call(consumer, "getBeginningOffsets", partitions, true,
                5000L, true)).get(0)));
        // After three records the end offset is 3, one past the last record's offset 2, while the
        // beginning stays 0.
        assertEquals(3L, offset(((ArrayValue) TestBroker.call(consumer, "getEndOffsets", partitions, true)).get(0)));
        int polled = 0;
        long deadline = System.currentTimeMillis() + 30000;
        // Poll until all three records have arrived, so the position reaches the end offset 3.
        while (polled < 3 && System.currentTimeMillis() < deadline) {
            polled += ((ArrayValue) TestBroker.call(consumer, "poll", 500L, true)).size();
        }
        assertEquals(3L, TestBroker.call(consumer, "getPositionOffset", partition, true, 5000L, true));
        // commit with no arguments stores the current position, 3; commitOffset then sets the
        // committed offset back to 1 explicitly.
        assertNull(TestBroker.call(consumer, "commit"));
        assertEquals(3L, offset(TestBroker.call(consumer, "getCommittedOffset", partition, true, 5000L, true)));
        assertNull(TestBroker.call(consumer, "commitOffset",
                array(___init.$type$PartitionOffset, partitionOffset(partition, 1)), true));
        assertEquals(1L, offset(TestBroker.call(consumer, "getCommittedOffset", partition, true)));
        TestBroker.call(consumer, "close");
    }

    @Test
    void seeks() {
        String topic = TestBroker.topic("seek");
        produce(topic, null, bytes("a"), bytes("b"), bytes("c"));
        ObjectValue consumer = TestBroker.object("Consumer", config());
        MapValue<String, Object> partition = topicPartition(topic);
        ArrayValue partitions = array(___init.$type$TopicPartition, partition);
        assertNull(TestBroker.call(consumer, "assign", partitions, true));
        // Each seek moves the position of the assigned partition: to 2, then to the beginning 0,
        // then to the end 3 of the three records.
        assertNull(TestBroker.call(consumer, "seek", partitionOffset(partition, 2), true));
        assertEquals(2L, TestBroker.call(consumer, "getPositionOffset", partition, true));
        assertNull(TestBroker.call(consumer, "seekToBeginning", partitions, true));
        assertEquals(0L, TestBroker.call(consumer, "getPositionOffset", partition, true));
        assertNull(TestBroker.call(consumer, "seekToEnd", partitions, true));
        assertEquals(3L, TestBroker.call(consumer, "getPositionOffset", partition, true));
        TestBroker.call(consumer, "close");
    }

    @Test
    void pausesAndResumes() {
        String topic = TestBroker.topic("pause");
        ObjectValue consumer = TestBroker.object("Consumer", config());
        // The topic never receives a record; pausing needs only an assignment, and before assign
        // it is a ConsumerError.
        ArrayValue partitions = array(___init.$type$TopicPartition, topicPartition(topic));
        assertConsumerError(TestBroker.call(consumer, "pause", partitions, true));
        assertNull(TestBroker.call(consumer, "assign", partitions, true));
        assertNull(TestBroker.call(consumer, "pause", partitions, true));
        assertEquals(List.of(topic + ":0"), partitions(TestBroker.call(consumer, "getPausedPartitions")));
        assertNull(TestBroker.call(consumer, "resume", partitions, true));
        assertEquals(List.of(), partitions(TestBroker.call(consumer, "getPausedPartitions")));
        TestBroker.call(consumer, "close");
    }

    @Test
    void callsRebalanceFunctions() {
        String topic = TestBroker.topic("rebalance");
        produce(topic, null, bytes("v"));
        ObjectValue consumer = TestBroker.object("Consumer", config("groupId", topic));
        List<Object> assigned = new ArrayList<>();
        List<Object> revoked = new ArrayList<>();
        // Both callbacks share record(), each logging into its own list; the function is handed
        // the raw argument array.
        FPValue onRevoked = new FPValue(args -> record(revoked, consumer, args), null, false);
        FPValue onAssigned = new FPValue(args -> record(assigned, consumer, args), null, false);
        assertNull(TestBroker.call(consumer, "subscribeWithPartitionRebalance", new ArrayValue(new String[]{topic}),
                true, onRevoked, true, onAssigned, true));
        long deadline = System.currentTimeMillis() + 30000;
        // Assignment through a group subscription happens only during poll, so poll until the
        // assigned callback has run or 30 s pass.
        while (assigned.isEmpty() && System.currentTimeMillis() < deadline) {
            TestBroker.call(consumer, "poll", 500L, true);
        }
        assertEquals(List.of(topic + ":0"), partitions(assigned.get(0)));
        assertNull(TestBroker.call(consumer, "unsubscribe"));
        // Unsubscribing revokes the partition; the last entry is read, so only the revocation made
        // by unsubscribe is checked.
        assertEquals(List.of(topic + ":0"), partitions(revoked.get(revoked.size() - 1)));
        TestBroker.call(consumer, "close");
    }

    @Test
    void timesOutAgainstAnUnreachableServer() {
        // Port 1 on the loopback address has no broker, so metadata requests cannot complete.
        ObjectValue consumer = TestBroker.object("Consumer",
                TestBroker.record("ConsumerConfiguration", "bootstrapServers", "127.0.0.1:1"));
        long start = System.currentTimeMillis();
        // The 1000 ms timeout must bound the call: it has to fail with a ConsumerError within 10 s
        // rather than block.
        assertConsumerError(TestBroker.call(consumer, "getAvailableTopics", 1000L, true));
        assertTrue(System.currentTimeMillis() - start < 10000);
        TestBroker.call(consumer, "close", 1000L, true);
    }

    /**
     * Checks the callback arguments as the Consumer passes them, strand first and then the
     * consumer itself, and logs the partitions array found at index 3.
     */
    private static Object record(List<Object> calls, ObjectValue consumer, Object[] args) {
        assertInstanceOf(Strand.class, args[0]);
        assertSame(consumer, args[1]);
        calls.add(args[3]);
        return null;
    }

    /** The values of the one record that a Consumer of the given type reads: key, then value. */
    private static List<Object> pollOne(String type, byte[] key, byte[] value) {
        String topic = TestBroker.topic(type);
        produce(topic, key, value);
        MapValue<String, Object> record = pollAll(config("keyDeserializerType", type, "valueDeserializerType",
                type), topic, 1).get(0);
        return List.of(record.get("key"), record.get("value"));
    }

    /** Assigns partition 0 of the topic and polls until the count of records has come. */
    private static List<MapValue<String, Object>> pollAll(MapValue<String, Object> config, String topic, int count) {
        ObjectValue consumer = TestBroker.object("Consumer", config);
        assertNull(TestBroker.call(consumer, "assign", array(___init.$type$TopicPartition, topicPartition(topic)),
                true));
        List<MapValue<String, Object>> records = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 30000;
        // Polls in 500 ms steps until count records have come or 30 s pass; the consumer is closed
        // before the count is asserted, so a short read still releases it.
        while (records.size() < count && System.currentTimeMillis() < deadline) {
            ArrayValue polled = (ArrayValue) TestBroker.call(consumer, "poll", 500L, true);
            for (int i = 0; i < polled.size(); i++) {
                records.add((MapValue<String, Object>) polled.get(i));
            }
        }
        TestBroker.call(consumer, "close");
        assertEquals(count, records.size());
        return records;
    }

    private static MapValue<String, Object> config(Object... fields) {
        MapValue<String, Object> config = TestBroker.record("ConsumerConfiguration",
                "bootstrapServers", TestBroker.bootstrap, "offsetReset", "earliest");
        // Fields must come as name, value pairs; a pair whose name is already set, such as
        // offsetReset, replaces the default.
        for (int i = 0; i < fields.length; i += 2) {
            org.ballerinalang.jvm.MapUtils.handleMapStore(config, (String) fields[i], fields[i + 1]);
        }
        return config;
    }

    private static void produce(String topic, byte[] key, byte[]... values) {
        Properties properties = new Properties();
        properties.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, TestBroker.bootstrap);
        // Plain client with byte-array serializers, so the bytes land exactly as given, whatever
        // the module's serializers do.
        try (KafkaProducer<byte[], byte[]> producer = new KafkaProducer<>(properties, new ByteArraySerializer(),
                new ByteArraySerializer())) {
            for (byte[] value : values) {
                // Every value goes to partition 0 with the same key, and get() waits for each
                // acknowledgement, so the records exist, in order, before the caller reads.
                producer.send(new ProducerRecord<>(topic, 0, key, value)).get();
            }
        } catch (Exception e) {
            // Failures from the send become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static MapValue<String, Object> topicPartition(String topic) {
        return TestBroker.record("TopicPartition", "topic", topic, "partition", 0L);
    }

    private static MapValue<String, Object> partitionOffset(MapValue<String, Object> partition, long offset) {
        return TestBroker.record("PartitionOffset", "partition", partition, "offset", offset);
    }

    private static ArrayValue array(BType type, Object... values) {
        // The element type is given explicitly, so the array carries a typed array type such as
        // TopicPartition[] rather than a plain object array.
        return new ArrayValue(values, new BArrayType(type));
    }

    private static long offset(Object partitionOffset) {
        return (Long) ((MapValue<String, Object>) partitionOffset).get("offset");
    }

    private static List<String> strings(Object array) {
        return List.of(((ArrayValue) array).getStringArray());
    }

    /** A TopicPartition[] as "topic:partition" strings. */
    private static List<String> partitions(Object array) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((ArrayValue) array).size(); i++) {
            MapValue<String, Object> partition = (MapValue<String, Object>) ((ArrayValue) array).get(i);
            // For example, topic x with partition 0L gives x:0.
            names.add(partition.get("topic") + ":" + partition.get("partition"));
        }
        return names;
    }

    private static void assertConsumerError(Object result) {
        assertInstanceOf(ErrorValue.class, result);
        assertEquals(KafkaUtils.CONSUMER_ERROR, ((ErrorValue) result).getReason());
    }
}
