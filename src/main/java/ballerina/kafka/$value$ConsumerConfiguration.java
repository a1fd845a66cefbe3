/*
 * Backs a Ballerina consumer configuration record with one Java field per known record field, so
 * the map operations inherited from MapValueImpl read and write those fields instead of the
 * inherited storage. Optional fields pair a value with an $isPresent flag. putValue sets the flag
 * and remove clears it, while get, containsKey, entrySet, values, getKeys and size read it to
 * decide whether the field exists. Names that match no known field fall through to the superclass,
 * so extra keys still work and are listed after the known ones. ConsumerConfiguration__init_
 * stores defaults for six of the always-present fields through MapUtils, and saves and restores
 * its locals through the strand's frame stack.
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Although K and V are generic, every override casts the key to String before switching on it, so
 * keys are field names. Values are stored in typed fields, so a value of the wrong Java type fails
 * at the cast inside putValue rather than being kept.
 */
public class $value$ConsumerConfiguration<K, V> extends MapValueImpl<K, V> implements
  MapValue<K, V> {
   /**
    * Fields without an $isPresent flag are required or have a default. They are always reported as
    * present and cannot be removed.
    */
   String bootstrapServers;
   String groupId;
   /**
    * Each $isPresent flag starts false, is set to true only by putValue for its name and is
    * cleared only by remove. get, containsKey, entrySet, values, getKeys and size all read it, so
    * the flag alone decides whether an optional field counts as part of the map, whatever its Java
    * field holds.
    */
   boolean groupId$isPresent;
   /**
    * Holds the ArrayValue passed to putValue as is, and get and entrySet hand back that same
    * reference.
    */
   ArrayValue topics;
   boolean topics$isPresent;
   String offsetReset;
   boolean offsetReset$isPresent;
   String partitionAssignmentStrategy;
   boolean partitionAssignmentStrategy$isPresent;
   String metricsRecordingLevel;
   boolean metricsRecordingLevel$isPresent;
   String metricsReporterClasses;
   boolean metricsReporterClasses$isPresent;
   String clientId;
   boolean clientId$isPresent;
   String interceptorClasses;
   boolean interceptorClasses$isPresent;
   /**
    * Typed Object, so putValue stores whatever value it receives for this name without a cast or a
    * check.
    */
   Object isolationLevel;
   boolean isolationLevel$isPresent;
   /**
    * Set by the initializer to a value that passed the finite-type check. After that, putValue
    * replaces it with any value without repeating the check, and remove refuses this name.
    */
   Object keyDeserializerType;
   Object valueDeserializerType;
   ObjectValue keyDeserializer;
   boolean keyDeserializer$isPresent;
   ObjectValue valueDeserializer;
   boolean valueDeserializer$isPresent;
   String schemaRegistryUrl;
   boolean schemaRegistryUrl$isPresent;
   /**
    * Holds the MapValue given to putValue as is. Reads return the same reference, so changes made
    * through it are seen by every holder.
    */
   MapValue properties;
   boolean properties$isPresent;
   /**
    * Numeric fields are primitive longs. A stored number cannot be null, so only the paired flag
    * tells "set to 0" apart from "absent". Readers box the number to Long on the way out.
    */
   long sessionTimeoutInMillis;
   boolean sessionTimeoutInMillis$isPresent;
   long heartBeatIntervalInMillis;
   boolean heartBeatIntervalInMillis$isPresent;
   long metadataMaxAgeInMillis;
   boolean metadataMaxAgeInMillis$isPresent;
   long autoCommitIntervalInMillis;
   boolean autoCommitIntervalInMillis$isPresent;
   long maxPartitionFetchBytes;
   boolean maxPartitionFetchBytes$isPresent;
   long sendBuffer;
   boolean sendBuffer$isPresent;
   long receiveBuffer;
   boolean receiveBuffer$isPresent;
   long fetchMinBytes;
   boolean fetchMinBytes$isPresent;
   long fetchMaxBytes;
   boolean fetchMaxBytes$isPresent;
   long fetchMaxWaitTimeInMillis;
   boolean fetchMaxWaitTimeInMillis$isPresent;
   long reconnectBackoffTimeMaxInMillis;
   boolean reconnectBackoffTimeMaxInMillis$isPresent;
   long retryBackoffInMillis;
   boolean retryBackoffInMillis$isPresent;
   long metricsSampleWindowInMillis;
   boolean metricsSampleWindowInMillis$isPresent;
   long metricsNumSamples;
   boolean metricsNumSamples$isPresent;
   long requestTimeoutInMillis;
   boolean requestTimeoutInMillis$isPresent;
   long connectionMaxIdleTimeInMillis;
   boolean connectionMaxIdleTimeInMillis$isPresent;
   long maxPollRecords;
   boolean maxPollRecords$isPresent;
   long maxPollInterval;
   boolean maxPollInterval$isPresent;
   long reconnectBackoffTimeInMillis;
   boolean reconnectBackoffTimeInMillis$isPresent;
   long pollingTimeoutInMillis;
   boolean pollingTimeoutInMillis$isPresent;
   long pollingIntervalInMillis;
   boolean pollingIntervalInMillis$isPresent;
   long concurrentConsumers;
   boolean concurrentConsumers$isPresent;
   long defaultApiTimeoutInMillis;
   boolean defaultApiTimeoutInMillis$isPresent;
   /**
    * These four booleans have no flag. They read as false until the initializer or a put stores a
    * value, and they are counted among the seven fixed entries in size.
    */
   boolean autoCommit;
   boolean checkCRCS;
   boolean excludeInternalTopics;
   boolean decoupleProcessing;
   /**
    * Nested records are kept as MapValue references. remove nulls the field as well as clearing
    * the flag.
    */
   MapValue secureSocket;
   boolean secureSocket$isPresent;
   MapValue authenticationConfiguration;
   boolean authenticationConfiguration$isPresent;
  
  /**
   * Entry point that runs the field initializer on an already constructed record and discards its
   * result. It must run on the strand that owns $self so that the frame stack handling in the
   * initializer works.
   */
  public static void $init(Strand $strand, MapValue $self) {
    ConsumerConfiguration__init_($strand, $self);
  }
  
  /**
   * Runs the record's default-value initializer as a resumable state machine. On a fresh call
   * (resumeIndex 0) state is 0 and case 0 stores the defaults. On a resumed call the saved frame
   * supplies result, $self, the locals and the state that selects the case. Any state outside 0 to
   * 3 pushes a frame and returns early. The method returns result, which is null after case 0
   * completes.
   */
  public static Object ConsumerConfiguration__init_(Strand $strand, MapValue $self) {
    // Checked before anything is restored or stored, so a cancelled strand leaves $self untouched
    // and the caller sees the cancellation error.
    if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
    // These locals are carried through the frame unchanged. The restore block and the default
    // branch must list the same ones, so adding a local means adding it in both places.
    Object local2 = null;
    Object local3 = null;
    String local4 = null;
    String local6 = null;
    Object local7 = null;
    Object local8 = null;
    String local9 = null;
    String local11 = null;
    boolean local12 = false;
    String local14 = null;
    boolean local15 = false;
    String local17 = null;
    boolean local18 = false;
    String local20 = null;
    boolean local21 = false;
    String local23 = null;
    // result is what the method returns, and state picks the switch case. Both start as values for
    // a fresh run and are overwritten only when a frame is restored.
    Object result = null;
    int state = 0;
    // When resuming, restore the locals saved in the strand's frame stack
    if ($strand.resumeIndex > 0) {
      // The pre-decrement pops the frame most recently pushed by the post-increment in the default
      // branch, so nested suspensions unwind in last-in, first-out order.
      ConsumerConfiguration__init_Frame frame =
        (ConsumerConfiguration__init_Frame) $strand.frames[--$strand.resumeIndex];
      result = frame._1;
      // $self is replaced from the frame, so a resumed run works on the same record that was being
      // initialized when the frame was saved.
      $self = frame.$__self;
      local2 = frame._2;
      local3 = frame._3;
      local4 = frame._4;
      local6 = frame._6;
      local7 = frame._7;
      local8 = frame._8;
      local9 = frame._9;
      local11 = frame._11;
      local12 = frame._12;
      local14 = frame._14;
      local15 = frame._15;
      local17 = frame._17;
      local18 = frame._18;
      local20 = frame._20;
      local21 = frame._21;
      local23 = frame._23;
      // The restored state decides where execution continues. For example, a saved state of 1
      // skips the default stores in case 0 and goes straight to the break in case 1.
      state = frame.state;
    }
    switch (state) {
      
      case 0:
        {
          // Store the default values of the record fields
          // The finite type holds the single member "BYTE_ARRAY", so checkCast accepts only that
          // string. Changing the default string means changing this set as well.
          Set keyTypeValues = new LinkedHashSet();
          keyTypeValues.add("BYTE_ARRAY");
          // The checked value, not the literal, is what gets stored. If checkCast rejected the
          // string it would throw before handleMapStore ran, so no default would be written for
          // this key.
          MapUtils.handleMapStore(
            $self,
            "keyDeserializerType",
            TypeChecker.checkCast("BYTE_ARRAY", new BFiniteType("$anonType$6", keyTypeValues, 6)));
          // A separate set is built for the value type, so each BFiniteType holds its own member
          // set rather than sharing one object with the key type.
          Set valueTypeValues = new LinkedHashSet();
          valueTypeValues.add("BYTE_ARRAY");
          MapUtils.handleMapStore(
            $self,
            "valueDeserializerType",
            TypeChecker.checkCast("BYTE_ARRAY", new BFiniteType("$anonType$6", valueTypeValues, 6)));
          // The Java booleans are autoboxed to Boolean here. putValue casts to Boolean for these
          // names, so any later store must also pass a Boolean, never null.
          MapUtils.handleMapStore($self, "autoCommit", true);
          MapUtils.handleMapStore($self, "checkCRCS", true);
          MapUtils.handleMapStore(
            $self,
            "excludeInternalTopics",
            true);
          MapUtils.handleMapStore(
            $self,
            "decoupleProcessing",
            false);
          // Case 0 has no break and falls into case 1, whose break leaves the switch. A fresh run
          // therefore stores all six defaults and then reaches the final return with result still
          // null.
          result = null;
        }
      // Cases 1 to 3 only break, so resuming in any of them ends the initializer with the restored
      // result and stores nothing.
      case 1:
        {
          break;
        }
      case 2:
        {
          break;
        }
      case 3: break;
      // Reached only for a state other than 0 to 3. It snapshots every local into a new frame so a
      // later call with resumeIndex above 0 can continue from this point.
      default:
        {
          ConsumerConfiguration__init_Frame frame = new ConsumerConfiguration__init_Frame();
          frame._1 = result;
          frame.$__self = $self;
          frame._2 = local2;
          frame._3 = local3;
          frame._4 = local4;
          frame._6 = local6;
          frame._7 = local7;
          frame._8 = local8;
          frame._9 = local9;
          frame._11 = local11;
          frame._12 = local12;
          frame._14 = local14;
          frame._15 = local15;
          frame._17 = local17;
          frame._18 = local18;
          frame._20 = local20;
          frame._21 = local21;
          frame._23 = local23;
          frame.state = state;
          // The push writes at resumeIndex and then advances it, so the frames array must have a
          // free slot at that index.
          $strand.frames[$strand.resumeIndex++] = frame;
          return result;
        }
      
    }
    return result;
  }
  
  @Override
  public V get(Object fieldName) {
    // The cast means a null key throws NullPointerException and a non-String key throws
    // ClassCastException before any lookup. The same holds in putValue, containsKey and remove.
    switch ((String) fieldName) {
      
      // Always-present fields skip the flag check. bootstrapServers has no initializer default, so
      // it reads as null until something is put under this name.
      case "bootstrapServers": 
        return (V) bootstrapServers;
      
      case "pollingIntervalInMillis": 
        // The flag is checked first because remove leaves the number in the field. Without the
        // check, a removed pollingIntervalInMillis would still be returned.
        if (!pollingIntervalInMillis$isPresent) return null;
        // The primitive is boxed so it fits the generic return type. For example, a stored 500
        // comes back as Long 500.
        return (V) (Long) pollingIntervalInMillis;
      
      case "valueDeserializer": 
        if (!valueDeserializer$isPresent) return null;
        return (V) valueDeserializer;
      
      case "metricsNumSamples": 
        if (!metricsNumSamples$isPresent) return null;
        return (V) (Long) metricsNumSamples;
      
      case "concurrentConsumers": 
        if (!concurrentConsumers$isPresent) return null;
        return (V) (Long) concurrentConsumers;
      
      case "maxPollRecords": 
        if (!maxPollRecords$isPresent) return null;
        return (V) (Long) maxPollRecords;
      
      // Returned without a flag check. After the initializer has run, this is the checked default
      // unless a later put replaced it.
      case "keyDeserializerType": 
        return (V) keyDeserializerType;
      
      case "interceptorClasses": 
        if (!interceptorClasses$isPresent) return null;
        return (V) interceptorClasses;
      
      case "metricsSampleWindowInMillis": 
        if (!metricsSampleWindowInMillis$isPresent) return null;
        return (V) (Long) metricsSampleWindowInMillis;
      
      case "properties": 
        if (!properties$isPresent) return null;
        return (V) properties;
      
      case "topics": 
        if (!topics$isPresent) return null;
        return (V) topics;
      
      // Boxed to Boolean. Before the initializer runs this reads as false, the Java default.
      case "autoCommit": 
        return (V) (Boolean) autoCommit;
      
      case "pollingTimeoutInMillis": 
        if (!pollingTimeoutInMillis$isPresent) return null;
        return (V) (Long) pollingTimeoutInMillis;
      
      case "metricsReporterClasses": 
        if (!metricsReporterClasses$isPresent) return null;
        return (V) metricsReporterClasses;
      
      case "metricsRecordingLevel": 
        if (!metricsRecordingLevel$isPresent) return null;
        return (V) metricsRecordingLevel;
      
      case "reconnectBackoffTimeInMillis": 
        if (!reconnectBackoffTimeInMillis$isPresent) return null;
        return (V) (Long) reconnectBackoffTimeInMillis;
      
      case "fetchMinBytes": 
        if (!fetchMinBytes$isPresent) return null;
        return (V) (Long) fetchMinBytes;
      
      case "decoupleProcessing": 
        return (V) (Boolean) decoupleProcessing;
      
      case "autoCommitIntervalInMillis": 
        if (!autoCommitIntervalInMillis$isPresent) return null;
        return (V) (Long) autoCommitIntervalInMillis;
      
      case "retryBackoffInMillis": 
        if (!retryBackoffInMillis$isPresent) return null;
        return (V) (Long) retryBackoffInMillis;
      
      // The Object field is returned as stored, with no conversion.
      case "isolationLevel": 
        if (!isolationLevel$isPresent) return null;
        return (V) isolationLevel;
      
      case "defaultApiTimeoutInMillis": 
        if (!defaultApiTimeoutInMillis$isPresent) return null;
        return (V) (Long) defaultApiTimeoutInMillis;
      
      case "sendBuffer": 
        if (!sendBuffer$isPresent) return null;
        return (V) (Long) sendBuffer;
      
      case "keyDeserializer": 
        if (!keyDeserializer$isPresent) return null;
        return (V) keyDeserializer;
      
      case "valueDeserializerType": 
        return (V) valueDeserializerType;
      
      case "groupId": 
        if (!groupId$isPresent) return null;
        return (V) groupId;
      
      case "checkCRCS": 
        return (V) (Boolean) checkCRCS;
      
      case "requestTimeoutInMillis": 
        if (!requestTimeoutInMillis$isPresent) return null;
        return (V) (Long) requestTimeoutInMillis;
      
      case "metadataMaxAgeInMillis": 
        if (!metadataMaxAgeInMillis$isPresent) return null;
        return (V) (Long) metadataMaxAgeInMillis;
      
      case "secureSocket": 
        if (!secureSocket$isPresent) return null;
        return (V) secureSocket;
      
      case "connectionMaxIdleTimeInMillis": 
        if (!connectionMaxIdleTimeInMillis$isPresent) return null;
        return (V) (Long) connectionMaxIdleTimeInMillis;
      
      case "fetchMaxWaitTimeInMillis": 
        if (!fetchMaxWaitTimeInMillis$isPresent) return null;
        return (V) (Long) fetchMaxWaitTimeInMillis;
      
      case "heartBeatIntervalInMillis": 
        if (!heartBeatIntervalInMillis$isPresent) return null;
        return (V) (Long) heartBeatIntervalInMillis;
      
      case "clientId": 
        if (!clientId$isPresent) return null;
        return (V) clientId;
      
      case "receiveBuffer": 
        if (!receiveBuffer$isPresent) return null;
        return (V) (Long) receiveBuffer;
      
      case "offsetReset": 
        if (!offsetReset$isPresent) return null;
        return (V) offsetReset;
      
      case "reconnectBackoffTimeMaxInMillis": 
        if (!reconnectBackoffTimeMaxInMillis$isPresent) return null;
        return (V) (Long) reconnectBackoffTimeMaxInMillis;
      
      case "excludeInternalTopics": 
        return (V) (Boolean) excludeInternalTopics;
      
      case "fetchMaxBytes": 
        if (!fetchMaxBytes$isPresent) return null;
        return (V) (Long) fetchMaxBytes;
      
      case "sessionTimeoutInMillis": 
        if (!sessionTimeoutInMillis$isPresent) return null;
        return (V) (Long) sessionTimeoutInMillis;
      
      case "authenticationConfiguration": 
        if (!authenticationConfiguration$isPresent) return null;
        return (V) authenticationConfiguration;
      
      case "maxPollInterval": 
        if (!maxPollInterval$isPresent) return null;
        return (V) (Long) maxPollInterval;
      
      case "maxPartitionFetchBytes": 
        if (!maxPartitionFetchBytes$isPresent) return null;
        return (V) (Long) maxPartitionFetchBytes;
      
      case "schemaRegistryUrl": 
        if (!schemaRegistryUrl$isPresent) return null;
        return (V) schemaRegistryUrl;
      
      case "partitionAssignmentStrategy": 
        if (!partitionAssignmentStrategy$isPresent) return null;
        return (V) partitionAssignmentStrategy;
      
    }
    // Only names outside the known fields reach the inherited map, so extra keys behave like a
    // plain map entry.
    return super.get(fieldName);
  }
  
  /**
   * Stores a value under a field name and returns the previous field value. Known names write the
   * typed field, and for optional fields also set the flag. Other names are passed to the
   * superclass storage.
   */
  @Override
  protected V putValue(K fieldName, V value) {
    // Captured before the assignment so the old value can be returned. For primitive fields the
    // capture autoboxes the old number or boolean.
    Object oldValue = null;
    switch ((String) fieldName) {
      
      case "bootstrapServers": 
        oldValue = this.bootstrapServers;
        // The String cast means a value of another type throws ClassCastException and leaves
        // bootstrapServers unchanged.
        this.bootstrapServers = (String)value;
        return (V) oldValue;
      
      case "pollingIntervalInMillis": 
        oldValue = pollingIntervalInMillis;
        // anyToInt turns the incoming value into a long. The flag is set only after the conversion
        // returns, so a conversion that throws leaves both the number and the flag as they were.
        this.pollingIntervalInMillis = TypeChecker.anyToInt(value);
        this.pollingIntervalInMillis$isPresent = true;
        return (V) oldValue;
      
      case "valueDeserializer": 
        oldValue = this.valueDeserializer;
        // A cast failure throws before the flag is set, so the field never shows as present with a
        // value of the wrong type.
        this.valueDeserializer = (ObjectValue)value;
        this.valueDeserializer$isPresent = true;
        return (V) oldValue;
      
      case "metricsNumSamples": 
        oldValue = metricsNumSamples;
        this.metricsNumSamples = TypeChecker.anyToInt(value);
        this.metricsNumSamples$isPresent = true;
        return (V) oldValue;
      
      case "concurrentConsumers": 
        oldValue = concurrentConsumers;
        this.concurrentConsumers = TypeChecker.anyToInt(value);
        this.concurrentConsumers$isPresent = true;
        return (V) oldValue;
      
      case "maxPollRecords": 
        oldValue = maxPollRecords;
        this.maxPollRecords = TypeChecker.anyToInt(value);
        this.maxPollRecords$isPresent = true;
        return (V) oldValue;
      
      // Stored without a cast and without the finite-type check that the initializer applied, and
      // no flag is touched because this field is always present.
      case "keyDeserializerType": 
        oldValue = keyDeserializerType;
        this.keyDeserializerType = value;
        return (V) oldValue;
      
      case "interceptorClasses": 
        oldValue = this.interceptorClasses;
        this.interceptorClasses = (String)value;
        this.interceptorClasses$isPresent = true;
        return (V) oldValue;
      
      case "metricsSampleWindowInMillis": 
        oldValue = metricsSampleWindowInMillis;
        this.metricsSampleWindowInMillis = TypeChecker.anyToInt(value);
        this.metricsSampleWindowInMillis$isPresent = true;
        return (V) oldValue;
      
      case "properties": 
        oldValue = this.properties;
        // The MapValue reference is stored, not copied, so later changes to the passed map show up
        // in this record.
        this.properties = (MapValue)value;
        this.properties$isPresent = true;
        return (V) oldValue;
      
      case "topics": 
        oldValue = this.topics;
        this.topics = (ArrayValue)value;
        this.topics$isPresent = true;
        return (V) oldValue;
      
      case "autoCommit": 
        oldValue = autoCommit;
        // The cast unboxes to a primitive, so null throws NullPointerException and a non-Boolean
        // throws ClassCastException, either way before autoCommit changes.
        this.autoCommit = (Boolean)value;
        return (V) oldValue;
      
      case "pollingTimeoutInMillis": 
        oldValue = pollingTimeoutInMillis;
        this.pollingTimeoutInMillis = TypeChecker.anyToInt(value);
        this.pollingTimeoutInMillis$isPresent = true;
        return (V) oldValue;
      
      case "metricsReporterClasses": 
        oldValue = this.metricsReporterClasses;
        this.metricsReporterClasses = (String)value;
        this.metricsReporterClasses$isPresent = true;
        return (V) oldValue;
      
      case "metricsRecordingLevel": 
        oldValue = this.metricsRecordingLevel;
        this.metricsRecordingLevel = (String)value;
        this.metricsRecordingLevel$isPresent = true;
        return (V) oldValue;
      
      case "reconnectBackoffTimeInMillis": 
        oldValue = reconnectBackoffTimeInMillis;
        this.reconnectBackoffTimeInMillis = TypeChecker.anyToInt(value);
        this.reconnectBackoffTimeInMillis$isPresent = true;
        return (V) oldValue;
      
      case "fetchMinBytes": 
        oldValue = fetchMinBytes;
        this.fetchMinBytes = TypeChecker.anyToInt(value);
        this.fetchMinBytes$isPresent = true;
        return (V) oldValue;
      
      case "decoupleProcessing": 
        oldValue = decoupleProcessing;
        this.decoupleProcessing = (Boolean)value;
        return (V) oldValue;
      
      case "autoCommitIntervalInMillis": 
        oldValue = autoCommitIntervalInMillis;
        this.autoCommitIntervalInMillis = TypeChecker.anyToInt(value);
        this.autoCommitIntervalInMillis$isPresent = true;
        return (V) oldValue;
      
      case "retryBackoffInMillis": 
        oldValue = retryBackoffInMillis;
        this.retryBackoffInMillis = TypeChecker.anyToInt(value);
        this.retryBackoffInMillis$isPresent = true;
        return (V) oldValue;
      
      case "isolationLevel": 
        oldValue = isolationLevel;
        // Any value is accepted here because the field is typed Object, and the flag is set for
        // it.
        this.isolationLevel = value;
        this.isolationLevel$isPresent = true;
        return (V) oldValue;
      
      case "defaultApiTimeoutInMillis": 
        oldValue = defaultApiTimeoutInMillis;
        this.defaultApiTimeoutInMillis = TypeChecker.anyToInt(value);
        this.defaultApiTimeoutInMillis$isPresent = true;
        return (V) oldValue;
      
      case "sendBuffer": 
        oldValue = sendBuffer;
        this.sendBuffer = TypeChecker.anyToInt(value);
        this.sendBuffer$isPresent = true;
        return (V) oldValue;
      
      case "keyDeserializer": 
        oldValue = this.keyDeserializer;
        this.keyDeserializer = (ObjectValue)value;
        this.keyDeserializer$isPresent = true;
        return (V) oldValue;
      
      case "valueDeserializerType": 
        oldValue = valueDeserializerType;
        this.valueDeserializerType = value;
        return (V) oldValue;
      
      case "groupId": 
        oldValue = this.groupId;
        this.groupId = (String)value;
        this.groupId$isPresent = true;
        return (V) oldValue;
      
      case "checkCRCS": 
        oldValue = checkCRCS;
        this.checkCRCS = (Boolean)value;
        return (V) oldValue;
      
      case "requestTimeoutInMillis": 
        oldValue = requestTimeoutInMillis;
        this.requestTimeoutInMillis = TypeChecker.anyToInt(value);
        this.requestTimeoutInMillis$isPresent = true;
        return (V) oldValue;
      
      case "metadataMaxAgeInMillis": 
        oldValue = metadataMaxAgeInMillis;
        this.metadataMaxAgeInMillis = TypeChecker.anyToInt(value);
        this.metadataMaxAgeInMillis$isPresent = true;
        return (V) oldValue;
      
      case "secureSocket": 
        oldValue = this.secureSocket;
        this.secureSocket = (MapValue)value;
        this.secureSocket$isPresent = true;
        return (V) oldValue;
      
      case "connectionMaxIdleTimeInMillis": 
        oldValue = connectionMaxIdleTimeInMillis;
        this.connectionMaxIdleTimeInMillis = TypeChecker.anyToInt(value);
        this.connectionMaxIdleTimeInMillis$isPresent = true;
        return (V) oldValue;
      
      case "fetchMaxWaitTimeInMillis": 
        oldValue = fetchMaxWaitTimeInMillis;
        this.fetchMaxWaitTimeInMillis = TypeChecker.anyToInt(value);
        this.fetchMaxWaitTimeInMillis$isPresent = true;
        return (V) oldValue;
      
      case "heartBeatIntervalInMillis": 
        oldValue = heartBeatIntervalInMillis;
        this.heartBeatIntervalInMillis = TypeChecker.anyToInt(value);
        this.heartBeatIntervalInMillis$isPresent = true;
        return (V) oldValue;
      
      case "clientId": 
        oldValue = this.clientId;
        this.clientId = (String)value;
        this.clientId$isPresent = true;
        return (V) oldValue;
      
      case "receiveBuffer": 
        oldValue = receiveBuffer;
        this.receiveBuffer = TypeChecker.anyToInt(value);
        this.receiveBuffer$isPresent = true;
        return (V) oldValue;
      
      case "offsetReset": 
        oldValue = this.offsetReset;
        this.offsetReset = (String)value;
        this.offsetReset$isPresent = true;
        return (V) oldValue;
      
      case "reconnectBackoffTimeMaxInMillis": 
        oldValue = reconnectBackoffTimeMaxInMillis;
        // anyToInt converts the value before it is stored, as for every other numeric field.
        this.reconnectBackoffTimeMaxInMillis = TypeChecker.anyToInt(
          value);
        this.reconnectBackoffTimeMaxInMillis$isPresent = true;
        return (V) oldValue;
      
      case "excludeInternalTopics": 
        oldValue = excludeInternalTopics;
        this.excludeInternalTopics = (Boolean)value;
        return (V) oldValue;
      
      case "fetchMaxBytes": 
        oldValue = fetchMaxBytes;
        this.fetchMaxBytes = TypeChecker.anyToInt(value);
        this.fetchMaxBytes$isPresent = true;
        return (V) oldValue;
      
      case "sessionTimeoutInMillis": 
        oldValue = sessionTimeoutInMillis;
        this.sessionTimeoutInMillis = TypeChecker.anyToInt(value);
        this.sessionTimeoutInMillis$isPresent = true;
        return (V) oldValue;
      
      case "authenticationConfiguration": 
        oldValue = this.authenticationConfiguration;
        this.authenticationConfiguration = (MapValue)value;
        this.authenticationConfiguration$isPresent = true;
        return (V) oldValue;
      
      case "maxPollInterval": 
        oldValue = maxPollInterval;
        this.maxPollInterval = TypeChecker.anyToInt(value);
        this.maxPollInterval$isPresent = true;
        return (V) oldValue;
      
      case "maxPartitionFetchBytes": 
        oldValue = maxPartitionFetchBytes;
        this.maxPartitionFetchBytes = TypeChecker.anyToInt(value);
        this.maxPartitionFetchBytes$isPresent = true;
        return (V) oldValue;
      
      case "schemaRegistryUrl": 
        oldValue = this.schemaRegistryUrl;
        this.schemaRegistryUrl = (String)value;
        this.schemaRegistryUrl$isPresent = true;
        return (V) oldValue;
      
      case "partitionAssignmentStrategy": 
        oldValue = this.partitionAssignmentStrategy;
        this.partitionAssignmentStrategy = (String)value;
        this.partitionAssignmentStrategy$isPresent = true;
        return (V) oldValue;
      
    }
    // Reached only for names not handled above. The superclass decides how those are stored and
    // what is returned.
    return super.putValue(fieldName, value);
  }
  
  /**
   * Builds a new set of entries on each call, so it is a snapshot. The entries are
   * AbstractMap.SimpleEntry objects, so calling setValue on one does not write back into the
   * record's fields. Known fields come first in declaration order, each optional field only when
   * its flag is set, and inherited entries are appended last.
   */
  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    // A LinkedHashSet keeps insertion order, so callers see the fields in the same order that
    // values and getKeys produce.
    Set entries = new LinkedHashSet();
    // Always added, even when bootstrapServers is still null, so the entry count matches size.
    entries.add(new AbstractMap.SimpleEntry("bootstrapServers", bootstrapServers));
    if (groupId$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("groupId", groupId));
    }
    if (topics$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("topics", topics));
    }
    if (offsetReset$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("offsetReset", offsetReset));
    }
    if (partitionAssignmentStrategy$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "partitionAssignmentStrategy",
        partitionAssignmentStrategy));
    }
    if (metricsRecordingLevel$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "metricsRecordingLevel",
        metricsRecordingLevel));
    }
    if (metricsReporterClasses$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "metricsReporterClasses",
        metricsReporterClasses));
    }
    if (clientId$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("clientId", clientId));
    }
    if (interceptorClasses$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "interceptorClasses",
        interceptorClasses));
    }
    if (isolationLevel$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("isolationLevel", isolationLevel));
    }
    // Both deserializer types are added without a check, matching size, which counts them among
    // the seven fixed entries.
    entries.add(new AbstractMap.SimpleEntry(
      "keyDeserializerType",
      keyDeserializerType));
    entries.add(new AbstractMap.SimpleEntry(
      "valueDeserializerType",
      valueDeserializerType));
    if (keyDeserializer$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "keyDeserializer",
        keyDeserializer));
    }
    if (valueDeserializer$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "valueDeserializer",
        valueDeserializer));
    }
    if (schemaRegistryUrl$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("schemaRegistryUrl", schemaRegistryUrl));
    }
    if (properties$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("properties", properties));
    }
    if (sessionTimeoutInMillis$isPresent) {
      // The long is autoboxed into the entry's value, so the entry holds a Long copy and not a
      // link to the field.
      entries.add(new AbstractMap.SimpleEntry(
        "sessionTimeoutInMillis",
        sessionTimeoutInMillis));
    }
    if (heartBeatIntervalInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "heartBeatIntervalInMillis",
        heartBeatIntervalInMillis));
    }
    if (metadataMaxAgeInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "metadataMaxAgeInMillis",
        metadataMaxAgeInMillis));
    }
    if (autoCommitIntervalInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "autoCommitIntervalInMillis",
        autoCommitIntervalInMillis));
    }
    if (maxPartitionFetchBytes$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "maxPartitionFetchBytes",
        maxPartitionFetchBytes));
    }
    if (sendBuffer$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("sendBuffer", sendBuffer));
    }
    if (receiveBuffer$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("receiveBuffer", receiveBuffer));
    }
    if (fetchMinBytes$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("fetchMinBytes", fetchMinBytes));
    }
    if (fetchMaxBytes$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("fetchMaxBytes", fetchMaxBytes));
    }
    if (fetchMaxWaitTimeInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "fetchMaxWaitTimeInMillis",
        fetchMaxWaitTimeInMillis));
    }
    if (reconnectBackoffTimeMaxInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "reconnectBackoffTimeMaxInMillis",
        reconnectBackoffTimeMaxInMillis));
    }
    if (retryBackoffInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "retryBackoffInMillis",
        retryBackoffInMillis));
    }
    if (metricsSampleWindowInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "metricsSampleWindowInMillis",
        metricsSampleWindowInMillis));
    }
    if (metricsNumSamples$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "metricsNumSamples",
        metricsNumSamples));
    }
    if (requestTimeoutInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "requestTimeoutInMillis",
        requestTimeoutInMillis));
    }
    if (connectionMaxIdleTimeInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "connectionMaxIdleTimeInMillis",
        connectionMaxIdleTimeInMillis));
    }
    if (maxPollRecords$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("maxPollRecords", maxPollRecords));
    }
    if (maxPollInterval$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("maxPollInterval", maxPollInterval));
    }
    if (reconnectBackoffTimeInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "reconnectBackoffTimeInMillis",
        reconnectBackoffTimeInMillis));
    }
    if (pollingTimeoutInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "pollingTimeoutInMillis",
        pollingTimeoutInMillis));
    }
    if (pollingIntervalInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "pollingIntervalInMillis",
        pollingIntervalInMillis));
    }
    if (concurrentConsumers$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "concurrentConsumers",
        concurrentConsumers));
    }
    if (defaultApiTimeoutInMillis$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "defaultApiTimeoutInMillis",
        defaultApiTimeoutInMillis));
    }
    // The four booleans are always added as boxed Booleans, present or not, because they have no
    // flag.
    entries.add(new AbstractMap.SimpleEntry("autoCommit", autoCommit));
    entries.add(new AbstractMap.SimpleEntry("checkCRCS", checkCRCS));
    entries.add(new AbstractMap.SimpleEntry(
      "excludeInternalTopics",
      excludeInternalTopics));
    entries.add(new AbstractMap.SimpleEntry("decoupleProcessing", decoupleProcessing));
    if (secureSocket$isPresent) {
      entries.add(new AbstractMap.SimpleEntry("secureSocket", secureSocket));
    }
    if (authenticationConfiguration$isPresent) {
      entries.add(new AbstractMap.SimpleEntry(
        "authenticationConfiguration",
        authenticationConfiguration));
    }
    // Inherited entries are added after the known ones, so an extra key never comes before a
    // declared field when the set is iterated.
    entries.addAll(super.entrySet());
    // An unchecked cast of the raw set. The keys are Strings whatever K is declared as.
    return (Set<Map.Entry<K, V>>) entries;
  }
  
  /**
   * Reports presence by flag for optional fields and true for the seven always-present ones. Any
   * other name is asked of the superclass.
   */
  @Override
  public boolean containsKey(Object key) {
    switch ((String) key) {
      
      case "bootstrapServers": 
        // True even when bootstrapServers holds null, so containsKey and get can disagree on
        // whether there is a value.
        return true;
      
      case "pollingIntervalInMillis": 
        // Reflects the flag only. A removed numeric field reports false even though its number is
        // still in the field.
        return pollingIntervalInMillis$isPresent;
      
      case "valueDeserializer": 
        return valueDeserializer$isPresent;
      
      case "metricsNumSamples": 
        return metricsNumSamples$isPresent;
      
      case "concurrentConsumers": 
        return concurrentConsumers$isPresent;
      
      case "maxPollRecords": 
        return maxPollRecords$isPresent;
      
      case "keyDeserializerType": 
        return true;
      
      case "interceptorClasses": 
        return interceptorClasses$isPresent;
      
      case "metricsSampleWindowInMillis": 
        return metricsSampleWindowInMillis$isPresent;
      
      case "properties": 
        return properties$isPresent;
      
      case "topics": 
        return topics$isPresent;
      
      case "autoCommit": 
        return true;
      
      case "pollingTimeoutInMillis": 
        return pollingTimeoutInMillis$isPresent;
      
      case "metricsReporterClasses": 
        return metricsReporterClasses$isPresent;
      
      case "metricsRecordingLevel": 
        return metricsRecordingLevel$isPresent;
      
      case "reconnectBackoffTimeInMillis": 
        return reconnectBackoffTimeInMillis$isPresent;
      
      case "fetchMinBytes": 
        return fetchMinBytes$isPresent;
      
      case "decoupleProcessing": 
        return true;
      
      case "autoCommitIntervalInMillis": 
        return autoCommitIntervalInMillis$isPresent;
      
      case "retryBackoffInMillis": 
        return retryBackoffInMillis$isPresent;
      
      case "isolationLevel": 
        return isolationLevel$isPresent;
      
      case "defaultApiTimeoutInMillis": 
        return defaultApiTimeoutInMillis$isPresent;
      
      case "sendBuffer": 
        return sendBuffer$isPresent;
      
      case "keyDeserializer": 
        return keyDeserializer$isPresent;
      
      case "valueDeserializerType": 
        return true;
      
      case "groupId": 
        return groupId$isPresent;
      
      case "checkCRCS": 
        return true;
      
      case "requestTimeoutInMillis": 
        return requestTimeoutInMillis$isPresent;
      
      case "metadataMaxAgeInMillis": 
        return metadataMaxAgeInMillis$isPresent;
      
      case "secureSocket": 
        return secureSocket$isPresent;
      
      case "connectionMaxIdleTimeInMillis": 
        return connectionMaxIdleTimeInMillis$isPresent;
      
      case "fetchMaxWaitTimeInMillis": 
        return fetchMaxWaitTimeInMillis$isPresent;
      
      case "heartBeatIntervalInMillis": 
        return heartBeatIntervalInMillis$isPresent;
      
      case "clientId": 
        return clientId$isPresent;
      
      case "receiveBuffer": 
        return receiveBuffer$isPresent;
      
      case "offsetReset": 
        return offsetReset$isPresent;
      
      case "reconnectBackoffTimeMaxInMillis": 
        return reconnectBackoffTimeMaxInMillis$isPresent;
      
      case "excludeInternalTopics": 
        return true;
      
      case "fetchMaxBytes": 
        return fetchMaxBytes$isPresent;
      
      case "sessionTimeoutInMillis": 
        return sessionTimeoutInMillis$isPresent;
      
      case "authenticationConfiguration": 
        return authenticationConfiguration$isPresent;
      
      case "maxPollInterval": 
        return maxPollInterval$isPresent;
      
      case "maxPartitionFetchBytes": 
        return maxPartitionFetchBytes$isPresent;
      
      case "schemaRegistryUrl": 
        return schemaRegistryUrl$isPresent;
      
      case "partitionAssignmentStrategy": 
        return partitionAssignmentStrategy$isPresent;
      
    }
    // Only names outside the known fields get here.
    return super.containsKey(key);
  }
  
  /**
   * Returns a new list of values in the same order as entrySet and getKeys. Being a list, equal
   * values from different fields each appear. Primitive fields are autoboxed as they are added.
   */
  @Override
  public Collection<V> values() {
    List vals = new ArrayList();
    // Added unconditionally, as a null element if bootstrapServers is unset, keeping the list
    // length equal to size.
    vals.add(bootstrapServers);
    if (groupId$isPresent) {
      vals.add(groupId);
    }
    if (topics$isPresent) {
      vals.add(topics);
    }
    if (offsetReset$isPresent) {
      vals.add(offsetReset);
    }
    if (partitionAssignmentStrategy$isPresent) {
      vals.add(partitionAssignmentStrategy);
    }
    if (metricsRecordingLevel$isPresent) {
      vals.add(metricsRecordingLevel);
    }
    if (metricsReporterClasses$isPresent) {
      vals.add(metricsReporterClasses);
    }
    if (clientId$isPresent) {
      vals.add(clientId);
    }
    if (interceptorClasses$isPresent) {
      vals.add(interceptorClasses);
    }
    if (isolationLevel$isPresent) {
      vals.add(isolationLevel);
    }
    vals.add(keyDeserializerType);
    vals.add(valueDeserializerType);
    if (keyDeserializer$isPresent) {
      vals.add(keyDeserializer);
    }
    if (valueDeserializer$isPresent) {
      vals.add(valueDeserializer);
    }
    if (schemaRegistryUrl$isPresent) {
      vals.add(schemaRegistryUrl);
    }
    if (properties$isPresent) {
      vals.add(properties);
    }
    if (sessionTimeoutInMillis$isPresent) {
      // The long is autoboxed to Long as it is added to the list.
      vals.add(sessionTimeoutInMillis);
    }
    if (heartBeatIntervalInMillis$isPresent) {
      vals.add(heartBeatIntervalInMillis);
    }
    if (metadataMaxAgeInMillis$isPresent) {
      vals.add(metadataMaxAgeInMillis);
    }
    if (autoCommitIntervalInMillis$isPresent) {
      vals.add(autoCommitIntervalInMillis);
    }
    if (maxPartitionFetchBytes$isPresent) {
      vals.add(maxPartitionFetchBytes);
    }
    if (sendBuffer$isPresent) {
      vals.add(sendBuffer);
    }
    if (receiveBuffer$isPresent) {
      vals.add(receiveBuffer);
    }
    if (fetchMinBytes$isPresent) {
      vals.add(fetchMinBytes);
    }
    if (fetchMaxBytes$isPresent) {
      vals.add(fetchMaxBytes);
    }
    if (fetchMaxWaitTimeInMillis$isPresent) {
      vals.add(fetchMaxWaitTimeInMillis);
    }
    if (reconnectBackoffTimeMaxInMillis$isPresent) {
      vals.add(reconnectBackoffTimeMaxInMillis);
    }
    if (retryBackoffInMillis$isPresent) {
      vals.add(retryBackoffInMillis);
    }
    if (metricsSampleWindowInMillis$isPresent) {
      vals.add(metricsSampleWindowInMillis);
    }
    if (metricsNumSamples$isPresent) {
      vals.add(metricsNumSamples);
    }
    if (requestTimeoutInMillis$isPresent) {
      vals.add(requestTimeoutInMillis);
    }
    if (connectionMaxIdleTimeInMillis$isPresent) {
      vals.add(connectionMaxIdleTimeInMillis);
    }
    if (maxPollRecords$isPresent) {
      vals.add(maxPollRecords);
    }
    if (maxPollInterval$isPresent) {
      vals.add(maxPollInterval);
    }
    if (reconnectBackoffTimeInMillis$isPresent) {
      vals.add(reconnectBackoffTimeInMillis);
    }
    if (pollingTimeoutInMillis$isPresent) {
      vals.add(pollingTimeoutInMillis);
    }
    if (pollingIntervalInMillis$isPresent) {
      vals.add(pollingIntervalInMillis);
    }
    if (concurrentConsumers$isPresent) {
      vals.add(concurrentConsumers);
    }
    if (defaultApiTimeoutInMillis$isPresent) {
      vals.add(defaultApiTimeoutInMillis);
    }
    // The four booleans are always included as boxed Booleans.
    vals.add(autoCommit);
    vals.add(checkCRCS);
    vals.add(excludeInternalTopics);
    vals.add(decoupleProcessing);
    if (secureSocket$isPresent) {
      vals.add(secureSocket);
    }
    if (authenticationConfiguration$isPresent) {
      vals.add(authenticationConfiguration);
    }
    // Inherited values are appended after the declared fields, matching the order in entrySet.
    vals.addAll(super.values());
    return (Collection<V>) vals;
  }
  
  /**
   * Counts the inherited entries, plus one for each optional field whose flag is set, plus seven
   * for the always-present fields. For example, with no extra keys and only groupId and topics
   * set, the result is 0 + 2 + 7 = 9, the same number of entries entrySet returns.
   */
  @Override
  public int size() {
    // Starts from the inherited count, which covers only names that putValue handed to the
    // superclass.
    int size = super.size();
    if (groupId$isPresent) {
      ++size;
    }
    if (topics$isPresent) {
      ++size;
    }
    if (offsetReset$isPresent) {
      ++size;
    }
    if (partitionAssignmentStrategy$isPresent) {
      ++size;
    }
    if (metricsRecordingLevel$isPresent) {
      ++size;
    }
    if (metricsReporterClasses$isPresent) {
      ++size;
    }
    if (clientId$isPresent) {
      ++size;
    }
    if (interceptorClasses$isPresent) {
      ++size;
    }
    if (isolationLevel$isPresent) {
      ++size;
    }
    if (keyDeserializer$isPresent) {
      ++size;
    }
    if (valueDeserializer$isPresent) {
      ++size;
    }
    if (schemaRegistryUrl$isPresent) {
      ++size;
    }
    if (properties$isPresent) {
      ++size;
    }
    if (sessionTimeoutInMillis$isPresent) {
      ++size;
    }
    if (heartBeatIntervalInMillis$isPresent) {
      ++size;
    }
    if (metadataMaxAgeInMillis$isPresent) {
      ++size;
    }
    if (autoCommitIntervalInMillis$isPresent) {
      ++size;
    }
    if (maxPartitionFetchBytes$isPresent) {
      ++size;
    }
    if (sendBuffer$isPresent) {
      ++size;
    }
    if (receiveBuffer$isPresent) {
      ++size;
    }
    if (fetchMinBytes$isPresent) {
      ++size;
    }
    if (fetchMaxBytes$isPresent) {
      ++size;
    }
    if (fetchMaxWaitTimeInMillis$isPresent) {
      ++size;
    }
    if (reconnectBackoffTimeMaxInMillis$isPresent) {
      ++size;
    }
    if (retryBackoffInMillis$isPresent) {
      ++size;
    }
    if (metricsSampleWindowInMillis$isPresent) {
      ++size;
    }
    if (metricsNumSamples$isPresent) {
      ++size;
    }
    if (requestTimeoutInMillis$isPresent) {
      ++size;
    }
    if (connectionMaxIdleTimeInMillis$isPresent) {
      ++size;
    }
    if (maxPollRecords$isPresent) {
      ++size;
    }
    if (maxPollInterval$isPresent) {
      ++size;
    }
    if (reconnectBackoffTimeInMillis$isPresent) {
      ++size;
    }
    if (pollingTimeoutInMillis$isPresent) {
      ++size;
    }
    if (pollingIntervalInMillis$isPresent) {
      ++size;
    }
    if (concurrentConsumers$isPresent) {
      ++size;
    }
    if (defaultApiTimeoutInMillis$isPresent) {
      ++size;
    }
    if (secureSocket$isPresent) {
      ++size;
    }
    if (authenticationConfiguration$isPresent) {
      ++size;
    }
    // The seven are bootstrapServers, keyDeserializerType, valueDeserializerType, autoCommit,
    // checkCRCS, excludeInternalTopics and decoupleProcessing. Adding or removing a field without
    // a flag means changing this constant and the matching unconditional adds in entrySet, values
    // and getKeys.
    size+=7;
    return size;
  }
  
  /**
   * Always throws, because the seven always-present fields cannot be removed. To drop optional
   * fields, callers must remove them one by one by name.
   */
  @Override
  public void clear() {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Removes a field by name and returns its value. Optional fields have their flag cleared,
   * always-present fields throw, and other names go to the superclass.
   */
  @Override
  public V remove(Object key) {
    Object val = null;
    // Called before the switch, so if it throws, no flag or field has changed yet, including for
    // names that would throw anyway.
    super.validateFreezeStatus();
    switch ((String) key) {
      
      case "bootstrapServers": 
        // Refused because this field has no flag, and remove cannot make it absent.
        throw new UnsupportedOperationException();
      
      case "pollingIntervalInMillis": 
        // Only the flag is cleared. The number stays in the field and is returned boxed, get and
        // containsKey then treat the field as absent, and the next put overwrites the number.
        this.pollingIntervalInMillis$isPresent = false;
        return (V) (Long) pollingIntervalInMillis;
      
      case "valueDeserializer": 
        // The flag is cleared and the field set to null after its old value is saved, so the
        // record no longer keeps a reference to the removed object.
        this.valueDeserializer$isPresent = false;
        val = this.valueDeserializer;
        this.valueDeserializer = null;
        return (V) val;
      
      case "metricsNumSamples": 
        this.metricsNumSamples$isPresent = false;
        return (V) (Long) metricsNumSamples;
      
      case "concurrentConsumers": 
        this.concurrentConsumers$isPresent = false;
        return (V) (Long) concurrentConsumers;
      
      case "maxPollRecords": 
        this.maxPollRecords$isPresent = false;
        return (V) (Long) maxPollRecords;
      
      case "keyDeserializerType": 
        // Refused like the other fields without a flag, even though the initializer set it.
        throw new UnsupportedOperationException();
      
      case "interceptorClasses": 
        this.interceptorClasses$isPresent = false;
        val = this.interceptorClasses;
        this.interceptorClasses = null;
        return (V) val;
      
      case "metricsSampleWindowInMillis": 
        this.metricsSampleWindowInMillis$isPresent = false;
        return (V) (Long) metricsSampleWindowInMillis;
      
      case "properties": 
        this.properties$isPresent = false;
        val = this.properties;
        this.properties = null;
        return (V) val;
      
      case "topics": 
        this.topics$isPresent = false;
        val = this.topics;
        this.topics = null;
        return (V) val;
      
      case "autoCommit": 
        // The four booleans cannot be removed. Only a put can change them.
        throw new UnsupportedOperationException();
      
      case "pollingTimeoutInMillis": 
        this.pollingTimeoutInMillis$isPresent = false;
        return (V) (Long) pollingTimeoutInMillis;
      
      case "metricsReporterClasses": 
        this.metricsReporterClasses$isPresent = false;
        val = this.metricsReporterClasses;
        this.metricsReporterClasses = null;
        return (V) val;
      
      case "metricsRecordingLevel": 
        this.metricsRecordingLevel$isPresent = false;
        val = this.metricsRecordingLevel;
        this.metricsRecordingLevel = null;
        return (V) val;
      
      case "reconnectBackoffTimeInMillis": 
        this.reconnectBackoffTimeInMillis$isPresent = false;
        return (V) (Long) reconnectBackoffTimeInMillis;
      
      case "fetchMinBytes": 
        this.fetchMinBytes$isPresent = false;
        return (V) (Long) fetchMinBytes;
      
      case "decoupleProcessing": 
        throw new UnsupportedOperationException();
      
      case "autoCommitIntervalInMillis": 
        this.autoCommitIntervalInMillis$isPresent = false;
        return (V) (Long) autoCommitIntervalInMillis;
      
      case "retryBackoffInMillis": 
        this.retryBackoffInMillis$isPresent = false;
        return (V) (Long) retryBackoffInMillis;
      
      case "isolationLevel": 
        // The field is nulled as well as unflagged, since it holds an object reference.
        this.isolationLevel$isPresent = false;
        val = this.isolationLevel;
        this.isolationLevel = null;
        return (V) val;
      
      case "defaultApiTimeoutInMillis": 
        this.defaultApiTimeoutInMillis$isPresent = false;
        return (V) (Long) defaultApiTimeoutInMillis;
      
      case "sendBuffer": 
        this.sendBuffer$isPresent = false;
        return (V) (Long) sendBuffer;
      
      case "keyDeserializer": 
        this.keyDeserializer$isPresent = false;
        val = this.keyDeserializer;
        this.keyDeserializer = null;
        return (V) val;
      
      case "valueDeserializerType": 
        throw new UnsupportedOperationException();
      
      case "groupId": 
        this.groupId$isPresent = false;
        val = this.groupId;
        this.groupId = null;
        return (V) val;
      
      case "checkCRCS": 
        throw new UnsupportedOperationException();
      
      case "requestTimeoutInMillis": 
        this.requestTimeoutInMillis$isPresent = false;
        return (V) (Long) requestTimeoutInMillis;
      
      case "metadataMaxAgeInMillis": 
        this.metadataMaxAgeInMillis$isPresent = false;
        return (V) (Long) metadataMaxAgeInMillis;
      
      case "secureSocket": 
        this.secureSocket$isPresent = false;
        val = this.secureSocket;
        this.secureSocket = null;
        return (V) val;
      
      case "connectionMaxIdleTimeInMillis": 
        this.connectionMaxIdleTimeInMillis$isPresent = false;
        return (V) (Long) connectionMaxIdleTimeInMillis;
      
      case "fetchMaxWaitTimeInMillis": 
        this.fetchMaxWaitTimeInMillis$isPresent = false;
        return (V) (Long) fetchMaxWaitTimeInMillis;
      
      case "heartBeatIntervalInMillis": 
        this.heartBeatIntervalInMillis$isPresent = false;
        return (V) (Long) heartBeatIntervalInMillis;
      
      case "clientId": 
        this.clientId$isPresent = false;
        val = this.clientId;
        this.clientId = null;
        return (V) val;
      
      case "receiveBuffer": 
        this.receiveBuffer$isPresent = false;
        return (V) (Long) receiveBuffer;
      
      case "offsetReset": 
        this.offsetReset$isPresent = false;
        val = this.offsetReset;
        this.offsetReset = null;
        return (V) val;
      
      case "reconnectBackoffTimeMaxInMillis": 
        this.reconnectBackoffTimeMaxInMillis$isPresent = false;
        return (V) (Long) reconnectBackoffTimeMaxInMillis;
      
      case "excludeInternalTopics": 
        throw new UnsupportedOperationException();
      
      case "fetchMaxBytes": 
        this.fetchMaxBytes$isPresent = false;
        return (V) (Long) fetchMaxBytes;
      
      case "sessionTimeoutInMillis": 
        this.sessionTimeoutInMillis$isPresent = false;
        return (V) (Long) sessionTimeoutInMillis;
      
      case "authenticationConfiguration": 
        this.authenticationConfiguration$isPresent = false;
        val = this.authenticationConfiguration;
        this.authenticationConfiguration = null;
        return (V) val;
      
      case "maxPollInterval": 
        this.maxPollInterval$isPresent = false;
        return (V) (Long) maxPollInterval;
      
      case "maxPartitionFetchBytes": 
        this.maxPartitionFetchBytes$isPresent = false;
        return (V) (Long) maxPartitionFetchBytes;
      
      case "schemaRegistryUrl": 
        this.schemaRegistryUrl$isPresent = false;
        val = this.schemaRegistryUrl;
        this.schemaRegistryUrl = null;
        return (V) val;
      
      case "partitionAssignmentStrategy": 
        this.partitionAssignmentStrategy$isPresent = false;
        val = this.partitionAssignmentStrategy;
        this.partitionAssignmentStrategy = null;
        return (V) val;
      
    }
    // Names not matched above are removed from the inherited storage.
    return super.remove(key);
  }
  
  /**
   * Lists the present field names in the same order as entrySet, followed by the inherited keys.
   */
  @Override
  public K[] getKeys() {
    Set keys = new LinkedHashSet();
    // Always listed first, whether or not a value has been put.
    keys.add("bootstrapServers");
    if (groupId$isPresent) {
      keys.add("groupId");
    }
    if (topics$isPresent) {
      keys.add("topics");
    }
    if (offsetReset$isPresent) {
      keys.add("offsetReset");
    }
    if (partitionAssignmentStrategy$isPresent) {
      keys.add("partitionAssignmentStrategy");
    }
    if (metricsRecordingLevel$isPresent) {
      keys.add("metricsRecordingLevel");
    }
    if (metricsReporterClasses$isPresent) {
      keys.add("metricsReporterClasses");
    }
    if (clientId$isPresent) {
      keys.add("clientId");
    }
    if (interceptorClasses$isPresent) {
      keys.add("interceptorClasses");
    }
    if (isolationLevel$isPresent) {
      keys.add("isolationLevel");
    }
    // Both type keys are listed unconditionally, as entrySet and values also do.
    keys.add("keyDeserializerType");
    keys.add("valueDeserializerType");
    if (keyDeserializer$isPresent) {
      keys.add("keyDeserializer");
    }
    if (valueDeserializer$isPresent) {
      keys.add("valueDeserializer");
    }
    if (schemaRegistryUrl$isPresent) {
      keys.add("schemaRegistryUrl");
    }
    if (properties$isPresent) {
      keys.add("properties");
    }
    if (sessionTimeoutInMillis$isPresent) {
      keys.add("sessionTimeoutInMillis");
    }
    if (heartBeatIntervalInMillis$isPresent) {
      keys.add("heartBeatIntervalInMillis");
    }
    if (metadataMaxAgeInMillis$isPresent) {
      keys.add("metadataMaxAgeInMillis");
    }
    if (autoCommitIntervalInMillis$isPresent) {
      keys.add("autoCommitIntervalInMillis");
    }
    if (maxPartitionFetchBytes$isPresent) {
      keys.add("maxPartitionFetchBytes");
    }
    if (sendBuffer$isPresent) {
      keys.add("sendBuffer");
    }
    if (receiveBuffer$isPresent) {
      keys.add("receiveBuffer");
    }
    if (fetchMinBytes$isPresent) {
      keys.add("fetchMinBytes");
    }
    if (fetchMaxBytes$isPresent) {
      keys.add("fetchMaxBytes");
    }
    if (fetchMaxWaitTimeInMillis$isPresent) {
      keys.add("fetchMaxWaitTimeInMillis");
    }
    if (reconnectBackoffTimeMaxInMillis$isPresent) {
      keys.add("reconnectBackoffTimeMaxInMillis");
    }
    if (retryBackoffInMillis$isPresent) {
      keys.add("retryBackoffInMillis");
    }
    if (metricsSampleWindowInMillis$isPresent) {
      keys.add("metricsSampleWindowInMillis");
    }
    if (metricsNumSamples$isPresent) {
      keys.add("metricsNumSamples");
    }
    if (requestTimeoutInMillis$isPresent) {
      keys.add("requestTimeoutInMillis");
    }
    if (connectionMaxIdleTimeInMillis$isPresent) {
      keys.add("connectionMaxIdleTimeInMillis");
    }
    if (maxPollRecords$isPresent) {
      keys.add("maxPollRecords");
    }
    if (maxPollInterval$isPresent) {
      keys.add("maxPollInterval");
    }
    if (reconnectBackoffTimeInMillis$isPresent) {
      keys.add("reconnectBackoffTimeInMillis");
    }
    if (pollingTimeoutInMillis$isPresent) {
      keys.add("pollingTimeoutInMillis");
    }
    if (pollingIntervalInMillis$isPresent) {
      keys.add("pollingIntervalInMillis");
    }
    if (concurrentConsumers$isPresent) {
      keys.add("concurrentConsumers");
    }
    if (defaultApiTimeoutInMillis$isPresent) {
      keys.add("defaultApiTimeoutInMillis");
    }
    // The four boolean names are always listed.
    keys.add("autoCommit");
    keys.add("checkCRCS");
    keys.add("excludeInternalTopics");
    keys.add("decoupleProcessing");
    if (secureSocket$isPresent) {
      keys.add("secureSocket");
    }
    if (authenticationConfiguration$isPresent) {
      keys.add("authenticationConfiguration");
    }
    // The set keeps only the first occurrence of a name, so an inherited key equal to a known name
    // would not appear twice.
    keys.addAll(super.keySet());
    // The array's runtime type is String[]. The cast to K[] is unchecked, so callers should treat
    // the elements as Strings.
    return (K[]) keys.toArray(new String[keys.size()]);
  }
  
  /**
   * Passes the record type to the superclass and leaves every field at its Java default. Until the
   * initializer runs, references are null, numbers 0, booleans false (autoCommit included) and all
   * flags false, so only the seven fixed names are reported.
   */
  public $value$ConsumerConfiguration(BType type) {
    super(type);
  }
}
