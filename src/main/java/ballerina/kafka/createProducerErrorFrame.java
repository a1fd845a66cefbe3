/*
 * Holds createProducerError's locals across a yield: _0 the error, _1 the message, _5 the detail
 * record, _13 the read-only clone, and state.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class createProducerErrorFrame {

    public ErrorValue _0;
    public String _1;
    public boolean _syn0;
    public String _3;
    public MapValue _4;
    public MapValue _5;
    public String _7;
    public Object _8;
    public String _11;
    public Object _13;
    public int state;

}
