/*
 * Plain holder of public mutable slots and an int state, shaped like the frames kafka_errors
 * pushes onto a strand. It has no methods, and a new instance holds nulls, false and zero.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class sendAvroValuesAvroKeysFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public HandleValue _3;
    public boolean _syn2;
    public MapValue _4;
    public boolean _syn3;
    public Object _5;
    public boolean _syn4;
    public Object _7;
    public Object _8;
    public boolean _syn5;
    public Object _10;
    /**
     * After this receiver slot come five numbered parameter slots, typed in order MapValue,
     * String, MapValue, Object, Object.
     */
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    public MapValue $_param_jobject_var1_$;
    public String $_param_jobject_var2_$;
    public MapValue $_param_jobject_var3_$;
    /**
     * The last two parameter slots are typed Object, so each can hold any value.
     */
    public Object $_param_jobject_var4_$;
    public Object $_param_jobject_var5_$;

}
