/*
 * Plain holder of public mutable slots and an int state, shaped like the frames kafka_errors
 * pushes onto a strand; no methods.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;

public class consumerSubscribeWithPartitionRebalanceFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public FPValue _3;
    public boolean _syn2;
    public FPValue _4;
    public boolean _syn3;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    /**
     * The three numbered parameter slots after the receiver slot run in order: a BArray, then two
     * FPValue function values.
     */
    public BArray $_param_jobject_var1_$;
    /**
     * Both FPValue slots hold function values and start null until assigned.
     */
    public FPValue $_param_jobject_var2_$;
    public FPValue $_param_jobject_var3_$;

}
