/*
 * Represents a topic-and-partition record as a Ballerina map value. topic is a String field and
 * partition a primitive long; both are required and always reported as keys, and other keys pass
 * to MapValueImpl. Reads box partition to Long, while writes convert any value through
 * TypeChecker.anyToInt, so a new instance reads partition 0 and topic null. Removing either field
 * throws, and clear always throws. $init runs TopicPartition__init_, which on a fresh strand steps
 * through states 0, 1 and 3 and returns null.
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

public class $value$TopicPartition<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String topic;
    long partition;

    /**
     * Uses the same resumable state loop as the other initialisers. A cancelled strand throws, and
     * a positive resumeIndex pops and restores a saved frame. Otherwise the loop ends by returning
     * null.
     */
    public static Object TopicPartition__init_(Strand strand, MapValue __self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object __return_value = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TopicPartition__init_Frame frame = (TopicPartition__init_Frame) strand.frames[--strand.resumeIndex];
            __return_value = frame._1;
            __self = frame.$__self;
            state = frame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    __return_value = null;
                    state = 1;
                    continue;
                case 1:
                    state = 1;
                    break;
                case 2:
                    state = 2;
                    break;
                case 3:
                    state = 3;
                    return __return_value;
                default:
                    // unknown state: save the frame so the strand can resume here
                    TopicPartition__init_Frame frame = new TopicPartition__init_Frame();
                    frame._1 = __return_value;
                    frame.$__self = __self;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return __return_value;
            }
            state = 3;
        }
    }

    @Override
    public V get(Object fieldName) {
        switch ((String) fieldName) {
            case "topic":
                return (V) topic;
            case "partition":
                // partition is primitive, so this never returns null; it is boxed to Long before
                // the cast.
                return (V) (Long) partition;
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "topic": {
                String oldValue = topic;
                topic = (String) value;
                return (V) oldValue;
            }
            case "partition": {
                // The old primitive is autoboxed so it can be returned as V. Unlike topic, the new
                // value goes through anyToInt instead of a plain cast, so the stored long is
                // whatever that conversion yields.
                Long oldValue = partition;
                partition = TypeChecker.anyToInt(value);
                return (V) oldValue;
            }
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("topic", topic));
        // partition is autoboxed to Long here, matching what get returns.
        entrySet.add(new AbstractMap.SimpleEntry("partition", partition));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "topic":
                return true;
            case "partition":
                return true;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) topic);
        values.add((V) (Long) partition);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Both fixed keys are always counted, so an instance with nothing else stored reports 2.
        int size = super.size();
        return size + 2;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs before the key is looked at, so it covers the field keys too.
        super.validateFreezeStatus();
        switch (name) {
            case "topic":
                throw new UnsupportedOperationException();
            case "partition":
                throw new UnsupportedOperationException();
        }
        return super.remove(name);
    }

    /**
     * Lists topic, then partition, then inherited keys, returned as a String[] typed as K[].
     */
    public K[] getKeys() {
        Set<K> result = new LinkedHashSet<>();
        result.add((K) "topic");
        result.add((K) "partition");
        result.addAll(super.keySet());
        return result.toArray((K[]) new String[result.size()]);
    }

    public $value$TopicPartition(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        TopicPartition__init_(strand, self);
    }

}
