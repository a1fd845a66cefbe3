/*
 * Public mutable slots, three of them ObjectValue, plus an int state; no behaviour, and unset
 * fields stay null, false or zero.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ObjectValue;

public class producerCommitConsumerFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    public ObjectValue $_param_jobject_var1_$;

}
