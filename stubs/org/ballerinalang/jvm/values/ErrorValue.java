// Stand-in for the language runtime's values (org.ballerinalang.jvm.values), written for this module.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * An error value: its type, reason and detail record. Thrown, it is a panic.
 */
public class ErrorValue extends RuntimeException implements RefValue {

    private final BType type;
    private final String reason;
    private final Object details;

    public ErrorValue(BType type, String reason, Object details) {
        super(reason, null, false, true);
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    public ErrorValue(String reason, Object details) {
        this(BTypes.typeError, reason, details);
    }

    public String getReason() {
        return reason;
    }

    public Object getDetails() {
        return details;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public String getMessage() {
        return reason + " " + details;
    }

    @Override
    public String toString() {
        return "error " + getMessage();
    }
}
