/*
 * Wraps MapValueImpl for a record type. It adds key casts, freshly copied collections, a refusal
 * to clear and a strand-aware init function that stores nothing. Because no keys are declared, the
 * switches on the key's hash code have no cases; they only force a String key before each call is
 * handed to super. The init function honours cancellation and the strand's frame save and restore,
 * then returns null.
 */
package ballerina.kafka;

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

    /**
     * Record with no declared fields, so every map operation but clear goes to the inherited map.
     */
    public class $value$AvroGenericRecord<K, V> extends MapValueImpl<K, V>
            implements MapValue<K, V> {

        /**
         * Returns null without writing anything. A resumed call takes self and the state from the
         * frame popped off the strand.
         */
        public static Object AvroGenericRecord__init_(
            Strand strand, MapValue self) {
        // Cancellation is checked before the frame stack is touched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int index = 0;
        // Restore the saved locals when the strand resumes this function
        if (strand.resumeIndex > 0) {
            AvroGenericRecord__init_Frame frame = (AvroGenericRecord__init_Frame) 
                strand.frames[--strand.resumeIndex];
            ret = frame._1;
            self = frame.$__self;
            index = frame.state;
        }
        // With a state of 0 the case sets ret to null and falls through to the break of case 1.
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
                AvroGenericRecord__init_Frame frame = new AvroGenericRecord__init_Frame();
                frame._1 = ret;
                frame.$__self = self;
                frame.state = index;
                // Pushes with a post-increment, which the pre-decrement pop above reverses.
                strand.frames[strand.resumeIndex++] = frame;
                return ret;
        }
        index = 3;
        return ret;
    }
        @Override
        public V get(Object key) {
            String fieldName = (String) key;
            // The empty switch still calls hashCode, so a null key throws NullPointerException,
            // and a non-String key has already failed the cast.
            switch (fieldName.hashCode()) {
            }
            return super.get(fieldName);
        }

        /**
         * The key gets the same String cast and null check as in get before the value is stored by
         * super.
         */
        @Override
        protected V putValue(K key, V value) {
            String fieldName = (String) key;
            switch (fieldName.hashCode()) {
            }
            return super.putValue(key, value);
        }
        /**
         * Copies the inherited entries into a new ordered set on every call.
         */
        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            Set entries = new LinkedHashSet();
            entries.addAll(super.entrySet());
            return entries;
        }
        @Override
        public boolean containsKey(Object key) {
            String name = (String) key;
            switch (name.hashCode()) {
            }
            return super.containsKey(name);
        }
        /**
         * Returns a new list on each call, in the inherited map's value order.
         */
        @Override
        public Collection<V> values() {
            List<V> list = new ArrayList<>();
            list.addAll(super.values());
            return list;
        }

        @Override
        public int size() {
            return super.size();
        }

        /**
         * Clearing is refused even though every key lives in the inherited map.
         */
        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }
        /**
         * The freeze check runs before the removal is delegated.
         */
        @Override
        public V remove(Object key) {
            String name = (String) key;
            super.validateFreezeStatus();
            switch (name.hashCode()) {
            }
            return super.remove(name);
        }

        /**
         * Copies the inherited keys, in their order, into a new String array.
         */
        public K[] getKeys() {
            Set<String> keys = new LinkedHashSet<>();
            keys.addAll((Set<String>) super.keySet());
            return (K[]) keys.toArray(new String[keys.size()]);
        }

        public $value$AvroGenericRecord(BType type) {
            super(type);
        }

    public static void $init(Strand strand, MapValue self) {
        AvroGenericRecord__init_(strand, self);
    }
}
