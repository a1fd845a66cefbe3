/*
 * Public mutable slots, including a HandleValue and a String, plus an int state; no methods, and
 * unset fields stay null, false or zero.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class consumerSubscribeToPatternFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public HandleValue _2;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    public String $_param_jobject_var1_$;

}
