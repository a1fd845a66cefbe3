package ballerina.kafka;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of the AvroRecord record initialiser, used when a strand yields and later resumes.
 */
public class AvroRecord__init_Frame {

    public MapValue $__self;
    public Object _1;
    /**
     * The switch case to resume from when the strand runs again.
     */
    public int state;
}
