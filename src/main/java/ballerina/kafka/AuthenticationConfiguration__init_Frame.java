package ballerina.kafka;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of the AuthenticationConfiguration record initialiser, used when a strand yields and later resumes.
 */
public class AuthenticationConfiguration__init_Frame {

    public MapValue $__self;
    public Object _1;
    public Object _2;
    public String _3;
    public String _5;
    public String _6;
    public String _8;
    /**
     * The switch case the initialiser resumes from, saved along with the locals above.
     */
    public int state;
}
