/*
 * Mutable holder of a return slot, one flag and an integer state, with no behaviour of its own.
 */
package ballerina.kafka;

public class $moduleStartFrame {

    public Object _ret;

    public boolean _0;

    public int state;
}
