/*
 * Public holder with no methods for Object, ObjectValue, long and boolean values plus an int
 * state.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ObjectValue;

public class consumerCloseFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;

    public int state;
}
