/*
 * Holder with no methods: Object, ObjectValue, ArrayValue, BArray, long and boolean fields plus an
 * int state, every one public and mutable.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;

public class consumerCommitOffsetFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public long _3;
    public boolean _syn2;
    public ObjectValue $_param_jobject_var0_$;
    public BArray $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;

    public int state;
}
