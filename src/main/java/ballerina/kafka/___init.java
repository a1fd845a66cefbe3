/*
 * Defines the kafka module's runtime types and runs the module's init, start and stop across its
 * dependency modules. $createTypes first makes empty record, object and error type shells, then
 * fills in their fields and attached functions, so types can refer to each other and to
 * themselves. $moduleInit and $moduleStart call each dependency in a fixed order, finish with this
 * module's own step and return the first error result. If the strand yields, they push a frame and
 * later resume from the saved state. main runs init and then start on scheduled strands, and the
 * class, once registered, builds record and object values by name.
 */
package ballerina.kafka;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Acts as the module's value creator: it builds a record or object value from a type name, and its
 * static members hold the module's types, constants and lifecycle entry points. All of that static
 * state is set during init, so none of it is ready before $currentModuleInit has run.
 */
public class ___init extends ValueCreator {

    /**
     * Each $type$ field starts as null and gets its instance from $createTypeInstances. The
     * matching $populate$ method then fills that same instance in place, so any code that reads
     * these fields before $createTypes has run sees null.
     */
    public static BType $type$PartitionOffset = null;

    public static BType $type$TopicPartition = null;

    public static BType $type$SecureSocket = null;

    public static BType $type$KeyStore = null;

    public static BType $type$TrustStore = null;

    public static BType $type$Protocols = null;

    public static BType $type$AuthenticationConfiguration = null;

    public static BType $type$ConsumerConfiguration = null;

    public static BType $type$ConsumerRecord = null;

    public static BType $type$AvroGenericRecord = null;

    public static BType $type$Consumer = null;

    public static BType $type$Deserializer = null;

    public static BType $type$Detail = null;

    public static BType $type$ConsumerError = null;

    public static BType $type$ProducerError = null;

    public static BType $type$AvroError = null;

    public static BType $type$ProducerConfiguration = null;

    public static BType $type$AvroRecord = null;

    public static BType $type$Producer = null;

    public static BType $type$Serializer = null;

    /**
     * Holds the annotation map made at state 2 of ballerina_kafka__init_ and stays null until
     * then.
     */
    public static MapValue $annotation_data = null;

    /**
     * These constants stay null until $currentModuleInit assigns them. Each holds a String
     * although the field type is Object. Several equal members of finite types built in the
     * populate methods: ACKS_NONE, for example, is the string "0", the same value the acks union
     * of ProducerConfiguration accepts.
     */
    public static Object STRING;
    public static Object INT;
    public static Object FLOAT;
    public static Object BYTE_ARRAY;
    public static Object AVRO_RECORD;
    public static Object ANY;
    public static Object DES_BYTE_ARRAY;
    public static Object DES_STRING;
    public static Object DES_INT;
    public static Object DES_FLOAT;
    public static Object DES_CUSTOM;
    public static Object DES_AVRO;
    public static Object ISOLATION_COMMITTED;
    public static Object ISOLATION_UNCOMMITTED;
    public static Object ACKS_ALL;
    public static Object ACKS_NONE;
    public static Object ACKS_SINGLE;
    public static Object SER_BYTE_ARRAY;
    public static Object SER_STRING;
    public static Object SER_INT;
    public static Object SER_FLOAT;
    public static Object SER_CUSTOM;
    public static Object SER_AVRO;
    public static Object COMPRESSION_NONE;
    public static Object COMPRESSION_GZIP;
    public static Object COMPRESSION_SNAPPY;
    public static Object COMPRESSION_LZ4;
    public static Object COMPRESSION_ZSTD;
    public static Object AUTH_SASL_PLAIN;
    public static Object PROTOCOL_SASL_PLAINTEXT;
    public static Object PROTOCOL_SASL_SSL;
    public static Object CONSUMER_ERROR;
    public static Object PRODUCER_ERROR;
    public static Object AVRO_ERROR;
    public static final BLockStore LOCK_STORE = new BLockStore();
    public static boolean serviceEPAvailable = false;

    /**
     * Builds a record value for one of the module's record type names. Each case wraps the
     * matching static type in a new value, runs that value's $init with a fresh Strand that has a
     * null scheduler, and returns it. Every record type made in $createTypeInstances has a case
     * here.
     */
    public MapValue<String, Object> createRecordValue(String recordName) {
        switch (recordName) {
            case "AvroGenericRecord":
                // The value is tied to the type object in the static field, so a call made before
                // $createTypes would pass null as its type.
                $value$AvroGenericRecord avroGenericRecord = new $value$AvroGenericRecord<>($type$AvroGenericRecord);
                $value$AvroGenericRecord.$init(new Strand(null), avroGenericRecord);
                return avroGenericRecord;

            case "ConsumerRecord":
                $value$ConsumerRecord consumerRecord = new $value$ConsumerRecord<>($type$ConsumerRecord);
                $value$ConsumerRecord.$init(new Strand(null), consumerRecord);
                return consumerRecord;

            case "ProducerConfiguration":
                $value$ProducerConfiguration producerConfiguration = new $value$ProducerConfiguration<>($type$ProducerConfiguration);
                $value$ProducerConfiguration.$init(new Strand(null), producerConfiguration);
                return producerConfiguration;

            case "ConsumerConfiguration":
                $value$ConsumerConfiguration consumerConfiguration = new $value$ConsumerConfiguration<>($type$ConsumerConfiguration);
                $value$ConsumerConfiguration.$init(new Strand(null), consumerConfiguration);
                return consumerConfiguration;

            case "KeyStore":
                $value$KeyStore keyStore = new $value$KeyStore<>($type$KeyStore);
                $value$KeyStore.$init(new Strand(null), keyStore);
                return keyStore;

            case "AvroRecord":
                $value$AvroRecord avroRecord = new $value$AvroRecord<>($type$AvroRecord);
                $value$AvroRecord.$init(new Strand(null), avroRecord);
                return avroRecord;

            case "SecureSocket":
                $value$SecureSocket secureSocket = new $value$SecureSocket<>($type$SecureSocket);
                $value$SecureSocket.$init(new Strand(null), secureSocket);
                return secureSocket;

            case "AuthenticationConfiguration":
                $value$AuthenticationConfiguration authenticationConfiguration = new $value$AuthenticationConfiguration<>($type$AuthenticationConfiguration);
                $value$AuthenticationConfiguration.$init(new Strand(null), authenticationConfiguration);
                return authenticationConfiguration;

            case "TrustStore":
                $value$TrustStore trustStore = new $value$TrustStore<>($type$TrustStore);
                $value$TrustStore.$init(new Strand(null), trustStore);
                return trustStore;

            case "PartitionOffset":
                $value$PartitionOffset partitionOffset = new $value$PartitionOffset<>($type$PartitionOffset);
                $value$PartitionOffset.$init(new Strand(null), partitionOffset);
                return partitionOffset;

            case "Protocols":
                $value$Protocols protocols = new $value$Protocols<>($type$Protocols);
                $value$Protocols.$init(new Strand(null), protocols);
                return protocols;

            case "Detail":
                $value$Detail detail = new $value$Detail<>($type$Detail);
                $value$Detail.$init(new Strand(null), detail);
                return detail;

            case "TopicPartition":
                $value$TopicPartition topicPartition = new $value$TopicPartition<>($type$TopicPartition);
                $value$TopicPartition.$init(new Strand(null), topicPartition);
                return topicPartition;

        }
        // A name with no case, such as "Producer" or a misspelt record name, ends here with a
        // runtime exception and never with a null return.
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    /**
     * Builds an object value by name, but only for the two object types that get a generated
     * initializer, Producer and Consumer. The new object's "$__init$" function runs on a strand
     * built from the caller's scheduler, parent strand and properties, and args is passed through
     * unchanged. The object is returned only if that call did not return an error value.
     */
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent, Map properties, Object[] args) {
        switch (objectName) {
            case "Producer":
                ObjectValue value$Producer = new $value$Producer((BObjectType) $type$Producer);
                // "$__init$" is the name that $populate$type$Producer registers through
                // setGeneratedInitializer, with a single ProducerConfiguration parameter, so args
                // has to carry that one value.
                Object initFunctionResult$Producer = value$Producer.call(new Strand(scheduler, parent, properties), "$__init$", args);
                // An error result is thrown instead of returned, so the caller gets either the
                // object after a non-error init result or a thrown ErrorValue.
                if (initFunctionResult$Producer instanceof ErrorValue) {
                    throw (ErrorValue) initFunctionResult$Producer;
                }
                return value$Producer;
            case "Consumer":
                ObjectValue value$Consumer = new $value$Consumer((BObjectType) $type$Consumer);
                Object initFunctionResult$Consumer = value$Consumer.call(new Strand(scheduler, parent, properties), "$__init$", args);
                if (initFunctionResult$Consumer instanceof ErrorValue) {
                    throw (ErrorValue) initFunctionResult$Consumer;
                }
                return value$Consumer;

        }
        // Serializer and Deserializer have no case, so a request for either of them, or for any
        // record name, throws here.
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    /**
     * Entry point. It prepares the runtime and runs $moduleInit to completion on a scheduled
     * strand, then runs $moduleStart the same way, and exits with status 0 only if neither of them
     * panicked. Each phase gets its own future, and start is scheduled only after the init result
     * has been handled.
     */
    public static void main(String[] args) {
        // Checks the running Java against the given version string before any runtime setup is
        // done.
        CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
        // Configuration is read from the command-line arguments before listeners start and before
        // any module function is scheduled.
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook object is registered before init runs, so it is already in place during both
        // init and start.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        // One scheduler serves both phases. Each phase schedules its function and then starts the
        // scheduler held by the new strand.
        Scheduler scheduler = new Scheduler(false);
        // The one-slot argument array leaves room for the Strand that $lambda$$moduleInit$ reads
        // from index 0. The declared return type is any.
        FutureValue initFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        // Gives the strand a frame stack of 100 slots. Every function on the init path that yields
        // pushes one frame at resumeIndex, so a chain of more than 100 saved frames would index
        // past the array.
        initFuture.strand.frames = new Object[100];
        // main reads panic and result right after this call, so it relies on start returning only
        // once the scheduled init has finished.
        initFuture.strand.scheduler.start();
        // A panic in init is reported through the runtime, which ends the program with status 1;
        // start is not run.
        if (initFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(initFuture.panic);
            return;
        }
        // A result from an init that did not panic, which may be an error value returned by
        // $moduleInit, is passed to the runtime here before start is scheduled.
        RuntimeUtils.handleRuntimeReturnValues(initFuture.result);
        // Start is scheduled the same way as init, with a fresh future and its own 100-slot frame
        // stack, so no frame left over from init can be read during start.
        FutureValue startFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$$moduleStart$, null, false), null, BTypes.typeAny);
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        // As with init, a panic in start is reported through the runtime and main returns early,
        // skipping stopListeners and the explicit exit.
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
        // Listeners are stopped only on the normal path after both phases. The explicit exit with
        // status 0 then ends the process even if other threads are still running.
        LaunchUtils.stopListeners(false);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Adapts $moduleInit to the function-pointer form that the scheduler runs, with the strand as
     * the first element of the argument array. The lambdas below follow the same shape.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * $moduleStop uses this lambda to run this module's own stop function before those of its
     * dependencies.
     */
    public static Object $lambda$ballerina_kafka__stop_(Object[] args) {
        return ballerina_kafka__stop_((Strand) args[0]);
    }

    /**
     * The remaining lambdas each route to one dependency module's stop function, and $moduleStop
     * schedules them one at a time.
     */
    public static Object $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        return ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang___internal__stop_(Object[] args) {
        return ballerina.lang___internal.___init.ballerina_lang___internal__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_array__stop_(Object[] args) {
        return ballerina.lang_array.___init.ballerina_lang_array__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_decimal__stop_(Object[] args) {
        return ballerina.lang_decimal.___init.ballerina_lang_decimal__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_error__stop_(Object[] args) {
        return ballerina.lang_error.___init.ballerina_lang_error__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_float__stop_(Object[] args) {
        return ballerina.lang_float.___init.ballerina_lang_float__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_future__stop_(Object[] args) {
        return ballerina.lang_future.___init.ballerina_lang_future__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_int__stop_(Object[] args) {
        return ballerina.lang_int.___init.ballerina_lang_int__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_map__stop_(Object[] args) {
        return ballerina.lang_map.___init.ballerina_lang_map__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_object__stop_(Object[] args) {
        return ballerina.lang_object.___init.ballerina_lang_object__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_stream__stop_(Object[] args) {
        return ballerina.lang_stream.___init.ballerina_lang_stream__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_string__stop_(Object[] args) {
        return ballerina.lang_string.___init.ballerina_lang_string__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_table__stop_(Object[] args) {
        return ballerina.lang_table.___init.ballerina_lang_table__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_value__stop_(Object[] args) {
        return ballerina.lang_value.___init.ballerina_lang_value__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_xml__stop_(Object[] args) {
        return ballerina.lang_xml.___init.ballerina_lang_xml__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_typedesc__stop_(Object[] args) {
        return ballerina.lang_typedesc.___init.ballerina_lang_typedesc__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_boolean__stop_(Object[] args) {
        return ballerina.lang_boolean.___init.ballerina_lang_boolean__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_java__stop_(Object[] args) {
        return ballerina.java.___init.ballerina_java__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_io__stop_(Object[] args) {
        return ballerina.io.___init.ballerina_io__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_system__stop_(Object[] args) {
        return ballerina.system.___init.ballerina_system__stop_((Strand) args[0]);
    }

    /**
     * Creates the empty shell of each module type and stores it in its static field, with no
     * fields or functions yet. Because every shell exists first, the populate methods can refer to
     * any type, including one not yet filled in and the type being filled itself. Every type is
     * built with the same package strings that $currentModuleInit registers the value creator
     * under.
     */
    public static void $createTypeInstances() {
    
        $type$PartitionOffset = new BRecordType("PartitionOffset", new BPackage("ballerina", "kafka", ""), 1, true, 6);
    
        $type$TopicPartition = new BRecordType("TopicPartition", new BPackage("ballerina", "kafka", ""), 1, true, 6);
    
        $type$SecureSocket = new BRecordType("SecureSocket", new BPackage("ballerina", "kafka", ""), 1, true, 6);
    
        $type$KeyStore = new BRecordType("KeyStore", new BPackage("ballerina", "kafka", ""), 1, true, 6);
    
        $type$TrustStore = new BRecordType("TrustStore", new BPackage("ballerina", "kafka", ""), 1, true, 6);
    
        $type$Protocols = new BRecordType("Protocols", new BPackage("ballerina", "kafka", ""), 1, true, 6);
    
        $type$AuthenticationConfiguration = new BRecordType("AuthenticationConfiguration", new BPackage("ballerina", "kafka", ""), 1, true, 6);
    
        // ConsumerConfiguration and ProducerConfiguration are the only records made with 0 as the
        // last argument; all the other records pass 6.
        $type$ConsumerConfiguration = new BRecordType("ConsumerConfiguration", new BPackage("ballerina", "kafka", ""), 1, true, 0);
    
        $type$ConsumerRecord = new BRecordType("ConsumerRecord", new BPackage("ballerina", "kafka", ""), 1, true, 6);
    
        // AvroGenericRecord and Detail are the only records created with false as the boolean
        // argument. They are also the only two whose populate methods set a rest field type of
        // anydata.
        $type$AvroGenericRecord = new BRecordType("AvroGenericRecord", new BPackage("ballerina", "kafka", ""), 1, false, 6);
    
        // Consumer and Producer share one last-argument value, and Deserializer and Serializer
        // share another. Only Consumer and Producer later get initializers, which is why
        // createObjectValue can build just those two.
        $type$Consumer = new BObjectType("Consumer", new BPackage("ballerina", "kafka", ""), 131073);
    
        $type$Deserializer = new BObjectType("Deserializer", new BPackage("ballerina", "kafka", ""), 4097);
    
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "kafka", ""), 1, false, 6);
    
        // Each error type's reason is a finite type holding one string, here the same text that
        // $currentModuleInit later stores in CONSUMER_ERROR. The detail record is attached in a
        // separate populate step.
        $type$ConsumerError = new BErrorType("ConsumerError", new BPackage("ballerina", "kafka", ""), new BFiniteType("$anonType$31", new LinkedHashSet<Object>() {{
            add("{ballerina/kafka}ConsumerError");
        }}, 6));
    
        $type$ProducerError = new BErrorType("ProducerError", new BPackage("ballerina", "kafka", ""), new BFiniteType("$anonType$32", new LinkedHashSet<Object>() {{
            add("{ballerina/kafka}ProducerError");
        }}, 6));
    
        $type$AvroError = new BErrorType("AvroError", new BPackage("ballerina", "kafka", ""), new BFiniteType("$anonType$33", new LinkedHashSet<Object>() {{
            add("{ballerina/kafka}AvroError");
        }}, 6));
    
        $type$ProducerConfiguration = new BRecordType("ProducerConfiguration", new BPackage("ballerina", "kafka", ""), 1, true, 0);
    
        $type$AvroRecord = new BRecordType("AvroRecord", new BPackage("ballerina", "kafka", ""), 1, true, 6);
    
        $type$Producer = new BObjectType("Producer", new BPackage("ballerina", "kafka", ""), 131073);
    
        $type$Serializer = new BObjectType("Serializer", new BPackage("ballerina", "kafka", ""), 4097);
    
    }

    /**
     * Fills PartitionOffset with a TopicPartition and an int. It runs before
     * $populate$type$TopicPartition and still works, because the field only needs the
     * TopicPartition instance that $createTypeInstances already made.
     */
    public static void $populate$type$PartitionOffset() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$PartitionOffset;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("partition", new BField($type$TopicPartition, "partition", 257));
                    put("offset", new BField(BTypes.typeInt, "offset", 257));
                    
                }}
       );
       // No rest field type is set, so the record is described only by its listed fields. The same
       // holds for every record below except AvroGenericRecord and Detail.
       recordType.restFieldType = null;
    }
    

    
    /**
     * TopicPartition pairs a topic string with an int partition. PartitionOffset, the consumer's
     * offset and assignment functions and the producer's getTopicPartitions all build on it.
     */
    public static void $populate$type$TopicPartition() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$TopicPartition;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("topic", new BField(BTypes.typeString, "topic", 257));
                    put("partition", new BField(BTypes.typeInt, "partition", 257));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    /**
     * SecureSocket nests the KeyStore, TrustStore and Protocols records, whose shells already
     * exist. The three nested records share one third argument, and the five string settings after
     * them share another.
     */
    public static void $populate$type$SecureSocket() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$SecureSocket;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("keyStore", new BField($type$KeyStore, "keyStore", 257));
                    put("trustStore", new BField($type$TrustStore, "trustStore", 257));
                    put("protocol", new BField($type$Protocols, "protocol", 257));
                    put("sslProvider", new BField(BTypes.typeString, "sslProvider", 8193));
                    put("sslKeyPassword", new BField(BTypes.typeString, "sslKeyPassword", 8193));
                    put("sslCipherSuites", new BField(BTypes.typeString, "sslCipherSuites", 8193));
                    put("sslEndpointIdentificationAlgorithm", new BField(BTypes.typeString, "sslEndpointIdentificationAlgorithm", 8193));
                    put("sslSecureRandomImplementation", new BField(BTypes.typeString, "sslSecureRandomImplementation", 8193));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    /**
     * KeyStore and TrustStore have the same shape: location and password carry one third argument,
     * and the store type and algorithm strings carry the other.
     */
    public static void $populate$type$KeyStore() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$KeyStore;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("keyStoreType", new BField(BTypes.typeString, "keyStoreType", 8193));
                    put("location", new BField(BTypes.typeString, "location", 257));
                    put("password", new BField(BTypes.typeString, "password", 257));
                    put("keyManagerAlgorithm", new BField(BTypes.typeString, "keyManagerAlgorithm", 8193));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    public static void $populate$type$TrustStore() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$TrustStore;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("trustStoreType", new BField(BTypes.typeString, "trustStoreType", 8193));
                    put("location", new BField(BTypes.typeString, "location", 257));
                    put("password", new BField(BTypes.typeString, "password", 257));
                    put("trustManagerAlgorithm", new BField(BTypes.typeString, "trustManagerAlgorithm", 8193));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    /**
     * Protocols holds three plain strings, all with the same third argument as the nested record
     * fields of SecureSocket.
     */
    public static void $populate$type$Protocols() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$Protocols;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("securityProtocol", new BField(BTypes.typeString, "securityProtocol", 257));
                    put("sslProtocol", new BField(BTypes.typeString, "sslProtocol", 257));
                    put("sslProtocolVersions", new BField(BTypes.typeString, "sslProtocolVersions", 257));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    /**
     * AuthenticationConfiguration limits mechanism to a finite type with the single string
     * "PLAIN", the value later stored in AUTH_SASL_PLAIN. securityProtocol, in contrast, is typed
     * as any string.
     */
    public static void $populate$type$AuthenticationConfiguration() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$AuthenticationConfiguration;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("mechanism", new BField(new BFiniteType("$anonType$28", new LinkedHashSet<Object>() {{
                            add("PLAIN");
                        }}, 6), "mechanism", 1));
                    // The SASL_PLAINTEXT and SASL_SSL union that matches the two PROTOCOL_
                    // constants is not used for this field; it appears only in the annotation pass
                    // of ballerina_kafka__init_.
                    put("securityProtocol", new BField(BTypes.typeString, "securityProtocol", 1));
                    put("username", new BField(BTypes.typeString, "username", 257));
                    put("password", new BField(BTypes.typeString, "password", 257));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    /**
     * Fills the consumer settings record. The LinkedHashMap keeps insertion order, so the record's
     * fields appear in the order they are listed here.
     */
    public static void $populate$type$ConsumerConfiguration() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$ConsumerConfiguration;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("bootstrapServers", new BField(BTypes.typeString, "bootstrapServers", 257));
                    put("groupId", new BField(BTypes.typeString, "groupId", 8193));
                    // topics is an array of strings, built as a new array type for this field
                    // alone.
                    put("topics", new BField(new BArrayType(BTypes.typeString, -1), "topics", 8193));
                    put("offsetReset", new BField(BTypes.typeString, "offsetReset", 8193));
                    put("partitionAssignmentStrategy", new BField(BTypes.typeString, "partitionAssignmentStrategy", 8193));
                    put("metricsRecordingLevel", new BField(BTypes.typeString, "metricsRecordingLevel", 8193));
                    put("metricsReporterClasses", new BField(BTypes.typeString, "metricsReporterClasses", 8193));
                    put("clientId", new BField(BTypes.typeString, "clientId", 8193));
                    put("interceptorClasses", new BField(BTypes.typeString, "interceptorClasses", 8193));
                    // isolationLevel accepts only "read_committed" or "read_uncommitted", the
                    // values later held in ISOLATION_COMMITTED and ISOLATION_UNCOMMITTED.
                    put("isolationLevel", new BField(new BUnionType(new BType[]{
                            new BFiniteType("$anonType$12", new LinkedHashSet<Object>() {{
                                add("read_committed");
                            }}, 6),
                            new BFiniteType("$anonType$13", new LinkedHashSet<Object>() {{
                                add("read_uncommitted");
                            }}, 6)
                        }, 6), "isolationLevel", 8193));
                    // keyDeserializerType and valueDeserializerType each build their own union of
                    // the same six finite types with the same names, so the two fields hold equal
                    // but separate type objects. The members match the DES_ constants; DES_CUSTOM,
                    // for example, is "CUSTOM".
                    put("keyDeserializerType", new BField(new BUnionType(new BType[]{
                            new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{
                                add("BYTE_ARRAY");
                            }}, 6),
                            new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{
                                add("STRING");
                            }}, 6),
                            new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{
                                add("INT");
                            }}, 6),
                            new BFiniteType("$anonType$9", new LinkedHashSet<Object>() {{
                                add("FLOAT");
                            }}, 6),
                            new BFiniteType("$anonType$11", new LinkedHashSet<Object>() {{
                                add("AVRO");
                            }}, 6),
                            new BFiniteType("$anonType$10", new LinkedHashSet<Object>() {{
                                add("CUSTOM");
                            }}, 6)
                        }, 6), "keyDeserializerType", 1));
                    // This is a second, separate copy of the six-way union. Changing the allowed
                    // names means editing this copy, the key field's copy and the copy in the
                    // annotation pass.
                    put("valueDeserializerType", new BField(new BUnionType(new BType[]{
                            new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{
                                add("BYTE_ARRAY");
                            }}, 6),
                            new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{
                                add("STRING");
                            }}, 6),
                            new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{
                                add("INT");
                            }}, 6),
                            new BFiniteType("$anonType$9", new LinkedHashSet<Object>() {{
                                add("FLOAT");
                            }}, 6),
                            new BFiniteType("$anonType$11", new LinkedHashSet<Object>() {{
                                add("AVRO");
                            }}, 6),
                            new BFiniteType("$anonType$10", new LinkedHashSet<Object>() {{
                                add("CUSTOM");
                            }}, 6)
                        }, 6), "valueDeserializerType", 1));
                    // keyDeserializer and valueDeserializer take the Deserializer object type. Its
                    // shell already exists, but its functions are set only later by
                    // $populate$type$Deserializer.
                    put("keyDeserializer", new BField($type$Deserializer, "keyDeserializer", 8193));
                    put("valueDeserializer", new BField($type$Deserializer, "valueDeserializer", 8193));
                    put("schemaRegistryUrl", new BField(BTypes.typeString, "schemaRegistryUrl", 8193));
                    // properties is a map whose values are strings.
                    put("properties", new BField(new BMapType(BTypes.typeString), "properties", 8193));
                    put("sessionTimeoutInMillis", new BField(BTypes.typeInt, "sessionTimeoutInMillis", 8193));
                    put("heartBeatIntervalInMillis", new BField(BTypes.typeInt, "heartBeatIntervalInMillis", 8193));
                    put("metadataMaxAgeInMillis", new BField(BTypes.typeInt, "metadataMaxAgeInMillis", 8193));
                    put("autoCommitIntervalInMillis", new BField(BTypes.typeInt, "autoCommitIntervalInMillis", 8193));
                    put("maxPartitionFetchBytes", new BField(BTypes.typeInt, "maxPartitionFetchBytes", 8193));
                    put("sendBuffer", new BField(BTypes.typeInt, "sendBuffer", 8193));
                    put("receiveBuffer", new BField(BTypes.typeInt, "receiveBuffer", 8193));
                    put("fetchMinBytes", new BField(BTypes.typeInt, "fetchMinBytes", 8193));
                    put("fetchMaxBytes", new BField(BTypes.typeInt, "fetchMaxBytes", 8193));
                    put("fetchMaxWaitTimeInMillis", new BField(BTypes.typeInt, "fetchMaxWaitTimeInMillis", 8193));
                    put("reconnectBackoffTimeMaxInMillis", new BField(BTypes.typeInt, "reconnectBackoffTimeMaxInMillis", 8193));
                    put("retryBackoffInMillis", new BField(BTypes.typeInt, "retryBackoffInMillis", 8193));
                    put("metricsSampleWindowInMillis", new BField(BTypes.typeInt, "metricsSampleWindowInMillis", 8193));
                    put("metricsNumSamples", new BField(BTypes.typeInt, "metricsNumSamples", 8193));
                    put("requestTimeoutInMillis", new BField(BTypes.typeInt, "requestTimeoutInMillis", 8193));
                    put("connectionMaxIdleTimeInMillis", new BField(BTypes.typeInt, "connectionMaxIdleTimeInMillis", 8193));
                    put("maxPollRecords", new BField(BTypes.typeInt, "maxPollRecords", 8193));
                    put("maxPollInterval", new BField(BTypes.typeInt, "maxPollInterval", 8193));
                    put("reconnectBackoffTimeInMillis", new BField(BTypes.typeInt, "reconnectBackoffTimeInMillis", 8193));
                    put("pollingTimeoutInMillis", new BField(BTypes.typeInt, "pollingTimeoutInMillis", 8193));
                    put("pollingIntervalInMillis", new BField(BTypes.typeInt, "pollingIntervalInMillis", 8193));
                    put("concurrentConsumers", new BField(BTypes.typeInt, "concurrentConsumers", 8193));
                    put("defaultApiTimeoutInMillis", new BField(BTypes.typeInt, "defaultApiTimeoutInMillis", 8193));
                    // The four boolean switches carry a different third argument from the int
                    // settings above them.
                    put("autoCommit", new BField(BTypes.typeBoolean, "autoCommit", 1));
                    put("checkCRCS", new BField(BTypes.typeBoolean, "checkCRCS", 1));
                    put("excludeInternalTopics", new BField(BTypes.typeBoolean, "excludeInternalTopics", 1));
                    put("decoupleProcessing", new BField(BTypes.typeBoolean, "decoupleProcessing", 1));
                    // secureSocket and authenticationConfiguration use the same record types as
                    // ProducerConfiguration, so a change to either record affects both
                    // configurations.
                    put("secureSocket", new BField($type$SecureSocket, "secureSocket", 8193));
                    put("authenticationConfiguration", new BField($type$AuthenticationConfiguration, "authenticationConfiguration", 8193));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    /**
     * Describes one received record: offset, partition and timestamp are ints, and the topic is a
     * string. poll on Consumer returns an array of these.
     */
    public static void $populate$type$ConsumerRecord() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$ConsumerRecord;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    // key and value are the only anydata fields in this record, so any anydata key
                    // or value fits.
                    put("key", new BField(BTypes.typeAnydata, "key", 257));
                    put("value", new BField(BTypes.typeAnydata, "value", 257));
                    put("offset", new BField(BTypes.typeInt, "offset", 257));
                    put("partition", new BField(BTypes.typeInt, "partition", 257));
                    put("timestamp", new BField(BTypes.typeInt, "timestamp", 257));
                    put("topic", new BField(BTypes.typeString, "topic", 257));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    /**
     * AvroGenericRecord has no named fields at all; everything it holds goes through the rest
     * field set below.
     */
    public static void $populate$type$AvroGenericRecord() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$AvroGenericRecord;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    
                }}
       );
       // anydata as the rest field type lets the record take any anydata entries. Detail is the
       // only other record here that gets one.
       recordType.restFieldType = BTypes.typeAnydata;
    }
    

    
    /**
     * Fills the Consumer object type with five fields, a generated and a declared initializer that
     * both take a ConsumerConfiguration, and thirty attached functions. The function at index 28
     * takes two callbacks whose first parameter is Consumer itself, which works only because the
     * shell was made beforehand.
     */
    public static void $populate$type$Consumer() {
    	BObjectType objectType = (BObjectType) $type$Consumer;
		/*Populate object fields*/
        objectType.setFields(new LinkedHashMap<String, BField>() {{
                // consumerConfig has the record type alone, while the four fields after it hold
                // plain strings and Deserializer-or-nil values with a different third argument.
                put("consumerConfig", new BField($type$ConsumerConfiguration, "consumerConfig", 1));
                put("keyDeserializerType", new BField(BTypes.typeString, "keyDeserializerType", 1024));
                put("valueDeserializerType", new BField(BTypes.typeString, "valueDeserializerType", 1024));
                // Each union here is built inline for this field only; its Deserializer member is
                // the shared shell from $createTypeInstances.
                put("keyDeserializer", new BField(new BUnionType(new BType[]{
                        $type$Deserializer,
                        BTypes.typeNull
            }, 1), "keyDeserializer", 1024));
                put("valueDeserializer", new BField(new BUnionType(new BType[]{
                        $type$Deserializer,
                        BTypes.typeNull
            }, 1), "valueDeserializer", 1024));
    }});
    // The generated initializer is registered under "$__init$", the exact name that
    // createObjectValue calls, so the two names must stay the same.
    objectType.setGeneratedInitializer(new AttachedFunction("$__init$", objectType, new BFunctionType(new BType[]{
        $type$ConsumerConfiguration
    }, null, BTypes.typeNull), 9));
    // The declared initializer "__init" has the same parameter and the same nil return type as the
    // generated one.
    objectType.setInitializer(new AttachedFunction("__init", objectType, new BFunctionType(new BType[] {
        $type$ConsumerConfiguration
    }, null, BTypes.typeNull), 9) );
	
		/*Populate object functions*/
    	AttachedFunction[] attachedFunctions = new AttachedFunction[30];
        // The array has exactly 30 slots, and indices 0 to 29 are each filled once. Adding a
        // function means raising the size as well, or the assignment throws an index error.
        attachedFunctions[0] = new AttachedFunction("__start", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        BTypes.typeError,
        BTypes.typeNull
    }, 5)), 9);
    attachedFunctions[1] = new AttachedFunction("__gracefulStop", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        BTypes.typeError,
        BTypes.typeNull
    }, 5)), 9);
    attachedFunctions[2] = new AttachedFunction("__immediateStop", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        BTypes.typeError,
        BTypes.typeNull
    }, 5)), 9);
    // __attach takes a service and a string-or-nil value. All five double-underscore functions
    // here return error or nil.
    attachedFunctions[3] = new AttachedFunction("__attach", objectType, new BFunctionType(new BType[]{
        BTypes.typeAnyService,
        new BUnionType(new BType[]{
            BTypes.typeString,
            BTypes.typeNull
        }, 7)
    }, null, new BUnionType(new BType[]{
        BTypes.typeError,
        BTypes.typeNull
    }, 5)), 9);
    attachedFunctions[4] = new AttachedFunction("__detach", objectType, new BFunctionType(new BType[]{
        BTypes.typeAnyService
    }, null, new BUnionType(new BType[]{
        BTypes.typeError,
        BTypes.typeNull
    }, 5)), 9);
    // init returns ConsumerError or nil, and its last argument differs from those of the lifecycle
    // functions before it and of the client functions after it.
    attachedFunctions[5] = new AttachedFunction("init", objectType, new BFunctionType(new BType[]{
        $type$ConsumerConfiguration
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 8);
    // From here on, each function that only performs an action returns ConsumerError or nil. Each
    // query returns a union of its result type and ConsumerError, as getAssignment below does.
    attachedFunctions[6] = new AttachedFunction("assign", objectType, new BFunctionType(new BType[]{
        new BArrayType($type$TopicPartition, -1)
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[7] = new AttachedFunction("close", objectType, new BFunctionType(new BType[]{
        BTypes.typeInt
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[8] = new AttachedFunction("commit", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[9] = new AttachedFunction("commitOffset", objectType, new BFunctionType(new BType[]{
        new BArrayType($type$PartitionOffset, -1),
        BTypes.typeInt
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[10] = new AttachedFunction("connect", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[11] = new AttachedFunction("getAssignment", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        new BArrayType($type$TopicPartition, -1),
        $type$ConsumerError
    }, 4)), 65545);
    attachedFunctions[12] = new AttachedFunction("getAvailableTopics", objectType, new BFunctionType(new BType[]{
        BTypes.typeInt
    }, null, new BUnionType(new BType[]{
        new BArrayType(BTypes.typeString, -1),
        $type$ConsumerError
    }, 4)), 65545);
    attachedFunctions[13] = new AttachedFunction("getBeginningOffsets", objectType, new BFunctionType(new BType[]{
        new BArrayType($type$TopicPartition, -1),
        BTypes.typeInt
    }, null, new BUnionType(new BType[]{
        new BArrayType($type$PartitionOffset, -1),
        $type$ConsumerError
    }, 4)), 65545);
    // getCommittedOffset takes one TopicPartition and an int and returns one PartitionOffset,
    // while getBeginningOffsets and getEndOffsets take and return arrays.
    attachedFunctions[14] = new AttachedFunction("getCommittedOffset", objectType, new BFunctionType(new BType[]{
        $type$TopicPartition,
        BTypes.typeInt
    }, null, new BUnionType(new BType[]{
        $type$PartitionOffset,
        $type$ConsumerError
    }, 4)), 65545);
    attachedFunctions[15] = new AttachedFunction("getEndOffsets", objectType, new BFunctionType(new BType[]{
        new BArrayType($type$TopicPartition, -1),
        BTypes.typeInt
    }, null, new BUnionType(new BType[]{
        new BArrayType($type$PartitionOffset, -1),
        $type$ConsumerError
    }, 4)), 65545);
    attachedFunctions[16] = new AttachedFunction("getPausedPartitions", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        new BArrayType($type$TopicPartition, -1),
        $type$ConsumerError
    }, 4)), 65545);
    attachedFunctions[17] = new AttachedFunction("getPositionOffset", objectType, new BFunctionType(new BType[]{
        $type$TopicPartition,
        BTypes.typeInt
    }, null, new BUnionType(new BType[]{
        BTypes.typeInt,
        $type$ConsumerError
    }, 4)), 65545);
    attachedFunctions[18] = new AttachedFunction("getSubscription", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        new BArrayType(BTypes.typeString, -1),
        $type$ConsumerError
    }, 4)), 65545);
    attachedFunctions[19] = new AttachedFunction("getTopicPartitions", objectType, new BFunctionType(new BType[]{
        BTypes.typeString,
        BTypes.typeInt
    }, null, new BUnionType(new BType[]{
        new BArrayType($type$TopicPartition, -1),
        $type$ConsumerError
    }, 4)), 65545);
    attachedFunctions[20] = new AttachedFunction("pause", objectType, new BFunctionType(new BType[]{
        new BArrayType($type$TopicPartition, -1)
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    // poll takes an int and returns an array of ConsumerRecord values or a ConsumerError.
    attachedFunctions[21] = new AttachedFunction("poll", objectType, new BFunctionType(new BType[]{
        BTypes.typeInt
    }, null, new BUnionType(new BType[]{
        new BArrayType($type$ConsumerRecord, -1),
        $type$ConsumerError
    }, 4)), 65545);
    attachedFunctions[22] = new AttachedFunction("resume", objectType, new BFunctionType(new BType[]{
        new BArrayType($type$TopicPartition, -1)
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[23] = new AttachedFunction("seek", objectType, new BFunctionType(new BType[]{
        $type$PartitionOffset
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[24] = new AttachedFunction("seekToBeginning", objectType, new BFunctionType(new BType[]{
        new BArrayType($type$TopicPartition, -1)
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[25] = new AttachedFunction("seekToEnd", objectType, new BFunctionType(new BType[]{
        new BArrayType($type$TopicPartition, -1)
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[26] = new AttachedFunction("subscribe", objectType, new BFunctionType(new BType[]{
        new BArrayType(BTypes.typeString, -1)
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[27] = new AttachedFunction("subscribeToPattern", objectType, new BFunctionType(new BType[]{
        BTypes.typeString
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    // subscribeWithPartitionRebalance takes a string array and two function types. Each function
    // type accepts this Consumer type and an array of TopicPartition and returns nil.
    attachedFunctions[28] = new AttachedFunction("subscribeWithPartitionRebalance", objectType, new BFunctionType(new BType[]{
        new BArrayType(BTypes.typeString, -1),
        new BFunctionType(new BType[]{
            $type$Consumer,
            new BArrayType($type$TopicPartition, -1)
        }, null, BTypes.typeNull),
        new BFunctionType(new BType[]{
            $type$Consumer,
            new BArrayType($type$TopicPartition, -1)
        }, null, BTypes.typeNull)
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[29] = new AttachedFunction("unsubscribe", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        $type$ConsumerError,
        BTypes.typeNull
    }, 5)), 65545);

        // The array is attached only after every slot is set, so the type is never given a partly
        // filled list of functions.
        objectType.setAttachedFunctions(attachedFunctions);
    
    }
    

    
    /**
     * Deserializer has no fields and two functions: close returns nil, and deserialize turns a
     * byte array into any. It gets no initializer, so createObjectValue has no case for it.
     */
    public static void $populate$type$Deserializer() {
    	BObjectType objectType = (BObjectType) $type$Deserializer;
		/*Populate object fields*/
        objectType.setFields(new LinkedHashMap<String, BField>() {{
    }});
	
		/*Populate object functions*/
    	AttachedFunction[] attachedFunctions = new AttachedFunction[2];
        attachedFunctions[0] = new AttachedFunction("close", objectType, new BFunctionType(new BType[]{
    }, null, BTypes.typeNull), 137);
    attachedFunctions[1] = new AttachedFunction("deserialize", objectType, new BFunctionType(new BType[]{
        new BArrayType(BTypes.typeByte, -1)
    }, null, BTypes.typeAny), 137);

        objectType.setAttachedFunctions(attachedFunctions);
    
    }
    

    
    /**
     * Detail carries a message string and a cause error, and takes further anydata entries through
     * its rest field. All three error types use it as their detail.
     */
    public static void $populate$type$Detail() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$Detail;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("message", new BField(BTypes.typeString, "message", 257));
                    put("cause", new BField(BTypes.typeError, "cause", 8193));
                    
                }}
       );
       recordType.restFieldType = BTypes.typeAnydata;
    }
    

    
    /**
     * Attaches Detail as the detail type of ConsumerError. ProducerError and AvroError below get
     * the same record, so a change to Detail changes all three.
     */
    public static void $populate$type$ConsumerError() {
        ((BErrorType) $type$ConsumerError).setDetailType($type$Detail);
    }
    

    
    public static void $populate$type$ProducerError() {
        ((BErrorType) $type$ProducerError).setDetailType($type$Detail);
    }
    

    
    public static void $populate$type$AvroError() {
        ((BErrorType) $type$AvroError).setDetailType($type$Detail);
    }
    

    
    /**
     * Fills the producer settings record. It shares the SecureSocket and
     * AuthenticationConfiguration records and the string-valued properties map shape with
     * ConsumerConfiguration.
     */
    public static void $populate$type$ProducerConfiguration() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$ProducerConfiguration;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("bootstrapServers", new BField(BTypes.typeString, "bootstrapServers", 257));
                    // acks is a union of three values, "all", "0" and "1", matching ACKS_ALL,
                    // ACKS_NONE and ACKS_SINGLE. All three are strings, not ints.
                    put("acks", new BField(new BUnionType(new BType[]{
                            new BFiniteType("$anonType$14", new LinkedHashSet<Object>() {{
                                add("all");
                            }}, 6),
                            new BFiniteType("$anonType$15", new LinkedHashSet<Object>() {{
                                add("0");
                            }}, 6),
                            new BFiniteType("$anonType$16", new LinkedHashSet<Object>() {{
                                add("1");
                            }}, 6)
                        }, 6), "acks", 1));
                    // compressionType allows five names, from "none" to "zstd", which are the same
                    // strings as the COMPRESSION_ constants.
                    put("compressionType", new BField(new BUnionType(new BType[]{
                            new BFiniteType("$anonType$23", new LinkedHashSet<Object>() {{
                                add("none");
                            }}, 6),
                            new BFiniteType("$anonType$24", new LinkedHashSet<Object>() {{
                                add("gzip");
                            }}, 6),
                            new BFiniteType("$anonType$25", new LinkedHashSet<Object>() {{
                                add("snappy");
                            }}, 6),
                            new BFiniteType("$anonType$26", new LinkedHashSet<Object>() {{
                                add("lz4");
                            }}, 6),
                            new BFiniteType("$anonType$27", new LinkedHashSet<Object>() {{
                                add("zstd");
                            }}, 6)
                        }, 6), "compressionType", 1));
                    put("clientId", new BField(BTypes.typeString, "clientId", 8193));
                    put("metricsRecordingLevel", new BField(BTypes.typeString, "metricsRecordingLevel", 8193));
                    put("metricReporterClasses", new BField(BTypes.typeString, "metricReporterClasses", 8193));
                    put("partitionerClass", new BField(BTypes.typeString, "partitionerClass", 8193));
                    put("interceptorClasses", new BField(BTypes.typeString, "interceptorClasses", 8193));
                    put("transactionalId", new BField(BTypes.typeString, "transactionalId", 8193));
                    // The serializer type unions use finite types named $anonType$17 to
                    // $anonType$22 rather than the deserializer names, though the six allowed
                    // strings are the same. valueSerializerType is put before keySerializerType,
                    // the reverse of the consumer's key-then-value order.
                    put("valueSerializerType", new BField(new BUnionType(new BType[]{
                            new BFiniteType("$anonType$17", new LinkedHashSet<Object>() {{
                                add("BYTE_ARRAY");
                            }}, 6),
                            new BFiniteType("$anonType$18", new LinkedHashSet<Object>() {{
                                add("STRING");
                            }}, 6),
                            new BFiniteType("$anonType$19", new LinkedHashSet<Object>() {{
                                add("INT");
                            }}, 6),
                            new BFiniteType("$anonType$20", new LinkedHashSet<Object>() {{
                                add("FLOAT");
                            }}, 6),
                            new BFiniteType("$anonType$22", new LinkedHashSet<Object>() {{
                                add("AVRO");
                            }}, 6),
                            new BFiniteType("$anonType$21", new LinkedHashSet<Object>() {{
                                add("CUSTOM");
                            }}, 6)
                        }, 6), "valueSerializerType", 1));
                    // This is a separate copy of the same six-way union for the key; the
                    // annotation pass in ballerina_kafka__init_ builds a third copy.
                    put("keySerializerType", new BField(new BUnionType(new BType[]{
                            new BFiniteType("$anonType$17", new LinkedHashSet<Object>() {{
                                add("BYTE_ARRAY");
                            }}, 6),
                            new BFiniteType("$anonType$18", new LinkedHashSet<Object>() {{
                                add("STRING");
                            }}, 6),
                            new BFiniteType("$anonType$19", new LinkedHashSet<Object>() {{
                                add("INT");
                            }}, 6),
                            new BFiniteType("$anonType$20", new LinkedHashSet<Object>() {{
                                add("FLOAT");
                            }}, 6),
                            new BFiniteType("$anonType$22", new LinkedHashSet<Object>() {{
                                add("AVRO");
                            }}, 6),
                            new BFiniteType("$anonType$21", new LinkedHashSet<Object>() {{
                                add("CUSTOM");
                            }}, 6)
                        }, 6), "keySerializerType", 1));
                    // Custom serializers use the Serializer object type, whose functions are set
                    // by $populate$type$Serializer.
                    put("valueSerializer", new BField($type$Serializer, "valueSerializer", 8193));
                    put("keySerializer", new BField($type$Serializer, "keySerializer", 8193));
                    put("schemaRegistryUrl", new BField(BTypes.typeString, "schemaRegistryUrl", 8193));
                    put("properties", new BField(new BMapType(BTypes.typeString), "properties", 8193));
                    put("bufferMemory", new BField(BTypes.typeInt, "bufferMemory", 8193));
                    put("retryCount", new BField(BTypes.typeInt, "retryCount", 8193));
                    put("batchSize", new BField(BTypes.typeInt, "batchSize", 8193));
                    put("linger", new BField(BTypes.typeInt, "linger", 8193));
                    put("sendBuffer", new BField(BTypes.typeInt, "sendBuffer", 8193));
                    put("receiveBuffer", new BField(BTypes.typeInt, "receiveBuffer", 8193));
                    put("maxRequestSize", new BField(BTypes.typeInt, "maxRequestSize", 8193));
                    put("reconnectBackoffTimeInMillis", new BField(BTypes.typeInt, "reconnectBackoffTimeInMillis", 8193));
                    put("reconnectBackoffMaxTimeInMillis", new BField(BTypes.typeInt, "reconnectBackoffMaxTimeInMillis", 8193));
                    put("retryBackoffTimeInMillis", new BField(BTypes.typeInt, "retryBackoffTimeInMillis", 8193));
                    put("maxBlock", new BField(BTypes.typeInt, "maxBlock", 8193));
                    put("requestTimeoutInMillis", new BField(BTypes.typeInt, "requestTimeoutInMillis", 8193));
                    put("metadataMaxAgeInMillis", new BField(BTypes.typeInt, "metadataMaxAgeInMillis", 8193));
                    put("metricsSampleWindowInMillis", new BField(BTypes.typeInt, "metricsSampleWindowInMillis", 8193));
                    put("metricsNumSamples", new BField(BTypes.typeInt, "metricsNumSamples", 8193));
                    put("maxInFlightRequestsPerConnection", new BField(BTypes.typeInt, "maxInFlightRequestsPerConnection", 8193));
                    put("connectionsMaxIdleTimeInMillis", new BField(BTypes.typeInt, "connectionsMaxIdleTimeInMillis", 8193));
                    put("transactionTimeoutInMillis", new BField(BTypes.typeInt, "transactionTimeoutInMillis", 8193));
                    // enableIdempotence is the only boolean in this record and has the same third
                    // argument as acks, compressionType and the two serializer type fields.
                    put("enableIdempotence", new BField(BTypes.typeBoolean, "enableIdempotence", 1));
                    put("secureSocket", new BField($type$SecureSocket, "secureSocket", 8193));
                    put("authenticationConfiguration", new BField($type$AuthenticationConfiguration, "authenticationConfiguration", 8193));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    /**
     * AvroRecord pairs a schema string with its data held as anydata.
     */
    public static void $populate$type$AvroRecord() {
		/*Populate field types*/
    	BRecordType recordType = (BRecordType) $type$AvroRecord;
        recordType.setFields(
                new LinkedHashMap<String, BField>() {{
                    put("schemaString", new BField(BTypes.typeString, "schemaString", 257));
                    put("dataRecord", new BField(BTypes.typeAnydata, "dataRecord", 257));
                    
                }}
       );
       recordType.restFieldType = null;
    }
    

    
    /**
     * Fills the Producer object type with six fields, initializers that take a
     * ProducerConfiguration, and six attached functions. Unlike Consumer, it has no
     * double-underscore lifecycle functions.
     */
    public static void $populate$type$Producer() {
    	BObjectType objectType = (BObjectType) $type$Producer;
		/*Populate object fields*/
        objectType.setFields(new LinkedHashMap<String, BField>() {{
                // producerConfig is a ProducerConfiguration-or-nil union, while Consumer's
                // consumerConfig has the record type alone.
                put("producerConfig", new BField(new BUnionType(new BType[]{
                        $type$ProducerConfiguration,
                        BTypes.typeNull
            }, 1), "producerConfig", 1));
                put("keySerializerType", new BField(BTypes.typeString, "keySerializerType", 1024));
                put("valueSerializerType", new BField(BTypes.typeString, "valueSerializerType", 1024));
                put("keySerializer", new BField(new BUnionType(new BType[]{
                        $type$Serializer,
                        BTypes.typeNull
            }, 1), "keySerializer", 1024));
                put("valueSerializer", new BField(new BUnionType(new BType[]{
                        $type$Serializer,
                        BTypes.typeNull
            }, 1), "valueSerializer", 1024));
                // connectorId is a string with the same third argument as producerConfig.
                put("connectorId", new BField(BTypes.typeString, "connectorId", 1));
    }});
    // As with Consumer, "$__init$" has to match the name that createObjectValue calls for
    // "Producer".
    objectType.setGeneratedInitializer(new AttachedFunction("$__init$", objectType, new BFunctionType(new BType[]{
        $type$ProducerConfiguration
    }, null, BTypes.typeNull), 9));
    objectType.setInitializer(new AttachedFunction("__init", objectType, new BFunctionType(new BType[] {
        $type$ProducerConfiguration
    }, null, BTypes.typeNull), 9) );
	
		/*Populate object functions*/
    	AttachedFunction[] attachedFunctions = new AttachedFunction[6];
        attachedFunctions[0] = new AttachedFunction("close", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        $type$ProducerError,
        BTypes.typeNull
    }, 5)), 65545);
    // commitConsumer takes a Consumer object, so Producer's functions depend on the Consumer type
    // made earlier. It returns ProducerError or nil.
    attachedFunctions[1] = new AttachedFunction("commitConsumer", objectType, new BFunctionType(new BType[]{
        $type$Consumer
    }, null, new BUnionType(new BType[]{
        $type$ProducerError,
        BTypes.typeNull
    }, 5)), 65545);
    // commitConsumerOffsets takes a PartitionOffset array and a string and returns ProducerError
    // or nil.
    attachedFunctions[2] = new AttachedFunction("commitConsumerOffsets", objectType, new BFunctionType(new BType[]{
        new BArrayType($type$PartitionOffset, -1),
        BTypes.typeString
    }, null, new BUnionType(new BType[]{
        $type$ProducerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[3] = new AttachedFunction("flushRecords", objectType, new BFunctionType(new BType[]{
    }, null, new BUnionType(new BType[]{
        $type$ProducerError,
        BTypes.typeNull
    }, 5)), 65545);
    attachedFunctions[4] = new AttachedFunction("getTopicPartitions", objectType, new BFunctionType(new BType[]{
        BTypes.typeString
    }, null, new BUnionType(new BType[]{
        new BArrayType($type$TopicPartition, -1),
        $type$ProducerError
    }, 4)), 65545);
    // send takes five parameters in order: anydata, a string, anydata-or-nil and two int-or-nil
    // values. Only the first two exclude nil.
    attachedFunctions[5] = new AttachedFunction("send", objectType, new BFunctionType(new BType[]{
        BTypes.typeAnydata,
        BTypes.typeString,
        new BUnionType(new BType[]{
            BTypes.typeAnydata,
            BTypes.typeNull
        }, 7),
        new BUnionType(new BType[]{
            BTypes.typeInt,
            BTypes.typeNull
        }, 7),
        new BUnionType(new BType[]{
            BTypes.typeInt,
            BTypes.typeNull
        }, 7)
    }, null, new BUnionType(new BType[]{
        $type$ProducerError,
        BTypes.typeNull
    }, 5)), 65545);

        // All six slots, 0 to 5, are filled before the array is attached.
        objectType.setAttachedFunctions(attachedFunctions);
    
    }
    

    
    /**
     * Serializer mirrors Deserializer: it has no fields, close returns nil, and serialize turns
     * any value into a byte array.
     */
    public static void $populate$type$Serializer() {
    	BObjectType objectType = (BObjectType) $type$Serializer;
		/*Populate object fields*/
        objectType.setFields(new LinkedHashMap<String, BField>() {{
    }});
	
		/*Populate object functions*/
    	AttachedFunction[] attachedFunctions = new AttachedFunction[2];
        attachedFunctions[0] = new AttachedFunction("close", objectType, new BFunctionType(new BType[]{
    }, null, BTypes.typeNull), 137);
    attachedFunctions[1] = new AttachedFunction("serialize", objectType, new BFunctionType(new BType[]{
        BTypes.typeAny
    }, null, new BArrayType(BTypes.typeByte, -1)), 137);

        objectType.setAttachedFunctions(attachedFunctions);
    
    }
    

    
    /**
     * Builds every type of the module in two passes, shells first and then their contents.
     * $createTypeInstances has to run first: each populate method casts a static field and calls a
     * setter on it, so running one while its field is null throws a NullPointerException.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$PartitionOffset();
        $populate$type$TopicPartition();
        $populate$type$SecureSocket();
        $populate$type$KeyStore();
        $populate$type$TrustStore();
        $populate$type$Protocols();
        $populate$type$AuthenticationConfiguration();
        $populate$type$ConsumerConfiguration();
        $populate$type$ConsumerRecord();
        $populate$type$AvroGenericRecord();
        $populate$type$Consumer();
        $populate$type$Deserializer();
        $populate$type$Detail();
        $populate$type$ConsumerError();
        $populate$type$ProducerError();
        $populate$type$AvroError();
        $populate$type$ProducerConfiguration();
        $populate$type$AvroRecord();
        $populate$type$Producer();
        $populate$type$Serializer();
    }
    

    public static Object $currentModuleInit(Strand strand) {
        // Types are created before the constants and before the value creator is registered, so
        // the creator's types are already set when it is registered.
        $createTypes();
        // The remaining statements only store strings, and these must stay in line with the
        // finite-type members above. DES_INT and SER_INT, for example, both hold "INT", a member
        // of both the deserializer and the serializer unions.
        STRING = "string"; INT = "int"; FLOAT = "float"; BYTE_ARRAY = "byte[]"; AVRO_RECORD = "AvroRecord"; ANY = "any";
        DES_BYTE_ARRAY = "BYTE_ARRAY"; DES_STRING = "STRING"; DES_INT = "INT"; DES_FLOAT = "FLOAT";
        DES_CUSTOM = "CUSTOM"; DES_AVRO = "AVRO";
        ISOLATION_COMMITTED = "read_committed"; ISOLATION_UNCOMMITTED = "read_uncommitted";
        ACKS_ALL = "all"; ACKS_NONE = "0"; ACKS_SINGLE = "1";
        SER_BYTE_ARRAY = "BYTE_ARRAY"; SER_STRING = "STRING"; SER_INT = "INT"; SER_FLOAT = "FLOAT";
        SER_CUSTOM = "CUSTOM"; SER_AVRO = "AVRO";
        COMPRESSION_NONE = "none"; COMPRESSION_GZIP = "gzip"; COMPRESSION_SNAPPY = "snappy";
        COMPRESSION_LZ4 = "lz4"; COMPRESSION_ZSTD = "zstd";
        // AUTH_SASL_PLAIN matches the single mechanism value of AuthenticationConfiguration. The
        // two PROTOCOL_ values match the union that only the annotation pass builds.
        AUTH_SASL_PLAIN = "PLAIN"; PROTOCOL_SASL_PLAINTEXT = "SASL_PLAINTEXT"; PROTOCOL_SASL_SSL = "SASL_SSL";
        // The error constants hold the same strings as the reasons of the three error types in
        // $createTypeInstances.
        CONSUMER_ERROR = "{ballerina/kafka}ConsumerError"; PRODUCER_ERROR = "{ballerina/kafka}ProducerError";
        AVRO_ERROR = "{ballerina/kafka}AvroError";

        // Registers a new instance under the same three package strings that every BPackage here
        // is built from, which is how createRecordValue and createObjectValue become reachable by
        // name.
        ValueCreator.addValueCreator("ballerina", "kafka", "", new ___init());
        
        // ballerina_kafka__init_ ignores this result; only a yield on the strand stops it from
        // moving on.
        return null;
    }

    // Stops this module and then its dependencies in reverse initialisation order.
    public static void $moduleStop() {
        // Stopping uses a new scheduler, separate from the one in main, and every stop function
        // below runs on it one at a time.
        Scheduler scheduler = new Scheduler(1, false);
        // This module's own stop runs first. Its declared return type is nil, and
        // ballerina_kafka__stop_ returns null.
        FutureValue kafkaFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_kafka__stop_, null, false), null, BTypes.typeNull);
        // Each stop strand gets its own 100-slot frame stack, like the init and start strands in
        // main.
        kafkaFuture.strand.frames = new Object[100];
        kafkaFuture.strand.scheduler.start();
        // A panic here is only logged, so the stop function of the next module still runs.
        if (kafkaFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(kafkaFuture.panic);
        }
        
        // The dependency stops follow, from system down to lang_annotations, and each is checked
        // for a panic in the same way.
        FutureValue systemFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_system__stop_, null, false), null, BTypes.typeNull);
        systemFuture.strand.frames = new Object[100];
        systemFuture.strand.scheduler.start();
        if (systemFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(systemFuture.panic);
        }
        
        FutureValue ioFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_io__stop_, null, false), null, BTypes.typeNull);
        ioFuture.strand.frames = new Object[100];
        ioFuture.strand.scheduler.start();
        if (ioFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(ioFuture.panic);
        }
        
        FutureValue javaFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_java__stop_, null, false), null, BTypes.typeNull);
        javaFuture.strand.frames = new Object[100];
        javaFuture.strand.scheduler.start();
        if (javaFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(javaFuture.panic);
        }
        
        FutureValue booleanFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_boolean__stop_, null, false), null, BTypes.typeNull);
        booleanFuture.strand.frames = new Object[100];
        booleanFuture.strand.scheduler.start();
        if (booleanFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(booleanFuture.panic);
        }
        
        FutureValue typedescFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_typedesc__stop_, null, false), null, BTypes.typeNull);
        typedescFuture.strand.frames = new Object[100];
        typedescFuture.strand.scheduler.start();
        if (typedescFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(typedescFuture.panic);
        }
        
        FutureValue xmlFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_xml__stop_, null, false), null, BTypes.typeNull);
        xmlFuture.strand.frames = new Object[100];
        xmlFuture.strand.scheduler.start();
        if (xmlFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(xmlFuture.panic);
        }
        
        FutureValue valueFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_value__stop_, null, false), null, BTypes.typeNull);
        valueFuture.strand.frames = new Object[100];
        valueFuture.strand.scheduler.start();
        if (valueFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(valueFuture.panic);
        }
        
        FutureValue tableFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_table__stop_, null, false), null, BTypes.typeNull);
        tableFuture.strand.frames = new Object[100];
        tableFuture.strand.scheduler.start();
        if (tableFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(tableFuture.panic);
        }
        
        FutureValue stringFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_string__stop_, null, false), null, BTypes.typeNull);
        stringFuture.strand.frames = new Object[100];
        stringFuture.strand.scheduler.start();
        if (stringFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(stringFuture.panic);
        }
        
        FutureValue streamFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_stream__stop_, null, false), null, BTypes.typeNull);
        streamFuture.strand.frames = new Object[100];
        streamFuture.strand.scheduler.start();
        if (streamFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(streamFuture.panic);
        }
        
        FutureValue objectFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_object__stop_, null, false), null, BTypes.typeNull);
        objectFuture.strand.frames = new Object[100];
        objectFuture.strand.scheduler.start();
        if (objectFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(objectFuture.panic);
        }
        
        FutureValue mapFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_map__stop_, null, false), null, BTypes.typeNull);
        mapFuture.strand.frames = new Object[100];
        mapFuture.strand.scheduler.start();
        if (mapFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(mapFuture.panic);
        }
        
        FutureValue intFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_int__stop_, null, false), null, BTypes.typeNull);
        intFuture.strand.frames = new Object[100];
        intFuture.strand.scheduler.start();
        if (intFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(intFuture.panic);
        }
        
        FutureValue futureFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_future__stop_, null, false), null, BTypes.typeNull);
        futureFuture.strand.frames = new Object[100];
        futureFuture.strand.scheduler.start();
        if (futureFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureFuture.panic);
        }
        
        FutureValue floatFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_float__stop_, null, false), null, BTypes.typeNull);
        floatFuture.strand.frames = new Object[100];
        floatFuture.strand.scheduler.start();
        if (floatFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(floatFuture.panic);
        }
        
        FutureValue errorFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_error__stop_, null, false), null, BTypes.typeNull);
        errorFuture.strand.frames = new Object[100];
        errorFuture.strand.scheduler.start();
        if (errorFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(errorFuture.panic);
        }
        
        FutureValue decimalFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_decimal__stop_, null, false), null, BTypes.typeNull);
        decimalFuture.strand.frames = new Object[100];
        decimalFuture.strand.scheduler.start();
        if (decimalFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(decimalFuture.panic);
        }
        
        FutureValue arrayFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_array__stop_, null, false), null, BTypes.typeNull);
        arrayFuture.strand.frames = new Object[100];
        arrayFuture.strand.scheduler.start();
        if (arrayFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(arrayFuture.panic);
        }
        
        FutureValue internalFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang___internal__stop_, null, false), null, BTypes.typeNull);
        internalFuture.strand.frames = new Object[100];
        internalFuture.strand.scheduler.start();
        if (internalFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(internalFuture.panic);
        }
        
        // lang_annotations is the first module that $moduleInit initialises and the last one
        // stopped here.
        FutureValue annotationsFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$ballerina_lang_annotations__stop_, null, false), null, BTypes.typeNull);
        annotationsFuture.strand.frames = new Object[100];
        annotationsFuture.strand.scheduler.start();
        if (annotationsFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(annotationsFuture.panic);
        }
        
    }

    /**
     * Runs this module's own init as a resumable state machine. State 1 builds the types and
     * constants, state 2 makes the annotation map, and state 5 processes annotations for each type
     * and returns null. The cases fall through into each other, so a fresh call at state 0 runs
     * every step in order, while a resumed call enters at the saved state.
     */
    public static Object ballerina_kafka__init_(Strand $strand$){
        // A cancelled strand is refused before any saved frame is read, so cancellation also stops
        // a resume.
        if($strand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue $annotData$ = null;
        Object $ret$ = null;
        int $yieldedStateIndex$ = 0;
        // On resume, the frame restores the return value, the annotation map and the state.
        if ($strand$.resumeIndex > 0) {
            // Frames form a stack in strand.frames, and a callee pushes its frame before its
            // caller does. If this function saves a frame at index 0 and $moduleInit then saves
            // its own at index 1, resumeIndex is 2. On resume, $moduleInit pre-decrements and
            // reads index 1, then calls this function, which reads index 0.
            ballerina_kafka__init_Frame frame = (ballerina_kafka__init_Frame) $strand$.frames[--$strand$.resumeIndex];
            $ret$ = frame._0;
            $annotData$ = frame._1;
            $yieldedStateIndex$ = frame.state;
        }
        // The loop body never repeats, because every path inside it either returns or breaks out
        // of l1.
        l1:
        while (true) {
            switch ($yieldedStateIndex$) {
                case 0: $yieldedStateIndex$ = 0;
                case 1: $yieldedStateIndex$ = 1;
                    // $currentModuleInit keeps no frame of its own, so a resume at state 1 runs it
                    // again from its first statement and builds all the types again.
                    $currentModuleInit($strand$);
					// Only a yield leaves at this point; the call's return value is never read.
					if ($strand$.isYielded()) {
                        break l1;
                    }
                case 2: $yieldedStateIndex$ = 2;
                    // The map is created empty, and this function adds no entries to it before the
                    // processAnnotations calls below.
                    $annotData$ = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    // The processAnnotations calls read the static field, while a saved frame
                    // keeps the local copy in _1.
                    $annotation_data = $annotData$;
                    $ret$ = null;
                // States 3 and 4 do no work of their own and fall straight through to state 5.
                case 3: $yieldedStateIndex$ = 3;
                case 4: $yieldedStateIndex$ = 4;
                case 5: $yieldedStateIndex$ = 5;
                    // Each named type is passed to processAnnotations along with the module's
                    // annotation map, in the order the types were created, with the anonymous
                    // unions placed among them.
                    AnnotationUtils.processAnnotations($annotation_data, $type$PartitionOffset);
                    AnnotationUtils.processAnnotations($annotation_data, $type$TopicPartition);
                    AnnotationUtils.processAnnotations($annotation_data, $type$SecureSocket);
                    AnnotationUtils.processAnnotations($annotation_data, $type$KeyStore);
                    AnnotationUtils.processAnnotations($annotation_data, $type$TrustStore);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Protocols);
                    AnnotationUtils.processAnnotations($annotation_data, $type$AuthenticationConfiguration);
                    // Anonymous union types are built anew here; annotation lookup goes by the
                    // type's name, not by its identity.
                    AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                            new BFiniteType("$anonType$29", new LinkedHashSet<Object>() {{
                                add("SASL_PLAINTEXT");
                            }}, 6),
                            new BFiniteType("$anonType$30", new LinkedHashSet<Object>() {{
                                add("SASL_SSL");
                            }}, 6)
                        }, 6));
                    AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerConfiguration);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerRecord);
                    AnnotationUtils.processAnnotations($annotation_data, $type$AvroGenericRecord);
                    // This six-way union equals the one built for keyDeserializerType and
                    // valueDeserializerType, finite type names included, but it is a separate
                    // object.
                    AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                            new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{
                                add("BYTE_ARRAY");
                            }}, 6),
                            new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{
                                add("STRING");
                            }}, 6),
                            new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{
                                add("INT");
                            }}, 6),
                            new BFiniteType("$anonType$9", new LinkedHashSet<Object>() {{
                                add("FLOAT");
                            }}, 6),
                            new BFiniteType("$anonType$11", new LinkedHashSet<Object>() {{
                                add("AVRO");
                            }}, 6),
                            new BFiniteType("$anonType$10", new LinkedHashSet<Object>() {{
                                add("CUSTOM");
                            }}, 6)
                        }, 6));
                    AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                            new BFiniteType("$anonType$12", new LinkedHashSet<Object>() {{
                                add("read_committed");
                            }}, 6),
                            new BFiniteType("$anonType$13", new LinkedHashSet<Object>() {{
                                add("read_uncommitted");
                            }}, 6)
                        }, 6));
                    AnnotationUtils.processAnnotations($annotation_data, $type$Consumer);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Deserializer);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Detail);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerError);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ProducerError);
                    AnnotationUtils.processAnnotations($annotation_data, $type$AvroError);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ProducerConfiguration);
                    AnnotationUtils.processAnnotations($annotation_data, $type$AvroRecord);
                    // The acks union is rebuilt here with the same names, $anonType$14 to
                    // $anonType$16, used in $populate$type$ProducerConfiguration.
                    AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                            new BFiniteType("$anonType$14", new LinkedHashSet<Object>() {{
                                add("all");
                            }}, 6),
                            new BFiniteType("$anonType$15", new LinkedHashSet<Object>() {{
                                add("0");
                            }}, 6),
                            new BFiniteType("$anonType$16", new LinkedHashSet<Object>() {{
                                add("1");
                            }}, 6)
                        }, 6));
                    // The serializer union keeps the names $anonType$17 to $anonType$22 and their
                    // order, which puts AVRO before CUSTOM as in the record fields.
                    AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                            new BFiniteType("$anonType$17", new LinkedHashSet<Object>() {{
                                add("BYTE_ARRAY");
                            }}, 6),
                            new BFiniteType("$anonType$18", new LinkedHashSet<Object>() {{
                                add("STRING");
                            }}, 6),
                            new BFiniteType("$anonType$19", new LinkedHashSet<Object>() {{
                                add("INT");
                            }}, 6),
                            new BFiniteType("$anonType$20", new LinkedHashSet<Object>() {{
                                add("FLOAT");
                            }}, 6),
                            new BFiniteType("$anonType$22", new LinkedHashSet<Object>() {{
                                add("AVRO");
                            }}, 6),
                            new BFiniteType("$anonType$21", new LinkedHashSet<Object>() {{
                                add("CUSTOM");
                            }}, 6)
                        }, 6));
                    AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                            new BFiniteType("$anonType$23", new LinkedHashSet<Object>() {{
                                add("none");
                            }}, 6),
                            new BFiniteType("$anonType$24", new LinkedHashSet<Object>() {{
                                add("gzip");
                            }}, 6),
                            new BFiniteType("$anonType$25", new LinkedHashSet<Object>() {{
                                add("snappy");
                            }}, 6),
                            new BFiniteType("$anonType$26", new LinkedHashSet<Object>() {{
                                add("lz4");
                            }}, 6),
                            new BFiniteType("$anonType$27", new LinkedHashSet<Object>() {{
                                add("zstd");
                            }}, 6)
                        }, 6));
                    AnnotationUtils.processAnnotations($annotation_data, $type$Producer);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Serializer);
					// $ret$ was set to null at state 2 and is not changed afterwards, so every
					// normal return from this point is null.
					return $ret$;
                // The default case covers any state outside 0 to 5 and leaves the loop for the
                // frame save below.
                default:
            	    break l1;
            }
        }
        // This is reached after a yield inside $currentModuleInit, or for an unknown state. It
        // saves the return value, the annotation map and the state.
        ballerina_kafka__init_Frame frame = new ballerina_kafka__init_Frame();
        // The frame is pushed at resumeIndex and the index is raised, so the next resume of this
        // function pops exactly this frame.
        frame._0 = $ret$;
        frame._1 = $annotData$;
        frame.state = $yieldedStateIndex$;
        $strand$.frames[$strand$.resumeIndex++] = frame;
        return $ret$;
    }


    /**
     * Runs this module's own start step, which does no work. A fresh call sets $ret$ to null,
     * leaves the loop at state 1 and returns null. A saved state of 1, 2 or 3 also leaves the loop
     * and returns the restored $ret$. Only a state outside 0 to 3 reaches the default case, which
     * pushes a frame.
     */
    public static Object ballerina_kafka__start_(Strand $strand$){
        if($strand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $ret$ = null;
        int $yieldedStateIndex$ = 0;
        // On resume it follows the same frame-stack rule as ballerina_kafka__init_, restoring
        // $ret$ and the state.
        if ($strand$.resumeIndex > 0) {
            ballerina_kafka__start_Frame frame = (ballerina_kafka__start_Frame) $strand$.frames[--$strand$.resumeIndex];
            $ret$ = frame._0;
            $yieldedStateIndex$ = frame.state;
        }
        l1:
        while (true) {
            switch ($yieldedStateIndex$) {
                case 0: $yieldedStateIndex$ = 0;
                    $ret$ = null;
                case 1: $yieldedStateIndex$ = 1;
	                break l1;
                case 2: $yieldedStateIndex$ = 2;
	                break l1;
                case 3: $yieldedStateIndex$ = 3;
	                break l1;
                default:
			        ballerina_kafka__start_Frame frame = new ballerina_kafka__start_Frame();
			        frame._0 = $ret$;
			        frame.state = $yieldedStateIndex$;
			        $strand$.frames[$strand$.resumeIndex++] = frame;
			        return $ret$;
            }
        }
        $yieldedStateIndex$ = 3;
        return $ret$;
    }


    /**
     * Has the same shape and result as ballerina_kafka__start_: a fresh call returns null without
     * doing any work. $moduleStop schedules it through $lambda$ballerina_kafka__stop_ as the first
     * stop.
     */
    public static Object ballerina_kafka__stop_(Strand $strand$){
        if($strand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $ret$ = null;
        int $yieldedStateIndex$ = 0;
        if ($strand$.resumeIndex > 0) {
            ballerina_kafka__stop_Frame frame = (ballerina_kafka__stop_Frame) $strand$.frames[--$strand$.resumeIndex];
            $ret$ = frame._0;
            $yieldedStateIndex$ = frame.state;
        }
        l1:
        while (true) {
            switch ($yieldedStateIndex$) {
                case 0: $yieldedStateIndex$ = 0;
                    $ret$ = null;
                case 1: $yieldedStateIndex$ = 1;
	                break l1;
                case 2: $yieldedStateIndex$ = 2;
	                break l1;
                case 3: $yieldedStateIndex$ = 3;
	                break l1;
                default:
			        ballerina_kafka__stop_Frame frame = new ballerina_kafka__stop_Frame();
			        frame._0 = $ret$;
			        frame.state = $yieldedStateIndex$;
			        $strand$.frames[$strand$.resumeIndex++] = frame;
			        return $ret$;
            }
        }
        $yieldedStateIndex$ = 3;
        return $ret$;
    }


    // Initialises the dependency modules and then this module; stops at the first error result
    // and saves its state in a frame when the strand yields.
    public static Object $moduleInit(Strand $strand$){
        // As in the other lifecycle functions, a cancelled strand is rejected before any resume.
        if($strand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // $isError$ is saved in the frame together with $ret$, so a resume that lands on a check
        // state reuses the earlier result.
        boolean $isError$ = false;
        Object $ret$ = null;
        int $yieldedStateIndex$ = 0;
        // Each dependency gets four state numbers: n for its call, n+1 for the error check, n+2
        // for the error return, and n+3 as a plain return. For lang_array these are 6, 7, 8 and 9.
        // A resume at 6 calls lang_array's init again, and that init then pops any frame it saved.
        if ($strand$.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) $strand$.frames[--$strand$.resumeIndex];
            $ret$ = frame._ret;
            $isError$ = frame._0;
            $yieldedStateIndex$ = frame.state;
        }
        // Case labels fall through in order, so a fresh call runs every dependency's init and then
        // this module's own, unless one of them returns an error or the strand yields.
        l1:
        while (true) {
            switch ($yieldedStateIndex$) {
                case 0: $yieldedStateIndex$ = 0;
                case 1: $yieldedStateIndex$ = 1;
	                // The lang_annotations init result is not stored, so it is never checked for
	                // an error; only a yield can stop the sequence at this call.
	                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_($strand$);
					// After any call, a yielded strand breaks out with that call's state still
					// set, so the resume makes the same call again instead of skipping ahead.
					if ($strand$.isYielded()) {
                        break l1;
                    }
                case 2: $yieldedStateIndex$ = 2;
	                $ret$ = ballerina.lang___internal.___init.ballerina_lang___internal__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                // $isError$ is true only when the dependency returned an error value. A
	                // nil or other result lets initialisation go on to the next module.
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 3: $yieldedStateIndex$ = 3;
					// An error from the dependency ends module init here and is returned.
					if ($isError$) {
                        // State 4 is set before the return, and no frame is pushed on this error
                        // path.
                        $yieldedStateIndex$ = 4;
						return $ret$;
                    }
                // State 6 starts the next dependency. The same call, check and return pattern
                // repeats every four states up to this module's own init at state 78.
                case 6: $yieldedStateIndex$ = 6;
	                $ret$ = ballerina.lang_array.___init.ballerina_lang_array__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 7: $yieldedStateIndex$ = 7;
					if ($isError$) {
                        $yieldedStateIndex$ = 8;
						return $ret$;
                    }
                case 10: $yieldedStateIndex$ = 10;
	                $ret$ = ballerina.lang_decimal.___init.ballerina_lang_decimal__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 11: $yieldedStateIndex$ = 11;
					if ($isError$) {
                        $yieldedStateIndex$ = 12;
						return $ret$;
                    }
                case 14: $yieldedStateIndex$ = 14;
	                $ret$ = ballerina.lang_error.___init.ballerina_lang_error__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 15: $yieldedStateIndex$ = 15;
					if ($isError$) {
                        $yieldedStateIndex$ = 16;
						return $ret$;
                    }
                // Worked case: if lang_float's init returns an error, $isError$ becomes true, case
                // 19 sets state 20 and returns that error. None of the later modules run,
                // including this module's own init at state 78.
                case 18: $yieldedStateIndex$ = 18;
	                $ret$ = ballerina.lang_float.___init.ballerina_lang_float__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 19: $yieldedStateIndex$ = 19;
					if ($isError$) {
                        $yieldedStateIndex$ = 20;
						return $ret$;
                    }
                case 22: $yieldedStateIndex$ = 22;
	                $ret$ = ballerina.lang_future.___init.ballerina_lang_future__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 23: $yieldedStateIndex$ = 23;
					if ($isError$) {
                        $yieldedStateIndex$ = 24;
						return $ret$;
                    }
                case 26: $yieldedStateIndex$ = 26;
	                $ret$ = ballerina.lang_int.___init.ballerina_lang_int__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 27: $yieldedStateIndex$ = 27;
					if ($isError$) {
                        $yieldedStateIndex$ = 28;
						return $ret$;
                    }
                case 30: $yieldedStateIndex$ = 30;
	                $ret$ = ballerina.lang_map.___init.ballerina_lang_map__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 31: $yieldedStateIndex$ = 31;
					if ($isError$) {
                        $yieldedStateIndex$ = 32;
						return $ret$;
                    }
                case 34: $yieldedStateIndex$ = 34;
	                $ret$ = ballerina.lang_object.___init.ballerina_lang_object__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 35: $yieldedStateIndex$ = 35;
					if ($isError$) {
                        $yieldedStateIndex$ = 36;
						return $ret$;
                    }
                case 38: $yieldedStateIndex$ = 38;
	                $ret$ = ballerina.lang_stream.___init.ballerina_lang_stream__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 39: $yieldedStateIndex$ = 39;
					if ($isError$) {
                        $yieldedStateIndex$ = 40;
						return $ret$;
                    }
                case 42: $yieldedStateIndex$ = 42;
	                $ret$ = ballerina.lang_string.___init.ballerina_lang_string__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 43: $yieldedStateIndex$ = 43;
					if ($isError$) {
                        $yieldedStateIndex$ = 44;
						return $ret$;
                    }
                case 46: $yieldedStateIndex$ = 46;
	                $ret$ = ballerina.lang_table.___init.ballerina_lang_table__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 47: $yieldedStateIndex$ = 47;
					if ($isError$) {
                        $yieldedStateIndex$ = 48;
						return $ret$;
                    }
                case 50: $yieldedStateIndex$ = 50;
	                $ret$ = ballerina.lang_value.___init.ballerina_lang_value__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 51: $yieldedStateIndex$ = 51;
					if ($isError$) {
                        $yieldedStateIndex$ = 52;
						return $ret$;
                    }
                case 54: $yieldedStateIndex$ = 54;
	                $ret$ = ballerina.lang_xml.___init.ballerina_lang_xml__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 55: $yieldedStateIndex$ = 55;
					if ($isError$) {
                        $yieldedStateIndex$ = 56;
						return $ret$;
                    }
                case 58: $yieldedStateIndex$ = 58;
	                $ret$ = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 59: $yieldedStateIndex$ = 59;
					if ($isError$) {
                        $yieldedStateIndex$ = 60;
						return $ret$;
                    }
                case 62: $yieldedStateIndex$ = 62;
	                $ret$ = ballerina.lang_boolean.___init.ballerina_lang_boolean__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 63: $yieldedStateIndex$ = 63;
					if ($isError$) {
                        $yieldedStateIndex$ = 64;
						return $ret$;
                    }
                case 66: $yieldedStateIndex$ = 66;
	                $ret$ = ballerina.java.___init.ballerina_java__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 67: $yieldedStateIndex$ = 67;
					if ($isError$) {
                        $yieldedStateIndex$ = 68;
						return $ret$;
                    }
                case 70: $yieldedStateIndex$ = 70;
	                $ret$ = ballerina.io.___init.ballerina_io__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 71: $yieldedStateIndex$ = 71;
					if ($isError$) {
                        $yieldedStateIndex$ = 72;
						return $ret$;
                    }
                case 74: $yieldedStateIndex$ = 74;
	                $ret$ = ballerina.system.___init.ballerina_system__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 75: $yieldedStateIndex$ = 75;
					if ($isError$) {
                        $yieldedStateIndex$ = 76;
						return $ret$;
                    }
                // This module's own init runs last, after every dependency has returned without an
                // error.
                case 78: $yieldedStateIndex$ = 78;
	                $ret$ = ballerina_kafka__init_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                // When ballerina_kafka__init_ returns null, this check is false and control
	                // reaches state 82.
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 79: $yieldedStateIndex$ = 79;
					if ($isError$) {
                        $yieldedStateIndex$ = 80;
						return $ret$;
                    }
                // State 82 returns the last result, which after a full run is the null from
                // ballerina_kafka__init_.
                case 82: $yieldedStateIndex$ = 82;
					return $ret$;
                // The terminal states are never saved to a frame; each one only hands back $ret$.
                case 4: $yieldedStateIndex$ = 4;
				return $ret$;
                case 5: $yieldedStateIndex$ = 5;
				return $ret$;
                case 8: $yieldedStateIndex$ = 8;
				return $ret$;
                case 9: $yieldedStateIndex$ = 9;
				return $ret$;
                case 12: $yieldedStateIndex$ = 12;
				return $ret$;
                case 13: $yieldedStateIndex$ = 13;
				return $ret$;
                case 16: $yieldedStateIndex$ = 16;
				return $ret$;
                case 17: $yieldedStateIndex$ = 17;
				return $ret$;
                case 20: $yieldedStateIndex$ = 20;
				return $ret$;
                case 21: $yieldedStateIndex$ = 21;
				return $ret$;
                case 24: $yieldedStateIndex$ = 24;
				return $ret$;
                case 25: $yieldedStateIndex$ = 25;
				return $ret$;
                case 28: $yieldedStateIndex$ = 28;
				return $ret$;
                case 29: $yieldedStateIndex$ = 29;
				return $ret$;
                case 32: $yieldedStateIndex$ = 32;
				return $ret$;
                case 33: $yieldedStateIndex$ = 33;
				return $ret$;
                case 36: $yieldedStateIndex$ = 36;
				return $ret$;
                case 37: $yieldedStateIndex$ = 37;
				return $ret$;
                case 40: $yieldedStateIndex$ = 40;
				return $ret$;
                case 41: $yieldedStateIndex$ = 41;
				return $ret$;
                case 44: $yieldedStateIndex$ = 44;
				return $ret$;
                case 45: $yieldedStateIndex$ = 45;
				return $ret$;
                case 48: $yieldedStateIndex$ = 48;
				return $ret$;
                case 49: $yieldedStateIndex$ = 49;
				return $ret$;
                case 52: $yieldedStateIndex$ = 52;
				return $ret$;
                case 53: $yieldedStateIndex$ = 53;
				return $ret$;
                case 56: $yieldedStateIndex$ = 56;
				return $ret$;
                case 57: $yieldedStateIndex$ = 57;
				return $ret$;
                case 60: $yieldedStateIndex$ = 60;
				return $ret$;
                case 61: $yieldedStateIndex$ = 61;
				return $ret$;
                case 64: $yieldedStateIndex$ = 64;
				return $ret$;
                case 65: $yieldedStateIndex$ = 65;
				return $ret$;
                case 68: $yieldedStateIndex$ = 68;
				return $ret$;
                case 69: $yieldedStateIndex$ = 69;
				return $ret$;
                case 72: $yieldedStateIndex$ = 72;
				return $ret$;
                case 73: $yieldedStateIndex$ = 73;
				return $ret$;
                case 76: $yieldedStateIndex$ = 76;
				return $ret$;
                case 77: $yieldedStateIndex$ = 77;
				return $ret$;
                case 80: $yieldedStateIndex$ = 80;
				return $ret$;
                case 81: $yieldedStateIndex$ = 81;
				return $ret$;
                // The default case is reached only for a state number not listed above. It pushes
                // a frame and returns $ret$.
                default:
			        $moduleInitFrame frame = new $moduleInitFrame();
			        frame._ret = $ret$;
			        frame._0 = $isError$;
			        frame.state = $yieldedStateIndex$;
			        $strand$.frames[$strand$.resumeIndex++] = frame;
			        return $ret$;
            }
        }
        // This point is reached only by break l1 after a yield. The frame keeps $ret$, $isError$
        // and the state of the call that yielded, and it is pushed above any frame the callee
        // saved.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = $ret$;
        frame._0 = $isError$;
        frame.state = $yieldedStateIndex$;
        $strand$.frames[$strand$.resumeIndex++] = frame;
        return $ret$;
    }


    // Starts the dependency modules and then this module; stops at the first error result
    // and saves its state in a frame when the strand yields.
    public static Object $moduleStart(Strand $strand$){
        // The frame restored below is cast to $moduleStartFrame, so this function may only resume
        // frames that it pushed itself.
        if($strand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean $isError$ = false;
        Object $ret$ = null;
        int $yieldedStateIndex$ = 0;
        if ($strand$.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) $strand$.frames[--$strand$.resumeIndex];
            $ret$ = frame._ret;
            $isError$ = frame._0;
            $yieldedStateIndex$ = frame.state;
        }
        l1:
        while (true) {
            switch ($yieldedStateIndex$) {
                case 0: $yieldedStateIndex$ = 0;
                case 1: $yieldedStateIndex$ = 1;
	                // The lang_annotations start result is dropped, as its init result is in
	                // $moduleInit, so this call can only stop the sequence by yielding.
	                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
                case 2: $yieldedStateIndex$ = 2;
	                // The state numbers and error checks mirror $moduleInit exactly, with each
	                // dependency's start function in place of its init.
	                $ret$ = ballerina.lang___internal.___init.ballerina_lang___internal__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 3: $yieldedStateIndex$ = 3;
					if ($isError$) {
                        $yieldedStateIndex$ = 4;
						return $ret$;
                    }
                case 6: $yieldedStateIndex$ = 6;
	                $ret$ = ballerina.lang_array.___init.ballerina_lang_array__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 7: $yieldedStateIndex$ = 7;
					if ($isError$) {
                        $yieldedStateIndex$ = 8;
						return $ret$;
                    }
                case 10: $yieldedStateIndex$ = 10;
	                $ret$ = ballerina.lang_decimal.___init.ballerina_lang_decimal__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 11: $yieldedStateIndex$ = 11;
					if ($isError$) {
                        $yieldedStateIndex$ = 12;
						return $ret$;
                    }
                case 14: $yieldedStateIndex$ = 14;
	                $ret$ = ballerina.lang_error.___init.ballerina_lang_error__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 15: $yieldedStateIndex$ = 15;
					if ($isError$) {
                        $yieldedStateIndex$ = 16;
						return $ret$;
                    }
                case 18: $yieldedStateIndex$ = 18;
	                $ret$ = ballerina.lang_float.___init.ballerina_lang_float__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 19: $yieldedStateIndex$ = 19;
					if ($isError$) {
                        $yieldedStateIndex$ = 20;
						return $ret$;
                    }
                case 22: $yieldedStateIndex$ = 22;
	                $ret$ = ballerina.lang_future.___init.ballerina_lang_future__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 23: $yieldedStateIndex$ = 23;
					if ($isError$) {
                        $yieldedStateIndex$ = 24;
						return $ret$;
                    }
                case 26: $yieldedStateIndex$ = 26;
	                $ret$ = ballerina.lang_int.___init.ballerina_lang_int__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 27: $yieldedStateIndex$ = 27;
					if ($isError$) {
                        $yieldedStateIndex$ = 28;
						return $ret$;
                    }
                case 30: $yieldedStateIndex$ = 30;
	                $ret$ = ballerina.lang_map.___init.ballerina_lang_map__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 31: $yieldedStateIndex$ = 31;
					if ($isError$) {
                        $yieldedStateIndex$ = 32;
						return $ret$;
                    }
                case 34: $yieldedStateIndex$ = 34;
	                $ret$ = ballerina.lang_object.___init.ballerina_lang_object__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 35: $yieldedStateIndex$ = 35;
					if ($isError$) {
                        $yieldedStateIndex$ = 36;
						return $ret$;
                    }
                case 38: $yieldedStateIndex$ = 38;
	                $ret$ = ballerina.lang_stream.___init.ballerina_lang_stream__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 39: $yieldedStateIndex$ = 39;
					if ($isError$) {
                        $yieldedStateIndex$ = 40;
						return $ret$;
                    }
                case 42: $yieldedStateIndex$ = 42;
	                $ret$ = ballerina.lang_string.___init.ballerina_lang_string__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 43: $yieldedStateIndex$ = 43;
					if ($isError$) {
                        $yieldedStateIndex$ = 44;
						return $ret$;
                    }
                case 46: $yieldedStateIndex$ = 46;
	                $ret$ = ballerina.lang_table.___init.ballerina_lang_table__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 47: $yieldedStateIndex$ = 47;
					if ($isError$) {
                        $yieldedStateIndex$ = 48;
						return $ret$;
                    }
                case 50: $yieldedStateIndex$ = 50;
	                $ret$ = ballerina.lang_value.___init.ballerina_lang_value__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 51: $yieldedStateIndex$ = 51;
					if ($isError$) {
                        $yieldedStateIndex$ = 52;
						return $ret$;
                    }
                case 54: $yieldedStateIndex$ = 54;
	                $ret$ = ballerina.lang_xml.___init.ballerina_lang_xml__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 55: $yieldedStateIndex$ = 55;
					if ($isError$) {
                        $yieldedStateIndex$ = 56;
						return $ret$;
                    }
                case 58: $yieldedStateIndex$ = 58;
	                $ret$ = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 59: $yieldedStateIndex$ = 59;
					if ($isError$) {
                        $yieldedStateIndex$ = 60;
						return $ret$;
                    }
                case 62: $yieldedStateIndex$ = 62;
	                $ret$ = ballerina.lang_boolean.___init.ballerina_lang_boolean__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 63: $yieldedStateIndex$ = 63;
					if ($isError$) {
                        $yieldedStateIndex$ = 64;
						return $ret$;
                    }
                case 66: $yieldedStateIndex$ = 66;
	                $ret$ = ballerina.java.___init.ballerina_java__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 67: $yieldedStateIndex$ = 67;
					if ($isError$) {
                        $yieldedStateIndex$ = 68;
						return $ret$;
                    }
                case 70: $yieldedStateIndex$ = 70;
	                $ret$ = ballerina.io.___init.ballerina_io__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 71: $yieldedStateIndex$ = 71;
					if ($isError$) {
                        $yieldedStateIndex$ = 72;
						return $ret$;
                    }
                case 74: $yieldedStateIndex$ = 74;
	                $ret$ = ballerina.system.___init.ballerina_system__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 75: $yieldedStateIndex$ = 75;
					if ($isError$) {
                        $yieldedStateIndex$ = 76;
						return $ret$;
                    }
                // This module's own start runs last and returns null, as ballerina_kafka__start_
                // shows, so the check after it is false.
                case 78: $yieldedStateIndex$ = 78;
	                $ret$ = ballerina_kafka__start_($strand$);
					if ($strand$.isYielded()) {
                        break l1;
                    }
	                $isError$ = TypeChecker.checkIsType($ret$, BTypes.typeError);
                case 79: $yieldedStateIndex$ = 79;
					if ($isError$) {
                        $yieldedStateIndex$ = 80;
						return $ret$;
                    }
                // The result returned here becomes startFuture.result in main, which passes it to
                // the runtime before stopping listeners.
                case 82: $yieldedStateIndex$ = 82;
					return $ret$;
                case 4: $yieldedStateIndex$ = 4;
				return $ret$;
                case 5: $yieldedStateIndex$ = 5;
				return $ret$;
                case 8: $yieldedStateIndex$ = 8;
				return $ret$;
                case 9: $yieldedStateIndex$ = 9;
				return $ret$;
                case 12: $yieldedStateIndex$ = 12;
				return $ret$;
                case 13: $yieldedStateIndex$ = 13;
				return $ret$;
                case 16: $yieldedStateIndex$ = 16;
				return $ret$;
                case 17: $yieldedStateIndex$ = 17;
				return $ret$;
                case 20: $yieldedStateIndex$ = 20;
				return $ret$;
                case 21: $yieldedStateIndex$ = 21;
				return $ret$;
                case 24: $yieldedStateIndex$ = 24;
				return $ret$;
                case 25: $yieldedStateIndex$ = 25;
				return $ret$;
                case 28: $yieldedStateIndex$ = 28;
				return $ret$;
                case 29: $yieldedStateIndex$ = 29;
				return $ret$;
                case 32: $yieldedStateIndex$ = 32;
				return $ret$;
                case 33: $yieldedStateIndex$ = 33;
				return $ret$;
                case 36: $yieldedStateIndex$ = 36;
				return $ret$;
                case 37: $yieldedStateIndex$ = 37;
				return $ret$;
                case 40: $yieldedStateIndex$ = 40;
				return $ret$;
                case 41: $yieldedStateIndex$ = 41;
				return $ret$;
                case 44: $yieldedStateIndex$ = 44;
				return $ret$;
                case 45: $yieldedStateIndex$ = 45;
				return $ret$;
                case 48: $yieldedStateIndex$ = 48;
				return $ret$;
                case 49: $yieldedStateIndex$ = 49;
				return $ret$;
                case 52: $yieldedStateIndex$ = 52;
				return $ret$;
                case 53: $yieldedStateIndex$ = 53;
				return $ret$;
                case 56: $yieldedStateIndex$ = 56;
				return $ret$;
                case 57: $yieldedStateIndex$ = 57;
				return $ret$;
                case 60: $yieldedStateIndex$ = 60;
				return $ret$;
                case 61: $yieldedStateIndex$ = 61;
				return $ret$;
                case 64: $yieldedStateIndex$ = 64;
				return $ret$;
                case 65: $yieldedStateIndex$ = 65;
				return $ret$;
                case 68: $yieldedStateIndex$ = 68;
				return $ret$;
                case 69: $yieldedStateIndex$ = 69;
				return $ret$;
                case 72: $yieldedStateIndex$ = 72;
				return $ret$;
                case 73: $yieldedStateIndex$ = 73;
				return $ret$;
                case 76: $yieldedStateIndex$ = 76;
				return $ret$;
                case 77: $yieldedStateIndex$ = 77;
				return $ret$;
                case 80: $yieldedStateIndex$ = 80;
				return $ret$;
                case 81: $yieldedStateIndex$ = 81;
				return $ret$;
                // As in $moduleInit, an unlisted state pushes a frame instead of running any start
                // function.
                default:
			        $moduleStartFrame frame = new $moduleStartFrame();
			        frame._ret = $ret$;
			        frame._0 = $isError$;
			        frame.state = $yieldedStateIndex$;
			        $strand$.frames[$strand$.resumeIndex++] = frame;
			        return $ret$;
            }
        }
        // This point is reached only after a yield. The pushed frame lets the next resume re-enter
        // at the call that yielded.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = $ret$;
        frame._0 = $isError$;
        frame.state = $yieldedStateIndex$;
        $strand$.frames[$strand$.resumeIndex++] = frame;
        return $ret$;
    }


}
