/*
 * Represents a trust-store settings record as a Ballerina map value with four field-backed keys;
 * any other key is stored by MapValueImpl. location and password are required: they are always
 * reported and can never be removed. trustStoreType and trustManagerAlgorithm are optional, and
 * each carries a Present flag that putValue sets and remove clears. Every listing orders keys as
 * trustStoreType if present, location, password, trustManagerAlgorithm if present, then inherited
 * keys. $init runs TrustStore__init_, which returns null on a fresh strand.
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

public class $value$TrustStore<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String trustStoreType;
    /**
     * putValue sets this even for a null value, so containsKey can be true while get returns null.
     */
    boolean trustStoreTypePresent;
    String location;
    String password;
    String trustManagerAlgorithm;
    boolean trustManagerAlgorithmPresent;

    /**
     * A cancelled strand throws before anything else. A positive resumeIndex restores the popped
     * frame's return value, self and state. A fresh call passes through states 0, 1 and 3 and
     * returns null.
     */
    public static Object TrustStore__init_(Strand strand, MapValue __self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object __return_value = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TrustStore__init_Frame frame = (TrustStore__init_Frame) strand.frames[--strand.resumeIndex];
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
                    TrustStore__init_Frame frame = new TrustStore__init_Frame();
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
            case "trustStoreType":
                if (!trustStoreTypePresent) {
                    return null;
                }
                return (V) trustStoreType;
            case "location":
                return (V) location;
            case "password":
                return (V) password;
            case "trustManagerAlgorithm":
                if (!trustManagerAlgorithmPresent) {
                    return null;
                }
                return (V) trustManagerAlgorithm;
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "trustStoreType": {
                String oldValue = trustStoreType;
                trustStoreType = (String) value;
                trustStoreTypePresent = true;
                return (V) oldValue;
            }
            case "location": {
                String oldValue = location;
                location = (String) value;
                return (V) oldValue;
            }
            case "password": {
                String oldValue = password;
                password = (String) value;
                return (V) oldValue;
            }
            case "trustManagerAlgorithm": {
                String oldValue = trustManagerAlgorithm;
                trustManagerAlgorithm = (String) value;
                trustManagerAlgorithmPresent = true;
                return (V) oldValue;
            }
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // trustStoreType comes before the required entries, so this record does not list required
        // keys first as the secure-socket record does.
        if (trustStoreTypePresent) {
            entrySet.add(new AbstractMap.SimpleEntry("trustStoreType", trustStoreType));
        }
        entrySet.add(new AbstractMap.SimpleEntry("location", location));
        entrySet.add(new AbstractMap.SimpleEntry("password", password));
        if (trustManagerAlgorithmPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("trustManagerAlgorithm", trustManagerAlgorithm));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "trustStoreType":
                return trustStoreTypePresent;
            case "location":
                return true;
            case "password":
                return true;
            case "trustManagerAlgorithm":
                return trustManagerAlgorithmPresent;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        if (trustStoreTypePresent) {
            values.add((V) trustStoreType);
        }
        values.add((V) location);
        values.add((V) password);
        if (trustManagerAlgorithmPresent) {
            values.add((V) trustManagerAlgorithm);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        if (trustStoreTypePresent) {
            size++;
        }
        if (trustManagerAlgorithmPresent) {
            size++;
        }
        return size + 2;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = (String) key;
        super.validateFreezeStatus();
        switch (name) {
            case "trustStoreType": {
                trustStoreTypePresent = false;
                String oldValue = trustStoreType;
                trustStoreType = null;
                return (V) oldValue;
            }
            case "location":
                throw new UnsupportedOperationException();
            case "password":
                throw new UnsupportedOperationException();
            case "trustManagerAlgorithm": {
                trustManagerAlgorithmPresent = false;
                String oldValue = trustManagerAlgorithm;
                trustManagerAlgorithm = null;
                return (V) oldValue;
            }
        }
        return super.remove(name);
    }

    /**
     * Mirrors the entrySet order. The LinkedHashSet keeps one copy of any key also found in the
     * inherited map, and the array is a String[] typed as K[].
     */
    public K[] getKeys() {
        Set<K> result = new LinkedHashSet<>();
        if (trustStoreTypePresent) {
            result.add((K) "trustStoreType");
        }
        result.add((K) "location");
        result.add((K) "password");
        if (trustManagerAlgorithmPresent) {
            result.add((K) "trustManagerAlgorithm");
        }
        result.addAll(super.keySet());
        return result.toArray((K[]) new String[result.size()]);
    }

    /**
     * Fields start null and flags false, so a new instance lists only location and password from
     * its fields.
     */
    public $value$TrustStore(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        TrustStore__init_(strand, self);
    }

}
