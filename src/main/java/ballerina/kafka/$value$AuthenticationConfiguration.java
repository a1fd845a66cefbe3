/*
 * Keeps a record's four declared fields in Java fields rather than in the inherited MapValueImpl
 * storage, while any other key is stored by the superclass. Each map operation is overridden to
 * merge the two sources. Reads, writes, containment, iteration and size consult the declared
 * fields first and then defer to super. The static init function writes defaults for the mechanism
 * and security protocol. It can be suspended and resumed through frames pushed onto and popped off
 * the strand's frame stack, and $init simply runs it.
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
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$AuthenticationConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Held as Object; init stores it only after a cast check against a finite type whose one
     * member is "PLAIN".
     */
    Object mechanism;
    String securityProtocol;
    String username;
    String password;

    /**
     * Returns null once the defaults are stored into self. On a resumed call, self and the state
     * index come from the popped frame instead of the arguments.
     */
    public static Object AuthenticationConfiguration__init_(
            Strand strand, MapValue self) {
        // A cancelled strand aborts before any frame is popped or any default is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        Object savedObject = null;
        String savedString = null;
        String savedString1 = null;
        String savedString2 = null;
        String savedString3 = null;
        int index = 0;
        // Restore the saved locals when the strand resumes this function
        if (strand.resumeIndex > 0) {
            // The pre-decrement pairs with the post-increment used when saving, so the most
            // recently pushed frame is taken first, in stack order.
            AuthenticationConfiguration__init_Frame frame = (AuthenticationConfiguration__init_Frame) 
                strand.frames[--strand.resumeIndex];
            ret = frame._1;
            self = frame.$__self;
            savedObject = frame._2;
            savedString = frame._3;
            savedString1 = frame._5;
            savedString2 = frame._6;
            savedString3 = frame._8;
            index = frame.state;
        }
        // On a fresh call the index is 0, so the defaults are written and case 0 falls through to
        // the break of case 1.
        switch (index) {
            case 0:
                // Default field values of the record
                Set allowed = new LinkedHashSet<>();
                allowed.add("PLAIN");
                // The allowed set holds only "PLAIN", so the cast check accepts the literal before
                // it is stored under the mechanism key through MapUtils.handleMapStore.
                MapUtils.handleMapStore(self, "mechanism", TypeChecker.checkCast("PLAIN", new BFiniteType("$anonType$28", allowed, 6)));
                // Username and password get no default, so as Java fields they stay null until a
                // value is put.
                MapUtils.handleMapStore(self, "securityProtocol", "SASL_PLAINTEXT");
                ret = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Save the locals so the strand can resume here later
                AuthenticationConfiguration__init_Frame frame = new AuthenticationConfiguration__init_Frame();
                frame._1 = ret;
                frame.$__self = self;
                frame._2 = savedObject;
                frame._3 = savedString;
                frame._5 = savedString1;
                frame._6 = savedString2;
                frame._8 = savedString3;
                frame.state = index;
                // The post-increment pushes this frame so that the next resume's pre-decrement
                // pops this same slot.
                strand.frames[strand.resumeIndex++] = frame;
                return ret;
        }
        index = 3;
        return ret;
    }
        /**
         * Declared names are answered from the fields, even while null, and other keys go to the
         * inherited map. A non-String key fails the cast, and a null key makes the string switch
         * throw NullPointerException.
         */
        @Override
        public V get(Object key) {
            String fieldName = (String) key;
            switch (fieldName) {
                case "username":
                    return (V) this.username;
                case "securityProtocol":
                    return (V) this.securityProtocol;
                case "password":
                    return (V) this.password;
                case "mechanism":
                    return (V) this.mechanism;
                default:
                    break;
            }
            return super.get(fieldName);
        }

        /**
         * Returns the previous value, as Map.put does, and declared fields never reach the
         * inherited map. Username, password and security protocol are cast to String, so a
         * non-String value throws ClassCastException.
         */
        @Override
        protected V putValue(K key, V value) {
            String fieldName = (String) key;
            switch (fieldName) {
                case "username":
                    String oldUsername = this.username;
                    this.username = (String) value;
                    return (V) oldUsername;
                case "securityProtocol":
                    String oldSecurityProtocol = this.securityProtocol;
                    this.securityProtocol = (String) value;
                    return (V) oldSecurityProtocol;
                case "password":
                    String oldPassword = this.password;
                    this.password = (String) value;
                    return (V) oldPassword;
                case "mechanism":
                    Object oldMechanism = this.mechanism;
                    this.mechanism = value;
                    return (V) oldMechanism;
                default:
                    break;
            }
            return super.putValue(key, value);
        }
        /**
         * Builds a new insertion-ordered set on each call: mechanism, securityProtocol, username
         * and password come first, then the inherited entries.
         */
        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            Set entries = new LinkedHashSet();
            entries.add(new AbstractMap.SimpleEntry("mechanism", this.mechanism));
            entries.add(new AbstractMap.SimpleEntry("securityProtocol", this.securityProtocol));
            entries.add(new AbstractMap.SimpleEntry("username", this.username));
            entries.add(new AbstractMap.SimpleEntry("password", this.password));
            entries.addAll(super.entrySet());
            return entries;
        }
        /**
         * Declared names report true even before a value is set, for example username while it is
         * still null.
         */
        @Override
        public boolean containsKey(Object key) {
            String name = (String) key;
            switch (name) {
                case "username":
                    return true;
                case "securityProtocol":
                    return true;
                case "password":
                    return true;
                case "mechanism":
                    return true;
            }
            return super.containsKey(name);
        }
        /**
         * Uses the same order as entrySet, with declared values (nulls included) ahead of the
         * inherited values.
         */
        @Override
        public Collection<V> values() {
            List<V> list = new ArrayList<>();
            list.add((V) this.mechanism);
            list.add((V) this.securityProtocol);
            list.add((V) this.username);
            list.add((V) this.password);
            list.addAll(super.values());
            return list;
        }

        /**
         * Each increment counts one declared field on top of the inherited entries, so two extra
         * keys give a size of 6.
         */
        @Override
        public int size() {
            int size = super.size();
            ++size;
            ++size;
            ++size;
            ++size;
            return size;
        }

        /**
         * Declared fields can't be emptied, so clearing is refused outright.
         */
        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }
        /**
         * The freeze check runs before the key is matched. Declared names always throw, and other
         * keys are removed from the inherited map.
         */
        @Override
        public V remove(Object key) {
            String name = (String) key;
            super.validateFreezeStatus();
            switch (name) {
                case "username":
                    throw new UnsupportedOperationException();
                case "securityProtocol":
                    throw new UnsupportedOperationException();
                case "password":
                    throw new UnsupportedOperationException();
                case "mechanism":
                    throw new UnsupportedOperationException();
            }
            return super.remove(name);
        }

        /**
         * The LinkedHashSet keeps the declared names first and drops any inherited key equal to
         * one of them, so the array holds no duplicates.
         */
        public K[] getKeys() {
            Set<String> keys = new LinkedHashSet<>();
            keys.add("mechanism");
            keys.add("securityProtocol");
            keys.add("username");
            keys.add("password");
            keys.addAll((Set<String>) super.keySet());
            return (K[]) keys.toArray(new String[keys.size()]);
        }

        public $value$AuthenticationConfiguration(BType type) {
            super(type);
        }

    /**
     * Runs the init function for its effect on self and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        AuthenticationConfiguration__init_(strand, self);
    }
}
