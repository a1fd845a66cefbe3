/*
 * Public holder of a single Object and an int state, without methods.
 */
package ballerina.kafka;

public class ballerina_kafka__stop_Frame {
    public Object _0;

    public int state;
}
