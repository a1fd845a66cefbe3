// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Builds the runtime's own errors: a reason and a frozen detail map holding the message.
 */
public class BallerinaErrors {

    private BallerinaErrors() {
    }

    public static ErrorValue createError(String reason, String message) {
        MapValueImpl<String, Object> detail = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        if (message != null) {
            detail.put("message", message);
        }
        detail.freezeDirect();
        return new ErrorValue(reason, detail);
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureAlreadyCancelled", "future is already cancelled");
    }

    public static ErrorValue createInteropError(Throwable e) {
        return createError("{ballerina/java}JavaError", e.getClass().getName() + ": " + e.getMessage());
    }
}
