/*
 * Plain holder of public mutable slots and an int state, with no methods; unset fields are null,
 * false or zero.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ObjectValue;

public class registerFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public Object _3;
    public boolean _syn2;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    public ObjectValue $_param_jobject_var1_$;
    /**
     * Typed Object, so this slot can hold any value, unlike the ObjectValue slot before it.
     */
    public Object $_param_jobject_var2_$;

}
