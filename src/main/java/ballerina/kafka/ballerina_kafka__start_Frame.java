/*
 * Holds one Object and an int state as public fields, nothing more.
 */
package ballerina.kafka;

public class ballerina_kafka__start_Frame {
    public Object _0;

    public int state;
}
