/*
 * Exposes Kafka consumer operations to Ballerina code by passing the consumer object and its
 * arguments to static methods of native handler classes, then checking each native result against
 * the declared Ballerina return type. Every method is a small resumable state machine: a state
 * number picks where its switch is entered. If the strand yields during the native call, the
 * method pushes a method-specific frame holding its parameters, argument copies, raw result and
 * state onto strand.frames. The next call of the same method pops that frame and re-enters at the
 * saved state. Because frames are pushed and popped through strand.resumeIndex as one stack, a
 * resume has to replay the same call order that led to the yield.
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
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.api.BArray;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.BrokerConnection;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.Commit;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.ConsumerInformationHandler;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.GetOffsets;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.Poll;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.Seek;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.SubscriptionHandler;
import org.ballerinalang.messaging.kafka.service.Register;
import org.ballerinalang.messaging.kafka.service.Start;
import org.ballerinalang.messaging.kafka.service.Stop;

/**
 * Has only static entry points and no fields; all per-call state lives in method locals or in
 * frames kept on the strand, so strands share nothing through this class.
 */
public class consumer {

    /**
     * Closes the consumer's broker connection by passing the consumer and the duration to
     * BrokerConnection.close, and returns a ConsumerError or nil. The duration goes through as
     * given. A fresh call and a resumed call differ only in where the switch is entered.
     */
    public static Object consumerClose(Strand strand, ObjectValue consumer, boolean consumerIsSet, long duration,
            boolean durationIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        // Holds the raw native result between the call and the type check; it is saved in the
        // frame, so a yield between those two steps loses nothing.
        Object externReturnValue = null;
        Object consumerCloseReturnValue = null;
        // State 0 marks a fresh call; only a restored frame sets it to another value before the
        // switch.
        int state = 0;

        // Code Part
        if (strand.cancel) {
            // This check sits outside the try block, so the cancellation error reaches the caller
            // as created and is never wrapped as an interop error; it also runs before any frame
            // is read.
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // A positive resumeIndex means an earlier run of this method yielded and pushed its
            // frame last, so the pre-decrement pops exactly that slot. The cast holds only while
            // pops mirror pushes in reverse order, and because it sits outside the try block, a
            // wrong frame type surfaces as a plain ClassCastException.
            consumerCloseFrame frame = (consumerCloseFrame) strand.frames[--strand.resumeIndex];
            consumerCloseReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            duration = frame._2;
            durationIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            // Restoring the state makes the switch enter at the saved step instead of repeating
            // the argument copy.
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // No break follows, so a fresh call makes the copy and runs straight on into
                    // the native call in a single pass.
                    consumerValue = consumer;
                case 1:
                    // The state is recorded before the native call, so a yield inside the call
                    // resumes here and not back at the argument copies.
                    state = 1;
                    // When the strand is marked blocked on a native call, the result is taken from
                    // strand.returnValue and close is not called a second time. The flag is
                    // cleared so that the next native call on this strand is not read as blocked.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        externReturnValue = BrokerConnection.close(consumerValue, duration);
                    }
                    // A yield during the call means the result is not final; break leaves the
                    // switch with state still 1 and drops to the frame-saving code after the try
                    // block.
                    if (strand.isYielded()) {
                        break;
                    }
                    // The raw value stays untouched in externReturnValue; only this local may be
                    // replaced by a handle.
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    // Example: when close returns null, the null test above keeps it unwrapped, it
                    // matches the nil member and the method returns nil. An ErrorValue also skips
                    // wrapping and is returned as a value, not thrown.
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    consumerCloseReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerCloseReturnValue;
                // A restored frame whose state is 2 or 3 returns the saved return value without
                // reaching the native method.
                case 2:
                case 3:
                    return consumerCloseReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Reached only through the yield break. Every parameter, its IsSet flag, the argument
        // copies, the native result and the state are saved, so a resumed call can rebuild the
        // exact same context.
        consumerCloseFrame frame = new consumerCloseFrame();
        frame._0 = consumerCloseReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = duration;
        frame._syn1 = durationIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        // The post-increment writes the slot that the next run's pre-decrement reads back, so the
        // frame stack stays balanced.
        strand.frames[strand.resumeIndex++] = frame;
        // On this path the value returned is not the operation's outcome: it is whatever the
        // return variable holds, null on a first run, and the real result is produced only when
        // the call is resumed.
        return consumerCloseReturnValue;
    }

    /**
     * Connects the consumer through BrokerConnection.connect, which receives only the consumer,
     * and returns a ConsumerError or nil. It takes the same state steps as consumerClose, but its
     * frame has fewer slots because there is no duration.
     */
    public static Object consumerConnect(Strand strand, ObjectValue consumer, boolean consumerIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object consumerConnectReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The pop happens before the switch, so the restored copy, native result and state are
            // all in place when case 1 runs.
            consumerConnectFrame frame = (consumerConnectFrame) strand.frames[--strand.resumeIndex];
            consumerConnectReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // The native call and the frame both use this copy; the parameter itself is
                    // saved in its own frame slot.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // Reached on a fresh entry, or on a resume that is not marked blocked on
                        // the native call; in that second case connect runs again with the
                        // restored copy.
                        externReturnValue = BrokerConnection.connect(consumerValue);
                    }
                    // If connect yielded, the frame saved below records state 1, so the next run
                    // re-enters at this call site.
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // Example: connect returns an ErrorValue; it skips wrapping, matches the
                    // ConsumerError member and comes back as the method's return value, while an
                    // ErrorValue thrown by connect is rethrown by the first catch instead.
                    consumerConnectReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerConnectReturnValue;
                case 2:
                case 3:
                    return consumerConnectReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            // Rethrowing unchanged keeps a Ballerina error from being wrapped a second time by the
            // Throwable handler below.
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        consumerConnectFrame frame = new consumerConnectFrame();
        frame._0 = consumerConnectReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        // The push leaves strand.resumeIndex one higher, and that is what sends the next run of
        // this method into the restore branch.
        strand.frames[strand.resumeIndex++] = frame;
        return consumerConnectReturnValue;
    }

    /**
     * Pauses fetching for the given partitions. Both the consumer and the partition array are
     * copied before the native call, and both are kept in the frame so a resume does not have to
     * copy them again.
     */
    public static Object consumerPause(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            ArrayValue partitions, boolean partitionsIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        // Holds the partitions argument as a BArray; it is filled from the ArrayValue parameter in
        // case 0 and restored from the frame on resume.
        BArray partitionsArray = null;
        Object externReturnValue = null;
        Object consumerPauseReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The frame must have been pushed by this method; any other frame type on top of the
            // stack fails this cast.
            consumerPauseFrame frame = (consumerPauseFrame) strand.frames[--strand.resumeIndex];
            consumerPauseReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            partitions = frame._2;
            partitionsIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            partitionsArray = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // Only the array reference is assigned, so the elements are shared with the
                    // caller and a later change to them is seen by a resumed call.
                    partitionsArray = partitions;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The array goes to pause as given; this method does not check it for an
                        // empty length or duplicate partitions.
                        externReturnValue = BrokerConnection.pause(consumerValue, partitionsArray);
                    }
                    // A yield here saves both copies, so a resumed call that has to call pause
                    // again passes the same consumer and array references.
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && result != null && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // A null from pause stays null because of the null test above and becomes nil;
                    // a non-Ballerina Java object would become a handle that fits neither member.
                    consumerPauseReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerPauseReturnValue;
                case 2:
                case 3:
                    return consumerPauseReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        consumerPauseFrame frame = new consumerPauseFrame();
        frame._0 = consumerPauseReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        // Both the parameter and its copy are saved, since the restore branch reassigns both.
        frame._2 = partitions;
        frame._syn1 = partitionsIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = partitionsArray;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerPauseReturnValue;
    }

    /**
     * Resumes fetching for the given partitions through BrokerConnection.resume and returns a
     * ConsumerError or nil. That partition resume is unrelated to strand resumption: resumeIndex
     * and the frame only let this Java call continue after a yield.
     */
    public static Object consumerResume(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            ArrayValue partitions, boolean partitionsIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        BArray partitionsArray = null;
        Object externReturnValue = null;
        Object consumerResumeReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The popped frame fills the same locals that case 0 would fill, so entering at state
            // 1 finds the consumer and the array in place.
            consumerResumeFrame frame = (consumerResumeFrame) strand.frames[--strand.resumeIndex];
            consumerResumeReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            partitions = frame._2;
            partitionsIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            partitionsArray = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // The partitions reference is copied so that the frame can hand the very same
                    // array back on resume.
                    partitionsArray = partitions;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The partitions are resumed only on a fresh entry or on a resume not
                        // marked blocked; a blocked resume takes strand.returnValue instead.
                        externReturnValue = BrokerConnection.resume(consumerValue, partitionsArray);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // Example: resume returns null; the null test keeps it unwrapped and the cast
                    // yields nil, which is what the caller receives.
                    consumerResumeReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerResumeReturnValue;
                case 2:
                case 3:
                    return consumerResumeReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // The frame saves the result variable too, although it is still unset on this path; a
        // frame restored with state 2 or 3 returns it.
        consumerResumeFrame frame = new consumerResumeFrame();
        frame._0 = consumerResumeReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = partitions;
        frame._syn1 = partitionsIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = partitionsArray;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerResumeReturnValue;
    }

    /**
     * Commits through Commit.commit with only the consumer, so no offsets or duration are
     * involved, and returns a ConsumerError or nil.
     */
    public static Object consumerCommit(Strand strand, ObjectValue consumer, boolean consumerIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object consumerCommitReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The popped frame restores the copy, the raw result and the state that were saved
            // when commit yielded.
            consumerCommitFrame frame = (consumerCommitFrame) strand.frames[--strand.resumeIndex];
            consumerCommitReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // The copy taken here is the reference that commit receives and the frame
                    // keeps.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // On a resume marked blocked on the native call, the earlier commit's
                        // result is taken from the strand, and commit does not run a second time.
                        externReturnValue = Commit.commit(consumerValue);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // An ErrorValue from commit is kept as it is, so it matches the ConsumerError
                    // member and is returned rather than thrown.
                    consumerCommitReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerCommitReturnValue;
                case 2:
                case 3:
                    return consumerCommitReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            // A non-Ballerina exception from commit reaches the caller as an interop error.
            throw BallerinaErrors.createInteropError(e);
        }
        consumerCommitFrame frame = new consumerCommitFrame();
        frame._0 = consumerCommitReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        // After this push the next run of this method restores state 1 and re-enters at the commit
        // call.
        strand.frames[strand.resumeIndex++] = frame;
        return consumerCommitReturnValue;
    }

    /**
     * Commits the given offsets through Commit.commitOffset, with a duration that becomes -1 when
     * the caller left it out. The switch has extra steps for that default before the copies, so
     * the native call sits at state 4 and the saved-result states are 5 and 6.
     */
    public static Object consumerCommitOffset(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            ArrayValue offsets, boolean offsetsIsSet, long duration, boolean durationIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        BArray offsetsArray = null;
        Object externReturnValue = null;
        Object consumerCommitOffsetReturnValue = null;
        // Stays 0 until a restored frame supplies 4, or 5 and 6 for a saved result.
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerCommitOffsetFrame frame = (consumerCommitOffsetFrame) strand.frames[--strand.resumeIndex];
            consumerCommitOffsetReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            offsets = frame._2;
            offsetsIsSet = frame._syn1;
            duration = frame._3;
            durationIsSet = frame._syn2;
            consumerValue = frame.$_param_jobject_var0_$;
            offsetsArray = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            // A restored state of 4 skips the flag inversion and the default. This matters because
            // the inversion is not idempotent: running case 0 twice would flip the flag back.
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // from here on the flag is true when the caller left the duration out
                    durationIsSet = !durationIsSet;
                case 1:
                    // Example: a caller passing durationIsSet false with duration 0 arrives here
                    // with the flag true, so duration becomes -1; a caller passing true with 5000
                    // arrives with the flag false, and 5000 goes through unchanged.
                    if (durationIsSet) {
                        duration = -1L;
                    }
                // States 2 and 3 are not entered by this method. Falling through them reaches the
                // argument copies.
                case 2:
                case 3:
                    // The copies come after the default, so both are set before state 4 is ever
                    // recorded.
                    consumerValue = consumer;
                    offsetsArray = offsets;
                case 4:
                    // With state 4 recorded, a resume enters at the call and neither inverts the
                    // flag again nor repeats the default.
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The offsets array goes through by reference; the duration is either the
                        // caller's value or -1.
                        externReturnValue = Commit.commitOffset(consumerValue, offsetsArray, duration);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // An ErrorValue result matches the ConsumerError member and a null result
                    // stays null and matches the nil member.
                    consumerCommitOffsetReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerCommitOffsetReturnValue;
                // States 5 and 6 return the saved return value without committing again.
                case 5:
                case 6:
                    return consumerCommitOffsetReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        consumerCommitOffsetFrame frame = new consumerCommitOffsetFrame();
        frame._0 = consumerCommitOffsetReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = offsets;
        frame._syn1 = offsetsIsSet;
        frame._3 = duration;
        // The saved flag is the inverted one, and the saved duration may already be -1; the
        // restore branch takes both as they stand.
        frame._syn2 = durationIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = offsetsArray;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerCommitOffsetReturnValue;
    }

    /**
     * Assigns the given partitions to the consumer through ConsumerInformationHandler.assign and
     * returns a ConsumerError or nil.
     */
    public static Object consumerAssign(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            ArrayValue partitions, boolean partitionsIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        BArray partitionsArray = null;
        Object externReturnValue = null;
        Object consumerAssignReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The popped frame supplies both the consumer and partitions copies, so a resume does
            // not read the parameters again.
            consumerAssignFrame frame = (consumerAssignFrame) strand.frames[--strand.resumeIndex];
            consumerAssignReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            partitions = frame._2;
            partitionsIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            partitionsArray = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // The partitions copy is a reference to the caller's array, and the frame
                    // saves that same reference.
                    partitionsArray = partitions;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The array goes to assign as given, so an empty array passes straight
                        // through; this method checks neither its length nor its contents.
                        externReturnValue = ConsumerInformationHandler.assign(consumerValue, partitionsArray);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // Example: assign returns null; the result stays null and becomes nil. A Java
                    // object that is neither null nor a Ballerina value would be wrapped as a
                    // handle and fit neither member.
                    consumerAssignReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerAssignReturnValue;
                case 2:
                case 3:
                    return consumerAssignReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saved so that a yielded assign can be resumed with the same consumer and partition
        // references.
        consumerAssignFrame frame = new consumerAssignFrame();
        frame._0 = consumerAssignReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = partitions;
        frame._syn1 = partitionsIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = partitionsArray;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerAssignReturnValue;
    }

    /**
     * Reads the consumer's current partition assignment through
     * ConsumerInformationHandler.getAssignment and returns an array of TopicPartition or a
     * ConsumerError. The union has no nil member, so the result handling differs from the
     * nil-returning methods.
     */
    public static Object consumerGetAssignment(Strand strand, ObjectValue consumer, boolean consumerIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object consumerGetAssignmentReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The frame type here is specific to this method, so this pop only succeeds when this
            // method pushed the frame on top.
            consumerGetAssignmentFrame frame = (consumerGetAssignmentFrame) strand.frames[--strand.resumeIndex];
            consumerGetAssignmentReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // Only the consumer is copied; there are no other arguments.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // Nothing but the copy is passed, so a blocked resume needs only
                        // strand.returnValue to continue.
                        externReturnValue = ConsumerInformationHandler.getAssignment(consumerValue);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        // This condition has no null test, unlike the nil-returning methods: a
                        // null from getAssignment is wrapped as a handle and reaches checkCast as
                        // a handle rather than as nil.
                        result = new HandleValue(result);
                    }
                    // A result already of a Ballerina value type skips wrapping and is checked
                    // against the TopicPartition array member or the ConsumerError member.
                    BType[] memberTypes = {new BArrayType(___init.$type$TopicPartition, -1),
                            ___init.$type$ConsumerError};
                    consumerGetAssignmentReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerGetAssignmentReturnValue;
                case 2:
                case 3:
                    return consumerGetAssignmentReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // The frame mirrors consumerConnect's, holding only the consumer, its flag, the copy, the
        // raw result and the state.
        consumerGetAssignmentFrame frame = new consumerGetAssignmentFrame();
        frame._0 = consumerGetAssignmentReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerGetAssignmentReturnValue;
    }

    /**
     * Lists the topics the consumer can see through ConsumerInformationHandler.getAvailableTopics,
     * passing the duration as given, and returns a string array or a ConsumerError.
     */
    public static Object consumerGetAvailableTopics(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            long duration, boolean durationIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object consumerGetAvailableTopicsReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The restored duration is the value that was in use when the call yielded.
            consumerGetAvailableTopicsFrame frame =
                    (consumerGetAvailableTopicsFrame) strand.frames[--strand.resumeIndex];
            consumerGetAvailableTopicsReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            duration = frame._2;
            durationIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // The duration is a primitive and is used directly, so only the consumer needs
                    // a copy.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The duration passed is the parameter on a fresh call or, after a resume,
                        // the value restored from the frame.
                        externReturnValue = ConsumerInformationHandler.getAvailableTopics(consumerValue, duration);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        // Example: a null from getAvailableTopics is wrapped because this
                        // condition has no null test, so nil never reaches the cast for this
                        // method.
                        result = new HandleValue(result);
                    }
                    // The union is a string array or a ConsumerError; nil is not a member.
                    BType[] memberTypes = {new BArrayType(BTypes.typeString, -1), ___init.$type$ConsumerError};
                    consumerGetAvailableTopicsReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerGetAvailableTopicsReturnValue;
                case 2:
                case 3:
                    return consumerGetAvailableTopicsReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // The duration is saved along with the consumer so that a repeated call after resume uses
        // the same value.
        consumerGetAvailableTopicsFrame frame = new consumerGetAvailableTopicsFrame();
        frame._0 = consumerGetAvailableTopicsReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = duration;
        frame._syn1 = durationIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerGetAvailableTopicsReturnValue;
    }

    /**
     * Returns the partitions that are currently paused, through
     * ConsumerInformationHandler.getPausedPartitions, as a TopicPartition array or a
     * ConsumerError. Its steps match consumerGetAssignment, including the wrapping of a null
     * result.
     */
    public static Object consumerGetPausedPartitions(Strand strand, ObjectValue consumer, boolean consumerIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object consumerGetPausedPartitionsReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerGetPausedPartitionsFrame frame =
                    (consumerGetPausedPartitionsFrame) strand.frames[--strand.resumeIndex];
            consumerGetPausedPartitionsReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // The copy is the reference both the native call and the frame use.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // Only the consumer is passed; no duration or partitions are involved, so
                        // only the copy and the result need saving.
                        externReturnValue = ConsumerInformationHandler.getPausedPartitions(consumerValue);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        // A null result becomes a handle around null here, because there is no
                        // null test.
                        result = new HandleValue(result);
                    }
                    // The member types match consumerGetAssignment: a TopicPartition array and a
                    // ConsumerError.
                    BType[] memberTypes = {new BArrayType(___init.$type$TopicPartition, -1),
                            ___init.$type$ConsumerError};
                    consumerGetPausedPartitionsReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerGetPausedPartitionsReturnValue;
                case 2:
                case 3:
                    return consumerGetPausedPartitionsReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saved for the resume, with state 1 pointing back at the native call.
        consumerGetPausedPartitionsFrame frame = new consumerGetPausedPartitionsFrame();
        frame._0 = consumerGetPausedPartitionsReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerGetPausedPartitionsReturnValue;
    }

    /**
     * Looks up the partitions of one topic through ConsumerInformationHandler.getTopicPartitions
     * and returns a TopicPartition array or a ConsumerError. The topic arrives as a HandleValue
     * and is unwrapped to a String, and a left-out duration becomes -1, so, as in
     * consumerCommitOffset, the native call sits at state 4.
     */
    public static Object consumerGetTopicPartitions(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            HandleValue topic, boolean topicIsSet, long duration, boolean durationIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        // Filled from the topic handle and kept in the frame, so a resume does not unwrap the
        // handle again.
        String topicName = null;
        Object externReturnValue = null;
        Object consumerGetTopicPartitionsReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerGetTopicPartitionsFrame frame =
                    (consumerGetTopicPartitionsFrame) strand.frames[--strand.resumeIndex];
            consumerGetTopicPartitionsReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            topic = frame._2;
            topicIsSet = frame._syn1;
            duration = frame._3;
            durationIsSet = frame._syn2;
            consumerValue = frame.$_param_jobject_var0_$;
            topicName = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            // A restored state of 4 skips the inversion, the default and the unwrap.
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // from here on the flag is true when the caller left the duration out
                    durationIsSet = !durationIsSet;
                case 1:
                    // Example: durationIsSet passed true with duration 2000 is flipped to false
                    // here and 2000 is kept; passed false, it is flipped to true and duration
                    // becomes -1.
                    if (durationIsSet) {
                        duration = -1L;
                    }
                case 2:
                case 3:
                    consumerValue = consumer;
                    // The handle's value must be a String: any other type throws
                    // ClassCastException and a null topic throws NullPointerException, and the
                    // Throwable catch turns both into interop errors.
                    topicName = (String) topic.getValue();
                case 4:
                    // With state 4 recorded, a resume neither unwraps the topic again nor repeats
                    // the duration default.
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The topic goes to the handler as the unwrapped String, never as the
                        // handle.
                        externReturnValue =
                                ConsumerInformationHandler.getTopicPartitions(consumerValue, topicName, duration);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        // There is no null test here, so a null from getTopicPartitions becomes a
                        // handle around null before the cast.
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {new BArrayType(___init.$type$TopicPartition, -1),
                            ___init.$type$ConsumerError};
                    consumerGetTopicPartitionsReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerGetTopicPartitionsReturnValue;
                // States 5 and 6 return the value saved in the frame without a new lookup.
                case 5:
                case 6:
                    return consumerGetTopicPartitionsReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        consumerGetTopicPartitionsFrame frame = new consumerGetTopicPartitionsFrame();
        frame._0 = consumerGetTopicPartitionsReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = topic;
        frame._syn1 = topicIsSet;
        frame._3 = duration;
        // As in consumerCommitOffset, the saved flag is the inverted one, and the duration may
        // already be -1.
        frame._syn2 = durationIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = topicName;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerGetTopicPartitionsReturnValue;
    }

    /**
     * Returns the topics the consumer is subscribed to, through
     * ConsumerInformationHandler.getSubscription, as a string array or a ConsumerError.
     */
    public static Object consumerGetSubscription(Strand strand, ObjectValue consumer, boolean consumerIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object consumerGetSubscriptionReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerGetSubscriptionFrame frame = (consumerGetSubscriptionFrame) strand.frames[--strand.resumeIndex];
            consumerGetSubscriptionReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // The consumer copy is the only argument the handler receives.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // Only the copy is passed, so a blocked resume continues from the strand's
                        // returnValue alone.
                        externReturnValue = ConsumerInformationHandler.getSubscription(consumerValue);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        // A null subscription result is wrapped as a handle around null, because
                        // this condition has no null test.
                        result = new HandleValue(result);
                    }
                    // The union matches consumerGetAvailableTopics: a string array or a
                    // ConsumerError, without nil.
                    BType[] memberTypes = {new BArrayType(BTypes.typeString, -1), ___init.$type$ConsumerError};
                    consumerGetSubscriptionReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerGetSubscriptionReturnValue;
                case 2:
                case 3:
                    return consumerGetSubscriptionReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // The frame keeps the raw result, so a yield between the call and the cast does not lose
        // it.
        consumerGetSubscriptionFrame frame = new consumerGetSubscriptionFrame();
        frame._0 = consumerGetSubscriptionReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerGetSubscriptionReturnValue;
    }

    /**
     * Fetches the first offset of each given partition through GetOffsets.getBeginningOffsets and
     * returns a PartitionOffset array or a ConsumerError. The duration goes through as given, with
     * no default step, so the native call sits at state 1.
     */
    public static Object consumerGetBeginningOffsets(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            ArrayValue partitions, boolean partitionsIsSet, long duration, boolean durationIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        BArray partitionsArray = null;
        Object externReturnValue = null;
        Object consumerGetBeginningOffsetsReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerGetBeginningOffsetsFrame frame =
                    (consumerGetBeginningOffsetsFrame) strand.frames[--strand.resumeIndex];
            consumerGetBeginningOffsetsReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            partitions = frame._2;
            partitionsIsSet = frame._syn1;
            duration = frame._3;
            durationIsSet = frame._syn2;
            consumerValue = frame.$_param_jobject_var0_$;
            partitionsArray = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // The partitions reference is copied for the native call and the frame; the
                    // elements stay shared with the caller.
                    partitionsArray = partitions;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // Consumer copy, partitions array and duration are passed in that order;
                        // after a resume, the first two come from the frame copies and the
                        // duration from the restored parameter.
                        externReturnValue = GetOffsets.getBeginningOffsets(consumerValue, partitionsArray, duration);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        // A null result is wrapped as a handle here because there is no null test.
                        result = new HandleValue(result);
                    }
                    // The result must fit the PartitionOffset array member; a ConsumerError is the
                    // only other member.
                    BType[] memberTypes = {new BArrayType(___init.$type$PartitionOffset, -1),
                            ___init.$type$ConsumerError};
                    consumerGetBeginningOffsetsReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerGetBeginningOffsetsReturnValue;
                case 2:
                case 3:
                    return consumerGetBeginningOffsetsReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saving both the partitions parameter and its copy lets the restore branch refill both.
        consumerGetBeginningOffsetsFrame frame = new consumerGetBeginningOffsetsFrame();
        frame._0 = consumerGetBeginningOffsetsReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = partitions;
        frame._syn1 = partitionsIsSet;
        frame._3 = duration;
        frame._syn2 = durationIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = partitionsArray;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerGetBeginningOffsetsReturnValue;
    }

    /**
     * Reads the last committed offset of a single partition, passed as a MapValue, through
     * GetOffsets.getCommittedOffset. The result is a single PartitionOffset or a ConsumerError,
     * not an array.
     */
    public static Object consumerGetCommittedOffset(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            MapValue partition, boolean partitionIsSet, long duration, boolean durationIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        // Holds the partition record copy; the map reference is shared with the caller, not
        // duplicated.
        MapValue partitionValue = null;
        Object externReturnValue = null;
        Object consumerGetCommittedOffsetReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerGetCommittedOffsetFrame frame =
                    (consumerGetCommittedOffsetFrame) strand.frames[--strand.resumeIndex];
            consumerGetCommittedOffsetReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            partition = frame._2;
            partitionIsSet = frame._syn1;
            duration = frame._3;
            durationIsSet = frame._syn2;
            consumerValue = frame.$_param_jobject_var0_$;
            partitionValue = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // The partition map reference is assigned here so that the frame can return
                    // the same map on resume.
                    partitionValue = partition;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The duration is passed as given; this method has no -1 default step, so
                        // the native call stays at state 1.
                        externReturnValue = GetOffsets.getCommittedOffset(consumerValue, partitionValue, duration);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    // The result must be exactly one PartitionOffset or a ConsumerError. A null
                    // result is wrapped as a handle above, and fails the cast.
                    BType[] memberTypes = {___init.$type$PartitionOffset, ___init.$type$ConsumerError};
                    consumerGetCommittedOffsetReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerGetCommittedOffsetReturnValue;
                case 2:
                case 3:
                    return consumerGetCommittedOffsetReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // The frame saves both the partition map and its copy, and the duration used for the call.
        consumerGetCommittedOffsetFrame frame = new consumerGetCommittedOffsetFrame();
        frame._0 = consumerGetCommittedOffsetReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = partition;
        frame._syn1 = partitionIsSet;
        frame._3 = duration;
        frame._syn2 = durationIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = partitionValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerGetCommittedOffsetReturnValue;
    }

    /**
     * Fetches the end offset of each given partition through GetOffsets.getEndOffsets and returns
     * a PartitionOffset array or a ConsumerError. It is built like consumerGetBeginningOffsets,
     * with the native call at state 1.
     */
    public static Object consumerGetEndOffsets(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            ArrayValue partitions, boolean partitionsIsSet, long duration, boolean durationIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        BArray partitionsArray = null;
        Object externReturnValue = null;
        Object consumerGetEndOffsetsReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerGetEndOffsetsFrame frame = (consumerGetEndOffsetsFrame) strand.frames[--strand.resumeIndex];
            consumerGetEndOffsetsReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            partitions = frame._2;
            partitionsIsSet = frame._syn1;
            duration = frame._3;
            durationIsSet = frame._syn2;
            consumerValue = frame.$_param_jobject_var0_$;
            partitionsArray = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // The copied partitions reference is what getEndOffsets receives and what the
                    // frame keeps.
                    partitionsArray = partitions;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The partitions array goes through by reference and the duration as
                        // given.
                        externReturnValue = GetOffsets.getEndOffsets(consumerValue, partitionsArray, duration);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        // Without a null test, a null from getEndOffsets becomes a handle around
                        // null rather than nil.
                        result = new HandleValue(result);
                    }
                    BType[] memberTypes = {new BArrayType(___init.$type$PartitionOffset, -1),
                            ___init.$type$ConsumerError};
                    // The union is a PartitionOffset array or a ConsumerError, as for the
                    // beginning offsets.
                    consumerGetEndOffsetsReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerGetEndOffsetsReturnValue;
                case 2:
                case 3:
                    return consumerGetEndOffsetsReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saved so that a resumed call can return the end offsets without rebuilding its
        // arguments.
        consumerGetEndOffsetsFrame frame = new consumerGetEndOffsetsFrame();
        frame._0 = consumerGetEndOffsetsReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = partitions;
        frame._syn1 = partitionsIsSet;
        frame._3 = duration;
        frame._syn2 = durationIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = partitionsArray;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerGetEndOffsetsReturnValue;
    }

    /**
     * Reads the consumer's position in one partition through GetOffsets.getPositionOffset and
     * returns an int or a ConsumerError. A left-out duration becomes -1 before the call, so the
     * call sits at state 4 and saved results at states 5 and 6.
     */
    public static Object consumerGetPositionOffset(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            MapValue partition, boolean partitionIsSet, long duration, boolean durationIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        MapValue partitionValue = null;
        Object externReturnValue = null;
        Object consumerGetPositionOffsetReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerGetPositionOffsetFrame frame =
                    (consumerGetPositionOffsetFrame) strand.frames[--strand.resumeIndex];
            consumerGetPositionOffsetReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            partition = frame._2;
            partitionIsSet = frame._syn1;
            duration = frame._3;
            durationIsSet = frame._syn2;
            consumerValue = frame.$_param_jobject_var0_$;
            partitionValue = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // from here on the flag is true when the caller left the duration out
                    durationIsSet = !durationIsSet;
                case 1:
                    // Example: durationIsSet passed false makes the flag true here, duration
                    // becomes -1, and getPositionOffset receives -1.
                    if (durationIsSet) {
                        duration = -1L;
                    }
                case 2:
                case 3:
                    consumerValue = consumer;
                    // The copies follow the default, so the partition map and the consumer are set
                    // before state 4 is recorded.
                    partitionValue = partition;
                case 4:
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // On a resume marked blocked, the position comes from strand.returnValue
                        // and getPositionOffset is not called again.
                        externReturnValue = GetOffsets.getPositionOffset(consumerValue, partitionValue, duration);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }
                    // Example: getPositionOffset returns a Long of 42; as a Number it skips
                    // wrapping and casts to the int member, so the method returns 42.
                    BType[] memberTypes = {BTypes.typeInt, ___init.$type$ConsumerError};
                    consumerGetPositionOffsetReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerGetPositionOffsetReturnValue;
                case 5:
                case 6:
                    return consumerGetPositionOffsetReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // The saved duration is the value actually passed, which may be the -1 default.
        consumerGetPositionOffsetFrame frame = new consumerGetPositionOffsetFrame();
        frame._0 = consumerGetPositionOffsetReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = partition;
        frame._syn1 = partitionIsSet;
        frame._3 = duration;
        frame._syn2 = durationIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = partitionValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerGetPositionOffsetReturnValue;
    }

    /**
     * Polls for records through Poll.poll with the timeout given, and returns a ConsumerRecord
     * array or a ConsumerError. The timeout goes through unchanged, with no default step, so the
     * native call is at state 1.
     */
    public static Object consumerPoll(Strand strand, ObjectValue consumer, boolean consumerIsSet, long timeoutValue,
            boolean timeoutValueIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object consumerPollReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerPollFrame frame = (consumerPollFrame) strand.frames[--strand.resumeIndex];
            consumerPollReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            timeoutValue = frame._2;
            timeoutValueIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // Only the consumer is copied; the timeout is a primitive and is passed
                    // directly.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // A yield inside poll saves the timeout in the frame, so a resume that has
                        // to call poll again uses the same timeout.
                        externReturnValue = Poll.poll(consumerValue, timeoutValue);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object result = externReturnValue;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(result instanceof ErrorValue) && !(result instanceof Number) && !(result instanceof Boolean)
                            && !(result instanceof SimpleValue) && !(result instanceof RefValue)) {
                        // A null result from poll becomes a handle around null, because there is
                        // no null test here.
                        result = new HandleValue(result);
                    }
                    // The result has to pass checkCast as a ConsumerRecord array or as a
                    // ConsumerError.
                    BType[] memberTypes = {new BArrayType(___init.$type$ConsumerRecord, -1),
                            ___init.$type$ConsumerError};
                    consumerPollReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 4));
                    return consumerPollReturnValue;
                case 2:
                case 3:
                    return consumerPollReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saved with state 1, so the next run of this method re-enters at the poll call.
        consumerPollFrame frame = new consumerPollFrame();
        frame._0 = consumerPollReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = timeoutValue;
        frame._syn1 = timeoutValueIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerPollReturnValue;
    }

    /**
     * Moves the consumer to the offset described by a MapValue through Seek.seek, and returns a
     * ConsumerError or nil.
     */
    public static Object consumerSeek(Strand strand, ObjectValue consumer, boolean consumerIsSet, MapValue offset,
            boolean offsetIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        // Holds the offset map copy; it is restored from the frame on resume.
        MapValue offsetValue = null;
        Object externReturnValue = null;
        Object consumerSeekReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerSeekFrame frame = (consumerSeekFrame) strand.frames[--strand.resumeIndex];
            consumerSeekReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            offset = frame._2;
            offsetIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            offsetValue = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // Only the map reference is assigned, so the record's contents are shared with
                    // the caller.
                    offsetValue = offset;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // seek receives the offset map copy; on a resume marked blocked it is not
                        // called again.
                        externReturnValue = Seek.seek(consumerValue, offsetValue);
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
                    // Example: seek returns null; the null test above keeps it unwrapped and the
                    // method returns nil.
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    consumerSeekReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerSeekReturnValue;
                case 2:
                case 3:
                    return consumerSeekReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Both the offset parameter and its copy are saved, since the restore branch reassigns
        // both.
        consumerSeekFrame frame = new consumerSeekFrame();
        frame._0 = consumerSeekReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = offset;
        frame._syn1 = offsetIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = offsetValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerSeekReturnValue;
    }

    /**
     * Moves the consumer to the start of each given partition through Seek.seekToBeginning, and
     * returns a ConsumerError or nil.
     */
    public static Object consumerSeekToBeginning(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            ArrayValue partitions, boolean partitionsIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        BArray partitionsArray = null;
        Object externReturnValue = null;
        Object consumerSeekToBeginningReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerSeekToBeginningFrame frame = (consumerSeekToBeginningFrame) strand.frames[--strand.resumeIndex];
            consumerSeekToBeginningReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            partitions = frame._2;
            partitionsIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            partitionsArray = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // The partitions reference is copied so the frame can hand the same array
                    // back.
                    partitionsArray = partitions;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The array goes through as given; its length and contents are not checked
                        // here.
                        externReturnValue = Seek.seekToBeginning(consumerValue, partitionsArray);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // A null from seekToBeginning stays null and becomes nil; an ErrorValue
                    // matches the ConsumerError member.
                    consumerSeekToBeginningReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerSeekToBeginningReturnValue;
                case 2:
                case 3:
                    return consumerSeekToBeginningReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saved with state 1 so that a resume re-enters at the seekToBeginning call.
        consumerSeekToBeginningFrame frame = new consumerSeekToBeginningFrame();
        frame._0 = consumerSeekToBeginningReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = partitions;
        frame._syn1 = partitionsIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = partitionsArray;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerSeekToBeginningReturnValue;
    }

    /**
     * Moves the consumer to the end of each given partition through Seek.seekToEnd; it mirrors
     * consumerSeekToBeginning except for the native method.
     */
    public static Object consumerSeekToEnd(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            ArrayValue partitions, boolean partitionsIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        BArray partitionsArray = null;
        Object externReturnValue = null;
        Object consumerSeekToEndReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerSeekToEndFrame frame = (consumerSeekToEndFrame) strand.frames[--strand.resumeIndex];
            consumerSeekToEndReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            partitions = frame._2;
            partitionsIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            partitionsArray = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // The partitions copy is the reference seekToEnd receives and the frame keeps.
                    partitionsArray = partitions;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // On a resume marked blocked on the native call, the result is taken from
                        // the strand, and seekToEnd does not run again.
                        externReturnValue = Seek.seekToEnd(consumerValue, partitionsArray);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // The union is ConsumerError or nil; a null result matches nil because the
                    // null test leaves it unwrapped.
                    consumerSeekToEndReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerSeekToEndReturnValue;
                case 2:
                case 3:
                    return consumerSeekToEndReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // The frame mirrors the one for consumerSeekToBeginning, with the same slots.
        consumerSeekToEndFrame frame = new consumerSeekToEndFrame();
        frame._0 = consumerSeekToEndReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = partitions;
        frame._syn1 = partitionsIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = partitionsArray;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerSeekToEndReturnValue;
    }

    /**
     * Subscribes the consumer to a list of topics through SubscriptionHandler.subscribe and
     * returns a ConsumerError or nil.
     */
    public static Object consumerSubscribe(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            ArrayValue topics, boolean topicsIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        BArray topicsArray = null;
        Object externReturnValue = null;
        Object consumerSubscribeReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerSubscribeFrame frame = (consumerSubscribeFrame) strand.frames[--strand.resumeIndex];
            consumerSubscribeReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            topics = frame._2;
            topicsIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            topicsArray = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // The topics reference is copied for the native call; its elements stay shared
                    // with the caller.
                    topicsArray = topics;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The topics array goes to subscribe as given; an empty array is not
                        // treated specially here.
                        externReturnValue = SubscriptionHandler.subscribe(consumerValue, topicsArray);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // Example: subscribe returns null, which stays null and becomes nil; an
                    // ErrorValue it returns is handed back as the method's value.
                    consumerSubscribeReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerSubscribeReturnValue;
                case 2:
                case 3:
                    return consumerSubscribeReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saved so a yielded subscribe can be resumed with the same consumer and topics
        // references.
        consumerSubscribeFrame frame = new consumerSubscribeFrame();
        frame._0 = consumerSubscribeReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = topics;
        frame._syn1 = topicsIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = topicsArray;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerSubscribeReturnValue;
    }

    /**
     * Subscribes to the topics that match a pattern through
     * SubscriptionHandler.subscribeToPattern. The pattern arrives as a HandleValue and is
     * unwrapped to a String before the call; the result is a ConsumerError or nil.
     */
    public static Object consumerSubscribeToPattern(Strand strand, ObjectValue consumer, boolean consumerIsSet,
            HandleValue regex, boolean regexIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        // Holds the unwrapped pattern; restored from the frame on resume, so the handle is read
        // only once.
        String pattern = null;
        Object externReturnValue = null;
        Object consumerSubscribeToPatternReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerSubscribeToPatternFrame frame =
                    (consumerSubscribeToPatternFrame) strand.frames[--strand.resumeIndex];
            consumerSubscribeToPatternReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            regex = frame._2;
            regexIsSet = frame._syn1;
            consumerValue = frame.$_param_jobject_var0_$;
            pattern = frame.$_param_jobject_var1_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    // A handle whose value is not a String throws ClassCastException, and a null
                    // regex throws NullPointerException; the Throwable catch wraps both as interop
                    // errors. Unwrapping happens in case 0 itself because there is no duration
                    // default before it.
                    pattern = (String) regex.getValue();
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The pattern goes to the handler as a String, never as the handle.
                        externReturnValue = SubscriptionHandler.subscribeToPattern(consumerValue, pattern);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // A null from subscribeToPattern stays null and becomes nil; an ErrorValue
                    // matches the ConsumerError member.
                    consumerSubscribeToPatternReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerSubscribeToPatternReturnValue;
                case 2:
                case 3:
                    return consumerSubscribeToPatternReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        consumerSubscribeToPatternFrame frame = new consumerSubscribeToPatternFrame();
        frame._0 = consumerSubscribeToPatternReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = regex;
        frame._syn1 = regexIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        // The unwrapped pattern is saved alongside the handle, so a resume can skip the unwrap.
        frame.$_param_jobject_var1_$ = pattern;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerSubscribeToPatternReturnValue;
    }

    /**
     * Subscribes with callbacks that are invoked when partitions are revoked or assigned. All four
     * values are copied and then saved in the frame, so a resume passes the same function values
     * again.
     */
    public static Object consumerSubscribeWithPartitionRebalance(Strand strand, ObjectValue consumer,
            boolean consumerIsSet, ArrayValue topics, boolean topicsIsSet, FPValue onPartitionsRevoked,
            boolean onPartitionsRevokedIsSet, FPValue onPartitionsAssigned, boolean onPartitionsAssignedIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        // Holds the topics copy handed to the subscription call together with the two function
        // values.
        BArray topicsArray = null;
        FPValue revokedFunction = null;
        FPValue assignedFunction = null;
        Object externReturnValue = null;
        Object consumerSubscribeWithPartitionRebalanceReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerSubscribeWithPartitionRebalanceFrame frame =
                    (consumerSubscribeWithPartitionRebalanceFrame) strand.frames[--strand.resumeIndex];
            consumerSubscribeWithPartitionRebalanceReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            topics = frame._2;
            topicsIsSet = frame._syn1;
            onPartitionsRevoked = frame._3;
            onPartitionsRevokedIsSet = frame._syn2;
            onPartitionsAssigned = frame._4;
            onPartitionsAssignedIsSet = frame._syn3;
            consumerValue = frame.$_param_jobject_var0_$;
            topicsArray = frame.$_param_jobject_var1_$;
            revokedFunction = frame.$_param_jobject_var2_$;
            assignedFunction = frame.$_param_jobject_var3_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    topicsArray = topics;
                    revokedFunction = onPartitionsRevoked;
                    // The two function values are only handed on here; this method does not invoke
                    // them.
                    assignedFunction = onPartitionsAssigned;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The arguments go in this order: consumer, topics, then the revoked
                        // function and the assigned function.
                        externReturnValue = SubscriptionHandler.subscribeWithPartitionRebalance(consumerValue,
                                topicsArray, revokedFunction, assignedFunction);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // A null result stays null and becomes nil; an ErrorValue matches the
                    // ConsumerError member.
                    consumerSubscribeWithPartitionRebalanceReturnValue =
                            TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerSubscribeWithPartitionRebalanceReturnValue;
                case 2:
                case 3:
                    return consumerSubscribeWithPartitionRebalanceReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // All four copies are saved, so a resumed call that must call the handler again passes the
        // same function values.
        consumerSubscribeWithPartitionRebalanceFrame frame = new consumerSubscribeWithPartitionRebalanceFrame();
        frame._0 = consumerSubscribeWithPartitionRebalanceReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = topics;
        frame._syn1 = topicsIsSet;
        frame._3 = onPartitionsRevoked;
        frame._syn2 = onPartitionsRevokedIsSet;
        frame._4 = onPartitionsAssigned;
        frame._syn3 = onPartitionsAssignedIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = topicsArray;
        frame.$_param_jobject_var2_$ = revokedFunction;
        frame.$_param_jobject_var3_$ = assignedFunction;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        // This push raises resumeIndex by one, so the frame is found on top of the stack by the
        // next run.
        strand.frames[strand.resumeIndex++] = frame;
        return consumerSubscribeWithPartitionRebalanceReturnValue;
    }

    /**
     * Removes the consumer's subscriptions through SubscriptionHandler.unsubscribe and returns a
     * ConsumerError or nil.
     */
    public static Object consumerUnsubscribe(Strand strand, ObjectValue consumer, boolean consumerIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object consumerUnsubscribeReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            consumerUnsubscribeFrame frame = (consumerUnsubscribeFrame) strand.frames[--strand.resumeIndex];
            consumerUnsubscribeReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // Only the consumer is copied; unsubscribe takes no other argument.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // On a resume marked blocked, the earlier unsubscribe result is taken from
                        // the strand and unsubscribe is not called again.
                        externReturnValue = SubscriptionHandler.unsubscribe(consumerValue);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // A null result stays null and becomes nil; any plain Java object would become
                    // a handle that fits neither member.
                    consumerUnsubscribeReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return consumerUnsubscribeReturnValue;
                case 2:
                case 3:
                    return consumerUnsubscribeReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saved with state 1, so a resume re-enters at the unsubscribe call.
        consumerUnsubscribeFrame frame = new consumerUnsubscribeFrame();
        frame._0 = consumerUnsubscribeReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return consumerUnsubscribeReturnValue;
    }

    /**
     * Attaches a service to this consumer under the given name. The name is passed on as a plain
     * Object.
     */
    public static Object register(Strand strand, ObjectValue consumer, boolean consumerIsSet, ObjectValue service,
            boolean serviceIsSet, Object name, boolean nameIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        ObjectValue serviceValue = null;
        // Declared as Object like the name parameter, and copied and saved like the other
        // arguments.
        Object nameValue = null;
        Object externReturnValue = null;
        Object registerReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            registerFrame frame = (registerFrame) strand.frames[--strand.resumeIndex];
            registerReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            service = frame._2;
            serviceIsSet = frame._syn1;
            name = frame._3;
            nameIsSet = frame._syn2;
            consumerValue = frame.$_param_jobject_var0_$;
            serviceValue = frame.$_param_jobject_var1_$;
            nameValue = frame.$_param_jobject_var2_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    consumerValue = consumer;
                    serviceValue = service;
                    // The three copies are made together in case 0, so a resume at state 1 finds
                    // all of them restored from the frame.
                    nameValue = name;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // The consumer, the service and the name are passed to Register.register
                        // in that order.
                        externReturnValue = Register.register(consumerValue, serviceValue, nameValue);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // The result is a ConsumerError or nil; a null from register stays null and
                    // becomes nil.
                    registerReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return registerReturnValue;
                case 2:
                case 3:
                    return registerReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // The frame holds the consumer, service and name, each with its flag and its copy.
        registerFrame frame = new registerFrame();
        frame._0 = registerReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame._2 = service;
        frame._syn1 = serviceIsSet;
        frame._3 = name;
        frame._syn2 = nameIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_param_jobject_var1_$ = serviceValue;
        frame.$_param_jobject_var2_$ = nameValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return registerReturnValue;
    }

    /**
     * Starts the consumer through Start.start, which receives only the consumer, and returns a
     * ConsumerError or nil.
     */
    public static Object start(Strand strand, ObjectValue consumer, boolean consumerIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object startReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            startFrame frame = (startFrame) strand.frames[--strand.resumeIndex];
            startReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // The copy is the reference start receives and the frame keeps.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // On a resume marked blocked, the result comes from strand.returnValue and
                        // start is not called again.
                        externReturnValue = Start.start(consumerValue);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // A null from start stays null and becomes nil; an ErrorValue is returned as a
                    // value.
                    startReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return startReturnValue;
                case 2:
                case 3:
                    return startReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saved with state 1 so the next run re-enters at the start call.
        startFrame frame = new startFrame();
        frame._0 = startReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return startReturnValue;
    }

    /**
     * Stops the consumer through Stop.stop and returns a ConsumerError or nil; it is built the
     * same way as start.
     */
    public static Object stop(Strand strand, ObjectValue consumer, boolean consumerIsSet) {
        // Declaration Part
        ObjectValue consumerValue = null;
        Object externReturnValue = null;
        Object stopReturnValue = null;
        int state = 0;

        // Code Part
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            stopFrame frame = (stopFrame) strand.frames[--strand.resumeIndex];
            stopReturnValue = frame._0;
            consumer = frame._1;
            consumerIsSet = frame._syn0;
            consumerValue = frame.$_param_jobject_var0_$;
            externReturnValue = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // Only the consumer is copied, as stop takes no other argument.
                    consumerValue = consumer;
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        externReturnValue = strand.returnValue;
                    } else {
                        // A resume marked blocked takes the result from strand.returnValue instead
                        // of stopping again.
                        externReturnValue = Stop.stop(consumerValue);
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
                    BType[] memberTypes = {___init.$type$ConsumerError, BTypes.typeNull};
                    // A null from stop stays null and becomes nil; an ErrorValue matches the
                    // ConsumerError member.
                    stopReturnValue = TypeChecker.checkCast(result, new BUnionType(memberTypes, 5));
                    return stopReturnValue;
                case 2:
                case 3:
                    return stopReturnValue;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        stopFrame frame = new stopFrame();
        frame._0 = stopReturnValue;
        frame._1 = consumer;
        frame._syn0 = consumerIsSet;
        frame.$_param_jobject_var0_$ = consumerValue;
        frame.$_ret_jobject_var_$ = externReturnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // On the yield path the return variable still holds null on a first run; the actual result
        // comes only when the call resumes.
        return stopReturnValue;
    }

}
