// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm.scheduling;

import java.util.Map;

/**
 * A strand: the logical thread that a generated function runs on. It holds the stack of frames
 * that a yielding function saves, the cancel, yield and extern flags, and the value that a
 * blocking extern call hands back.
 */
public class Strand {

    public Object[] frames = new Object[100];
    public int resumeIndex;
    public Object returnValue;
    public boolean cancel;
    public boolean blockedOnExtern;
    public final Scheduler scheduler;
    public final Strand parent;
    public final Map<String, Object> properties;
    private boolean yield;

    public Strand(Scheduler scheduler) {
        this(scheduler, null, null);
    }

    public Strand(Scheduler scheduler, Strand parent, Map<String, Object> properties) {
        this.scheduler = scheduler;
        this.parent = parent;
        this.properties = properties;
    }

    public boolean isYielded() {
        return yield;
    }

    public void yield(boolean yield) {
        this.yield = yield;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
