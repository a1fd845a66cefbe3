package ballerina.kafka;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds the suspended locals of the listener stop so the strand can resume it; every field must be saved and
 * restored together.
 */
public class stopFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    /**
     * Restore together with the other fields; alone it would resume stop with stale locals.
     */
    public int state;

}
