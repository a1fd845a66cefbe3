/*
 * Backs an error detail record whose message is always counted and whose cause is optional,
 * keeping both in Java fields while other keys live in the inherited MapValueImpl storage. A
 * presence flag, not a null check, decides whether cause exists. putValue sets the flag, remove
 * clears it, and every read, iteration, size and key-listing method consults it. Storing null as
 * cause therefore still counts as present. The static init function sets no defaults and only
 * handles cancellation and frame save and restore on the strand.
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
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$Detail<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Always reported as present, and null until a value is put.
     */
    String message;
    ErrorValue cause;
    /**
     * Must change together with cause: it is true only between a put and a removal of "cause".
     */
    boolean causeIsPresent;

    /**
     * Returns null. A resumed call takes self and the state from the frame popped off the strand.
     */
    public static Object Detail__init_(
            Strand strand, MapValue self) {
        // Cancellation aborts before the frame stack is read.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int index = 0;
        // Restore the saved locals when the strand resumes this function
        if (strand.resumeIndex > 0) {
            Detail__init_Frame frame = (Detail__init_Frame) 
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
                Detail__init_Frame frame = new Detail__init_Frame();
                frame._1 = ret;
                frame.$__self = self;
                frame.state = index;
                // Pushed with a post-increment so that the restore block's pre-decrement pops it
                // back.
                strand.frames[strand.resumeIndex++] = frame;
                return ret;
        }
        index = 3;
        return ret;
    }
        /**
         * message comes from its field even while null, and any other key goes to super.
         */
        @Override
        public V get(Object key) {
            String fieldName = (String) key;
            switch (fieldName) {
                case "cause":
                    // The optional field reads as absent until it is set
                    if (!this.causeIsPresent) {
                        return null;
                    } else {
                        return (V) this.cause;
                    }
                case "message":
                    return (V) this.message;
                default:
                    break;
            }
            return super.get(fieldName);
        }

        /**
         * Any put of cause, null included, marks it present. When it was absent the returned old
         * value is null, because remove also nulls the field.
         */
        @Override
        protected V putValue(K key, V value) {
            String fieldName = (String) key;
            switch (fieldName) {
                case "cause":
                    ErrorValue oldCause = this.cause;
                    this.cause = (ErrorValue) value;
                    this.causeIsPresent = true;
                    return (V) oldCause;
                case "message":
                    String oldMessage = this.message;
                    this.message = (String) value;
                    return (V) oldMessage;
                default:
                    break;
            }
            return super.putValue(key, value);
        }
        /**
         * message always comes first, cause follows only when flagged, and the inherited entries
         * come last.
         */
        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            Set entries = new LinkedHashSet();
            entries.add(new AbstractMap.SimpleEntry("message", this.message));
            if (this.causeIsPresent) {
                entries.add(new AbstractMap.SimpleEntry("cause", this.cause));
            }
            entries.addAll(super.entrySet());
            return entries;
        }
        /**
         * cause follows the flag, while message is always true.
         */
        @Override
        public boolean containsKey(Object key) {
            String name = (String) key;
            switch (name) {
                case "cause":
                    return this.causeIsPresent;
                case "message":
                    return true;
            }
            return super.containsKey(name);
        }
        /**
         * cause's value is added only when flagged, so an absent cause leaves no null placeholder.
         */
        @Override
        public Collection<V> values() {
            List<V> list = new ArrayList<>();
            list.add((V) this.message);
            if (this.causeIsPresent) {
                list.add((V) this.cause);
            }
            list.addAll(super.values());
            return list;
        }

        /**
         * message always counts as one and cause adds one more when present. With no extra keys
         * the size is 2 after a put of cause and 1 after its removal.
         */
        @Override
        public int size() {
            int size = super.size();
            if (this.causeIsPresent) {
                ++size;
            }
            ++size;
            return size;
        }

        /**
         * Clearing is refused because message can't be removed.
         */
        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }
        /**
         * The freeze check runs first. Removing cause clears both the flag and the field and
         * returns the old error, or null if it was already absent. message always throws.
         */
        @Override
        public V remove(Object key) {
            String name = (String) key;
            super.validateFreezeStatus();
            switch (name) {
                case "cause":
                    this.causeIsPresent = false;
                    ErrorValue oldCause = this.cause;
                    this.cause = null;
                    return (V) oldCause;
                case "message":
                    throw new UnsupportedOperationException();
            }
            return super.remove(name);
        }

        /**
         * message comes first, cause is added only when flagged, and an inherited duplicate is
         * dropped by the set.
         */
        public K[] getKeys() {
            Set<String> keys = new LinkedHashSet<>();
            keys.add("message");
            if (this.causeIsPresent) {
                keys.add("cause");
            }
            keys.addAll((Set<String>) super.keySet());
            return (K[]) keys.toArray(new String[keys.size()]);
        }
        public $value$Detail(BType type) {
            super(type);
        }

    /**
     * Runs the init function and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        Detail__init_(strand, self);
    }
}
