/*
 * Keeps a record's two declared fields, a schema string and an untyped data value, in Java fields,
 * while other keys live in the inherited MapValueImpl storage. Each overridden map operation
 * checks those two names first and otherwise defers to super. As a result, iteration and size list
 * the declared fields ahead of any extra keys. The static init function sets no defaults; it only
 * checks cancellation and restores or saves its frame on the strand.
 */
package ballerina.kafka;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$AvroRecord<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Written only through putValue under "schemaString"; a non-String value makes that cast throw
     * ClassCastException.
     */
    String schemaString;
    /**
     * Untyped slot, stored without any cast.
     */
    Object dataRecord;

    /**
     * Returns null. When the strand is resuming, self and the state come from the popped frame
     * instead of the arguments.
     */
    public static Object AvroRecord__init_(Strand strand, MapValue self) {
        // A cancelled strand fails before any frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int index = 0;
        // Restore the saved locals when the strand resumes this function
        if (strand.resumeIndex > 0) {
            AvroRecord__init_Frame frame = (AvroRecord__init_Frame)
                strand.frames[--strand.resumeIndex];
            ret = frame._1;
            self = frame.$__self;
            index = frame.state;
        }
        // A fresh call takes case 0, sets ret and falls through to the break of case 1.
        switch (index) {
            case 0:
                ret = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Save the locals so the strand can resume here later
                AvroRecord__init_Frame frame = new AvroRecord__init_Frame();
                frame._1 = ret;
                frame.$__self = self;
                frame.state = index;
                // The post-increment push is undone by the pre-decrement pop in the restore block.
                strand.frames[strand.resumeIndex++] = frame;
                return ret;
        }
        index = 3;
        return ret;
    }
    /**
     * Both declared names are answered from the fields even while null, and any other key goes to
     * super.
     */
    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "schemaString":
                return (V) this.schemaString;
            case "dataRecord":
                return (V) this.dataRecord;
            default:
                break;
        }
        return super.get(fieldName);
    }

    /**
     * Returns the previous field value, so the first put of schemaString returns null.
     */
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "schemaString":
                String oldSchemaString = this.schemaString;
                this.schemaString = (String) value;
                return (V) oldSchemaString;
            case "dataRecord":
                Object oldDataRecord = this.dataRecord;
                this.dataRecord = value;
                return (V) oldDataRecord;
            default:
                break;
        }
        return super.putValue(key, value);
    }
    /**
     * Builds a new ordered set: schemaString, then dataRecord, then the inherited entries.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("schemaString", this.schemaString));
        entries.add(new AbstractMap.SimpleEntry("dataRecord", this.dataRecord));
        entries.addAll(super.entrySet());
        return entries;
    }
    /**
     * Both declared names report true whether or not they have been set.
     */
    @Override
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "schemaString":
                return true;
            case "dataRecord":
                return true;
        }
        return super.containsKey(name);
    }
    /**
     * Uses the same order as entrySet, with declared values first.
     */
    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.add((V) this.schemaString);
        list.add((V) this.dataRecord);
        list.addAll(super.values());
        return list;
    }

    /**
     * Both declared fields are always counted, so an empty inherited map gives 2.
     */
    @Override
    public int size() {
        int size = super.size();
        ++size;
        ++size;
        return size;
    }

    /**
     * Declared fields can't be emptied, so clearing is refused.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    /**
     * The freeze check runs before the key is matched. Declared names always throw, and other keys
     * are removed by super.
     */
    @Override
    public V remove(Object key) {
        String name = (String) key;
        super.validateFreezeStatus();
        switch (name) {
            case "schemaString":
                throw new UnsupportedOperationException();
            case "dataRecord":
                throw new UnsupportedOperationException();
        }
        return super.remove(name);
    }

    /**
     * Declared names come first, and a duplicate inherited key is dropped by the set.
     */
    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("schemaString");
        keys.add("dataRecord");
        keys.addAll((Set<String>) super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$AvroRecord(BType type) {
        super(type);
    }

    /**
     * Runs the init function and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        AvroRecord__init_(strand, self);
    }
}
