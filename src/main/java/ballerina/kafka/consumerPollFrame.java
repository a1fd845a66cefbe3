/*
 * Public mutable slots, including a long and an int state, with no behaviour; fields start null,
 * false or zero.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ObjectValue;

public class consumerPollFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;

}
