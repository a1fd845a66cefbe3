/*
 * Plain holder of public mutable slots and an int state, shaped like the frames kafka_errors
 * pushes onto a strand.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class consumerGetTopicPartitionsFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public HandleValue _2;
    public boolean _syn1;
    public long _3;
    public boolean _syn2;
    public ObjectValue $_param_jobject_var0_$;
    /**
     * A plain String parameter slot, declared beside the HandleValue slot above.
     */
    public String $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;
    public int state;

}
