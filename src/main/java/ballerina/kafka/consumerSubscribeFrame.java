/*
 * Plain holder of public mutable slots and an int state, with no methods; unset fields are null,
 * false or zero.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BArray;

public class consumerSubscribeFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    /**
     * Typed with the BArray interface rather than the concrete ArrayValue class.
     */
    public BArray $_param_jobject_var1_$;

}
