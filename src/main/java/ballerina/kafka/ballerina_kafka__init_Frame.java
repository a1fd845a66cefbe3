/*
 * Holds an Object, a MapValue and an int state as public fields, with no behaviour.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.MapValue;

public class ballerina_kafka__init_Frame {
    public Object _0;
    public MapValue _1;
    public int state;
}
