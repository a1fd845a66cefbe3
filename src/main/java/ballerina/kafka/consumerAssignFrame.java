/*
 * Holder with no methods: public Object, ObjectValue, ArrayValue, BArray and boolean fields plus
 * an int state, all mutable, stored and read back by whatever uses it.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;

public class consumerAssignFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public BArray $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;

    public int state;
}
