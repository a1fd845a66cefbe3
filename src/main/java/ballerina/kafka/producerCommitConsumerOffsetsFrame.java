/*
 * Plain holder of public mutable slots and an int state, shaped like the frames kafka_errors
 * pushes onto a strand; no methods.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;

public class producerCommitConsumerOffsetsFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public HandleValue _3;
    public boolean _syn2;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    /**
     * Typed with the BArray interface rather than the concrete ArrayValue class.
     */
    public BArray $_param_jobject_var1_$;
    /**
     * A plain String parameter slot, declared beside the HandleValue slot above.
     */
    public String $_param_jobject_var2_$;

}
