/*
 * Turns the module's configuration records into client Properties: mapped fields are copied
 * through name tables, then free-form properties, SSL and SASL settings are layered on top, and
 * byte-array serializers or deserializers are forced last. Because the client only ever sees raw
 * bytes, keys and values are encoded and decoded here by serializer type, with CUSTOM types
 * calling back into module objects on a fresh runtime scheduler. The remaining helpers build the
 * module's error values and records and convert between TopicPartition and PartitionOffset records
 * and the client's partition and offset types.
 */
package org.ballerinalang.messaging.kafka.utils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

import ballerina.kafka.___init;
import ballerina.kafka.kafka_errors;
import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.config.SaslConfigs;
import org.apache.kafka.common.config.SslConfigs;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.messaging.kafka.serdes.AvroSerdes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BArray;

/**
 * What the Consumer's and the Producer's natives share: the client properties that a
 * configuration record maps to, the module's errors and records, and the key and value formats.
 */
public class KafkaUtils {

    /**
     * Native-data key for the connected client on the Consumer; Start refuses to begin polling
     * while it is absent.
     */
    public static final String NATIVE_CONSUMER = "KafkaConsumer";
    public static final String NATIVE_PRODUCER = "KafkaProducer";
    /**
     * Reasons of the errors built here; createError also uses the reason as the Detail message
     * when no message is given.
     */
    public static final String CONSUMER_ERROR = "{ballerina/kafka}ConsumerError";
    public static final String AVRO_ERROR = "{ballerina/kafka}AvroError";
    /**
     * Milliseconds getDuration falls back to when neither a duration nor defaultApiTimeoutInMillis
     * is given; 60000 is one minute.
     */
    private static final long DEFAULT_API_TIMEOUT = 60000;

    /**
     * Pairs of record field name and client property name: copy reads field [0] and, when set,
     * writes its string form under [1], so autoCommit true becomes enable.auto.commit "true". A
     * record field not listed here never reaches the client.
     */
    private static final String[][] CONSUMER_PROPERTIES = {
            {"bootstrapServers", ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG},
            {"groupId", ConsumerConfig.GROUP_ID_CONFIG},
            {"offsetReset", ConsumerConfig.AUTO_OFFSET_RESET_CONFIG},
            {"partitionAssignmentStrategy", ConsumerConfig.PARTITION_ASSIGNMENT_STRATEGY_CONFIG},
            {"metricsRecordingLevel", ConsumerConfig.METRICS_RECORDING_LEVEL_CONFIG},
            {"metricsReporterClasses", ConsumerConfig.METRIC_REPORTER_CLASSES_CONFIG},
            {"clientId", ConsumerConfig.CLIENT_ID_CONFIG},
            {"interceptorClasses", ConsumerConfig.INTERCEPTOR_CLASSES_CONFIG},
            {"isolationLevel", ConsumerConfig.ISOLATION_LEVEL_CONFIG},
            {"sessionTimeoutInMillis", ConsumerConfig.SESSION_TIMEOUT_MS_CONFIG},
            {"heartBeatIntervalInMillis", ConsumerConfig.HEARTBEAT_INTERVAL_MS_CONFIG},
            {"metadataMaxAgeInMillis", ConsumerConfig.METADATA_MAX_AGE_CONFIG},
            {"autoCommitIntervalInMillis", ConsumerConfig.AUTO_COMMIT_INTERVAL_MS_CONFIG},
            {"maxPartitionFetchBytes", ConsumerConfig.MAX_PARTITION_FETCH_BYTES_CONFIG},
            {"sendBuffer", ConsumerConfig.SEND_BUFFER_CONFIG},
            {"receiveBuffer", ConsumerConfig.RECEIVE_BUFFER_CONFIG},
            {"fetchMinBytes", ConsumerConfig.FETCH_MIN_BYTES_CONFIG},
            {"fetchMaxBytes", ConsumerConfig.FETCH_MAX_BYTES_CONFIG},
            {"fetchMaxWaitTimeInMillis", ConsumerConfig.FETCH_MAX_WAIT_MS_CONFIG},
            {"reconnectBackoffTimeMaxInMillis", ConsumerConfig.RECONNECT_BACKOFF_MAX_MS_CONFIG},
            {"retryBackoffInMillis", ConsumerConfig.RETRY_BACKOFF_MS_CONFIG},
            {"metricsSampleWindowInMillis", ConsumerConfig.METRICS_SAMPLE_WINDOW_MS_CONFIG},
            {"metricsNumSamples", ConsumerConfig.METRICS_NUM_SAMPLES_CONFIG},
            {"requestTimeoutInMillis", ConsumerConfig.REQUEST_TIMEOUT_MS_CONFIG},
            {"connectionMaxIdleTimeInMillis", ConsumerConfig.CONNECTIONS_MAX_IDLE_MS_CONFIG},
            {"maxPollRecords", ConsumerConfig.MAX_POLL_RECORDS_CONFIG},
            {"maxPollInterval", ConsumerConfig.MAX_POLL_INTERVAL_MS_CONFIG},
            {"reconnectBackoffTimeInMillis", ConsumerConfig.RECONNECT_BACKOFF_MS_CONFIG},
            {"defaultApiTimeoutInMillis", ConsumerConfig.DEFAULT_API_TIMEOUT_MS_CONFIG},
            {"autoCommit", ConsumerConfig.ENABLE_AUTO_COMMIT_CONFIG},
            {"checkCRCS", ConsumerConfig.CHECK_CRCS_CONFIG},
            {"excludeInternalTopics", ConsumerConfig.EXCLUDE_INTERNAL_TOPICS_CONFIG}};

    /**
     * Matched against the producer record only, and names are taken exactly as written, so they
     * need not agree with the consumer table's spelling.
     */
    private static final String[][] PRODUCER_PROPERTIES = {
            {"bootstrapServers", ProducerConfig.BOOTSTRAP_SERVERS_CONFIG},
            {"acks", ProducerConfig.ACKS_CONFIG},
            {"compressionType", ProducerConfig.COMPRESSION_TYPE_CONFIG},
            {"clientId", ProducerConfig.CLIENT_ID_CONFIG},
            {"metricsRecordingLevel", ProducerConfig.METRICS_RECORDING_LEVEL_CONFIG},
            {"metricReporterClasses", ProducerConfig.METRIC_REPORTER_CLASSES_CONFIG},
            {"partitionerClass", ProducerConfig.PARTITIONER_CLASS_CONFIG},
            {"interceptorClasses", ProducerConfig.INTERCEPTOR_CLASSES_CONFIG},
            {"transactionalId", ProducerConfig.TRANSACTIONAL_ID_CONFIG},
            {"bufferMemory", ProducerConfig.BUFFER_MEMORY_CONFIG},
            {"retryCount", ProducerConfig.RETRIES_CONFIG},
            {"batchSize", ProducerConfig.BATCH_SIZE_CONFIG},
            {"linger", ProducerConfig.LINGER_MS_CONFIG},
            {"sendBuffer", ProducerConfig.SEND_BUFFER_CONFIG},
            {"receiveBuffer", ProducerConfig.RECEIVE_BUFFER_CONFIG},
            {"maxRequestSize", ProducerConfig.MAX_REQUEST_SIZE_CONFIG},
            {"reconnectBackoffTimeInMillis", ProducerConfig.RECONNECT_BACKOFF_MS_CONFIG},
            {"reconnectBackoffMaxTimeInMillis", ProducerConfig.RECONNECT_BACKOFF_MAX_MS_CONFIG},
            {"retryBackoffTimeInMillis", ProducerConfig.RETRY_BACKOFF_MS_CONFIG},
            {"maxBlock", ProducerConfig.MAX_BLOCK_MS_CONFIG},
            {"requestTimeoutInMillis", ProducerConfig.REQUEST_TIMEOUT_MS_CONFIG},
            {"metadataMaxAgeInMillis", ProducerConfig.METADATA_MAX_AGE_CONFIG},
            {"metricsSampleWindowInMillis", ProducerConfig.METRICS_SAMPLE_WINDOW_MS_CONFIG},
            {"metricsNumSamples", ProducerConfig.METRICS_NUM_SAMPLES_CONFIG},
            {"maxInFlightRequestsPerConnection", ProducerConfig.MAX_IN_FLIGHT_REQUESTS_PER_CONNECTION},
            {"connectionsMaxIdleTimeInMillis", ProducerConfig.CONNECTIONS_MAX_IDLE_MS_CONFIG},
            {"transactionTimeoutInMillis", ProducerConfig.TRANSACTION_TIMEOUT_CONFIG},
            {"enableIdempotence", ProducerConfig.ENABLE_IDEMPOTENCE_CONFIG}};

    /**
     * Applied to secureSocket.keyStore; the trust store table reuses the field names location and
     * password, which works because each table is copied from its own sub-record.
     */
    private static final String[][] KEY_STORE_PROPERTIES = {
            {"keyStoreType", SslConfigs.SSL_KEYSTORE_TYPE_CONFIG},
            {"location", SslConfigs.SSL_KEYSTORE_LOCATION_CONFIG},
            {"password", SslConfigs.SSL_KEYSTORE_PASSWORD_CONFIG},
            {"keyManagerAlgorithm", SslConfigs.SSL_KEYMANAGER_ALGORITHM_CONFIG}};

    private static final String[][] TRUST_STORE_PROPERTIES = {
            {"trustStoreType", SslConfigs.SSL_TRUSTSTORE_TYPE_CONFIG},
            {"location", SslConfigs.SSL_TRUSTSTORE_LOCATION_CONFIG},
            {"password", SslConfigs.SSL_TRUSTSTORE_PASSWORD_CONFIG},
            {"trustManagerAlgorithm", SslConfigs.SSL_TRUSTMANAGER_ALGORITHM_CONFIG}};

    /**
     * security.protocol is written under its literal name; addCommonProperties also writes it from
     * authenticationConfiguration afterwards, and that later write wins when both are set.
     */
    private static final String[][] PROTOCOL_PROPERTIES = {
            {"securityProtocol", "security.protocol"},
            {"sslProtocol", SslConfigs.SSL_PROTOCOL_CONFIG},
            {"sslProtocolVersions", SslConfigs.SSL_ENABLED_PROTOCOLS_CONFIG}};

    /**
     * Read from the secureSocket record itself rather than from one of its sub-records.
     */
    private static final String[][] SECURE_SOCKET_PROPERTIES = {
            {"sslProvider", SslConfigs.SSL_PROVIDER_CONFIG},
            {"sslKeyPassword", SslConfigs.SSL_KEY_PASSWORD_CONFIG},
            {"sslCipherSuites", SslConfigs.SSL_CIPHER_SUITES_CONFIG},
            {"sslEndpointIdentificationAlgorithm", SslConfigs.SSL_ENDPOINT_IDENTIFICATION_ALGORITHM_CONFIG},
            {"sslSecureRandomImplementation", SslConfigs.SSL_SECURE_RANDOM_IMPLEMENTATION_CONFIG}};

    private KafkaUtils() {
    }

    /** The KafkaConsumer properties that a ConsumerConfiguration record maps to. */
    public static Properties processConsumerConfig(MapValue<String, Object> config) {
        Properties properties = new Properties();
        copy(config, CONSUMER_PROPERTIES, properties);
        // autoCommit defaults to true, which the client refuses without a group id; with none
        // there is nothing to commit to.
        if (config.get("groupId") == null) {
            properties.remove(ConsumerConfig.ENABLE_AUTO_COMMIT_CONFIG);
        }
        // Common properties are written after the mapped fields, so a same-named entry in the
        // free-form map, or an SSL or SASL setting, replaces the mapped value.
        addCommonProperties(config, properties);
        // Deserializers are set last, so no configuration can replace them; the client hands back
        // raw bytes, which deserialize below decodes by type.
        properties.put(ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG, ByteArrayDeserializer.class.getName());
        properties.put(ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG, ByteArrayDeserializer.class.getName());
        return properties;
    }

    /** The KafkaProducer properties that a ProducerConfiguration record maps to. */
    public static Properties processProducerConfig(MapValue<String, Object> config) {
        Properties properties = new Properties();
        copy(config, PRODUCER_PROPERTIES, properties);
        addCommonProperties(config, properties);
        // Set last for the same reason as in the consumer: serialize below produces the bytes, and
        // the client passes them through unchanged.
        properties.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, ByteArraySerializer.class.getName());
        properties.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, ByteArraySerializer.class.getName());
        return properties;
    }

    /** The free-form properties, then the SSL and SASL settings, shared by both configurations. */
    private static void addCommonProperties(MapValue<String, Object> config, Properties properties) {
        // Free-form entries are copied with their values as they are, not turned into strings as
        // copy does.
        MapValue<String, Object> extra = config.getMapValue("properties");
        if (extra != null) {
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                properties.put(entry.getKey(), entry.getValue());
            }
        }
        MapValue<String, Object> secureSocket = config.getMapValue("secureSocket");
        if (secureSocket != null) {
            // A missing sub-record is a no-op, since copy returns on null.
            copy(secureSocket.getMapValue("keyStore"), KEY_STORE_PROPERTIES, properties);
            copy(secureSocket.getMapValue("trustStore"), TRUST_STORE_PROPERTIES, properties);
            copy(secureSocket.getMapValue("protocol"), PROTOCOL_PROPERTIES, properties);
            copy(secureSocket, SECURE_SOCKET_PROPERTIES, properties);
        }
        MapValue<String, Object> authentication = config.getMapValue("authenticationConfiguration");
        if (authentication != null) {
            // Mechanism, security protocol, username and password are all read from the record;
            // escape dereferences its argument, so username and password must be present.
            properties.put(SaslConfigs.SASL_MECHANISM, authentication.getStringValue("mechanism"));
            properties.put("security.protocol", authentication.getStringValue("securityProtocol"));
            // Username and password are escaped so that a quote or backslash inside them cannot
            // end the quoted JAAS value early.
            properties.put(SaslConfigs.SASL_JAAS_CONFIG, "org.apache.kafka.common.security.plain.PlainLoginModule"
                    + " required username=\"" + escape(authentication.getStringValue("username"))
                    + "\" password=\"" + escape(authentication.getStringValue("password")) + "\";");
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped; the reverse order would double the
     * backslash just added before each quote. Example: p\q" becomes p\\q\".
     */
    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Writes only fields that are set; a null record or null field leaves properties unchanged,
     * and String.valueOf turns a Long 3000 into "3000" and a Boolean into "true".
     */
    private static void copy(MapValue<String, Object> record, String[][] names, Properties properties) {
        if (record == null) {
            return;
        }
        for (String[] name : names) {
            Object value = record.get(name[0]);
            if (value != null) {
                properties.put(name[1], String.valueOf(value));
            }
        }
    }

    /** A ConsumerError whose Detail record holds the message, and the cause when there is one. */
    public static ErrorValue createConsumerError(String message, Throwable cause) {
        // A cause that is already an ErrorValue is stored as is; any other throwable is wrapped as
        // an interop error first, so a stored cause is always a Ballerina error.
        return createError(___init.$type$ConsumerError, CONSUMER_ERROR, message,
                cause == null ? null : cause instanceof ErrorValue ? cause : BallerinaErrors.createInteropError(cause));
    }

    /** A ProducerError, built by the module's own builder. */
    public static ErrorValue createProducerError(String message) {
        // Built through the module's generated builder on a new strand with no scheduler, not
        // through createError.
        return kafka_errors.createProducerError(new Strand(null), message, true);
    }

    /** An AvroError whose Detail record holds the message and the cause. */
    public static ErrorValue createAvroError(String message, Throwable cause) {
        // Unlike createConsumerError, every non-null cause is wrapped, even one that is already an
        // ErrorValue.
        return createError(___init.$type$AvroError, AVRO_ERROR, message,
                cause == null ? null : BallerinaErrors.createInteropError(cause));
    }

    private static ErrorValue createError(BType type, String reason, String message,
            Object cause) {
        MapValue<String, Object> detail = createRecord("Detail");
        // A null message falls back to the reason, so the Detail then reads
        // "{ballerina/kafka}ConsumerError" or the Avro reason.
        MapUtils.handleMapStore(detail, "message", message == null ? reason : message);
        if (cause != null) {
            MapUtils.handleMapStore(detail, "cause", cause);
        }
        // Frozen before the error is built, so the Detail cannot be changed through the error
        // afterwards.
        detail.freezeDirect();
        return new ErrorValue(type, reason, detail);
    }

    /** A record of the module, made through the value creator that module init registers. */
    public static MapValue<String, Object> createRecord(String name) {
        return ValueCreator.getValueCreator("ballerina", "kafka", "").createRecordValue(name);
    }

    public static MapValue<String, Object> createTopicPartitionRecord(String topic, long partition) {
        MapValue<String, Object> record = createRecord("TopicPartition");
        MapUtils.handleMapStore(record, "topic", topic);
        MapUtils.handleMapStore(record, "partition", partition);
        return record;
    }

    /**
     * The partition is nested as a TopicPartition record, which getOffsetMap reads back through
     * getTopicPartition.
     */
    public static MapValue<String, Object> createPartitionOffsetRecord(TopicPartition partition, long offset) {
        MapValue<String, Object> record = createRecord("PartitionOffset");
        MapUtils.handleMapStore(record, "partition",
                createTopicPartitionRecord(partition.topic(), partition.partition()));
        MapUtils.handleMapStore(record, "offset", offset);
        return record;
    }

    public static ArrayValue createTopicPartitionArray(Collection<TopicPartition> partitions) {
        // Elements follow the collection's iteration order.
        ArrayValue array = new ArrayValue(new BArrayType(___init.$type$TopicPartition));
        for (TopicPartition partition : partitions) {
            array.append(createTopicPartitionRecord(partition.topic(), partition.partition()));
        }
        return array;
    }

    public static ArrayValue createPartitionOffsetArray(Map<TopicPartition, Long> offsets) {
        // Elements follow the map's iteration order, so a HashMap input gives no fixed order.
        ArrayValue array = new ArrayValue(new BArrayType(___init.$type$PartitionOffset));
        for (Map.Entry<TopicPartition, Long> entry : offsets.entrySet()) {
            array.append(createPartitionOffsetRecord(entry.getKey(), entry.getValue()));
        }
        return array;
    }

    public static TopicPartition getTopicPartition(MapValue<String, Object> record) {
        // The partition is narrowed from long to int with intValue, so a value outside the int
        // range wraps.
        return new TopicPartition(record.getStringValue("topic"), record.getIntValue("partition").intValue());
    }

    public static List<TopicPartition> getTopicPartitionList(BArray records) {
        List<TopicPartition> partitions = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            // Each element must be a TopicPartition record; any other value fails the cast.
            partitions.add(getTopicPartition((MapValue<String, Object>) records.getRefValue(i)));
        }
        return partitions;
    }

    /** The offsets of PartitionOffset records, by partition, as the client commits them. */
    public static Map<TopicPartition, OffsetAndMetadata> getOffsetMap(BArray partitionOffsets) {
        // A later record for the same partition replaces an earlier one, so the last offset given
        // wins.
        Map<TopicPartition, OffsetAndMetadata> offsets = new HashMap<>();
        for (int i = 0; i < partitionOffsets.size(); i++) {
            MapValue<String, Object> offset = (MapValue<String, Object>) partitionOffsets.getRefValue(i);
            offsets.put(getTopicPartition(offset.getMapValue("partition")),
                    new OffsetAndMetadata(offset.getIntValue("offset")));
        }
        return offsets;
    }

    public static List<String> getStringList(BArray strings) {
        // List.of gives an unmodifiable list and throws on a null element.
        return List.of(strings.getStringArray());
    }

    public static ArrayValue createStringArray(Collection<String> strings) {
        return new ArrayValue(strings.toArray(new String[0]));
    }

    /**
     * The time that an operation may take: the duration given, or for an omitted one (-1) the
     * configuration's defaultApiTimeoutInMillis, else the client's default.
     */
    public static Duration getDuration(ObjectValue consumer, long duration) {
        // Zero counts as a given duration; only negatives fall through. Example: -1 with
        // defaultApiTimeoutInMillis 30000 gives 30 seconds, and with it unset gives 60 seconds.
        if (duration >= 0) {
            return Duration.ofMillis(duration);
        }
        Object configured = ((MapValue<String, Object>) consumer.get("consumerConfig")).get("defaultApiTimeoutInMillis");
        return Duration.ofMillis(configured == null ? DEFAULT_API_TIMEOUT : (Long) configured);
    }

    /** Runs a function of the module's values on a strand of the runtime, to its end; a panic is thrown. */
    public static Object runOnStrand(Function<Strand, Object> function) {
        // A new scheduler serves each call; the result is read right after start returns, so this
        // relies on start running the scheduled function to its end on the calling thread.
        Scheduler scheduler = new Scheduler(false);
        // The single argument slot receives the strand, which the wrapper hands to the function.
        FutureValue future = scheduler.scheduleFunction(new Object[1],
                new FPValue(args -> function.apply((Strand) args[0]), null, false), null, BTypes.typeAny);
        scheduler.start();
        // A RuntimeException panic is rethrown unchanged and any other panic is wrapped in
        // IllegalStateException, so callers such as Start's dispatch need to catch only
        // RuntimeException.
        if (future.panic instanceof RuntimeException) {
            throw (RuntimeException) future.panic;
        } else if (future.panic != null) {
            throw new IllegalStateException(future.panic);
        }
        return future.result;
    }

    /**
     * The bytes of a key or value as its serializer type says: BYTE_ARRAY as they are, STRING in
     * UTF-8, INT and FLOAT in 8 bytes, big-endian, AVRO through the schema registry, CUSTOM through
     * the Serializer object's serialize.
     */
    public static byte[] serialize(Object value, String type, ObjectValue serializer, String topic, boolean isKey,
            MapValue<String, Object> config) {
        // The type string is matched exactly; any other string, CUSTOM included, falls to the
        // serializer object.
        switch (type) {
            case "BYTE_ARRAY":
                return ((BArray) value).getBytes();
            case "STRING":
                return ((String) value).getBytes(StandardCharsets.UTF_8);
            case "INT":
                // Any Number is accepted and written as 8 big-endian bytes; for example 1 becomes
                // seven zero bytes followed by 01.
                return ByteBuffer.allocate(Long.BYTES).putLong(((Number) value).longValue()).array();
            case "FLOAT":
                // The value must be a Double; any other number fails the cast.
                return ByteBuffer.allocate(Double.BYTES).putDouble((Double) value).array();
            case "AVRO":
                // Needs schemaRegistryUrl in the configuration and a record value; the topic and
                // key flag are passed on as well.
                return AvroSerdes.serialize(config.getStringValue("schemaRegistryUrl"), topic, isKey,
                        (MapValue<String, Object>) value);
            default:
                // The serializer object's serialize runs on its own strand and must return a byte
                // array, or the cast fails.
                Object bytes = runOnStrand(strand -> serializer.call(strand, "serialize", value, true));
                return ((BArray) bytes).getBytes();
        }
    }

    /** A key or value read from its bytes as its deserializer type says; no bytes read as nil. */
    public static Object deserialize(byte[] data, String type, ObjectValue deserializer,
            MapValue<String, Object> config) {
        // A null payload, such as a record sent without a key, becomes nil before the type is
        // looked at, so no decoder ever sees null.
        if (data == null) {
            return null;
        }
        switch (type) {
            case "BYTE_ARRAY":
                return new ArrayValue(data);
            case "STRING":
                return new String(data, StandardCharsets.UTF_8);
            case "INT":
                // INT and FLOAT read only the first 8 bytes and throw BufferUnderflowException on
                // fewer; the 8 bytes serialize writes for 1 read back as 1.
                return ByteBuffer.wrap(data).getLong();
            case "FLOAT":
                return ByteBuffer.wrap(data).getDouble();
            case "AVRO":
                // Only the registry URL and the bytes are passed, with no topic or key flag,
                // unlike serialize.
                return AvroSerdes.deserialize(config.getStringValue("schemaRegistryUrl"), data);
            default:
                // The bytes are wrapped in a new byte array value for the deserializer object's
                // deserialize, whose result is returned as it is.
                return runOnStrand(strand -> deserializer.call(strand, "deserialize", new ArrayValue(data), true));
        }
    }
}
