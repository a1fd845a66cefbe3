// Stand-in for the language runtime (org.ballerinalang.jvm), written for this module.
package org.ballerinalang.jvm.scheduling;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

/**
 * Runs scheduled functions, each on a strand of its own, on the thread that calls start. A
 * function whose strand yields is run again later and resumes from its saved frames; a finished
 * one leaves its result, or what it threw, in its future.
 */
public class Scheduler {

    private final Queue<Object[]> runQueue = new ConcurrentLinkedQueue<>();

    public Scheduler(boolean immortal) {
        this(1, immortal);
    }

    /**
     * Both arguments are ignored, and start returns once the queue empties. Ballerina's scheduler
     * runs a thread pool and can be immortal.
     */
    public Scheduler(int numThreads, boolean immortal) {
    }

    public FutureValue scheduleFunction(Object[] params, FPValue function, Strand parent, BType returnType) {
        Strand strand = new Strand(this, parent, null);
        params[0] = strand;
        FutureValue future = new FutureValue(strand, returnType);
        runQueue.add(new Object[]{function, params, future});
        return future;
    }

    public void start() {
        Object[] item;
        while ((item = runQueue.poll()) != null) {
            FutureValue future = (FutureValue) item[2];
            try {
                Object result = ((FPValue) item[0]).call((Object[]) item[1]);
                if (future.strand.isYielded()) {
                    future.strand.yield(false);
                    runQueue.add(item);
                    continue;
                }
                future.result = result;
            } catch (Throwable panic) {
                future.panic = panic;
            }
        }
    }
}
