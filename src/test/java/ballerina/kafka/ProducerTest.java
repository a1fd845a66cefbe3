/*
 * Drives the module's Producer against the shared broker and reads results back through the
 * module's own Consumer. Each test builds a Producer with producer, which puts the plain bootstrap
 * address ahead of the given field pairs. Functions are invoked through TestBroker.call, where
 * every argument is followed by its isSet flag. A nil result means success, and send failures come
 * back as ErrorValue results rather than exceptions. Topics that need a set partition count come
 * from newTopic, and records are read back by poll on a fresh consumer group.
 */
package ballerina.kafka;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.AdminClientConfig;
import org.apache.kafka.clients.admin.NewTopic;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Producer against the tests' broker: sends with each serializer type read back by the
 * module's Consumer, type mismatches, flush and close, partitions, and transactional commits.
 */
class ProducerTest {

    /**
     * Whichever test class runs first starts the broker and the module; this call is a no-op
     * afterwards.
     */
    @BeforeAll
    static void startBroker() throws Exception {
        TestBroker.start();
    }

    @Test
    void sendsEachSerializerTypeWithKeyPartitionAndTimestamp() throws Exception {
        // Each row holds a serializer type, a value and a key. The consumer deserializes with the
        // same type, so String.valueOf of what was sent and what was read can be compared.
        Object[][] cases = {
                {"BYTE_ARRAY", new ArrayValue(new byte[]{1, 2, 3}), new ArrayValue(new byte[]{9})},
                {"STRING", "hello", "key"},
                {"INT", 42L, 7L},
                {"FLOAT", 2.5, -1.25}};
        for (Object[] c : cases) {
            // Two partitions, so partition 1 exists for the explicit send below. Each row also
            // gets its own topic and producer, so no row reads another row's record.
            String topic = newTopic(2);
            ObjectValue producer = producer("valueSerializerType", c[0], "keySerializerType", c[0]);
            // The arguments are value, topic, key, partition 1 and a fixed timestamp, each
            // followed by true. The record read back must carry that same partition and timestamp.
            assertNull(TestBroker.call(producer, "send", c[1], true, topic, true, c[2], true, 1L, true,
                    1_600_000_000_000L, true));
            MapValue<String, Object> record = pollOne(topic, (String) c[0]);
            assertEquals(String.valueOf(c[1]), String.valueOf(record.get("value")), (String) c[0]);
            assertEquals(String.valueOf(c[2]), String.valueOf(record.get("key")), (String) c[0]);
            assertEquals(1L, record.get("partition"));
            assertEquals(1_600_000_000_000L, record.get("timestamp"));
            TestBroker.call(producer, "close");
        }
    }

    @Test
    void sendsThroughCustomSerializersAndWithoutKey() throws Exception {
        String topic = newTopic(1);
        // CUSTOM types need serializer objects. upperCaseSerializer supplies one for the key and
        // one for the value.
        ObjectValue producer = producer("valueSerializerType", "CUSTOM", "keySerializerType", "CUSTOM",
                "valueSerializer", upperCaseSerializer(), "keySerializer", upperCaseSerializer());
        assertNull(TestBroker.call(producer, "send", "value", true, topic, true, "key", true));
        // The key and its flag are left off entirely, so this record is sent without a key and
        // reads back with a null key.
        assertNull(TestBroker.call(producer, "send", "nokey", true, topic, true));
        // With one partition the two sends stay in order, so index 0 is the keyed record. CUSTOM
        // output is raw bytes, so the consumer side uses BYTE_ARRAY.
        List<MapValue<String, Object>> records = poll(topic, "BYTE_ARRAY", 2);
        assertArrayEquals("VALUE".getBytes(StandardCharsets.UTF_8), bytes(records.get(0).get("value")));
        assertArrayEquals("KEY".getBytes(StandardCharsets.UTF_8), bytes(records.get(0).get("key")));
        assertArrayEquals("NOKEY".getBytes(StandardCharsets.UTF_8), bytes(records.get(1).get("value")));
        assertNull(records.get(1).get("key"));
        TestBroker.call(producer, "close");
    }

    @Test
    void valueOrKeyOfWrongTypeGivesMismatchError() {
        // The value type is STRING and the key type is INT. A long value breaks the first and a
        // string key breaks the second, and the message names the expected type.
        ObjectValue producer = producer("valueSerializerType", "STRING", "keySerializerType", "INT");
        String topic = TestBroker.topic("mismatch");
        assertEquals("Invalid type found for Kafka value. Expected value type: 'string'.",
                message(TestBroker.call(producer, "send", 1L, true, topic, true)));
        assertEquals("Invalid type found for Kafka key. Expected key type: 'int'.",
                message(TestBroker.call(producer, "send", "v", true, topic, true, "k", true)));
        TestBroker.call(producer, "close");
    }

    @Test
    void flushesClosesAndThenRefusesToSend() {
        ObjectValue producer = producer("valueSerializerType", "STRING");
        String topic = TestBroker.topic("flush");
        assertNull(TestBroker.call(producer, "send", "v", true, topic, true));
        // flushRecords and close both return nil. After close, a send returns an error carrying
        // the send-failure prefix instead of throwing.
        assertNull(TestBroker.call(producer, "flushRecords"));
        assertNull(TestBroker.call(producer, "close"));
        assertTrue(message(TestBroker.call(producer, "send", "v", true, topic, true))
                .startsWith("Failed to send data to Kafka server: "));
    }

    @Test
    void listsTopicPartitions() throws Exception {
        // Creates three partitions, so getTopicPartitions must return exactly three TopicPartition
        // records, each naming this topic; the partition numbers are not checked.
        String topic = newTopic(3);
        ObjectValue producer = producer();
        ArrayValue partitions = (ArrayValue) TestBroker.call(producer, "getTopicPartitions", topic, true);
        assertEquals(3, partitions.size());
        for (int i = 0; i < 3; i++) {
            MapValue<String, Object> partition = (MapValue<String, Object>) partitions.get(i);
            assertEquals(topic, partition.get("topic"));
        }
        TestBroker.call(producer, "close");
    }

    @Test
    void commitsConsumerOffsetsInTransactions() throws Exception {
        String topic = newTopic(1);
        String group = TestBroker.topic("group");
        // A transactional id is set together with idempotence and acks all, because Kafka requires
        // both for a transactional producer.
        ObjectValue producer = producer("valueSerializerType", "STRING", "transactionalId", TestBroker.topic("tx"),
                "enableIdempotence", true, "acks", "all");
        assertNull(TestBroker.call(producer, "send", "a", true, topic, true));
        assertNull(TestBroker.call(producer, "send", "b", true, topic, true));
        // Commits offset 1 on partition 0 for the group before any consumer of that group exists.
        // Offset 1 points just past the first record, "a".
        MapValue<String, Object> partition = TestBroker.record("TopicPartition", "topic", topic, "partition", 0L);
        ArrayValue offsets = new ArrayValue(new Object[]{TestBroker.record("PartitionOffset", "partition",
                partition, "offset", 1L)}, new org.ballerinalang.jvm.types.BArrayType(___init.$type$PartitionOffset));
        assertNull(TestBroker.call(producer, "commitConsumerOffsets", offsets, true, group, true));
        // This consumer joins the group that was just committed, reads committed data only, and so
        // must report offset 1 as committed.
        ObjectValue consumer = consumer(topic, "STRING", group);
        assertEquals(1L, committed(consumer, partition));

        List<MapValue<String, Object>> rest = new ArrayList<>();
        // Polls until something arrives, at most 20 times with one second each. Since the group
        // resumes at offset 1, the first record is "b".
        for (int i = 0; i < 20 && rest.isEmpty(); i++) {
            addRecords(consumer, rest);
        }
        assertEquals("b", rest.get(0).get("value"));
        // commitConsumer, called on the producer, commits the consumer's current position for its
        // group. Afterwards the committed offset equals getPositionOffset.
        assertNull(TestBroker.call(producer, "commitConsumer", consumer, true));
        assertEquals(TestBroker.call(consumer, "getPositionOffset", partition, true),
                committed(consumer, partition));
        TestBroker.call(consumer, "close");
        TestBroker.call(producer, "close");
    }

    @Test
    void refusesCustomTypeWithoutSerializerAndAvroWithoutRegistry() {
        // Here the constructor itself fails: CUSTOM without a serializer object, and AVRO without
        // a registry setting, each throw a ProducerError.
        ErrorValue custom = assertThrows(ErrorValue.class, () -> producer("valueSerializerType", "CUSTOM"));
        assertEquals("{ballerina/kafka}ProducerError", custom.getReason());
        ErrorValue avro = assertThrows(ErrorValue.class, () -> producer("keySerializerType", "AVRO"));
        assertEquals("{ballerina/kafka}ProducerError", avro.getReason());
    }

    /**
     * Builds a name/value pair list that starts with bootstrapServers at the plain listener,
     * followed by the caller's pairs. record stores pairs in order, so a later pair for the same
     * field overwrites an earlier one.
     */
    private static ObjectValue producer(Object... fields) {
        Object[] all = new Object[fields.length + 2];
        all[0] = "bootstrapServers";
        all[1] = TestBroker.bootstrap;
        System.arraycopy(fields, 0, all, 2, fields.length);
        return TestBroker.object("Producer", TestBroker.record("ProducerConfiguration", all));
    }

    /**
     * Each consumer starts at the earliest offset when its group has none. read_committed
     * isolation keeps records of aborted or still-open transactions hidden from it.
     */
    private static ObjectValue consumer(String topic, String type, String group) {
        return TestBroker.object("Consumer", TestBroker.record("ConsumerConfiguration", "bootstrapServers",
                TestBroker.bootstrap, "groupId", group, "offsetReset", "earliest", "topics",
                new ArrayValue(new String[]{topic}), "keyDeserializerType", type, "valueDeserializerType", type,
                "isolationLevel", "read_committed"));
    }

    /**
     * Appends every record from one poll with a 1000 ms timeout; a poll can return an empty array,
     * which adds nothing.
     */
    private static void addRecords(ObjectValue consumer, List<MapValue<String, Object>> records) {
        ArrayValue polled = (ArrayValue) TestBroker.call(consumer, "poll", 1000L, true);
        for (int i = 0; i < polled.size(); i++) {
            records.add((MapValue<String, Object>) polled.get(i));
        }
    }

    /**
     * A new random group each call means reading starts from earliest. Polling stops once count is
     * reached or after 20 polls, and the size must then match exactly.
     */
    private static List<MapValue<String, Object>> poll(String topic, String type, int count) {
        ObjectValue consumer = consumer(topic, type, TestBroker.topic("group"));
        List<MapValue<String, Object>> records = new ArrayList<>();
        for (int i = 0; i < 20 && records.size() < count; i++) {
            addRecords(consumer, records);
        }
        TestBroker.call(consumer, "close");
        assertEquals(count, records.size());
        return records;
    }

    private static MapValue<String, Object> pollOne(String topic, String type) {
        return poll(topic, type, 1).get(0);
    }

    /**
     * Reads the offset field of the PartitionOffset record that getCommittedOffset returns for the
     * partition.
     */
    private static long committed(ObjectValue consumer, MapValue<String, Object> partition) {
        return ((MapValue<String, Object>) TestBroker.call(consumer, "getCommittedOffset", partition, true))
                .getIntValue("offset");
    }

    private static ObjectValue upperCaseSerializer() {
        // An anonymous object of the module's Serializer type. Its call ignores the function name
        // and turns the first argument, which must be a String, into upper-case UTF-8 bytes.
        return new ObjectValue((BObjectType) ___init.$type$Serializer) {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                return new ArrayValue(((String) args[0]).toUpperCase().getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    private static byte[] bytes(Object value) {
        return ((ArrayValue) value).getBytes();
    }

    /**
     * Fails the test unless the result is an ErrorValue, then returns the message from that
     * error's detail map.
     */
    private static String message(Object error) {
        assertInstanceOf(ErrorValue.class, error);
        return (String) ((MapValue<String, Object>) ((ErrorValue) error).getDetails()).get("message");
    }

    /**
     * Creates the topic with the given partition count and replication factor 1, which matches the
     * single broker. Waiting on all() ensures the topic exists before anything is sent.
     */
    private static String newTopic(int partitions) throws Exception {
        String topic = TestBroker.topic("producer");
        Properties properties = new Properties();
        properties.put(AdminClientConfig.BOOTSTRAP_SERVERS_CONFIG, TestBroker.bootstrap);
        try (Admin admin = Admin.create(properties)) {
            admin.createTopics(List.of(new NewTopic(topic, partitions, (short) 1))).all().get();
        }
        return topic;
    }
}
