package ballerina.kafka;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds the suspended locals of sendValues, laid out as sendAvroValuesAvroKeysFrame with the value
 * and the key of any type, so a resume sends the same record.
 */
public class sendValuesFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public HandleValue _3;
    public boolean _syn2;
    public Object _4;
    public boolean _syn3;
    public Object _5;
    public boolean _syn4;
    public Object _7;
    public Object _8;
    public boolean _syn5;
    public Object _10;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    /**
     * Restore together with the locals; alone it would resume with another call's values.
     */
    public int state;
    public Object $_param_jobject_var1_$;
    /**
     * Only String parameter; value and key stay Object, being of any type.
     */
    public String $_param_jobject_var2_$;
    public Object $_param_jobject_var3_$;
    public Object $_param_jobject_var4_$;
    public Object $_param_jobject_var5_$;

}
