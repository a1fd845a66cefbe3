/*
 * Runs each Producer operation as a resumable step around one native Kafka call: ProducerActions
 * for init, close, flush, partition lookup and the two commits, and SendValues.send for all three
 * send variants. Each function checks cancellation, then, when resumeIndex is above zero, restores
 * its locals from a frame popped off strand.frames. It then enters a switch at the saved state,
 * whose cases fall through into each other. After the native call, a yielded strand makes the
 * function push a frame holding every local and return; otherwise a plain Java result is wrapped
 * as a handle and the result is cast to the declared return union. ErrorValue throws pass through
 * unchanged, and any other Throwable becomes an interop error.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.api.BArray;
import org.ballerinalang.messaging.kafka.nativeimpl.producer.ProducerActions;
import org.ballerinalang.messaging.kafka.nativeimpl.producer.SendValues;

/**
 * The Producer's functions: each wraps one native call in the shape of consumer's functions. It
 * checks cancellation, restores saved locals from a frame if resuming, runs the switch from the
 * saved state, and either returns a type-checked result or saves a frame when the strand yields.
 */
public class producer {

    /**
     * Creates the native producer from the Producer's configuration through ProducerActions.init.
     * Returns a ProducerError or nil.
     */
    public static Object producerInit(Strand strand, ObjectValue producer, boolean producerIsSet) {
        // Declaration Part
        ObjectValue producerValue = null;
        // Holds the native call's result; it is kept in the frame so that a resumed call can still
        // cast it.
        Object externReturnValue = null;
        Object producerInitReturnValue = null;
        // Position in the switch: 0 runs the argument copy and 1 makes the native call; cases 2
        // and 3 only return the saved result.
        int state = 0;

        // Code Part
        if (strand.cancel) {
            // Checked before any frame is popped, so a cancelled strand throws with resumeIndex
            // unchanged.
            throw BallerinaErrors.createCancelledFutureError();
        }
        // resumeIndex above zero means this call is a resume. Frames are popped with --resumeIndex
        // and pushed with resumeIndex++, so they come back in the reverse order of saving.
        if (strand.resumeIndex > 0) {
            // The cast requires the top frame to have been saved by this same function; popping
            // consumes the frame whether or not the call yields again.
            producerInitFrame frame = (producerInitFrame) strand.frames[--strand.resumeIndex];
            producerInitReturnValue = frame._0;
            // The parameters are overwritten with their saved copies, so on a resume the values
            // the caller passes in are not used.
            producer = frame._1;
            producerIsSet = frame._syn0;
            producerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // Local copy of the argument for the native call; case 0 has no break and
                    // falls into case 1.
                    producerValue = producer;
                case 1:
                    // state is set before the call, so a frame saved after a yield resumes at this
                    // case and not at case 0.
                    state = 1;
                    // When resuming from a blocking native call, the result is already in
                    // strand.returnValue; it is taken from there and the flag cleared, so the
                    // native call is not made a second time.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        externReturnValue = ProducerActions.init(producerValue);
                    }
                    // A yield leaves the switch with break and reaches the frame-saving code below
                    // instead of casting and returning.
                    if (strand.isYielded()) {
                        break;
                    }
                    // ErrorValue, Number, Boolean, SimpleValue, RefValue and null are left as they
                    // are; a Long result, for example, stays a Long.
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ProducerError, BTypes.typeNull};
                    // The union allows only a ProducerError or nil; a result of any other type
                    // fails the cast, which throws and leaves through the catch clauses below.
                    producerInitReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return producerInitReturnValue;
                case 2:
                case 3:
                    // States past the native call only return the stored result; this function
                    // itself never sets state to 2 or 3.
                    return producerInitReturnValue;
                default:
                    // Any other state also ends at the frame-saving code below.
                    break;
            }
        } catch (ErrorValue error) {
            // Ballerina errors are rethrown unchanged so that they keep their type; only other
            // throwables are wrapped.
            throw error;
        } catch (Throwable e) {
            // Any non-Ballerina exception from the call path, such as a ClassCastException,
            // becomes an interop error.
            throw BallerinaErrors.createInteropError(e);
        }
        // Reached only after a yield or with an unknown state: every parameter and local is stored
        // together with state, so the next call continues at the native call.
        producerInitFrame frame = new producerInitFrame();
        frame._0 = producerInitReturnValue;
        frame._1 = producer;
        frame._syn0 = producerIsSet;
        frame.$_param_jobject_var0_$ = producerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        // On a first yield the return local is still null, so this function returns null while
        // yielded.
        strand.frames[strand.resumeIndex++] = frame;
        return producerInitReturnValue;
    }

    /**
     * Closes the native producer through ProducerActions.close. Returns a ProducerError or nil.
     */
    public static Object producerClose(Strand strand, ObjectValue producer, boolean producerIsSet) {
        // Declaration Part
        ObjectValue producerValue = null;
        Object externReturnValue = null;
        Object producerCloseReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Same resume protocol as producerInit; the popped frame must be a producerCloseFrame.
        if (strand.resumeIndex > 0) {
            producerCloseFrame frame = (producerCloseFrame) strand.frames[--strand.resumeIndex];
            producerCloseReturnValue = frame._0;
            producer = frame._1;
            producerIsSet = frame._syn0;
            producerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // Falls through into case 1; producerValue is the only argument copy this
                    // function needs.
                    producerValue = producer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // ProducerActions.close receives the same Producer object this function
                        // was given.
                        externReturnValue = ProducerActions.close(producerValue);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ProducerError, BTypes.typeNull};
                    // Only a ProducerError or nil passes this cast; any other result throws.
                    producerCloseReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return producerCloseReturnValue;
                case 2:
                case 3:
                    // Returns the stored result for the states this function never sets itself.
                    return producerCloseReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saved after a yield so that the next call skips straight to the native close at state 1.
        producerCloseFrame frame = new producerCloseFrame();
        frame._0 = producerCloseReturnValue;
        frame._1 = producer;
        frame._syn0 = producerIsSet;
        frame.$_param_jobject_var0_$ = producerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return producerCloseReturnValue;
    }

    /**
     * Sends every buffered record through ProducerActions.flushRecords. Returns a ProducerError or
     * nil.
     */
    public static Object producerFlushRecords(Strand strand, ObjectValue producer, boolean producerIsSet) {
        // Declaration Part
        ObjectValue producerValue = null;
        Object externReturnValue = null;
        Object producerFlushRecordsReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The frame on top must be a producerFlushRecordsFrame, or this cast throws
            // ClassCastException.
            producerFlushRecordsFrame frame = (producerFlushRecordsFrame) strand.frames[--strand.resumeIndex];
            producerFlushRecordsReturnValue = frame._0;
            producer = frame._1;
            producerIsSet = frame._syn0;
            producerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    producerValue = producer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The flush runs on the object given to this function, or on the copy
                        // restored from the frame when resuming.
                        externReturnValue = ProducerActions.flushRecords(producerValue);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ProducerError, BTypes.typeNull};
                    // A successful flush returns nil; an error result must be a ProducerError to
                    // pass the cast.
                    producerFlushRecordsReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return producerFlushRecordsReturnValue;
                case 2:
                case 3:
                    return producerFlushRecordsReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        producerFlushRecordsFrame frame = new producerFlushRecordsFrame();
        frame._0 = producerFlushRecordsReturnValue;
        frame._1 = producer;
        frame._syn0 = producerIsSet;
        frame.$_param_jobject_var0_$ = producerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        // The push advances resumeIndex, which the next call to this function decrements when it
        // restores.
        strand.frames[strand.resumeIndex++] = frame;
        return producerFlushRecordsReturnValue;
    }

    /**
     * Lists the partitions of one topic. The topic arrives as a handle wrapping a Java String.
     */
    public static Object producerGetTopicPartitions(Strand strand, ObjectValue producer, boolean producerIsSet,
            HandleValue topic, boolean topicIsSet) {
        // Declaration Part
        ObjectValue producerValue = null;
        // The Java String taken from the topic handle in case 0; it is saved in the frame so that
        // a resume does not read the handle again.
        String topicName = null;
        Object externReturnValue = null;
        Object producerGetTopicPartitionsReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            producerGetTopicPartitionsFrame frame =
                    (producerGetTopicPartitionsFrame) strand.frames[--strand.resumeIndex];
            producerGetTopicPartitionsReturnValue = frame._0;
            producer = frame._1;
            producerIsSet = frame._syn0;
            // topic is restored from slot _2 and topicIsSet from _syn1; the save below uses the
            // same slots.
            topic = frame._2;
            topicIsSet = frame._syn1;
            producerValue = frame.$_param_jobject_var0_$;
            topicName = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    producerValue = producer;
                    // The handle must wrap a String; any other value throws ClassCastException,
                    // which the catch below turns into an interop error.
                    topicName = (String) topic.getValue();
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The topic name is passed as a plain Java String, not as a Ballerina
                        // string value.
                        externReturnValue = ProducerActions.getTopicPartitions(producerValue, topicName);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    // Unlike the other functions here, this union has no nil member: an array of
                    // TopicPartition or a ProducerError, so a nil result fails the cast.
                    BType[] memberTypes = {new BArrayType(___init.$type$TopicPartition, -1),
                            ___init.$type$ProducerError};
                    producerGetTopicPartitionsReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return producerGetTopicPartitionsReturnValue;
                case 2:
                case 3:
                    return producerGetTopicPartitionsReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        producerGetTopicPartitionsFrame frame = new producerGetTopicPartitionsFrame();
        frame._0 = producerGetTopicPartitionsReturnValue;
        frame._1 = producer;
        frame._syn0 = producerIsSet;
        frame._2 = topic;
        frame._syn1 = topicIsSet;
        frame.$_param_jobject_var0_$ = producerValue;
        // topicName is saved alongside the original handle, so a resume at state 1 has both.
        frame.$_param_jobject_var1_$ = topicName;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return producerGetTopicPartitionsReturnValue;
    }

    /**
     * Commits the consumed offsets of a Consumer for its group through the producer's transaction.
     * Returns a ProducerError or nil.
     */
    public static Object producerCommitConsumer(Strand strand, ObjectValue producer, boolean producerIsSet,
            ObjectValue consumer, boolean consumerIsSet) {
        // Declaration Part
        ObjectValue producerValue = null;
        // Copy of the consumer argument passed to the native commit; it is restored from the frame
        // on resume.
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object producerCommitConsumerReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            producerCommitConsumerFrame frame = (producerCommitConsumerFrame) strand.frames[--strand.resumeIndex];
            producerCommitConsumerReturnValue = frame._0;
            producer = frame._1;
            producerIsSet = frame._syn0;
            consumer = frame._2;
            consumerIsSet = frame._syn1;
            producerValue = frame.$_param_jobject_var0_$;
            consumerValue = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    producerValue = producer;
                    // The consumer is passed on as given; consumerIsSet is only saved and
                    // restored, never tested.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // Both objects go to ProducerActions.commitConsumer in this order:
                        // producer first, then consumer.
                        externReturnValue = ProducerActions.commitConsumer(producerValue, consumerValue);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ProducerError, BTypes.typeNull};
                    // The result must be a ProducerError or nil; any other result throws.
                    producerCommitConsumerReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return producerCommitConsumerReturnValue;
                case 2:
                case 3:
                    return producerCommitConsumerReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        producerCommitConsumerFrame frame = new producerCommitConsumerFrame();
        frame._0 = producerCommitConsumerReturnValue;
        frame._1 = producer;
        frame._syn0 = producerIsSet;
        frame._2 = consumer;
        // Each parameter is saved with its flag in matching slots, _2 with _syn1, in the same
        // pairing as the restore above.
        frame._syn1 = consumerIsSet;
        frame.$_param_jobject_var0_$ = producerValue;
        frame.$_param_jobject_var1_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return producerCommitConsumerReturnValue;
    }

    /**
     * Commits the given partition offsets for a group through the producer's transaction. The group
     * id arrives as a handle wrapping a Java String.
     */
    public static Object producerCommitConsumerOffsets(Strand strand, ObjectValue producer, boolean producerIsSet,
            ArrayValue offsets, boolean offsetsIsSet, HandleValue groupId, boolean groupIdIsSet) {
        // Declaration Part
        ObjectValue producerValue = null;
        // The offsets are held as a BArray; case 0 assigns the ArrayValue argument to it directly.
        BArray offsetsArray = null;
        String groupIdName = null;
        Object externReturnValue = null;
        Object producerCommitConsumerOffsetsReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            producerCommitConsumerOffsetsFrame frame =
                    (producerCommitConsumerOffsetsFrame) strand.frames[--strand.resumeIndex];
            producerCommitConsumerOffsetsReturnValue = frame._0;
            producer = frame._1;
            producerIsSet = frame._syn0;
            offsets = frame._2;
            offsetsIsSet = frame._syn1;
            groupId = frame._3;
            groupIdIsSet = frame._syn2;
            producerValue = frame.$_param_jobject_var0_$;
            offsetsArray = frame.$_param_jobject_var1_$;
            groupIdName = frame.$_param_jobject_var2_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    producerValue = producer;
                    offsetsArray = offsets;
                    // The group id handle must wrap a String; the unwrapped name is what the
                    // native call receives.
                    groupIdName = (String) groupId.getValue();
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // Offsets and group id are passed in the same order as the parameters.
                        externReturnValue =
                                ProducerActions.commitConsumerOffsets(producerValue, offsetsArray, groupIdName);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ProducerError, BTypes.typeNull};
                    // Only a ProducerError or nil passes this cast, as for the other commit.
                    producerCommitConsumerOffsetsReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return producerCommitConsumerOffsetsReturnValue;
                case 2:
                case 3:
                    return producerCommitConsumerOffsetsReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        producerCommitConsumerOffsetsFrame frame = new producerCommitConsumerOffsetsFrame();
        frame._0 = producerCommitConsumerOffsetsReturnValue;
        frame._1 = producer;
        frame._syn0 = producerIsSet;
        frame._2 = offsets;
        frame._syn1 = offsetsIsSet;
        // groupId and its flag go to _3 and _syn2, the slots the restore reads them from.
        frame._3 = groupId;
        frame._syn2 = groupIdIsSet;
        frame.$_param_jobject_var0_$ = producerValue;
        frame.$_param_jobject_var1_$ = offsetsArray;
        // groupIdName is saved too, so a resume at state 1 does not read the handle again.
        frame.$_param_jobject_var2_$ = groupIdName;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return producerCommitConsumerOffsetsReturnValue;
    }

    /**
     * Sends an AvroRecord value with an AvroRecord key. Returns a ProducerError or nil.
     */
    public static Object sendAvroValuesAvroKeys(Strand strand, ObjectValue producer, boolean producerIsSet,
            MapValue value, boolean valueIsSet, HandleValue topic, boolean topicIsSet, MapValue key, boolean keyIsSet,
            Object partition, boolean partitionIsSet, Object timestamp, boolean timestampIsSet) {
        // Declaration Part
        Object partitionValue = null;
        Object timestampValue = null;
        ObjectValue producerValue = null;
        MapValue valueArg = null;
        String topicName = null;
        MapValue keyArg = null;
        Object partitionArg = null;
        Object timestampArg = null;
        Object externReturnValue = null;
        Object sendAvroValuesAvroKeysReturnValue = null;
        // States: 0 defaults the partition, 1 defaults the timestamp, 2 copies the arguments, 3
        // makes the native call, and 4 and 5 only return the stored result.
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            sendAvroValuesAvroKeysFrame frame = (sendAvroValuesAvroKeysFrame) strand.frames[--strand.resumeIndex];
            sendAvroValuesAvroKeysReturnValue = frame._0;
            producer = frame._1;
            producerIsSet = frame._syn0;
            value = frame._2;
            valueIsSet = frame._syn1;
            topic = frame._3;
            topicIsSet = frame._syn2;
            key = frame._4;
            keyIsSet = frame._syn3;
            partition = frame._5;
            partitionIsSet = frame._syn4;
            // The frame slots are not in parameter order: timestamp is in _8, and the defaulted
            // partition and timestamp are in _7 and _10; the save below must use the same slots.
            timestamp = frame._8;
            timestampIsSet = frame._syn5;
            partitionValue = frame._7;
            timestampValue = frame._10;
            producerValue = frame.$_param_jobject_var0_$;
            valueArg = frame.$_param_jobject_var1_$;
            topicName = frame.$_param_jobject_var2_$;
            keyArg = frame.$_param_jobject_var3_$;
            partitionArg = frame.$_param_jobject_var4_$;
            timestampArg = frame.$_param_jobject_var5_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // an omitted partition or timestamp is nil
                    partitionValue = partitionIsSet ? partition : null;
                case 1:
                    // For example, if partitionIsSet is true with partition 2, partitionValue is
                    // 2; if timestampIsSet is false, timestampValue is nil whatever timestamp
                    // holds.
                    timestampValue = timestampIsSet ? timestamp : null;
                case 2:
                    producerValue = producer;
                    valueArg = value;
                    // The topic handle must wrap a String, as in the other functions that unwrap a
                    // handle.
                    topicName = (String) topic.getValue();
                    keyArg = key;
                    partitionArg = partitionValue;
                    timestampArg = timestampValue;
                case 3:
                    // state is set to 3 before the call, so a resume skips the defaulting and
                    // copying steps and goes straight to the native send.
                    state = 3;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The AvroRecord key is passed as its MapValue; all three send functions
                        // share this SendValues.send call.
                        externReturnValue =
                                SendValues.send(producerValue, valueArg, topicName, keyArg, partitionArg, timestampArg);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ProducerError, BTypes.typeNull};
                    // The union is a ProducerError or nil; a send result of any other type throws.
                    sendAvroValuesAvroKeysReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return sendAvroValuesAvroKeysReturnValue;
                case 4:
                case 5:
                    // Returns the stored result for states 4 and 5, which this function never sets
                    // itself.
                    return sendAvroValuesAvroKeysReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        sendAvroValuesAvroKeysFrame frame = new sendAvroValuesAvroKeysFrame();
        frame._0 = sendAvroValuesAvroKeysReturnValue;
        frame._1 = producer;
        frame._syn0 = producerIsSet;
        frame._2 = value;
        frame._syn1 = valueIsSet;
        frame._3 = topic;
        frame._syn2 = topicIsSet;
        frame._4 = key;
        frame._syn3 = keyIsSet;
        frame._5 = partition;
        frame._syn4 = partitionIsSet;
        // timestamp is saved to _8 and its flag to _syn5, matching the restore above.
        frame._8 = timestamp;
        frame._syn5 = timestampIsSet;
        frame._7 = partitionValue;
        frame._10 = timestampValue;
        frame.$_param_jobject_var0_$ = producerValue;
        frame.$_param_jobject_var1_$ = valueArg;
        frame.$_param_jobject_var2_$ = topicName;
        frame.$_param_jobject_var3_$ = keyArg;
        frame.$_param_jobject_var4_$ = partitionArg;
        frame.$_param_jobject_var5_$ = timestampArg;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return sendAvroValuesAvroKeysReturnValue;
    }

    /**
     * Sends an AvroRecord value with a byte array key. Returns a ProducerError or nil.
     */
    public static Object sendAvroValuesByteArrayKeys(Strand strand, ObjectValue producer, boolean producerIsSet,
            MapValue value, boolean valueIsSet, HandleValue topic, boolean topicIsSet,
            ArrayValue key, boolean keyIsSet, Object partition, boolean partitionIsSet,
            Object timestamp, boolean timestampIsSet) {
        // Declaration Part
        Object partitionValue = null;
        Object timestampValue = null;
        ObjectValue producerValue = null;
        MapValue valueArg = null;
        String topicName = null;
        // The byte array key is held as a BArray, assigned directly from the ArrayValue parameter
        // in case 2.
        BArray keyArg = null;
        Object partitionArg = null;
        Object timestampArg = null;
        Object externReturnValue = null;
        Object sendAvroValuesByteArrayKeysReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            sendAvroValuesByteArrayKeysFrame frame =
                    (sendAvroValuesByteArrayKeysFrame) strand.frames[--strand.resumeIndex];
            sendAvroValuesByteArrayKeysReturnValue = frame._0;
            producer = frame._1;
            producerIsSet = frame._syn0;
            value = frame._2;
            valueIsSet = frame._syn1;
            topic = frame._3;
            topicIsSet = frame._syn2;
            key = frame._4;
            keyIsSet = frame._syn3;
            partition = frame._5;
            partitionIsSet = frame._syn4;
            timestamp = frame._8;
            timestampIsSet = frame._syn5;
            partitionValue = frame._7;
            timestampValue = frame._10;
            producerValue = frame.$_param_jobject_var0_$;
            valueArg = frame.$_param_jobject_var1_$;
            topicName = frame.$_param_jobject_var2_$;
            keyArg = frame.$_param_jobject_var3_$;
            partitionArg = frame.$_param_jobject_var4_$;
            timestampArg = frame.$_param_jobject_var5_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // an omitted partition or timestamp is nil
                    partitionValue = partitionIsSet ? partition : null;
                case 1:
                    // Runs for states 0 and 1: an unset timestamp is nil, and a set timestamp
                    // passes through as given.
                    timestampValue = timestampIsSet ? timestamp : null;
                case 2:
                    producerValue = producer;
                    valueArg = value;
                    topicName = (String) topic.getValue();
                    keyArg = key;
                    partitionArg = partitionValue;
                    timestampArg = timestampValue;
                case 3:
                    state = 3;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The key goes to the native send as a BArray; the other arguments are as
                        // in sendAvroValuesAvroKeys.
                        externReturnValue =
                                SendValues.send(producerValue, valueArg, topicName, keyArg, partitionArg, timestampArg);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ProducerError, BTypes.typeNull};
                    // Same ProducerError-or-nil cast as the other send functions.
                    sendAvroValuesByteArrayKeysReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return sendAvroValuesByteArrayKeysReturnValue;
                case 4:
                case 5:
                    return sendAvroValuesByteArrayKeysReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        sendAvroValuesByteArrayKeysFrame frame = new sendAvroValuesByteArrayKeysFrame();
        frame._0 = sendAvroValuesByteArrayKeysReturnValue;
        frame._1 = producer;
        frame._syn0 = producerIsSet;
        frame._2 = value;
        frame._syn1 = valueIsSet;
        frame._3 = topic;
        frame._syn2 = topicIsSet;
        frame._4 = key;
        frame._syn3 = keyIsSet;
        frame._5 = partition;
        frame._syn4 = partitionIsSet;
        // Slots _8, _7 and _10 again hold timestamp, partitionValue and timestampValue, matching
        // the restore.
        frame._8 = timestamp;
        frame._syn5 = timestampIsSet;
        frame._7 = partitionValue;
        frame._10 = timestampValue;
        frame.$_param_jobject_var0_$ = producerValue;
        frame.$_param_jobject_var1_$ = valueArg;
        frame.$_param_jobject_var2_$ = topicName;
        frame.$_param_jobject_var3_$ = keyArg;
        frame.$_param_jobject_var4_$ = partitionArg;
        frame.$_param_jobject_var5_$ = timestampArg;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return sendAvroValuesByteArrayKeysReturnValue;
    }

    /**
     * Sends a value and a key of any other pair of serializer types, already checked against them by
     * the Producer's send; a nil key sends no key. Returns a ProducerError or nil.
     */
    public static Object sendValues(Strand strand, ObjectValue producer, boolean producerIsSet,
            Object value, boolean valueIsSet, HandleValue topic, boolean topicIsSet, Object key, boolean keyIsSet,
            Object partition, boolean partitionIsSet, Object timestamp, boolean timestampIsSet) {
        // Declaration Part
        Object partitionValue = null;
        Object timestampValue = null;
        ObjectValue producerValue = null;
        // value and key are typed Object, so this function accepts any pair the Producer's send
        // has already checked.
        Object valueArg = null;
        String topicName = null;
        Object keyArg = null;
        Object partitionArg = null;
        Object timestampArg = null;
        Object externReturnValue = null;
        Object sendValuesReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            sendValuesFrame frame = (sendValuesFrame) strand.frames[--strand.resumeIndex];
            sendValuesReturnValue = frame._0;
            producer = frame._1;
            producerIsSet = frame._syn0;
            value = frame._2;
            valueIsSet = frame._syn1;
            topic = frame._3;
            topicIsSet = frame._syn2;
            key = frame._4;
            keyIsSet = frame._syn3;
            partition = frame._5;
            partitionIsSet = frame._syn4;
            timestamp = frame._8;
            timestampIsSet = frame._syn5;
            partitionValue = frame._7;
            timestampValue = frame._10;
            producerValue = frame.$_param_jobject_var0_$;
            valueArg = frame.$_param_jobject_var1_$;
            topicName = frame.$_param_jobject_var2_$;
            keyArg = frame.$_param_jobject_var3_$;
            partitionArg = frame.$_param_jobject_var4_$;
            timestampArg = frame.$_param_jobject_var5_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // an omitted partition or timestamp is nil
                    partitionValue = partitionIsSet ? partition : null;
                case 1:
                    timestampValue = timestampIsSet ? timestamp : null;
                case 2:
                    producerValue = producer;
                    valueArg = value;
                    topicName = (String) topic.getValue();
                    // keyArg is null when the Producer's send had no key, and that null is passed
                    // on to the native send.
                    keyArg = key;
                    partitionArg = partitionValue;
                    timestampArg = timestampValue;
                case 3:
                    state = 3;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The same native entry as the Avro variants; the Java types of valueArg
                        // and keyArg are all that differ.
                        externReturnValue =
                                SendValues.send(producerValue, valueArg, topicName, keyArg, partitionArg, timestampArg);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ProducerError, BTypes.typeNull};
                    // Only a ProducerError or nil passes; any other send result throws.
                    sendValuesReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return sendValuesReturnValue;
                case 4:
                case 5:
                    return sendValuesReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        sendValuesFrame frame = new sendValuesFrame();
        frame._0 = sendValuesReturnValue;
        frame._1 = producer;
        frame._syn0 = producerIsSet;
        frame._2 = value;
        frame._syn1 = valueIsSet;
        frame._3 = topic;
        frame._syn2 = topicIsSet;
        frame._4 = key;
        frame._syn3 = keyIsSet;
        frame._5 = partition;
        frame._syn4 = partitionIsSet;
        frame._8 = timestamp;
        frame._syn5 = timestampIsSet;
        frame._7 = partitionValue;
        frame._10 = timestampValue;
        frame.$_param_jobject_var0_$ = producerValue;
        frame.$_param_jobject_var1_$ = valueArg;
        frame.$_param_jobject_var2_$ = topicName;
        frame.$_param_jobject_var3_$ = keyArg;
        frame.$_param_jobject_var4_$ = partitionArg;
        frame.$_param_jobject_var5_$ = timestampArg;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        // Saves the frame after a yield; the next call pops it and resumes at state 3 with every
        // argument restored.
        strand.frames[strand.resumeIndex++] = frame;
        return sendValuesReturnValue;
    }
}
