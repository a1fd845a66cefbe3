/*
 * Saves getKeyTypeMismatchError's locals and resume state while its createProducerError call is
 * suspended; _0 holds the error.
 */
package ballerina.kafka;

import org.ballerinalang.jvm.values.ErrorValue;

public class getKeyTypeMismatchErrorFrame {

    public ErrorValue _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public String _3;
    public String _5;
    public String _6;
    public int state;

}
