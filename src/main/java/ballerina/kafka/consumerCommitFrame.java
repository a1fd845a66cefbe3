/*
 * Public holder of Object, ObjectValue and boolean fields and an int state, without any methods.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ObjectValue;

public class consumerCommitFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;

    public int state;
}
