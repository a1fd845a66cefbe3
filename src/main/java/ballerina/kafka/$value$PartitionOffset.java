/*
 * Holds a two-field record in Java fields: partition, a nested map value, and offset, a primitive
 * long. Every other key is delegated to the MapValueImpl superclass. Both fields always count as
 * present: containsKey answers true for them, size adds 2, and entrySet, values and getKeys list
 * them first, while remove refuses them. offset is boxed to Long on every read and passed through
 * TypeChecker.anyToInt on every write, so callers see a Long map value while storage stays
 * primitive.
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

public class $value$PartitionOffset<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue partition;
    /**
     * Because it is primitive, it defaults to 0 and can never be null, so an unassigned offset
     * reads as 0L.
     */
    long offset;

	/**
	 * Uses the same resumable pattern as the initializer in the KeyStore record: a cancellation
	 * check, an optional frame restore, then a switch that ends at state 3 with a null result.
	 */
	public static Object PartitionOffset__init_(Strand __strand, MapValue self) {
        Object __result = null;
        int __state = 0;
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (__strand.resumeIndex > 0) {
            PartitionOffset__init_Frame __frame =
                    (PartitionOffset__init_Frame) __strand.frames[--__strand.resumeIndex];
            __result = __frame._1;
            self = __frame.$__self;
            __state = __frame.state;
        }
        switch (__state) {
            case 0:
                __state = 0;
                //Start function body
    					__result = null;
            case 1:
                __state = 1;
                break;
            case 2:
                __state = 2;
                break;
            case 3:
                break;
            default:
                // Unknown state: save the frame so the strand can resume later
                PartitionOffset__init_Frame __frame = new PartitionOffset__init_Frame();
                __frame._1 = __result;
                __frame.$__self = self;
                __frame.state = __state;
                __strand.frames[__strand.resumeIndex++] = __frame;
                return __result;
        }

        //End function body
    
    	__state = 3;
    	return __result;

    }

    @Override
    public V get(Object fieldName) {
        // A non-String key throws ClassCastException, and a null key makes the switch throw
        // NullPointerException.
        String name = (String) fieldName;
        switch (name) {
            case "partition":
                return (V) partition;
            case "offset":
                // The value is boxed on each read; for example, a stored offset of 42 comes back
                // as Long 42.
                return (V) ((Long) offset);
        }

        return super.get(name);
    }

    @Override
    protected V putValue(K fieldName, V value) {
        // partition is cast to MapValue, so any other value type throws ClassCastException.
        String name = (String) fieldName;
        switch (name) {
            case "partition":
                MapValue oldPartition = partition;
                partition = (MapValue) value;
                return (V) oldPartition;
            case "offset":
                // The old primitive is boxed before being overwritten, so the returned previous
                // value is a Long.
                Long oldOffset = offset;
                // Unlike partition, offset is not cast; TypeChecker.anyToInt produces the
                // primitive long that is stored.
                offset = TypeChecker.anyToInt(value);
                return (V) oldOffset;
        }
        return super.putValue(fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Entries come in the fixed order partition then offset, then inherited entries; each
        // entry is a snapshot, not a live view of the field.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "partition", (V) partition));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "offset", (V) ((Long) offset)));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object fieldName) {
        String name = (String) fieldName;
        switch (name) {
            case "partition":
                // Both fields report present even when partition is null.
                return true;
            case "offset":
                return true;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) this.partition);
        values.add((V) ((Long) this.offset));
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // Example: with two extra keys in the inherited map, the size is 2 + 2 = 4.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Clearing always throws, matching remove's refusal of both typed fields.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The superclass freeze check runs before the key is examined.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "partition":
                throw new UnsupportedOperationException();
            case "offset":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    /**
     * Keys follow the same order as entrySet, and the runtime array type is String[].
     */
    public K[] getKeys() {
        Set<K> ks = new LinkedHashSet<>();
        ks.add((K) "partition");
        ks.add((K) "offset");
        ks.addAll(super.keySet());
        return ks.toArray((K[]) new String[ks.size()]);
    }

	public $value$PartitionOffset(BType type) {
		super(type);
    }

    /**
     * Runs the strand-aware initializer and discards its result.
     */
    public static void $init(Strand __strand, MapValue __self) {
        PartitionOffset__init_(__strand, __self);
    }

}
