/*
 * Round-trips Avro-encoded records through the module's Producer and Consumer against the shared
 * test broker, with schema lookups served by a registry HTTP server started once for the class.
 * Each test builds a Producer whose value serializer is AVRO and sends an AvroRecord, which pairs
 * a schema string with a data record. It closes the producer, then reads the topic back with a new
 * Consumer whose group id is the topic name and whose offset reset is earliest. The poll helper
 * closes every consumer it is given, so each consumer serves a single read.
 */
package ballerina.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.sun.net.httpserver.HttpServer;
import io.schemaregistry.SchemaRegistry;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Avro values and keys sent by the module's Producer and read by its Consumer through a schema
 * registry started in-process.
 */
class AvroTest {

    /**
     * Value schema: a record with string, int, double, string-array and nested-record fields;
     * user() supplies matching data, except that age is given as a Ballerina int (a Java long) and
     * is expected back as a long.
     */
    private static final String USER_SCHEMA = "{\"type\":\"record\",\"name\":\"User\",\"fields\":["
            + "{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"age\",\"type\":\"int\"},"
            + "{\"name\":\"score\",\"type\":\"double\"},"
            + "{\"name\":\"tags\",\"type\":{\"type\":\"array\",\"items\":\"string\"}},"
            + "{\"name\":\"address\",\"type\":{\"type\":\"record\",\"name\":\"Address\",\"fields\":["
            + "{\"name\":\"city\",\"type\":\"string\"}]}}]}";
    /**
     * Key schema with a single long field, used only where the key serializer is AVRO as well.
     */
    private static final String KEY_SCHEMA = "{\"type\":\"record\",\"name\":\"UserKey\",\"fields\":["
            + "{\"name\":\"id\",\"type\":\"long\"}]}";

    /**
     * Started in start() and stopped in stop(), and shared by all tests, as is registryUrl, which
     * both producer() and consumer() pass on.
     */
    private static HttpServer registry;
    private static String registryUrl;

    @BeforeAll
    static void start() throws Exception {
        TestBroker.start();
        // Port 0 leaves the choice of port to the system, so the URL is built from the port the
        // server actually bound.
        registry = SchemaRegistry.start(0);
        registryUrl = "http://127.0.0.1:" + registry.getAddress().getPort();
    }

    @AfterAll
    static void stop() {
        registry.stop(0);
    }

    @Test
    void avroValueWithAvroKeyIsReadAsAvroGenericRecords() {
        String topic = TestBroker.topic("avro-avro");
        ObjectValue producer = producer("AVRO");
        MapValue<String, Object> key = avroRecord(KEY_SCHEMA, TestBroker.record("AvroGenericRecord", "id", 7L));
        // Each send argument is followed by its isSet flag, in the order value, topic, key; a null
        // result means the send succeeded.
        assertNull(TestBroker.call(producer, "send", avroRecord(USER_SCHEMA, user("Ann")), true, topic, true,
                key, true));
        TestBroker.call(producer, "close");
        // The consumer's key deserializer is AVRO too, so the key comes back as an
        // AvroGenericRecord rather than as bytes.
        MapValue<String, Object> record = pollOne(consumer(topic, "AVRO", registryUrl));
        assertUser("Ann", (MapValue<String, Object>) record.get("value"));
        MapValue<String, Object> readKey = (MapValue<String, Object>) record.get("key");
        assertEquals("AvroGenericRecord", readKey.getType().getName());
        assertEquals(7L, readKey.get("id"));
    }

    @Test
    void avroValueWithByteArrayKeyIsReadAsAvroGenericRecord() {
        String topic = TestBroker.topic("avro-bytes");
        ObjectValue producer = producer("BYTE_ARRAY");
        assertNull(TestBroker.call(producer, "send", avroRecord(USER_SCHEMA, user("Bob")), true, topic, true,
                new ArrayValue(new byte[]{1, 2, 3}), true));
        TestBroker.call(producer, "close");
        MapValue<String, Object> record = pollOne(consumer(topic, "BYTE_ARRAY", registryUrl));
        assertUser("Bob", (MapValue<String, Object>) record.get("value"));
        // A byte-array key passes through unchanged beside an Avro value; its third byte is
        // checked.
        assertEquals(3, ((ArrayValue) record.get("key")).getBytes()[2]);
    }

    @Test
    void dataRecordThatDoesNotFitItsSchemaIsAProducerError() {
        MapValue<String, Object> user = user("Cid");
        // A string where the schema wants an int, so serializing fails inside send; it comes back
        // as a returned ProducerError whose details name the field, not as a thrown exception.
        user.put("age", "thirty");
        ObjectValue producer = producer("BYTE_ARRAY");
        Object result = TestBroker.call(producer, "send", avroRecord(USER_SCHEMA, user), true,
                TestBroker.topic("avro-bad"), true, new ArrayValue(new byte[]{1}), true);
        TestBroker.call(producer, "close");
        assertInstanceOf(ErrorValue.class, result);
        assertEquals("{ballerina/kafka}ProducerError", ((ErrorValue) result).getReason());
        assertTrue(String.valueOf(((ErrorValue) result).getDetails()).contains("age"));
    }

    @Test
    void unknownSchemaIdIsAConsumerErrorAndAMissingRegistryUrlIsRefused() {
        String topic = TestBroker.topic("avro-unknown");
        ObjectValue producer = TestBroker.object("Producer", TestBroker.record("ProducerConfiguration",
                "bootstrapServers", TestBroker.bootstrap, "valueSerializerType", "BYTE_ARRAY"));
        // These raw bytes go out through a byte-array value serializer, bypassing the registry, so
        // the Avro consumer must resolve a schema that the registry does not hold.
        TestBroker.call(producer, "send", new ArrayValue(new byte[]{0, 0, 0, 0x7f, 0x7f, 2}), true, topic, true);
        TestBroker.call(producer, "close");
        Object result = poll(consumer(topic, "BYTE_ARRAY", registryUrl));
        assertInstanceOf(ErrorValue.class, result);
        assertEquals("{ballerina/kafka}ConsumerError", ((ErrorValue) result).getReason());
        assertTrue(String.valueOf(((ErrorValue) result).getDetails()).contains("Schema not found"));
        // The registry failure is wrapped: the outer ConsumerError carries an AvroError as the
        // cause in its details map.
        Object cause = ((MapValue<String, Object>) ((ErrorValue) result).getDetails()).get("cause");
        assertEquals("{ballerina/kafka}AvroError", ((ErrorValue) cause).getReason());
        // Without a schema registry URL an AVRO consumer is refused at construction, as a thrown
        // ErrorValue rather than a returned one.
        assertThrows(ErrorValue.class, () -> consumer(topic, "BYTE_ARRAY", null));
    }

    private static ObjectValue producer(String keyType) {
        return TestBroker.object("Producer", TestBroker.record("ProducerConfiguration",
                "bootstrapServers", TestBroker.bootstrap, "valueSerializerType", "AVRO",
                "keySerializerType", keyType, "schemaRegistryUrl", registryUrl));
    }

    private static ObjectValue consumer(String topic, String keyType, String url) {
        MapValue<String, Object> config = TestBroker.record("ConsumerConfiguration",
                "bootstrapServers", TestBroker.bootstrap, "groupId", topic, "offsetReset", "earliest",
                "topics", new ArrayValue(new String[]{topic}), "valueDeserializerType", "AVRO",
                "keyDeserializerType", keyType);
        // A null url leaves the field unset, which the last assertion of the unknown-schema test
        // relies on.
        if (url != null) {
            config.put("schemaRegistryUrl", url);
        }
        return TestBroker.object("Consumer", config);
    }

    private static MapValue<String, Object> avroRecord(String schema, MapValue<String, Object> data) {
        return TestBroker.record("AvroRecord", "schemaString", schema, "dataRecord", data);
    }

    private static MapValue<String, Object> user(String name) {
        // Nested AvroGenericRecord for the address field; assertUser expects the Consumer to
        // return the nested record with the same type name.
        return TestBroker.record("AvroGenericRecord", "name", name, "age", 30L, "score", 9.5,
                "tags", new ArrayValue(new String[]{"a", "b"}),
                "address", TestBroker.record("AvroGenericRecord", "city", "Oslo"));
    }

    private static void assertUser(String name, MapValue<String, Object> user) {
        assertEquals("AvroGenericRecord", user.getType().getName());
        assertEquals(name, user.get("name"));
        assertEquals(30L, user.get("age"));
        assertEquals(9.5, user.get("score"));
        // The tags array is compared by its string form.
        assertEquals("[a, b]", user.get("tags").toString());
        MapValue<String, Object> address = (MapValue<String, Object>) user.get("address");
        assertEquals("AvroGenericRecord", address.getType().getName());
        assertEquals("Oslo", address.get("city"));
    }

    /** The first poll result that isn't an empty array, within 30 s. */
    private static Object poll(ObjectValue consumer) {
        try {
            for (int i = 0; i < 30; i++) {
                Object result = TestBroker.call(consumer, "poll", 1000L, true);
                if (!(result instanceof ArrayValue) || ((ArrayValue) result).size() > 0) {
                    return result;
                }
            }
            // fail always throws, so this return never completes; it only satisfies the compiler.
            return fail("no records");
        } finally {
            // Runs after a result, an assertion failure or the fail above alike, so no consumer
            // stays open after a test.
            TestBroker.call(consumer, "close");
        }
    }

    private static MapValue<String, Object> pollOne(ObjectValue consumer) {
        Object result = poll(consumer);
        // An error result is shown as the assertion message.
        assertInstanceOf(ArrayValue.class, result, String.valueOf(result));
        assertEquals(1, ((ArrayValue) result).size());
        return (MapValue<String, Object>) ((ArrayValue) result).get(0);
    }
}
