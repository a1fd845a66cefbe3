/*
 * Keeps a producer configuration record as a map whose known keys live in Java fields instead of
 * in the inherited MapValueImpl storage. Most keys are optional and have a companion `$isPresent`
 * flag, and get, containsKey, entrySet, values, size, getKeys and remove all read these flags, so
 * an optional key that was never stored, or was removed, acts as absent. Six keys
 * (bootstrapServers, acks, compressionType, valueSerializerType, keySerializerType,
 * enableIdempotence) are always reported as present. Any other key falls through to the inherited
 * map, and entrySet, values and getKeys list the inherited entries after the field-backed ones.
 * The static init routine, reached through $init, stores default values for five of the fields and
 * follows the strand's suspend and resume frame protocol.
 */
package ballerina.kafka;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Map of field-backed record entries; K and V are cast to and from String keys and field values,
 * so callers must use String keys and values of the matching Java type for each known field.
 */
public class $value$ProducerConfiguration<K, V> extends MapValueImpl<K, V>  implements MapValue<K, V> {

    /**
     * Always-present key with no flag; until a value is stored it holds null, and get, entrySet
     * and values still report it (with null).
     */
    String bootstrapServers;
    /**
     * Held as Object because the stored value has a finite Ballerina type rather than a plain Java
     * type; the init routine fills it with its default, which has been cast-checked against a
     * single-member finite type.
     */
    Object acks;
    Object compressionType;
    String clientId;
    /**
     * Each optional field is paired with a flag like this one; the flag, not the field's content,
     * decides whether the key exists, so a field can hold a value while its key is reported as
     * absent.
     */
    boolean clientId$isPresent;
    String metricsRecordingLevel;
    boolean metricsRecordingLevel$isPresent;
    String metricReporterClasses;
    boolean metricReporterClasses$isPresent;
    String partitionerClass;
    boolean partitionerClass$isPresent;
    String interceptorClasses;
    boolean interceptorClasses$isPresent;
    String transactionalId;
    boolean transactionalId$isPresent;
    /**
     * Like acks, holds a value cast-checked against a finite type; the init routine sets it, and
     * it cannot be removed.
     */
    Object valueSerializerType;
    Object keySerializerType;
    /**
     * Serializer objects are stored as Ballerina ObjectValue instances; putValue casts to
     * ObjectValue, so a value of another type fails with ClassCastException.
     */
    ObjectValue valueSerializer;
    boolean valueSerializer$isPresent;
    ObjectValue keySerializer;
    boolean keySerializer$isPresent;
    String schemaRegistryUrl;
    boolean schemaRegistryUrl$isPresent;
    /**
     * Nested map value; putValue casts the incoming value to MapValue, and remove sets the field
     * back to null along with clearing the flag.
     */
    MapValue properties;
    boolean properties$isPresent;
    /**
     * Numeric fields are primitive long, so absence cannot be shown by null; only the flag marks
     * them unset, and the field defaults to 0 before any store.
     */
    long bufferMemory;
    boolean bufferMemory$isPresent;
    long retryCount;
    boolean retryCount$isPresent;
    long batchSize;
    boolean batchSize$isPresent;
    long linger;
    boolean linger$isPresent;
    long sendBuffer;
    boolean sendBuffer$isPresent;
    long receiveBuffer;
    boolean receiveBuffer$isPresent;
    long maxRequestSize;
    boolean maxRequestSize$isPresent;
    long reconnectBackoffTimeInMillis;
    boolean reconnectBackoffTimeInMillis$isPresent;
    long reconnectBackoffMaxTimeInMillis;
    boolean reconnectBackoffMaxTimeInMillis$isPresent;
    long retryBackoffTimeInMillis;
    boolean retryBackoffTimeInMillis$isPresent;
    long maxBlock;
    boolean maxBlock$isPresent;
    long requestTimeoutInMillis;
    boolean requestTimeoutInMillis$isPresent;
    long metadataMaxAgeInMillis;
    boolean metadataMaxAgeInMillis$isPresent;
    long metricsSampleWindowInMillis;
    boolean metricsSampleWindowInMillis$isPresent;
    long metricsNumSamples;
    boolean metricsNumSamples$isPresent;
    long maxInFlightRequestsPerConnection;
    boolean maxInFlightRequestsPerConnection$isPresent;
    long connectionsMaxIdleTimeInMillis;
    boolean connectionsMaxIdleTimeInMillis$isPresent;
    long transactionTimeoutInMillis;
    boolean transactionTimeoutInMillis$isPresent;
    /**
     * Always-present boolean with no flag; it starts false as a Java default and the init routine
     * also stores false explicitly.
     */
    boolean enableIdempotence;
    /**
     * Record-typed sub-configuration kept as a MapValue and reported only while its flag is set.
     */
    MapValue secureSocket;
    boolean secureSocket$isPresent;
    MapValue authenticationConfiguration;
    boolean authenticationConfiguration$isPresent;

    /**
     * Runs the record's default-value initialiser as a resumable strand function: it restores
     * locals from a saved frame when the strand is resuming, runs the body for state 0, and saves
     * a frame only in the default branch of the state switch. Returns result, which the body
     * leaves null.
     */
    public static Object ProducerConfiguration__init_(Strand __strand, MapValue self) {
        // A cancelled strand stops before any default is written, so a cancelled init leaves the
        // record without its defaults.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals exist only so they can be saved into and restored from the frame; the state
        // 0 body does not read or write any of them.
        Object temp2 = null;
        Object temp3 = null;
        String temp4 = null;
        String temp6 = null;
        Object temp7 = null;
        Object temp8 = null;
        String temp9 = null;
        String temp11 = null;
        Object temp12 = null;
        Object temp13 = null;
        String temp14 = null;
        String temp16 = null;
        Object temp17 = null;
        Object temp18 = null;
        String temp19 = null;
        String temp21 = null;
        boolean temp22 = false;
        String temp24 = null;
        // result is what the method returns on every path; state chooses the switch branch and is
        // 0 on a fresh call.
        Object result = null;
        int state = 0;
        // restore locals from the suspended frame when resuming
        if (__strand.resumeIndex > 0) {
            // The cast needs the top frame to have been pushed by this same function; a frame of
            // another type here throws ClassCastException.
            ProducerConfiguration__init_Frame frame = (ProducerConfiguration__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            temp2 = frame._2;
            temp3 = frame._3;
            temp4 = frame._4;
            temp6 = frame._6;
            temp7 = frame._7;
            temp8 = frame._8;
            temp9 = frame._9;
            temp11 = frame._11;
            temp12 = frame._12;
            temp13 = frame._13;
            temp14 = frame._14;
            temp16 = frame._16;
            temp17 = frame._17;
            temp18 = frame._18;
            temp19 = frame._19;
            temp21 = frame._21;
            temp22 = frame._22;
            temp24 = frame._24;
            // Restoring state last means the switch below resumes at the branch that was running
            // when the frame was saved.
            state = frame.state;
        }
        // Case 0 carries no break, so after writing the defaults control falls into case 1 and
        // leaves the switch; cases 1 to 3 all just break and return result.
        switch (state) {
            case 0:
                {
                    // A LinkedHashSet holding the single default lets the finite type below accept
                    // exactly that one value, so the checkCast passes only for the literal being
                    // stored.
                    Set<Object> acksValues = new LinkedHashSet<>();
                    acksValues.add("1");
                    // Each default is cast-checked against its finite type before the map store,
                    // so a mismatch between literal and type fails with a runtime error instead of
                    // writing the field.
                    MapUtils.handleMapStore(self, "acks",
                            TypeChecker.checkCast("1", new BFiniteType("$anonType$16", acksValues, 6)));
                    // Same single-member finite-type pattern as for acks, applied to the
                    // compression type default.
                    Set<Object> compressionTypeValues = new LinkedHashSet<>();
                    compressionTypeValues.add("none");
                    MapUtils.handleMapStore(self, "compressionType",
                            TypeChecker.checkCast("none",
                                    new BFiniteType("$anonType$23", compressionTypeValues, 6)));
                    // Both serializer-type defaults are built with the same type name and the same
                    // single literal, each from its own value set.
                    Set<Object> valueSerializerTypeValues = new LinkedHashSet<>();
                    valueSerializerTypeValues.add("BYTE_ARRAY");
                    MapUtils.handleMapStore(self, "valueSerializerType",
                            TypeChecker.checkCast("BYTE_ARRAY",
                                    new BFiniteType("$anonType$17", valueSerializerTypeValues, 6)));
                    Set<Object> keySerializerTypeValues = new LinkedHashSet<>();
                    keySerializerTypeValues.add("BYTE_ARRAY");
                    MapUtils.handleMapStore(self, "keySerializerType",
                            TypeChecker.checkCast("BYTE_ARRAY",
                                    new BFiniteType("$anonType$17", keySerializerTypeValues, 6)));
                    // enableIdempotence is stored as a boxed false with no finite-type check;
                    // putValue later unboxes it as a Boolean.
                    MapUtils.handleMapStore(self, "enableIdempotence", false);
                    // The body leaves result null, so a completed init returns null.
                    result = null;
                }
            case 1:
                {
                    break;
                }
            case 2:
                {
                    break;
                }
            // States 1 to 3 need no work on resume and return result directly.
            case 3:
                break;
            // Reached only when the state restored from a frame lies outside 0 to 3, since state
            // is otherwise only ever 0 here; it packs every local and the state into a new frame
            // so the call can be resumed later.
            default:
                {
                    // save locals so the function can be resumed later
                    ProducerConfiguration__init_Frame frame = new ProducerConfiguration__init_Frame();
                    frame._1 = result;
                    frame.$__self = self;
                    frame._2 = temp2;
                    frame._3 = temp3;
                    frame._4 = temp4;
                    frame._6 = temp6;
                    frame._7 = temp7;
                    frame._8 = temp8;
                    frame._9 = temp9;
                    frame._11 = temp11;
                    frame._12 = temp12;
                    frame._13 = temp13;
                    frame._14 = temp14;
                    frame._16 = temp16;
                    frame._17 = temp17;
                    frame._18 = temp18;
                    frame._19 = temp19;
                    frame._21 = temp21;
                    frame._22 = temp22;
                    frame._24 = temp24;
                    frame.state = state;
                    // Pushing at resumeIndex and then incrementing is the mirror of the
                    // pre-decrement on restore, keeping the frame stack balanced.
                    __strand.frames[__strand.resumeIndex++] = frame;
                    // Returning here hands control back to the scheduler with the frame pushed;
                    // the next call with resumeIndex above 0 picks it up.
                    return result;
                }
        }
        return result;
    }

    @Override
    public V get(Object key) {
        // Keys are cast to String before the switch, so a non-String key throws ClassCastException
        // and a null key throws NullPointerException at the switch.
        String fieldName = (String) key;
        switch (fieldName) {
            // Always-present fields return their content without any flag check, which is null for
            // bootstrapServers until a value is stored.
            case "bootstrapServers":
                return (V) this.bootstrapServers;
            case "acks":
                return (V) acks;
            case "compressionType":
                return (V) compressionType;
            case "clientId":
                // Optional keys answer null while their flag is clear, even if the field still
                // holds an old value, so callers cannot tell an absent key from a stored null
                // through get alone.
                if (!clientId$isPresent) {
                    return null;
                }
                return (V) this.clientId;
            case "metricsRecordingLevel":
                if (!metricsRecordingLevel$isPresent) {
                    return null;
                }
                return (V) this.metricsRecordingLevel;
            case "metricReporterClasses":
                if (!metricReporterClasses$isPresent) {
                    return null;
                }
                return (V) this.metricReporterClasses;
            case "partitionerClass":
                if (!partitionerClass$isPresent) {
                    return null;
                }
                return (V) this.partitionerClass;
            case "interceptorClasses":
                if (!interceptorClasses$isPresent) {
                    return null;
                }
                return (V) this.interceptorClasses;
            case "transactionalId":
                if (!transactionalId$isPresent) {
                    return null;
                }
                return (V) this.transactionalId;
            case "valueSerializerType":
                return (V) valueSerializerType;
            case "keySerializerType":
                return (V) keySerializerType;
            case "valueSerializer":
                if (!valueSerializer$isPresent) {
                    return null;
                }
                return (V) this.valueSerializer;
            case "keySerializer":
                if (!keySerializer$isPresent) {
                    return null;
                }
                return (V) this.keySerializer;
            case "schemaRegistryUrl":
                if (!schemaRegistryUrl$isPresent) {
                    return null;
                }
                return (V) this.schemaRegistryUrl;
            case "properties":
                if (!properties$isPresent) {
                    return null;
                }
                return (V) this.properties;
            // For long fields the flag is essential, since the primitive cannot be null; with the
            // flag clear get returns null instead of the field's content, which may be 0 or a
            // value left from before a remove.
            case "bufferMemory":
                if (!bufferMemory$isPresent) {
                    return null;
                }
                // The primitive is boxed on each read, so callers receive a Long rather than a
                // shared object.
                return (V) Long.valueOf(this.bufferMemory);
            case "retryCount":
                if (!retryCount$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.retryCount);
            case "batchSize":
                if (!batchSize$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.batchSize);
            case "linger":
                if (!linger$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.linger);
            case "sendBuffer":
                if (!sendBuffer$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.sendBuffer);
            case "receiveBuffer":
                if (!receiveBuffer$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.receiveBuffer);
            case "maxRequestSize":
                if (!maxRequestSize$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.maxRequestSize);
            case "reconnectBackoffTimeInMillis":
                if (!reconnectBackoffTimeInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.reconnectBackoffTimeInMillis);
            case "reconnectBackoffMaxTimeInMillis":
                if (!reconnectBackoffMaxTimeInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.reconnectBackoffMaxTimeInMillis);
            case "retryBackoffTimeInMillis":
                if (!retryBackoffTimeInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.retryBackoffTimeInMillis);
            case "maxBlock":
                if (!maxBlock$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.maxBlock);
            case "requestTimeoutInMillis":
                if (!requestTimeoutInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.requestTimeoutInMillis);
            case "metadataMaxAgeInMillis":
                if (!metadataMaxAgeInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.metadataMaxAgeInMillis);
            case "metricsSampleWindowInMillis":
                if (!metricsSampleWindowInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.metricsSampleWindowInMillis);
            case "metricsNumSamples":
                if (!metricsNumSamples$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.metricsNumSamples);
            case "maxInFlightRequestsPerConnection":
                if (!maxInFlightRequestsPerConnection$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.maxInFlightRequestsPerConnection);
            case "connectionsMaxIdleTimeInMillis":
                if (!connectionsMaxIdleTimeInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.connectionsMaxIdleTimeInMillis);
            case "transactionTimeoutInMillis":
                if (!transactionTimeoutInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.transactionTimeoutInMillis);
            case "enableIdempotence":
                // Boxed on read like the longs, but with no flag, so this key always yields TRUE
                // or FALSE.
                return (V) Boolean.valueOf(this.enableIdempotence);
            case "secureSocket":
                if (!secureSocket$isPresent) {
                    return null;
                }
                return (V) this.secureSocket;
            case "authenticationConfiguration":
                if (!authenticationConfiguration$isPresent) {
                    return null;
                }
                return (V) this.authenticationConfiguration;
            // Only keys that are not record fields reach the inherited lookup; a field name never
            // reaches it, even while absent.
            default:
                break;
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        // Dispatches on the key name to write the backing field; any key that is not a field name
        // is passed to the inherited storage at the end.
        String fieldName = (String) key;
        switch (fieldName) {
            case "bootstrapServers": {
                String oldValue = this.bootstrapServers;
                // The cast enforces the field's Java type; a value of another type throws
                // ClassCastException before the field changes.
                this.bootstrapServers = (String) value;
                return (V) oldValue;
            }
            case "acks":{
                Object oldValue = this.acks;
                // Finite-typed values are kept as Object and no type check is done here.
                this.acks = value;
                return (V) oldValue;
            }
            case "compressionType":{
                Object oldValue = this.compressionType;
                this.compressionType = value;
                return (V) oldValue;
            }
            case "clientId": {
                // The returned old value is the field's previous content, which may be null when
                // the key was absent.
                String oldValue = this.clientId;
                this.clientId = (String) value;
                // Every store into an optional field sets its flag, so storing a null value still
                // makes the key present with a null value.
                clientId$isPresent = true;
                return (V) oldValue;
            }
            case "metricsRecordingLevel": {
                String oldValue = this.metricsRecordingLevel;
                this.metricsRecordingLevel = (String) value;
                metricsRecordingLevel$isPresent = true;
                return (V) oldValue;
            }
            case "metricReporterClasses": {
                String oldValue = this.metricReporterClasses;
                this.metricReporterClasses = (String) value;
                metricReporterClasses$isPresent = true;
                return (V) oldValue;
            }
            case "partitionerClass": {
                String oldValue = this.partitionerClass;
                this.partitionerClass = (String) value;
                partitionerClass$isPresent = true;
                return (V) oldValue;
            }
            case "interceptorClasses": {
                String oldValue = this.interceptorClasses;
                this.interceptorClasses = (String) value;
                interceptorClasses$isPresent = true;
                return (V) oldValue;
            }
            case "transactionalId": {
                String oldValue = this.transactionalId;
                this.transactionalId = (String) value;
                transactionalId$isPresent = true;
                return (V) oldValue;
            }
            case "valueSerializerType":{
                Object oldValue = this.valueSerializerType;
                this.valueSerializerType = value;
                return (V) oldValue;
            }
            case "keySerializerType":{
                Object oldValue = this.keySerializerType;
                this.keySerializerType = value;
                return (V) oldValue;
            }
            case "valueSerializer": {
                ObjectValue oldValue = this.valueSerializer;
                this.valueSerializer = (ObjectValue) value;
                valueSerializer$isPresent = true;
                return (V) oldValue;
            }
            case "keySerializer": {
                ObjectValue oldValue = this.keySerializer;
                this.keySerializer = (ObjectValue) value;
                keySerializer$isPresent = true;
                return (V) oldValue;
            }
            case "schemaRegistryUrl": {
                String oldValue = this.schemaRegistryUrl;
                this.schemaRegistryUrl = (String) value;
                schemaRegistryUrl$isPresent = true;
                return (V) oldValue;
            }
            case "properties": {
                MapValue oldValue = this.properties;
                this.properties = (MapValue) value;
                properties$isPresent = true;
                return (V) oldValue;
            }
            case "bufferMemory":{
                // The old value is the boxed primitive, so before the first store this returns 0,
                // not null; after a remove it returns whatever was left in the field.
                Long oldValue = bufferMemory;
                // anyToInt converts the incoming value to a long before assignment, and the flag
                // is set only after that conversion succeeds.
                bufferMemory = TypeChecker.anyToInt(value);
                bufferMemory$isPresent = true;
                return (V) oldValue;
            }
            case "retryCount":{
                Long oldValue = retryCount;
                retryCount = TypeChecker.anyToInt(value);
                retryCount$isPresent = true;
                return (V) oldValue;
            }
            case "batchSize":{
                Long oldValue = batchSize;
                batchSize = TypeChecker.anyToInt(value);
                batchSize$isPresent = true;
                return (V) oldValue;
            }
            case "linger":{
                Long oldValue = linger;
                linger = TypeChecker.anyToInt(value);
                linger$isPresent = true;
                return (V) oldValue;
            }
            case "sendBuffer":{
                Long oldValue = sendBuffer;
                sendBuffer = TypeChecker.anyToInt(value);
                sendBuffer$isPresent = true;
                return (V) oldValue;
            }
            case "receiveBuffer":{
                Long oldValue = receiveBuffer;
                receiveBuffer = TypeChecker.anyToInt(value);
                receiveBuffer$isPresent = true;
                return (V) oldValue;
            }
            case "maxRequestSize":{
                Long oldValue = maxRequestSize;
                maxRequestSize = TypeChecker.anyToInt(value);
                maxRequestSize$isPresent = true;
                return (V) oldValue;
            }
            case "reconnectBackoffTimeInMillis":{
                Long oldValue = reconnectBackoffTimeInMillis;
                reconnectBackoffTimeInMillis = TypeChecker.anyToInt(value);
                reconnectBackoffTimeInMillis$isPresent = true;
                return (V) oldValue;
            }
            case "reconnectBackoffMaxTimeInMillis":{
                Long oldValue = reconnectBackoffMaxTimeInMillis;
                reconnectBackoffMaxTimeInMillis = TypeChecker.anyToInt(value);
                reconnectBackoffMaxTimeInMillis$isPresent = true;
                return (V) oldValue;
            }
            case "retryBackoffTimeInMillis":{
                Long oldValue = retryBackoffTimeInMillis;
                retryBackoffTimeInMillis = TypeChecker.anyToInt(value);
                retryBackoffTimeInMillis$isPresent = true;
                return (V) oldValue;
            }
            case "maxBlock":{
                Long oldValue = maxBlock;
                maxBlock = TypeChecker.anyToInt(value);
                maxBlock$isPresent = true;
                return (V) oldValue;
            }
            case "requestTimeoutInMillis":{
                Long oldValue = requestTimeoutInMillis;
                requestTimeoutInMillis = TypeChecker.anyToInt(value);
                requestTimeoutInMillis$isPresent = true;
                return (V) oldValue;
            }
            case "metadataMaxAgeInMillis":{
                Long oldValue = metadataMaxAgeInMillis;
                metadataMaxAgeInMillis = TypeChecker.anyToInt(value);
                metadataMaxAgeInMillis$isPresent = true;
                return (V) oldValue;
            }
            case "metricsSampleWindowInMillis":{
                Long oldValue = metricsSampleWindowInMillis;
                metricsSampleWindowInMillis = TypeChecker.anyToInt(value);
                metricsSampleWindowInMillis$isPresent = true;
                return (V) oldValue;
            }
            case "metricsNumSamples":{
                Long oldValue = metricsNumSamples;
                metricsNumSamples = TypeChecker.anyToInt(value);
                metricsNumSamples$isPresent = true;
                return (V) oldValue;
            }
            case "maxInFlightRequestsPerConnection":{
                Long oldValue = maxInFlightRequestsPerConnection;
                maxInFlightRequestsPerConnection = TypeChecker.anyToInt(value);
                maxInFlightRequestsPerConnection$isPresent = true;
                return (V) oldValue;
            }
            case "connectionsMaxIdleTimeInMillis":{
                Long oldValue = connectionsMaxIdleTimeInMillis;
                connectionsMaxIdleTimeInMillis = TypeChecker.anyToInt(value);
                connectionsMaxIdleTimeInMillis$isPresent = true;
                return (V) oldValue;
            }
            case "transactionTimeoutInMillis":{
                Long oldValue = transactionTimeoutInMillis;
                transactionTimeoutInMillis = TypeChecker.anyToInt(value);
                transactionTimeoutInMillis$isPresent = true;
                return (V) oldValue;
            }
            case "enableIdempotence":{
                Boolean oldValue = enableIdempotence;
                // The value is cast to Boolean and then unboxed, so storing a null here throws
                // NullPointerException and leaves the field unchanged.
                enableIdempotence = (Boolean) value;
                return (V) oldValue;
            }
            case "secureSocket": {
                MapValue oldValue = this.secureSocket;
                // Same pattern as the other nested maps: cast, assign, then mark present.
                this.secureSocket = (MapValue) value;
                secureSocket$isPresent = true;
                return (V) oldValue;
            }
            case "authenticationConfiguration": {
                MapValue oldValue = this.authenticationConfiguration;
                this.authenticationConfiguration = (MapValue) value;
                authenticationConfiguration$isPresent = true;
                return (V) oldValue;
            }
            default:
                break;
        }
        // Keys outside the record's field set are kept in the inherited map storage, where the
        // field-specific switches in the other methods never see them.
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps entries in insertion order, so callers see the record fields in
        // declaration order followed by any inherited entries.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // Entries are fresh SimpleEntry copies of the current field values; setting a value on one
        // of them does not write back into the record.
        entrySet.add(new AbstractMap.SimpleEntry("bootstrapServers", bootstrapServers));
        entrySet.add(new AbstractMap.SimpleEntry("acks", acks));
        entrySet.add(new AbstractMap.SimpleEntry("compressionType", compressionType));
        // Optional fields contribute an entry only while their flag is set, matching what
        // containsKey and size report.
        if (clientId$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("clientId", clientId));
        }
        if (metricsRecordingLevel$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("metricsRecordingLevel", metricsRecordingLevel));
        }
        if (metricReporterClasses$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("metricReporterClasses", metricReporterClasses));
        }
        if (partitionerClass$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("partitionerClass", partitionerClass));
        }
        if (interceptorClasses$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("interceptorClasses", interceptorClasses));
        }
        if (transactionalId$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("transactionalId", transactionalId));
        }
        entrySet.add(new AbstractMap.SimpleEntry("valueSerializerType", valueSerializerType));
        entrySet.add(new AbstractMap.SimpleEntry("keySerializerType", keySerializerType));
        if (valueSerializer$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("valueSerializer", valueSerializer));
        }
        if (keySerializer$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("keySerializer", keySerializer));
        }
        if (schemaRegistryUrl$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("schemaRegistryUrl", schemaRegistryUrl));
        }
        if (properties$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("properties", properties));
        }
        if (bufferMemory$isPresent) {
            // The long field is autoboxed into the entry, so the entry value is a Long.
            entrySet.add(new AbstractMap.SimpleEntry("bufferMemory", bufferMemory));
        }
        if (retryCount$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("retryCount", retryCount));
        }
        if (batchSize$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("batchSize", batchSize));
        }
        if (linger$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("linger", linger));
        }
        if (sendBuffer$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("sendBuffer", sendBuffer));
        }
        if (receiveBuffer$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("receiveBuffer", receiveBuffer));
        }
        if (maxRequestSize$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("maxRequestSize", maxRequestSize));
        }
        if (reconnectBackoffTimeInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("reconnectBackoffTimeInMillis", reconnectBackoffTimeInMillis));
        }
        if (reconnectBackoffMaxTimeInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("reconnectBackoffMaxTimeInMillis", reconnectBackoffMaxTimeInMillis));
        }
        if (retryBackoffTimeInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("retryBackoffTimeInMillis", retryBackoffTimeInMillis));
        }
        if (maxBlock$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("maxBlock", maxBlock));
        }
        if (requestTimeoutInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("requestTimeoutInMillis", requestTimeoutInMillis));
        }
        if (metadataMaxAgeInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("metadataMaxAgeInMillis", metadataMaxAgeInMillis));
        }
        if (metricsSampleWindowInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("metricsSampleWindowInMillis", metricsSampleWindowInMillis));
        }
        if (metricsNumSamples$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("metricsNumSamples", metricsNumSamples));
        }
        if (maxInFlightRequestsPerConnection$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("maxInFlightRequestsPerConnection", maxInFlightRequestsPerConnection));
        }
        if (connectionsMaxIdleTimeInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("connectionsMaxIdleTimeInMillis", connectionsMaxIdleTimeInMillis));
        }
        if (transactionTimeoutInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("transactionTimeoutInMillis", transactionTimeoutInMillis));
        }
        // Added without a flag check, the same as the other always-present keys.
        entrySet.add(new AbstractMap.SimpleEntry("enableIdempotence", enableIdempotence));
        if (secureSocket$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("secureSocket", secureSocket));
        }
        if (authenticationConfiguration$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("authenticationConfiguration", authenticationConfiguration));
        }
        // Inherited entries come last; a key both in the fields and in inherited storage would
        // yield two entries, since SimpleEntry equality compares value as well as key.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        // Same String cast as get: null or non-String keys fail before any lookup.
        String fieldName = (String) key;
        switch (fieldName) {
            // The always-present keys answer true whether or not a value was ever stored, matching
            // the fixed six counted by size.
            case "bootstrapServers": {
                return true;
            }
            case "acks": {
                return true;
            }
            case "compressionType": {
                return true;
            }
            // For optional keys the answer is the flag alone, so a key stored with a null value
            // still counts as contained.
            case "clientId": {
                return clientId$isPresent;
            }
            case "metricsRecordingLevel": {
                return metricsRecordingLevel$isPresent;
            }
            case "metricReporterClasses": {
                return metricReporterClasses$isPresent;
            }
            case "partitionerClass": {
                return partitionerClass$isPresent;
            }
            case "interceptorClasses": {
                return interceptorClasses$isPresent;
            }
            case "transactionalId": {
                return transactionalId$isPresent;
            }
            case "valueSerializerType": {
                return true;
            }
            case "keySerializerType": {
                return true;
            }
            case "valueSerializer": {
                return valueSerializer$isPresent;
            }
            case "keySerializer": {
                return keySerializer$isPresent;
            }
            case "schemaRegistryUrl": {
                return schemaRegistryUrl$isPresent;
            }
            case "properties": {
                return properties$isPresent;
            }
            case "bufferMemory": {
                return bufferMemory$isPresent;
            }
            case "retryCount": {
                return retryCount$isPresent;
            }
            case "batchSize": {
                return batchSize$isPresent;
            }
            case "linger": {
                return linger$isPresent;
            }
            case "sendBuffer": {
                return sendBuffer$isPresent;
            }
            case "receiveBuffer": {
                return receiveBuffer$isPresent;
            }
            case "maxRequestSize": {
                return maxRequestSize$isPresent;
            }
            case "reconnectBackoffTimeInMillis": {
                return reconnectBackoffTimeInMillis$isPresent;
            }
            case "reconnectBackoffMaxTimeInMillis": {
                return reconnectBackoffMaxTimeInMillis$isPresent;
            }
            case "retryBackoffTimeInMillis": {
                return retryBackoffTimeInMillis$isPresent;
            }
            case "maxBlock": {
                return maxBlock$isPresent;
            }
            case "requestTimeoutInMillis": {
                return requestTimeoutInMillis$isPresent;
            }
            case "metadataMaxAgeInMillis": {
                return metadataMaxAgeInMillis$isPresent;
            }
            case "metricsSampleWindowInMillis": {
                return metricsSampleWindowInMillis$isPresent;
            }
            case "metricsNumSamples": {
                return metricsNumSamples$isPresent;
            }
            case "maxInFlightRequestsPerConnection": {
                return maxInFlightRequestsPerConnection$isPresent;
            }
            case "connectionsMaxIdleTimeInMillis": {
                return connectionsMaxIdleTimeInMillis$isPresent;
            }
            case "transactionTimeoutInMillis": {
                return transactionTimeoutInMillis$isPresent;
            }
            case "enableIdempotence": {
                return true;
            }
            case "secureSocket": {
                return secureSocket$isPresent;
            }
            case "authenticationConfiguration": {
                return authenticationConfiguration$isPresent;
            }
            default:
                break;
        }
        // Keys that are not record fields are looked up in the inherited storage.
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        // Builds a fresh list in the same order as entrySet, so the nth value lines up with the
        // nth entry; changing the list does not affect the record.
        List<V> values = new ArrayList<>();
        // Always-present values are added even when null, so the list can contain nulls at fixed
        // positions.
        values.add((V) bootstrapServers);
        values.add((V) acks);
        values.add((V) compressionType);
        if (clientId$isPresent) {
            values.add((V) clientId);
        }
        if (metricsRecordingLevel$isPresent) {
            values.add((V) metricsRecordingLevel);
        }
        if (metricReporterClasses$isPresent) {
            values.add((V) metricReporterClasses);
        }
        if (partitionerClass$isPresent) {
            values.add((V) partitionerClass);
        }
        if (interceptorClasses$isPresent) {
            values.add((V) interceptorClasses);
        }
        if (transactionalId$isPresent) {
            values.add((V) transactionalId);
        }
        values.add((V) valueSerializerType);
        values.add((V) keySerializerType);
        if (valueSerializer$isPresent) {
            values.add((V) valueSerializer);
        }
        if (keySerializer$isPresent) {
            values.add((V) keySerializer);
        }
        if (schemaRegistryUrl$isPresent) {
            values.add((V) schemaRegistryUrl);
        }
        if (properties$isPresent) {
            values.add((V) properties);
        }
        if (bufferMemory$isPresent) {
            // Long fields are boxed explicitly here, giving the same Long values that get returns.
            values.add((V) Long.valueOf(bufferMemory));
        }
        if (retryCount$isPresent) {
            values.add((V) Long.valueOf(retryCount));
        }
        if (batchSize$isPresent) {
            values.add((V) Long.valueOf(batchSize));
        }
        if (linger$isPresent) {
            values.add((V) Long.valueOf(linger));
        }
        if (sendBuffer$isPresent) {
            values.add((V) Long.valueOf(sendBuffer));
        }
        if (receiveBuffer$isPresent) {
            values.add((V) Long.valueOf(receiveBuffer));
        }
        if (maxRequestSize$isPresent) {
            values.add((V) Long.valueOf(maxRequestSize));
        }
        if (reconnectBackoffTimeInMillis$isPresent) {
            values.add((V) Long.valueOf(reconnectBackoffTimeInMillis));
        }
        if (reconnectBackoffMaxTimeInMillis$isPresent) {
            values.add((V) Long.valueOf(reconnectBackoffMaxTimeInMillis));
        }
        if (retryBackoffTimeInMillis$isPresent) {
            values.add((V) Long.valueOf(retryBackoffTimeInMillis));
        }
        if (maxBlock$isPresent) {
            values.add((V) Long.valueOf(maxBlock));
        }
        if (requestTimeoutInMillis$isPresent) {
            values.add((V) Long.valueOf(requestTimeoutInMillis));
        }
        if (metadataMaxAgeInMillis$isPresent) {
            values.add((V) Long.valueOf(metadataMaxAgeInMillis));
        }
        if (metricsSampleWindowInMillis$isPresent) {
            values.add((V) Long.valueOf(metricsSampleWindowInMillis));
        }
        if (metricsNumSamples$isPresent) {
            values.add((V) Long.valueOf(metricsNumSamples));
        }
        if (maxInFlightRequestsPerConnection$isPresent) {
            values.add((V) Long.valueOf(maxInFlightRequestsPerConnection));
        }
        if (connectionsMaxIdleTimeInMillis$isPresent) {
            values.add((V) Long.valueOf(connectionsMaxIdleTimeInMillis));
        }
        if (transactionTimeoutInMillis$isPresent) {
            values.add((V) Long.valueOf(transactionTimeoutInMillis));
        }
        // The boolean is boxed to a Boolean and always included.
        values.add((V) Boolean.valueOf(enableIdempotence));
        if (secureSocket$isPresent) {
            values.add((V) secureSocket);
        }
        if (authenticationConfiguration$isPresent) {
            values.add((V) authenticationConfiguration);
        }
        // Inherited values are appended after all field values.
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Starts from the inherited map's count and adds one per set optional-field flag, then the
        // fixed always-present keys.
        int size = super.size();
        // Each flag adds exactly one, so the count tracks the optional keys that entrySet and
        // getKeys emit.
        if (clientId$isPresent) {
            size++;
        }
        if (metricsRecordingLevel$isPresent) {
            size++;
        }
        if (metricReporterClasses$isPresent) {
            size++;
        }
        if (partitionerClass$isPresent) {
            size++;
        }
        if (interceptorClasses$isPresent) {
            size++;
        }
        if (transactionalId$isPresent) {
            size++;
        }
        if (valueSerializer$isPresent) {
            size++;
        }
        if (keySerializer$isPresent) {
            size++;
        }
        if (schemaRegistryUrl$isPresent) {
            size++;
        }
        if (properties$isPresent) {
            size++;
        }
        if (bufferMemory$isPresent) {
            size++;
        }
        if (retryCount$isPresent) {
            size++;
        }
        if (batchSize$isPresent) {
            size++;
        }
        if (linger$isPresent) {
            size++;
        }
        if (sendBuffer$isPresent) {
            size++;
        }
        if (receiveBuffer$isPresent) {
            size++;
        }
        if (maxRequestSize$isPresent) {
            size++;
        }
        if (reconnectBackoffTimeInMillis$isPresent) {
            size++;
        }
        if (reconnectBackoffMaxTimeInMillis$isPresent) {
            size++;
        }
        if (retryBackoffTimeInMillis$isPresent) {
            size++;
        }
        if (maxBlock$isPresent) {
            size++;
        }
        if (requestTimeoutInMillis$isPresent) {
            size++;
        }
        if (metadataMaxAgeInMillis$isPresent) {
            size++;
        }
        if (metricsSampleWindowInMillis$isPresent) {
            size++;
        }
        if (metricsNumSamples$isPresent) {
            size++;
        }
        if (maxInFlightRequestsPerConnection$isPresent) {
            size++;
        }
        if (connectionsMaxIdleTimeInMillis$isPresent) {
            size++;
        }
        if (transactionTimeoutInMillis$isPresent) {
            size++;
        }
        if (secureSocket$isPresent) {
            size++;
        }
        if (authenticationConfiguration$isPresent) {
            size++;
        }
        // Example: with clientId and linger set and an empty inherited map, size is 0 + 2 + 6 = 8,
        // the same as the number of entries entrySet returns.
        size += 6; //these keys are always added
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, since the always-present keys cannot be dropped and the
        // field-backed state would not be reset by the inherited clear.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        // Same String cast as the other key-based methods; a null or non-String key fails here.
        String fieldName = (String) key;
        // The freeze check runs before the switch, so a frozen record rejects removal of any key
        // before any flag is cleared.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "bootstrapServers":
                // Always-present keys cannot be removed; the request fails with
                // UnsupportedOperationException and leaves the field unchanged.
                throw new UnsupportedOperationException();
            case "acks":
                throw new UnsupportedOperationException();
            case "compressionType":
                throw new UnsupportedOperationException();
            case "clientId": {
                // The flag is cleared first and then the old reference is returned while the field
                // is reset to null, so a later put reports null as the old value.
                clientId$isPresent = false;
                String oldValue = this.clientId;
                this.clientId = null;
                return (V) oldValue;
            }
            case "metricsRecordingLevel": {
                metricsRecordingLevel$isPresent = false;
                String oldValue = this.metricsRecordingLevel;
                this.metricsRecordingLevel = null;
                return (V) oldValue;
            }
            case "metricReporterClasses": {
                metricReporterClasses$isPresent = false;
                String oldValue = this.metricReporterClasses;
                this.metricReporterClasses = null;
                return (V) oldValue;
            }
            case "partitionerClass": {
                partitionerClass$isPresent = false;
                String oldValue = this.partitionerClass;
                this.partitionerClass = null;
                return (V) oldValue;
            }
            case "interceptorClasses": {
                interceptorClasses$isPresent = false;
                String oldValue = this.interceptorClasses;
                this.interceptorClasses = null;
                return (V) oldValue;
            }
            case "transactionalId": {
                transactionalId$isPresent = false;
                String oldValue = this.transactionalId;
                this.transactionalId = null;
                return (V) oldValue;
            }
            case "valueSerializerType":
                throw new UnsupportedOperationException();
            case "keySerializerType":
                throw new UnsupportedOperationException();
            case "valueSerializer": {
                valueSerializer$isPresent = false;
                ObjectValue oldValue = this.valueSerializer;
                this.valueSerializer = null;
                return (V) oldValue;
            }
            case "keySerializer": {
                keySerializer$isPresent = false;
                ObjectValue oldValue = this.keySerializer;
                this.keySerializer = null;
                return (V) oldValue;
            }
            case "schemaRegistryUrl": {
                schemaRegistryUrl$isPresent = false;
                String oldValue = this.schemaRegistryUrl;
                this.schemaRegistryUrl = null;
                return (V) oldValue;
            }
            case "properties": {
                properties$isPresent = false;
                MapValue oldValue = this.properties;
                this.properties = null;
                return (V) oldValue;
            }
            // For long fields only the flag is cleared; the primitive keeps its content. Example:
            // after linger is set to 5, remove returns 5, get then returns null, and a later put
            // of linger returns 5 as its old value.
            case "bufferMemory":{
                bufferMemory$isPresent = false;
                return (V) Long.valueOf(bufferMemory);
            }
            case "retryCount":{
                retryCount$isPresent = false;
                return (V) Long.valueOf(retryCount);
            }
            case "batchSize":{
                batchSize$isPresent = false;
                return (V) Long.valueOf(batchSize);
            }
            case "linger":{
                linger$isPresent = false;
                return (V) Long.valueOf(linger);
            }
            case "sendBuffer":{
                sendBuffer$isPresent = false;
                return (V) Long.valueOf(sendBuffer);
            }
            case "receiveBuffer":{
                receiveBuffer$isPresent = false;
                return (V) Long.valueOf(receiveBuffer);
            }
            case "maxRequestSize":{
                maxRequestSize$isPresent = false;
                return (V) Long.valueOf(maxRequestSize);
            }
            case "reconnectBackoffTimeInMillis":{
                reconnectBackoffTimeInMillis$isPresent = false;
                return (V) Long.valueOf(reconnectBackoffTimeInMillis);
            }
            case "reconnectBackoffMaxTimeInMillis":{
                reconnectBackoffMaxTimeInMillis$isPresent = false;
                return (V) Long.valueOf(reconnectBackoffMaxTimeInMillis);
            }
            case "retryBackoffTimeInMillis":{
                retryBackoffTimeInMillis$isPresent = false;
                return (V) Long.valueOf(retryBackoffTimeInMillis);
            }
            case "maxBlock":{
                maxBlock$isPresent = false;
                return (V) Long.valueOf(maxBlock);
            }
            case "requestTimeoutInMillis":{
                requestTimeoutInMillis$isPresent = false;
                return (V) Long.valueOf(requestTimeoutInMillis);
            }
            case "metadataMaxAgeInMillis":{
                metadataMaxAgeInMillis$isPresent = false;
                return (V) Long.valueOf(metadataMaxAgeInMillis);
            }
            case "metricsSampleWindowInMillis":{
                metricsSampleWindowInMillis$isPresent = false;
                return (V) Long.valueOf(metricsSampleWindowInMillis);
            }
            case "metricsNumSamples":{
                metricsNumSamples$isPresent = false;
                return (V) Long.valueOf(metricsNumSamples);
            }
            case "maxInFlightRequestsPerConnection":{
                maxInFlightRequestsPerConnection$isPresent = false;
                return (V) Long.valueOf(maxInFlightRequestsPerConnection);
            }
            case "connectionsMaxIdleTimeInMillis":{
                connectionsMaxIdleTimeInMillis$isPresent = false;
                return (V) Long.valueOf(connectionsMaxIdleTimeInMillis);
            }
            case "transactionTimeoutInMillis":{
                transactionTimeoutInMillis$isPresent = false;
                return (V) Long.valueOf(transactionTimeoutInMillis);
            }
            // enableIdempotence is always present, so removing it is refused like the other fixed
            // keys.
            case "enableIdempotence":
                throw new UnsupportedOperationException();
            case "secureSocket": {
                secureSocket$isPresent = false;
                MapValue oldValue = this.secureSocket;
                this.secureSocket = null;
                return (V) oldValue;
            }
            case "authenticationConfiguration": {
                authenticationConfiguration$isPresent = false;
                MapValue oldValue = this.authenticationConfiguration;
                this.authenticationConfiguration = null;
                return (V) oldValue;
            }
            default:
                break;
        }
        // Keys that are not record fields are removed from the inherited storage.
        return super.remove(fieldName);
    }

    /**
     * Collects the current keys in the same order as entrySet and values, including only optional
     * keys whose flag is set, then any inherited keys.
     */
    public K[] getKeys() {
        // A LinkedHashSet both keeps the order and drops a key that appears both as a field and in
        // inherited storage, so each key appears once.
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "bootstrapServers");
        keys.add((K) "acks");
        keys.add((K) "compressionType");
        if (clientId$isPresent) {
            keys.add((K) "clientId");
        }
        if (metricsRecordingLevel$isPresent) {
            keys.add((K) "metricsRecordingLevel");
        }
        if (metricReporterClasses$isPresent) {
            keys.add((K) "metricReporterClasses");
        }
        if (partitionerClass$isPresent) {
            keys.add((K) "partitionerClass");
        }
        if (interceptorClasses$isPresent) {
            keys.add((K) "interceptorClasses");
        }
        if (transactionalId$isPresent) {
            keys.add((K) "transactionalId");
        }
        keys.add((K) "valueSerializerType");
        keys.add((K) "keySerializerType");
        if (valueSerializer$isPresent) {
            keys.add((K) "valueSerializer");
        }
        if (keySerializer$isPresent) {
            keys.add((K) "keySerializer");
        }
        if (schemaRegistryUrl$isPresent) {
            keys.add((K) "schemaRegistryUrl");
        }
        if (properties$isPresent) {
            keys.add((K) "properties");
        }
        if (bufferMemory$isPresent) {
            keys.add((K) "bufferMemory");
        }
        if (retryCount$isPresent) {
            keys.add((K) "retryCount");
        }
        if (batchSize$isPresent) {
            keys.add((K) "batchSize");
        }
        if (linger$isPresent) {
            keys.add((K) "linger");
        }
        if (sendBuffer$isPresent) {
            keys.add((K) "sendBuffer");
        }
        if (receiveBuffer$isPresent) {
            keys.add((K) "receiveBuffer");
        }
        if (maxRequestSize$isPresent) {
            keys.add((K) "maxRequestSize");
        }
        if (reconnectBackoffTimeInMillis$isPresent) {
            keys.add((K) "reconnectBackoffTimeInMillis");
        }
        if (reconnectBackoffMaxTimeInMillis$isPresent) {
            keys.add((K) "reconnectBackoffMaxTimeInMillis");
        }
        if (retryBackoffTimeInMillis$isPresent) {
            keys.add((K) "retryBackoffTimeInMillis");
        }
        if (maxBlock$isPresent) {
            keys.add((K) "maxBlock");
        }
        if (requestTimeoutInMillis$isPresent) {
            keys.add((K) "requestTimeoutInMillis");
        }
        if (metadataMaxAgeInMillis$isPresent) {
            keys.add((K) "metadataMaxAgeInMillis");
        }
        if (metricsSampleWindowInMillis$isPresent) {
            keys.add((K) "metricsSampleWindowInMillis");
        }
        if (metricsNumSamples$isPresent) {
            keys.add((K) "metricsNumSamples");
        }
        if (maxInFlightRequestsPerConnection$isPresent) {
            keys.add((K) "maxInFlightRequestsPerConnection");
        }
        if (connectionsMaxIdleTimeInMillis$isPresent) {
            keys.add((K) "connectionsMaxIdleTimeInMillis");
        }
        if (transactionTimeoutInMillis$isPresent) {
            keys.add((K) "transactionTimeoutInMillis");
        }
        keys.add((K) "enableIdempotence");
        if (secureSocket$isPresent) {
            keys.add((K) "secureSocket");
        }
        if (authenticationConfiguration$isPresent) {
            keys.add((K) "authenticationConfiguration");
        }
        keys.addAll(super.keySet());
        // The array is created as String[] and cast to K[], so this works only when K is String or
        // a supertype of it; assigning the result to another element type fails at runtime.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * Passes the record's Ballerina type to the inherited map; field defaults are not applied here
     * but by the init routine.
     */
    public $value$ProducerConfiguration(BType type) {
        super(type);
    }

    /**
     * Entry point that runs the default-value initialiser on the given strand and discards its
     * result, so any suspension is seen only through the strand's frame stack.
     */
    public static void $init(Strand strand, MapValue self) {
        ProducerConfiguration__init_(strand, self);
    }
}
