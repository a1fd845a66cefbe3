/*
 * Builds ballerina/kafka ProducerError values on a Ballerina strand. The two type-mismatch
 * functions compose a message from a fixed prefix, the expected type and a closing "'.", then pass
 * it to createProducerError, which stores it under "message" in a Detail record, clones that
 * read-only and wraps the clone in an ErrorValue. Each function can be resumed: if a callee
 * yields, it saves its locals and state in its own frame class on __strand.frames and returns; on
 * re-entry it pops that frame and continues from the saved state. Because a caller pushes after
 * its callee, the frames form a stack that unwinds in call order.
 */
package ballerina.kafka;

import ballerina.lang_value.value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class kafka_errors {

    /**
     * Example: expectedType "string" gives the message "Invalid type found for Kafka value.
     * Expected value type: 'string'.". expectedType must be non-null, since String.concat throws
     * NullPointerException on a null argument.
     */
    public static ErrorValue getValueTypeMismatchError(Strand __strand, String expectedType, boolean expectedTypeIsSet) {
        // Cancellation is checked on every entry, a resume included, before any frame is popped.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String message = null;
        String prefix = null;
        String partialMessage = null;
        String suffix = null;
        ErrorValue error = null;
        int state = 0;
        // A positive resumeIndex marks a re-entry after a yield; the cast requires this function's
        // frame to be on top of the frame stack.
        if (__strand.resumeIndex > 0) {
            getValueTypeMismatchErrorFrame currentFrame =
                    (getValueTypeMismatchErrorFrame) __strand.frames[--__strand.resumeIndex];
            state = currentFrame.state;
            error = currentFrame._0;
            expectedType = currentFrame._1;
            expectedTypeIsSet = currentFrame._syn0;
            message = currentFrame._2;
            prefix = currentFrame._3;
            partialMessage = currentFrame._5;
            suffix = currentFrame._6;
        }
        // Case 0 falls through into case 1 on purpose: state is set to 1 first, so a resume skips
        // rebuilding the message and only repeats the createProducerError call.
        switch (state) {
            case 0:
                prefix = "Invalid type found for Kafka value. Expected value type: '";
                partialMessage = prefix.concat(expectedType);
                suffix = "'.";
                message = partialMessage.concat(suffix);
                state = 1;
            case 1:
                error = createProducerError(__strand, message, true);
                // On a yield the value in error is not final; the break leads to the frame save
                // below, and the call is made again in state 1 on resume.
                if (__strand.isYielded()) {
                    break;
                }
                return error;
            case 3:
                return error;
            case 2:
                return error;
            case 4:
                return error;
        }
        // Suspended or unknown state: save the locals so the strand can resume here
        getValueTypeMismatchErrorFrame currentFrame = new getValueTypeMismatchErrorFrame();
        currentFrame.state = state;
        currentFrame._0 = error;
        currentFrame._1 = expectedType;
        currentFrame._syn0 = expectedTypeIsSet;
        currentFrame._2 = message;
        currentFrame._3 = prefix;
        currentFrame._5 = partialMessage;
        currentFrame._6 = suffix;
        // Post-increment pushes this frame above any frame createProducerError pushed while
        // yielding, keeping pops in the right order.
        __strand.frames[__strand.resumeIndex++] = currentFrame;
        return error;
    }

    /**
     * Same flow as getValueTypeMismatchError with key wording: expectedType "int" gives "Invalid
     * type found for Kafka key. Expected key type: 'int'.".
     */
    public static ErrorValue getKeyTypeMismatchError(Strand __strand, String expectedType, boolean expectedTypeIsSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String message = null;
        String prefix = null;
        String partialMessage = null;
        String suffix = null;
        ErrorValue error = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            getKeyTypeMismatchErrorFrame currentFrame =
                    (getKeyTypeMismatchErrorFrame) __strand.frames[--__strand.resumeIndex];
            state = currentFrame.state;
            error = currentFrame._0;
            expectedType = currentFrame._1;
            expectedTypeIsSet = currentFrame._syn0;
            message = currentFrame._2;
            prefix = currentFrame._3;
            partialMessage = currentFrame._5;
            suffix = currentFrame._6;
        }
        switch (state) {
            case 0:
                prefix = "Invalid type found for Kafka key. Expected key type: '";
                partialMessage = prefix.concat(expectedType);
                suffix = "'.";
                message = partialMessage.concat(suffix);
                state = 1;
            case 1:
                error = createProducerError(__strand, message, true);
                if (__strand.isYielded()) {
                    break;
                }
                return error;
            case 3:
                return error;
            case 2:
                return error;
            case 4:
                return error;
        }
        // Reached only when the createProducerError call yields or the state matches no case.
        getKeyTypeMismatchErrorFrame currentFrame = new getKeyTypeMismatchErrorFrame();
        currentFrame.state = state;
        currentFrame._0 = error;
        currentFrame._1 = expectedType;
        currentFrame._syn0 = expectedTypeIsSet;
        currentFrame._2 = message;
        currentFrame._3 = prefix;
        currentFrame._5 = partialMessage;
        currentFrame._6 = suffix;
        __strand.frames[__strand.resumeIndex++] = currentFrame;
        return error;
    }

    /**
     * Builds a ProducerError whose detail record holds the message under the key "message" and is
     * cloned read-only before being attached. messageIsSet is only carried through the frame.
     */
    public static ErrorValue createProducerError(Strand __strand, String message, boolean messageIsSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String errorName = null;
        MapValue fields = null;
        MapValue detail = null;
        String messageText = null;
        Object messageObject = null;
        String messageKey = null;
        Object clonedObject = null;
        ErrorValue error = null;
        int state = 0;
        // Restores every local, detail included, so a resume in state 1 reuses the record built
        // before the yield.
        if (__strand.resumeIndex > 0) {
            createProducerErrorFrame currentFrame =
                    (createProducerErrorFrame) __strand.frames[--__strand.resumeIndex];
            state = currentFrame.state;
            error = currentFrame._0;
            message = currentFrame._1;
            messageIsSet = currentFrame._syn0;
            errorName = currentFrame._3;
            fields = currentFrame._4;
            detail = currentFrame._5;
            messageText = currentFrame._7;
            messageObject = currentFrame._8;
            messageKey = currentFrame._11;
            clonedObject = currentFrame._13;
        }
        switch (state) {
            case 0:
                errorName = "{ballerina/kafka}ProducerError";
                // A fresh record is created from the module's Detail type and initialized with
                // $init before the message is stored in it.
                $value$Detail detailRecord = new $value$Detail<>(___init.$type$Detail);
                $value$Detail.$init(__strand, detailRecord);
                detail = detailRecord;
                messageObject = message;
                // The cast only narrows the same reference; a null message passes it unchanged.
                messageText = (String) messageObject;
                messageKey = "message";
                MapUtils.handleMapStore(detail, messageKey, messageText);
                // State 1 is recorded before the clone, so a yield inside cloneReadOnly resumes at
                // the clone instead of rebuilding the record.
                state = 1;
            case 1:
                clonedObject = value.cloneReadOnly(__strand, detail, true);
                if (__strand.isYielded()) {
                    break;
                }
                // The clone of a map record is a MapValue, which the cast checks.
                MapValue clonedDetail = (MapValue) clonedObject;
                // The error carries the ProducerError type, the name
                // "{ballerina/kafka}ProducerError" and the read-only copy of the detail rather
                // than the mutable record.
                error = new ErrorValue(___init.$type$ProducerError,
                                                                               errorName, clonedDetail);
                return error;
            case 3:
                return error;
            case 2:
                return error;
            case 4:
                return error;
        }
        // Reached only after a yield from cloneReadOnly or an unmatched state; the saved detail
        // lets the clone be retried.
        createProducerErrorFrame currentFrame = new createProducerErrorFrame();
        currentFrame.state = state;
        currentFrame._0 = error;
        currentFrame._1 = message;
        currentFrame._syn0 = messageIsSet;
        currentFrame._3 = errorName;
        currentFrame._4 = fields;
        currentFrame._5 = detail;
        currentFrame._7 = messageText;
        currentFrame._8 = messageObject;
        currentFrame._11 = messageKey;
        currentFrame._13 = clonedObject;
        __strand.frames[__strand.resumeIndex++] = currentFrame;
        return error;
    }
}
