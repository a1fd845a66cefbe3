/*
 * Public mutable slots, two of them MapValue, plus a long and an int state; no methods, and fields
 * start null, false or zero.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class consumerGetPositionOffsetFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public long _3;
    public boolean _syn2;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    public MapValue $_param_jobject_var1_$;

}
