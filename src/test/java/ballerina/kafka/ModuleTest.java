/*
 * Checks module startup and the values module init registers, all against the shared test broker.
 * A child JVM runs the module's ___init as a main class. Records are built by name, and stores
 * into them are checked against their field types. The error builders are called directly.
 * TestBroker.start runs module init, which registers the value creator that TestBroker.record
 * uses, so the @BeforeAll hook has to run first.
 */
package ballerina.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Module init and start, the records that module init registers, and the module's error builders.
 */
class ModuleTest {

    /**
     * Every test class calls this, but TestBroker.start returns at once after the first call
     * because it checks its server field.
     */
    @BeforeAll
    static void start() throws Exception {
        TestBroker.start();
    }

    @Test
    void mainRunsInitAndStartAndExitsZero() throws Exception {
        // Runs ___init as the main class in a fresh JVM with this run's class path. Stderr is
        // merged into stdout and both go to a temp file, so the child's output never passes
        // through this test's pipes.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "ballerina.kafka.___init")
                .redirectErrorStream(true).redirectOutput(File.createTempFile("main-run", ".log")).start();
        // waitFor has no timeout, so a child that never exits hangs this test instead of failing
        // it.
        assertEquals(0, process.waitFor());
    }

    @Test
    void recordsAreMadeByNameWithTheirDefaults() {
        // Each name must resolve to a record whose type name equals that name, so a creator that
        // maps a name to the wrong type fails here.
        for (String name : new String[]{"AvroGenericRecord", "ConsumerRecord", "KeyStore", "AvroRecord",
                "SecureSocket", "TrustStore", "PartitionOffset", "Protocols", "Detail", "TopicPartition"}) {
            assertEquals(name, TestBroker.record(name).getType().getName());
        }
        // Defaults are read from a freshly created record. groupId has no default, so the key is
        // absent rather than holding null.
        MapValue<String, Object> consumer = TestBroker.record("ConsumerConfiguration");
        assertEquals("BYTE_ARRAY", consumer.get("keyDeserializerType"));
        assertEquals("BYTE_ARRAY", consumer.get("valueDeserializerType"));
        assertEquals(true, consumer.get("autoCommit"));
        assertEquals(false, consumer.get("decoupleProcessing"));
        assertFalse(consumer.containsKey("groupId"));
        MapValue<String, Object> producer = TestBroker.record("ProducerConfiguration");
        assertEquals("1", producer.get("acks"));
        assertEquals("none", producer.get("compressionType"));
        assertEquals("BYTE_ARRAY", producer.get("keySerializerType"));
        assertEquals(false, producer.get("enableIdempotence"));
        MapValue<String, Object> authentication = TestBroker.record("AuthenticationConfiguration");
        assertEquals("PLAIN", authentication.get("mechanism"));
        assertEquals("SASL_PLAINTEXT", authentication.get("securityProtocol"));
        // An unregistered name makes the creator throw BLangRuntimeException rather than return
        // null.
        assertThrows(BLangRuntimeException.class, () -> TestBroker.record("NoSuchRecord"));
    }

    @Test
    void recordRefusesValuesOutsideItsFieldTypes() {
        MapValue<String, Object> partition = TestBroker.record("TopicPartition");
        // handleMapStore checks each store against the record's field types at run time. A string
        // stored into partition, which elsewhere takes a long, throws an ErrorValue whose reason
        // names InherentTypeViolation.
        ErrorValue wrongType = assertThrows(ErrorValue.class,
                () -> MapUtils.handleMapStore(partition, "partition", "zero"));
        assertTrue(wrongType.getReason().contains("InherentTypeViolation"));
        // offset is refused even with a long value, so TopicPartition does not accept that field
        // at all.
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(partition, "offset", 1L));
        MapValue<String, Object> consumer = TestBroker.record("ConsumerConfiguration");
        // isolationLevel accepts only certain strings. "dirty" is refused, while read_committed is
        // stored and reads back unchanged.
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(consumer, "isolationLevel", "dirty"));
        MapUtils.handleMapStore(consumer, "isolationLevel", "read_committed");
        assertEquals("read_committed", consumer.get("isolationLevel"));
    }

    @Test
    void errorBuildersGiveProducerErrorsWithFrozenDetail() {
        // The builder runs on a strand with no scheduler. The type argument is the module's string
        // type constant, and the message quotes it as 'string'.
        ErrorValue error = kafka_errors.getValueTypeMismatchError(new Strand(null), (String) ___init.STRING, true);
        assertEquals("{ballerina/kafka}ProducerError", error.getReason());
        MapValue<String, Object> detail = (MapValue<String, Object>) error.getDetails();
        assertEquals("Invalid type found for Kafka value. Expected value type: 'string'.", detail.get("message"));
        assertNull(detail.get("cause"));
        // The detail map is frozen, so any write to it throws an ErrorValue instead of changing
        // the message.
        assertThrows(ErrorValue.class, () -> detail.put("message", "changed"));
        // The key builder uses the same template as the value builder, with key in place of value;
        // here the expected type is 'int'.
        ErrorValue keyError = kafka_errors.getKeyTypeMismatchError(new Strand(null), (String) ___init.INT, true);
        assertEquals("Invalid type found for Kafka key. Expected key type: 'int'.",
                ((MapValue<String, Object>) keyError.getDetails()).get("message"));
    }
}
