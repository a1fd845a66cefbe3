/*
 * Gives a Kafka Consumer object its Java body. call maps each Ballerina method name to a static
 * function in consumer, passing this object and the unpacked arguments, and get returns the five
 * configuration fields by name. __init fills those fields from the configuration record, validates
 * them, and then connects and subscribes through init. Arguments arrive in pairs of a value and
 * its isSet flag, which arg, isSet and duration unpack by argument position. A cancelled strand
 * throws before any dispatch, and an unknown name throws a runtime exception.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * Object value of the Consumer: keeps the five fields that $populate$type$Consumer declares in
 * Java fields and dispatches each attached function by name to its function in consumer.java.
 * The arguments arrive as value, isSet, value, isSet, and so on.
 */
public class $value$Consumer extends ObjectValue {

    /**
     * Configuration record given to __init; init reads its topics entry, and get returns it under
     * the name consumerConfig.
     */
    MapValue consumerConfig;
    /**
     * Deserializer type name read from the configuration; in __init, "CUSTOM" requires
     * keyDeserializer and "AVRO" requires schemaRegistryUrl.
     */
    String keyDeserializerType;
    String valueDeserializerType;
    /**
     * Deserializer object for keys taken from the configuration; null when it has none, which
     * __init rejects only for the CUSTOM type.
     */
    ObjectValue keyDeserializer;
    ObjectValue valueDeserializer;

    public $value$Consumer(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Checked once per call, before the switch, so a cancelled strand runs no consumer
        // function at all.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        switch (funcName) {
            // The generated initializer has no field defaults to store; it runs __init as declared.
            case "$__init$":
            case "__init":
                // Both initializer names take the configuration record from args[0]; its flag in
                // args[1] is not read.
                return __init(strand, (MapValue) arg(args, 0));
            case "init":
                return init(strand, (MapValue) arg(args, 0));
            case "__start":
                // The true after this is the isSet flag of the self argument, and every case
                // passes it as true.
                return consumer.start(strand, this, true);
            case "__gracefulStop":
            case "__immediateStop":
                return consumer.stop(strand, this, true);
            case "__attach":
                // The service is argument 0 and the optional second argument is argument 1: arg
                // reads args[2] and isSet reads args[3], so an omitted second argument reaches
                // register as null with false.
                return consumer.register(strand, this, true, (ObjectValue) arg(args, 0), true, arg(args, 1),
                        isSet(args, 1));
            // Only one service is kept per Consumer, and stopping the Consumer ends its polling, so
            // there is nothing to detach.
            case "__detach":
                return null;
            case "assign":
                return consumer.consumerAssign(strand, this, true, (ArrayValue) arg(args, 0), true);
            case "close":
                // When the timeout is left out, duration gives -1 and the flag is false, so the
                // consumer function can tell an omitted timeout from a given one.
                return consumer.consumerClose(strand, this, true, duration(args, 0), isSet(args, 0));
            case "commit":
                return consumer.consumerCommit(strand, this, true);
            case "commitOffset":
                return consumer.consumerCommitOffset(strand, this, true, (ArrayValue) arg(args, 0), true,
                        duration(args, 1), isSet(args, 1));
            case "connect":
                return consumer.consumerConnect(strand, this, true);
            case "getAssignment":
                return consumer.consumerGetAssignment(strand, this, true);
            case "getAvailableTopics":
                return consumer.consumerGetAvailableTopics(strand, this, true, duration(args, 0), isSet(args, 0));
            case "getBeginningOffsets":
                return consumer.consumerGetBeginningOffsets(strand, this, true, (ArrayValue) arg(args, 0), true,
                        duration(args, 1), isSet(args, 1));
            case "getCommittedOffset":
                return consumer.consumerGetCommittedOffset(strand, this, true, (MapValue) arg(args, 0), true,
                        duration(args, 1), isSet(args, 1));
            case "getEndOffsets":
                return consumer.consumerGetEndOffsets(strand, this, true, (ArrayValue) arg(args, 0), true,
                        duration(args, 1), isSet(args, 1));
            case "getPausedPartitions":
                return consumer.consumerGetPausedPartitions(strand, this, true);
            case "getPositionOffset":
                return consumer.consumerGetPositionOffset(strand, this, true, (MapValue) arg(args, 0), true,
                        duration(args, 1), isSet(args, 1));
            case "getSubscription":
                return consumer.consumerGetSubscription(strand, this, true);
            case "getTopicPartitions":
                // The topic is wrapped in a HandleValue here because the consumer function takes
                // it as a handle; subscribeToPattern below wraps its pattern the same way.
                return consumer.consumerGetTopicPartitions(strand, this, true, new HandleValue(arg(args, 0)), true,
                        duration(args, 1), isSet(args, 1));
            case "pause":
                return consumer.consumerPause(strand, this, true, (ArrayValue) arg(args, 0), true);
            case "poll":
                return consumer.consumerPoll(strand, this, true, duration(args, 0), isSet(args, 0));
            case "resume":
                return consumer.consumerResume(strand, this, true, (ArrayValue) arg(args, 0), true);
            case "seek":
                return consumer.consumerSeek(strand, this, true, (MapValue) arg(args, 0), true);
            case "seekToBeginning":
                return consumer.consumerSeekToBeginning(strand, this, true, (ArrayValue) arg(args, 0), true);
            case "seekToEnd":
                return consumer.consumerSeekToEnd(strand, this, true, (ArrayValue) arg(args, 0), true);
            case "subscribe":
                return consumer.consumerSubscribe(strand, this, true, (ArrayValue) arg(args, 0), true);
            case "subscribeToPattern":
                return consumer.consumerSubscribeToPattern(strand, this, true, new HandleValue(arg(args, 0)), true);
            case "subscribeWithPartitionRebalance":
                // Topics come from args[0] and the two function pointers from args[2] and args[4];
                // their isSet flags are not read, and true is passed for each.
                return consumer.consumerSubscribeWithPartitionRebalance(strand, this, true,
                        (ArrayValue) arg(args, 0), true, (FPValue) arg(args, 1), true, (FPValue) arg(args, 2), true);
            case "unsubscribe":
                return consumer.consumerUnsubscribe(strand, this, true);
            default:
                // Reached by any name not listed, including field names, which are read through
                // get and not through call.
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    /**
     * Keeps the configuration, its deserializer types and its Deserializer objects, then runs
     * init. A CUSTOM type without its Deserializer object, an AVRO type without schemaRegistryUrl,
     * or a failing init, is returned as a ConsumerError.
     */
    private Object __init(Strand strand, MapValue config) {
        // The fields are assigned before validation, so after a validation error the object still
        // holds the rejected configuration.
        this.consumerConfig = config;
        this.keyDeserializerType = (String) config.get("keyDeserializerType");
        this.valueDeserializerType = (String) config.get("valueDeserializerType");
        this.keyDeserializer = (ObjectValue) config.get("keyDeserializer");
        this.valueDeserializer = (ObjectValue) config.get("valueDeserializer");
        // equals is called on the literal, so a missing type, read as null, fails the test instead
        // of throwing.
        if ("CUSTOM".equals(this.keyDeserializerType) && this.keyDeserializer == null) {
            return KafkaUtils.createConsumerError("Invalid keyDeserializer config: Please Provide a valid custom "
                    + "deserializer for the keyDeserializer", null);
        }
        if ("CUSTOM".equals(this.valueDeserializerType) && this.valueDeserializer == null) {
            return KafkaUtils.createConsumerError("Invalid valueDeserializer config: Please Provide a valid "
                    + "custom deserializer for the valueDeserializer", null);
        }
        // Checked after both CUSTOM checks, so a configuration that fails both reports the CUSTOM
        // error first; AVRO on either side is enough to require schemaRegistryUrl.
        if (("AVRO".equals(this.keyDeserializerType) || "AVRO".equals(this.valueDeserializerType))
                && config.get("schemaRegistryUrl") == null) {
            return KafkaUtils.createConsumerError("Missing schema registry URL for the Avro deserializer", null);
        }
        return init(strand, config);
    }

    /**
     * Connects, then subscribes to the configuration's topics when it has them; returns the first
     * error.
     */
    private Object init(Strand strand, MapValue config) {
        // Connecting comes first; if it returns an ErrorValue, that error is returned and no
        // subscription is tried.
        Object result = consumer.consumerConnect(strand, this, true);
        if (result instanceof ErrorValue) {
            return result;
        }
        Object topics = config.get("topics");
        // With no topics entry, the consumer stays connected but unsubscribed and init returns
        // nil; otherwise the subscribe result, nil or an error, becomes the result.
        if (topics != null) {
            return consumer.consumerSubscribe(strand, this, true, (ArrayValue) topics, true);
        }
        return null;
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "consumerConfig":
                return this.consumerConfig;
            case "keyDeserializerType":
                return this.keyDeserializerType;
            case "valueDeserializerType":
                return this.valueDeserializerType;
            case "keyDeserializer":
                return this.keyDeserializer;
            case "valueDeserializer":
                return this.valueDeserializer;
            default:
                // Any name other than the five fields throws rather than returning nil.
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * The index counts pairs, so the value of argument i is at args[2 * i]. For example, with four
     * slots, index 1 reads args[2], and index 2 is past the end and yields null.
     */
    private static Object arg(Object[] args, int index) {
        return args.length > 2 * index ? args[2 * index] : null;
    }

    private static boolean isSet(Object[] args, int index) {
        // The flag of argument i sits right after its value, at args[2 * i + 1]; a missing slot,
        // or any value other than Boolean.TRUE, counts as not set.
        return args.length > 2 * index + 1 && Boolean.TRUE.equals(args[2 * index + 1]);
    }

    /** A duration argument, or -1 (the default) when the caller left it out. */
    private static long duration(Object[] args, int index) {
        // A set duration is converted with Number.longValue, so both integer and float values are
        // accepted; a float such as 2.5 becomes 2.
        return isSet(args, index) ? ((Number) arg(args, index)).longValue() : -1L;
    }
}
