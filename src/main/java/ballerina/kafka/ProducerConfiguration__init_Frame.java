package ballerina.kafka;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of the ProducerConfiguration record initialiser, used when a strand yields and later resumes.
 */
public class ProducerConfiguration__init_Frame {

    /**
     * The record being initialised, kept so a resumed call continues on it and its fields.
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
    public Object _12;
    public Object _13;
    public String _14;
    public String _16;
    public Object _17;
    public Object _18;
    public String _19;
    public String _21;
    public boolean _22;
    public String _24;
    /**
     * The switch case the initialiser resumes from, saved along with all the locals above.
     */
    public int state;
}
