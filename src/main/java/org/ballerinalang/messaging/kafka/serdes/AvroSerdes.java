/*
 * Converts between Ballerina values and schema-registry-framed Avro bytes. serialize parses the
 * record's schema, checks dataRecord field by field while turning it into an Avro datum, obtains
 * the schema id from the registry, and writes the header plus the binary body. deserialize checks
 * the header, fetches the schema for its id and decodes the body back into runtime values.
 * Registry ids and fetched schemas are cached in two static concurrent maps, and one HttpClient is
 * shared by all calls. Producer-side failures are thrown as ProducerErrors and consumer-side
 * failures as ConsumerErrors.
 */
package org.ballerinalang.messaging.kafka.serdes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericFixed;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.BinaryDecoder;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.io.EncoderFactory;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * Avro keys and values through a schema registry. An AvroRecord is written in Avro's binary form
 * by its schemaString from its dataRecord, after a magic byte 0 and the 4-byte big-endian id under
 * which the registry holds its schema (subject {@code <topic>-key} or {@code <topic>-value}); a
 * message is read back by fetching the schema of its id, as an AvroGenericRecord.
 */
public class AvroSerdes {

    private static final byte MAGIC_BYTE = 0;
    /**
     * The header is the magic byte plus a 4-byte int id, so the Avro body starts at index 5 and a
     * message shorter than 5 bytes can't carry an id.
     */
    private static final int HEADER_LENGTH = 5;
    /**
     * Used both as the connect timeout of the shared client and as the per-request timeout in
     * request.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(10);
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(TIMEOUT).build();
    /**
     * Keys are registryUrl, subject and schema JSON. Entries are never removed, so after the first
     * success the same key gets its id without an HTTP call.
     */
    private static final Map<List<String>, Integer> IDS = new ConcurrentHashMap<>();
    /**
     * Keys are registryUrl and the id as a decimal string; as with IDS, entries are never removed.
     */
    private static final Map<List<String>, Schema> SCHEMAS = new ConcurrentHashMap<>();

    private AvroSerdes() {
    }

    /**
     * The bytes of an AvroRecord; a schema that doesn't parse, a dataRecord that doesn't fit it or
     * a registry that can't register it is thrown as a ProducerError.
     */
    public static byte[] serialize(String registryUrl, String topic, boolean isKey,
            MapValue<String, Object> avroRecord) {
        if (registryUrl == null) {
            throw KafkaUtils.createProducerError("schemaRegistryUrl is required for the AVRO serializer type");
        }
        Schema schema;
        try {
            schema = new Schema.Parser().parse(avroRecord.getStringValue("schemaString"));
        } catch (RuntimeException e) {
            throw KafkaUtils.createProducerError("invalid Avro schema: " + e.getMessage());
        }
        Object datum;
        try {
            // toAvro reports a mismatch as an IllegalArgumentException naming the path from
            // dataRecord, such as dataRecord.items[2].price, and the message below carries that
            // path.
            datum = toAvro(schema, avroRecord.get("dataRecord"), "dataRecord");
        } catch (IllegalArgumentException e) {
            throw KafkaUtils.createProducerError("dataRecord does not fit its Avro schema: " + e.getMessage());
        }
        int id;
        try {
            // The subject is the topic with -key or -value appended, so topic orders as a value
            // gives orders-value. schema.toString() is the parsed schema written back as JSON, so
            // the cache key and registry body don't depend on how the original string was
            // formatted.
            id = register(registryUrl, topic + (isKey ? "-key" : "-value"), schema.toString());
        } catch (IOException e) {
            throw KafkaUtils.createProducerError("failed to register the Avro schema at " + registryUrl + ": "
                    + e.getMessage());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MAGIC_BYTE);
        // ByteBuffer writes big-endian by default, so id 257 becomes 00 00 01 01 and the whole
        // header reads 00 00 00 01 01.
        out.writeBytes(ByteBuffer.allocate(Integer.BYTES).putInt(id).array());
        try {
            BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(out, null);
            new GenericDatumWriter<>(schema).write(datum, encoder);
            // The binary encoder buffers, and without this flush toByteArray would miss the tail
            // of the body.
            encoder.flush();
        } catch (IOException | RuntimeException e) {
            throw KafkaUtils.createProducerError("failed to write the Avro data: " + e.getMessage());
        }
        return out.toByteArray();
    }

    /**
     * The AvroGenericRecord (or other value) that a message holds; a message that isn't readable
     * or a registry that can't give its schema is thrown as a ConsumerError with an AvroError cause.
     */
    public static Object deserialize(String registryUrl, byte[] data) {
        if (registryUrl == null) {
            throw consumerError("schemaRegistryUrl is required for the AVRO deserializer type", null);
        }
        // Rejects anything under 5 bytes or not starting with 0 before the registry is touched, so
        // a payload written without this framing fails early.
        if (data.length < HEADER_LENGTH || data[0] != MAGIC_BYTE) {
            throw consumerError("not an Avro message with a schema id: unknown magic byte or too short", null);
        }
        // Bytes 1 to 4 are read as a big-endian int: a message starting 00 00 00 00 2A has id 42.
        int id = ByteBuffer.wrap(data, 1, Integer.BYTES).getInt();
        Schema schema;
        try {
            schema = fetch(registryUrl, id);
        } catch (IOException | RuntimeException e) {
            throw consumerError("failed to get the Avro schema of id " + id + " from " + registryUrl, e);
        }
        Object datum;
        try {
            BinaryDecoder decoder = DecoderFactory.get().binaryDecoder(data, HEADER_LENGTH,
                    data.length - HEADER_LENGTH, null);
            datum = new GenericDatumReader<>(schema).read(null, decoder);
            // A datum that ends before the last byte means the bytes don't match the fetched
            // schema, so leftover bytes fail the read instead of being ignored.
            if (!decoder.isEnd()) {
                throw new IOException("bytes left after the datum");
            }
        } catch (IOException | RuntimeException e) {
            throw consumerError("failed to read the Avro data of schema id " + id, e);
        }
        return toValue(schema, datum);
    }

    /** A ConsumerError whose cause is an AvroError that tells what went wrong. */
    private static ErrorValue consumerError(String message, Throwable cause) {
        // Without a cause, the AvroError repeats the message. With one, it carries the cause's
        // message, and String.valueOf turns a null message into the text null.
        return KafkaUtils.createConsumerError(message,
                KafkaUtils.createAvroError(cause == null ? message : String.valueOf(cause.getMessage()), cause));
    }

    /** The Avro datum of a value of the runtime, checked against the schema at every level. */
    private static Object toAvro(Schema schema, Object value, String path) {
        switch (schema.getType()) {
            case RECORD:
                MapValue<String, Object> map = expect(MapValue.class, value, schema, path);
                GenericData.Record record = new GenericData.Record(schema);
                for (Schema.Field field : schema.getFields()) {
                    // A field absent from the map takes its schema default; a key present with
                    // value () does not. A field absent without a default is converted from null,
                    // which only a null type or a union with null accepts, so a missing int field
                    // age fails as dataRecord.age: expected int, found ().
                    if (!map.containsKey(field.name()) && field.hasDefaultValue()) {
                        record.put(field.pos(), GenericData.get().getDefaultValue(field));
                    } else {
                        record.put(field.pos(), toAvro(field.schema(), map.get(field.name()),
                                path + "." + field.name()));
                    }
                }
                // This runs after all schema fields are filled, so a map key with no matching
                // field is rejected rather than dropped.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if (schema.getField(entry.getKey()) == null) {
                        throw new IllegalArgumentException(path + "." + entry.getKey() + " is not a field of "
                                + schema.getFullName());
                    }
                }
                return record;
            case ENUM:
                String symbol = expect(String.class, value, schema, path);
                if (!schema.hasEnumSymbol(symbol)) {
                    throw new IllegalArgumentException(path + ": '" + symbol + "' is not a symbol of "
                            + schema.getFullName());
                }
                return new GenericData.EnumSymbol(schema, symbol);
            case ARRAY:
                ArrayValue array = expect(ArrayValue.class, value, schema, path);
                GenericData.Array<Object> items = new GenericData.Array<>(array.size(), schema);
                for (int i = 0; i < array.size(); i++) {
                    items.add(toAvro(schema.getElementType(), array.get(i), path + "[" + i + "]"));
                }
                return items;
            case MAP:
                MapValue<String, Object> members = expect(MapValue.class, value, schema, path);
                Map<String, Object> entries = new HashMap<>();
                for (Map.Entry<String, Object> entry : members.entrySet()) {
                    entries.put(entry.getKey(), toAvro(schema.getValueType(), entry.getValue(),
                            path + "[\"" + entry.getKey() + "\"]"));
                }
                return entries;
            case UNION:
                // Branches are tried in schema order and the first that accepts wins, so order
                // matters. For ["int","long"], a Long of 5 becomes an int, while 3000000000 fails
                // int's range check and falls through to long.
                for (Schema branch : schema.getTypes()) {
                    try {
                        return toAvro(branch, value, path);
                    } catch (IllegalArgumentException e) {
                        // try the next branch
                    }
                }
                // Reached when every branch threw; the message then shows the whole union schema.
                throw mismatch(schema, value, path);
            case FIXED:
                byte[] fixed = bytes(value, schema, path);
                // A fixed of size 16 accepts only a 16-byte array, and any other length is
                // rejected with both sizes named.
                if (fixed.length != schema.getFixedSize()) {
                    throw new IllegalArgumentException(path + ": " + fixed.length + " bytes, but "
                            + schema.getFullName() + " holds " + schema.getFixedSize());
                }
                return new GenericData.Fixed(schema, fixed);
            case BYTES:
                return ByteBuffer.wrap(bytes(value, schema, path));
            case STRING:
                return expect(String.class, value, schema, path);
            case INT:
                long number = integer(value, schema, path);
                // Ballerina ints are 64-bit, so a value such as 3000000000, above 2147483647, is
                // rejected instead of being truncated by the cast.
                if (number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) {
                    throw new IllegalArgumentException(path + ": " + number + " is out of the range of an Avro int");
                }
                return (int) number;
            case LONG:
                return integer(value, schema, path);
            case FLOAT:
                // FLOAT accepts a Ballerina float (a Double) and narrows it to a 32-bit float,
                // which can round the value.
                return expect(Double.class, value, schema, path).floatValue();
            case DOUBLE:
                return expect(Double.class, value, schema, path);
            case BOOLEAN:
                return expect(Boolean.class, value, schema, path);
            case NULL:
                if (value != null) {
                    throw mismatch(schema, value, path);
                }
                return null;
            default:
                throw mismatch(schema, value, path);
        }
    }

    private static <T> T expect(Class<? super T> type, Object value, Schema schema, String path) {
        // isInstance is false for null, so a null value fails every expect call and reports found
        // ().
        if (!type.isInstance(value)) {
            throw mismatch(schema, value, path);
        }
        return (T) value;
    }

    /** An int of the runtime: a Long, or an Integer for a byte. */
    private static long integer(Object value, Schema schema, String path) {
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        throw mismatch(schema, value, path);
    }

    private static byte[] bytes(Object value, Schema schema, String path) {
        // Only an array whose element type is byte counts; an int array holding the same numbers
        // is a mismatch.
        if (value instanceof ArrayValue && ((ArrayValue) value).getElementType() == BTypes.typeByte) {
            return ((ArrayValue) value).getBytes();
        }
        throw mismatch(schema, value, path);
    }

    private static IllegalArgumentException mismatch(Schema schema, Object value, String path) {
        // null is shown as (), maps and arrays only by their kind, and anything else by its
        // toString in quotes, for example 'abc'.
        String found = value == null ? "()" : value instanceof MapValue ? "a record or map"
                : value instanceof ArrayValue ? "an array" : "'" + value + "'";
        // For a union the full union schema is appended, since the type name union alone doesn't
        // say which branches were tried.
        return new IllegalArgumentException(path + ": expected " + schema.getType().getName()
                + (schema.getType() == Schema.Type.UNION ? " " + schema : "") + ", found " + found);
    }

    /** The value of the runtime for an Avro datum: records as AvroGenericRecord. */
    private static Object toValue(Schema schema, Object datum) {
        switch (schema.getType()) {
            case RECORD:
                GenericRecord record = (GenericRecord) datum;
                // Fields are read by position and stored under their names in schema order,
                // including fields whose value is null.
                MapValue<String, Object> value = KafkaUtils.createRecord("AvroGenericRecord");
                for (Schema.Field field : schema.getFields()) {
                    MapUtils.handleMapStore(value, field.name(), toValue(field.schema(), record.get(field.pos())));
                }
                return value;
            case ARRAY:
                ArrayValue array = new ArrayValue(new BArrayType(BTypes.typeAnydata));
                for (Object item : (Collection<?>) datum) {
                    array.append(toValue(schema.getElementType(), item));
                }
                return array;
            case MAP:
                MapValueImpl<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) datum).entrySet()) {
                    // GenericDatumReader returns string keys as Avro Utf8, and toString gives a
                    // plain String key.
                    map.put(entry.getKey().toString(), toValue(schema.getValueType(), entry.getValue()));
                }
                return map;
            case UNION:
                // resolveUnion finds the index of the branch the datum belongs to, and the datum
                // is converted by that branch's schema.
                return toValue(schema.getTypes().get(GenericData.get().resolveUnion(schema, datum)), datum);
            case FIXED:
                // Cloned so the returned array does not share the decoded datum's byte array.
                return new ArrayValue(((GenericFixed) datum).bytes().clone());
            case BYTES:
                // duplicate gives an independent position, so reading the bytes out doesn't move
                // the datum's own buffer; remaining() counts exactly the bytes between position
                // and limit.
                ByteBuffer buffer = ((ByteBuffer) datum).duplicate();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                return new ArrayValue(bytes);
            case STRING:
            case ENUM:
                // Strings come back as Utf8 and enum values as EnumSymbol, and toString gives the
                // text of either.
                return datum.toString();
            case INT:
            case LONG:
                // Avro int is widened to long and float to double to match Ballerina's 64-bit int
                // and float.
                return ((Number) datum).longValue();
            case FLOAT:
            case DOUBLE:
                return ((Number) datum).doubleValue();
            default:
                // Reached for BOOLEAN and NULL, whose Boolean or null datum is already a runtime
                // value.
                return datum;
        }
    }

    /** The id of the schema under the subject, registered once per registry, subject and schema. */
    private static int register(String registryUrl, String subject, String schema) throws IOException {
        // The schema text is part of the key, so two different schemas under one subject are
        // registered and cached separately.
        List<String> key = List.of(registryUrl, subject, schema);
        Integer id = IDS.get(key);
        if (id == null) {
            // Jackson writes the schema JSON as a string value, so the body is an object with a
            // single schema field holding the escaped schema text.
            String body = JSON.writeValueAsString(Map.of("schema", schema));
            // URLEncoder form-encodes the subject, so a space becomes + and a slash becomes %2F.
            JsonNode reply = request(HttpRequest.newBuilder(uri(registryUrl, "/subjects/"
                    + URLEncoder.encode(subject, StandardCharsets.UTF_8) + "/versions"))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(body)));
            // path returns a missing node rather than null when id is absent, and canConvertToInt
            // is then false, so a reply without a usable id becomes an IOException.
            if (!reply.path("id").canConvertToInt()) {
                throw new IOException("no id in the registry's reply: " + reply);
            }
            id = reply.get("id").intValue();
            IDS.put(key, id);
        }
        return id;
    }

    /** The schema of the id at the registry, fetched once per registry and id. */
    private static Schema fetch(String registryUrl, int id) throws IOException {
        List<String> key = List.of(registryUrl, String.valueOf(id));
        Schema schema = SCHEMAS.get(key);
        if (schema == null) {
            JsonNode reply = request(HttpRequest.newBuilder(uri(registryUrl, "/schemas/ids/" + id)).GET());
            if (!reply.path("schema").isTextual()) {
                throw new IOException("no schema in the registry's reply: " + reply);
            }
            // A schema that fails to parse throws a RuntimeException, which deserialize catches
            // alongside IOException, and nothing is cached in that case.
            schema = new Schema.Parser().parse(reply.get("schema").textValue());
            SCHEMAS.put(key, schema);
        }
        return schema;
    }

    private static URI uri(String registryUrl, String path) {
        // Only one trailing slash is removed, so a base ending in / still joins /schemas/ids/7
        // with a single slash.
        String base = registryUrl.endsWith("/") ? registryUrl.substring(0, registryUrl.length() - 1) : registryUrl;
        return URI.create(base + path);
    }

    private static JsonNode request(HttpRequest.Builder request) throws IOException {
        // The timeout covers the whole exchange of each request, on top of the client's connect
        // timeout.
        HttpRequest built = request.timeout(TIMEOUT).header("Accept", "application/json").build();
        HttpResponse<String> response;
        try {
            response = CLIENT.send(built, HttpResponse.BodyHandlers.ofString());
        } catch (IOException e) {
            throw new IOException("schema registry unreachable at " + built.uri() + ": " + e, e);
        } catch (InterruptedException e) {
            // The interrupt flag is restored before converting to IOException, so callers further
            // up can still see the interruption.
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while waiting for the schema registry", e);
        }
        // Only 200 counts as success, and any other status becomes an IOException with the
        // registry's body.
        if (response.statusCode() != 200) {
            throw new IOException("schema registry answered " + response.statusCode() + ": " + response.body());
        }
        // readTree's parse failures are IOExceptions too, so a malformed reply reaches callers the
        // same way.
        return JSON.readTree(response.body());
    }
}
