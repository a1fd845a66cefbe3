/*
 * Gives a Kafka Producer object its Java body: call maps each method name to a function here or in
 * producer, and get returns the six fields by name. $__init$ sets a random connectorId and then
 * runs __init, which keeps the configuration, validates the serializer settings and creates the
 * native producer. send checks the value and the key against the configured serializer types and
 * uses those types to choose one of three send functions in producer. Arguments are addressed by
 * their raw slot in args, and each value's isSet flag is in the slot after it.
 */
package ballerina.kafka;

import java.util.UUID;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value of the Producer: the fields that $populate$type$Producer declares, held in Java
 * fields, and call dispatching its initializers and its six attached functions by name. Each
 * argument arrives followed by its isSet flag.
 */
public class $value$Producer extends ObjectValue {

    /**
     * Configuration record given to __init; get returns it under the name producerConfig.
     */
    MapValue producerConfig;
    /**
     * Serializer type names read from the configuration; send uses them through expectedType to
     * check values and keys and to choose the send function.
     */
    String keySerializerType;
    String valueSerializerType;
    ObjectValue keySerializer;
    ObjectValue valueSerializer;
    /**
     * Set only in $__init$, to a random UUID string, so calling __init alone leaves it unchanged.
     */
    String connectorId;

    public $value$Producer(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$__init$":
                // The configuration record is in args[0]; its flag in args[1] is not read.
                return $__init$(strand, (MapValue) arg(args, 0));
            case "__init":
                return __init(strand, (MapValue) arg(args, 0));
            case "close":
                return producer.producerClose(strand, this, true);
            case "commitConsumer":
                // The consumer is in args[0] and its flag is in args[1].
                return producer.producerCommitConsumer(strand, this, true, (ObjectValue) arg(args, 0), isSet(args, 0));
            case "commitConsumerOffsets":
                // The offsets are in args[0] with their flag in args[1], and the group id is in
                // args[2] with its flag in args[3]; the group id is wrapped in a HandleValue
                // because producerCommitConsumerOffsets takes it as a handle.
                return producer.producerCommitConsumerOffsets(strand, this, true, (ArrayValue) arg(args, 0),
                        isSet(args, 0), new HandleValue(arg(args, 2)), isSet(args, 2));
            case "flushRecords":
                return producer.producerFlushRecords(strand, this, true);
            case "getTopicPartitions":
                return producer.producerGetTopicPartitions(strand, this, true, new HandleValue(arg(args, 0)),
                        isSet(args, 0));
            // The value is in args[0] and the topic, which must be a String, in args[2]; the key,
            // partition and timestamp are in args[4], args[6] and args[8], each checked by the
            // flag in the next slot.
            case "send":
                // An omitted key, partition or timestamp takes its default, nil.
                return send(strand, arg(args, 0), (String) arg(args, 2), isSet(args, 4) ? arg(args, 4) : null,
                        isSet(args, 6) ? arg(args, 6) : null, isSet(args, 8) ? arg(args, 8) : null);
        }
        // The switch has no default case, so any unlisted name falls out of it and reaches this
        // throw.
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    /**
     * The generated initializer: gives connectorId its default, then runs __init.
     */
    Object $__init$(Strand strand, MapValue config) {
        // A new random UUID is made on each creation, so each Producer object gets its own
        // connectorId.
        connectorId = UUID.randomUUID().toString();
        return __init(strand, config);
    }

    /**
     * Keeps the configuration, its serializer types and Serializer objects, and creates the native
     * producer. A CUSTOM type without its Serializer, or an AVRO type without schemaRegistryUrl,
     * is a ProducerError.
     */
    Object __init(Strand strand, MapValue config) {
        producerConfig = config;
        keySerializerType = (String) config.get("keySerializerType");
        valueSerializerType = (String) config.get("valueSerializerType");
        keySerializer = (ObjectValue) config.get("keySerializer");
        valueSerializer = (ObjectValue) config.get("valueSerializer");
        // equals is called on the ___init value, so a missing serializer type, read as null,
        // counts as not matching rather than throwing.
        if (___init.SER_CUSTOM.equals(keySerializerType) && keySerializer == null) {
            return kafka_errors.createProducerError(strand, "Invalid keySerializer config: Please Provide a valid "
                    + "custom serializer for the keySerializer", true);
        }
        if (___init.SER_CUSTOM.equals(valueSerializerType) && valueSerializer == null) {
            return kafka_errors.createProducerError(strand, "Invalid valueSerializer config: Please Provide a "
                    + "valid custom serializer for the valueSerializer", true);
        }
        // Checked after both CUSTOM checks, so the CUSTOM error comes first when both apply; AVRO
        // on either side requires schemaRegistryUrl.
        if ((___init.SER_AVRO.equals(keySerializerType) || ___init.SER_AVRO.equals(valueSerializerType))
                && config.get("schemaRegistryUrl") == null) {
            return kafka_errors.createProducerError(strand, "Missing schema registry URL for the Avro serializer. "
                    + "Please provide 'schemaRegistryUrl' configuration in 'kafka:ProducerConfiguration'.", true);
        }
        // The native producer is created only once every check has passed; its result, nil or a
        // ProducerError, is returned by __init.
        return producer.producerInit(strand, this, true);
    }

    /**
     * Checks the value and the key against the serializer types and sends them; a nil key sends
     * no key. A value or key of another type is the matching type-mismatch ProducerError.
     */
    Object send(Strand strand, Object value, String topic, Object key, Object partition, Object timestamp) {
        // The value is always checked first, so a bad value is reported even when the key is also
        // wrong.
        Object expected = expectedType(valueSerializerType, value);
        if (expected != null) {
            return kafka_errors.getValueTypeMismatchError(strand, (String) expected, true);
        }
        // A nil key skips the key check; key is null both when the caller left it out and when it
        // passed nil.
        expected = key == null ? null : expectedType(keySerializerType, key);
        if (expected != null) {
            return kafka_errors.getKeyTypeMismatchError(strand, (String) expected, true);
        }
        HandleValue topicHandle = new HandleValue(topic);
        // This path needs both types to be AVRO and a non-null key; an AVRO value with a nil key
        // falls through to sendValues.
        if (___init.SER_AVRO.equals(valueSerializerType) && key != null && ___init.SER_AVRO.equals(keySerializerType)) {
            return producer.sendAvroValuesAvroKeys(strand, this, true, (MapValue) value, true, topicHandle, true,
                    (MapValue) key, true, partition, partition != null, timestamp, timestamp != null);
        }
        if (___init.SER_AVRO.equals(valueSerializerType) && key != null
                && ___init.SER_BYTE_ARRAY.equals(keySerializerType)) {
            return producer.sendAvroValuesByteArrayKeys(strand, this, true, (MapValue) value, true, topicHandle,
                    true, (ArrayValue) key, true, partition, partition != null, timestamp, timestamp != null);
        }
        // Every other combination goes to sendValues, including an AVRO value with no key; each
        // isSet flag here is just whether its value is non-null.
        return producer.sendValues(strand, this, true, value, true, topicHandle, true, key, key != null, partition,
                partition != null, timestamp, timestamp != null);
    }

    /**
     * The type name that a serializer type asks for, when the value is not of it; nil when it is.
     */
    private static Object expectedType(String serializerType, Object value) {
        BType type;
        Object name;
        // serializerType must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (serializerType) {
            case "BYTE_ARRAY":
                type = new BArrayType(BTypes.typeByte, -1);
                name = ___init.BYTE_ARRAY;
                break;
            case "STRING":
                type = BTypes.typeString;
                name = ___init.STRING;
                break;
            case "INT":
                type = BTypes.typeInt;
                name = ___init.INT;
                break;
            case "FLOAT":
                type = BTypes.typeFloat;
                name = ___init.FLOAT;
                break;
            case "AVRO":
                type = ___init.$type$AvroRecord;
                name = ___init.AVRO_RECORD;
                break;
            // Any type name not listed above checks the value against any.
            default:
                type = BTypes.typeAny;
                name = ___init.ANY;
        }
        // For example, with serializerType "INT" and a string value the check fails and
        // ___init.INT is returned as the expected name; with an int value the result is null.
        return TypeChecker.checkIsType(value, type) ? null : name;
    }

    private static Object arg(Object[] args, int index) {
        // Unlike the Consumer's arg, index is the raw slot in args; a slot past the end yields
        // null.
        return index < args.length ? args[index] : null;
    }

    private static boolean isSet(Object[] args, int index) {
        // The flag for the value in slot index is in slot index + 1; for the key in args[4], the
        // flag is args[5]. A missing slot, or anything but Boolean.TRUE, is false.
        return index + 1 < args.length && Boolean.TRUE.equals(args[index + 1]);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "producerConfig":
                return producerConfig;
            case "keySerializerType":
                return keySerializerType;
            case "valueSerializerType":
                return valueSerializerType;
            case "keySerializer":
                return keySerializer;
            case "valueSerializer":
                return valueSerializer;
            case "connectorId":
                return connectorId;
        }
        // Reached for any name other than the six fields.
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

}
