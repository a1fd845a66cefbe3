/*
 * Keeps the fields of a consumed message (key, value, offset, partition, timestamp and topic) in
 * Java fields, with any other key in the inherited MapValueImpl storage. The three numeric fields
 * are primitive longs: reads box them to Long and writes convert the incoming value with
 * TypeChecker.anyToInt. Before being set they therefore read as 0, not null. Iteration, size and
 * key listing include all six declared fields ahead of the inherited entries. The static init
 * function sets no defaults and only handles cancellation and the strand's frame save and restore.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ConsumerRecord<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object key;
    Object value;
    /**
     * A primitive long, like partition and timestamp, so it reads as 0 until a value is put.
     */
    long offset;
    long partition;
    long timestamp;
    /**
     * Cast to String on write, so a non-String value throws ClassCastException.
     */
    String topic;

    /**
     * Returns null. A resumed call replaces self and the state with the values from the frame
     * popped off the strand.
     */
    public static Object ConsumerRecord__init_(Strand strand,
                                                         MapValue self) {
        // Cancellation aborts before the frame stack is read.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int index = 0;
        // Restore the saved locals when the strand resumes this function
        if (strand.resumeIndex > 0) {
            ConsumerRecord__init_Frame frame = (ConsumerRecord__init_Frame) 
                strand.frames[--strand.resumeIndex];
            ret = frame._1;
            self = frame.$__self;
            index = frame.state;
        }
        // A fresh call takes case 0 and falls through to the break of case 1.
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
                ConsumerRecord__init_Frame frame = new ConsumerRecord__init_Frame();
                frame._1 = ret;
                frame.$__self = self;
                frame.state = index;
                // This push and the pop in the restore block move resumeIndex in opposite
                // directions, which keeps the frames in stack order.
                strand.frames[strand.resumeIndex++] = frame;
                return ret;
        }
        index = 3;
        return ret;
    }

    /**
     * Numeric fields are boxed with Long.valueOf, so callers always get a Long. Key, value and
     * topic return the stored reference, and other names go to super.
     */
    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "partition":
                return (V) Long.valueOf(this.partition);
            case "offset":
                return (V) Long.valueOf(this.offset);
            case "key":
                return (V) this.key;
            case "timestamp":
                return (V) Long.valueOf(this.timestamp);
            case "topic":
                return (V) this.topic;
            case "value":
                return (V) this.value;
            default:
                break;
        }
        return super.get(fieldName);
    }

    /**
     * For numeric fields the old long is autoboxed before anyToInt converts and stores the new
     * value. For example, putting 7 as offset after 3 returns 3, and get then yields 7.
     */
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "partition":
                Long oldPartition = this.partition;
                this.partition = TypeChecker.anyToInt(value);
                return (V) oldPartition;
            case "offset":
                Long oldOffset = this.offset;
                this.offset = TypeChecker.anyToInt(value);
                return (V) oldOffset;
            case "key":
                Object oldKey = this.key;
                this.key = value;
                return (V) oldKey;
            case "timestamp":
                Long oldTimestamp = this.timestamp;
                this.timestamp = TypeChecker.anyToInt(value);
                return (V) oldTimestamp;
            case "topic":
                String oldTopic = this.topic;
                this.topic = (String) value;
                return (V) oldTopic;
            case "value":
                Object oldValue = this.value;
                this.value = value;
                return (V) oldValue;
            default:
                break;
        }
        return super.putValue(key, value);
    }
    /**
     * Builds a new ordered set in the order key, value, offset, partition, timestamp, topic,
     * followed by the inherited entries.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("key", this.key));
        entries.add(new AbstractMap.SimpleEntry("value", this.value));
        entries.add(new AbstractMap.SimpleEntry("offset", Long.valueOf(this.offset)));
        entries.add(new AbstractMap.SimpleEntry("partition", Long.valueOf(this.partition)));
        entries.add(new AbstractMap.SimpleEntry("timestamp", Long.valueOf(this.timestamp)));
        entries.add(new AbstractMap.SimpleEntry("topic", this.topic));
        entries.addAll(super.entrySet());
        return entries;
    }
    /**
     * The listed names answer true without consulting the inherited map.
     */
    @Override
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "partition":
                return true;
            case "offset":
                return true;
            case "name":
                return true;
            case "timestamp":
                return true;
            case "topic":
                return true;
            case "value":
                return true;
        }
        return super.containsKey(name);
    }

    /**
     * Uses the same order as entrySet, with numeric fields boxed to Long.
     */
    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.add((V) this.key);
        list.add((V) this.value);
        list.add((V) Long.valueOf(this.offset));
        list.add((V) Long.valueOf(this.partition));
        list.add((V) Long.valueOf(this.timestamp));
        list.add((V) this.topic);
        list.addAll(super.values());
        return list;
    }

    /**
     * Six increments, one per declared field, so with no extra keys the size is 6.
     */
    @Override
    public int size() {
        int size = super.size();
        ++size;
        ++size;
        ++size;
        ++size;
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
     * The freeze check runs before the switch. The listed names throw, and other keys are removed
     * by super.
     */
    @Override
    public V remove(Object key) {
        String name = (String) key;
        super.validateFreezeStatus();
        switch (name) {
            case "partition":
                throw new UnsupportedOperationException();
            case "offset":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            case "timestamp":
                throw new UnsupportedOperationException();
            case "topic":
                throw new UnsupportedOperationException();
            case "value":
                throw new UnsupportedOperationException();
        }
        return super.remove(name);
    }

    /**
     * Uses the same order as entrySet, and an inherited key equal to a declared name is dropped as
     * a duplicate.
     */
    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("key");
        keys.add("value");
        keys.add("offset");
        keys.add("partition");
        keys.add("timestamp");
        keys.add("topic");
        keys.addAll((Set<String>) super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$ConsumerRecord(BType type) {
        super(type);
    }

    /**
     * Runs the init function and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        ConsumerRecord__init_(strand, self);
    }

}
