package ballerina.kafka;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of the ConsumerConfiguration record initialiser, used when a strand yields and later resumes.
 */
public class ConsumerConfiguration__init_Frame {

    /**
     * The record being initialised, kept so a resumed call continues on it.
     */
    public MapValue $__self;
    public Object _1;
    public Object _2;
    public Object _3;
    public String _4;
    public String _6;
    public Object _7;
    public Object _8;
    public String _9;
    public String _11;
    public boolean _12;
    public String _14;
    public boolean _15;
    public String _17;
    public boolean _18;
    public String _20;
    public boolean _21;
    public String _23;
    /**
     * The switch case the initialiser resumes from, saved along with the locals above.
     */
    public int state;
}
