/*
 * Represents a record-like map whose four fields (password, keyStoreType, location,
 * keyManagerAlgorithm) are held in Java fields rather than the inherited map storage, while any
 * other key goes to the MapValueImpl superclass. Reads, writes, key checks, size, iteration and
 * removal each look at the typed fields first and then delegate to super. keyStoreType and
 * keyManagerAlgorithm are optional: each has a companion boolean that putValue sets and remove
 * clears, and the field shows up in get, containsKey, entrySet, values, size and getKeys only
 * while that flag is true. password and location always count as present and cannot be removed.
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

public class $value$KeyStore<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Always reported as present, so it reads as null until assigned.
     */
    String password;
    String keyStoreType;
    /**
     * True once putValue writes keyStoreType and false again after remove. This flag, not a null
     * check, decides whether the key counts as present, so storing null still leaves the key
     * present.
     */
    boolean keyStoreTypeSet;
    String location;
    String keyManagerAlgorithm;
    boolean keyManagerAlgorithmSet;

	/**
	 * Resumable initializer run on a Strand. A cancelled strand throws before any work. A resumed
	 * call pops the most recent frame off __strand.frames and restores the result, the self map
	 * and the state. The switch on __state then continues from that point; for states 0 through 3
	 * it finishes with a null result.
	 */
	public static Object KeyStore__init_(Strand __strand, MapValue self) {
        Object __result = null;
        int __state = 0;
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (__strand.resumeIndex > 0) {
            KeyStore__init_Frame __frame =
                    (KeyStore__init_Frame) __strand.frames[--__strand.resumeIndex];
            __result = __frame._1;
            self = __frame.$__self;
            __state = __frame.state;
        }
        switch (__state) {
            case 0:
                // There is no break after case 0, so execution falls into case 1, which breaks; a
                // fresh call therefore ends at state 3 with __result still null.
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
                KeyStore__init_Frame __frame = new KeyStore__init_Frame();
                __frame._1 = __result;
                __frame.$__self = self;
                __frame.state = __state;
                // resumeIndex is incremented after the store, mirroring the pre-decrement in the
                // resume branch above, so frames behave as a stack.
                __strand.frames[__strand.resumeIndex++] = __frame;
                return __result;
        }

        //End function body
    
    	__state = 3;
    	return __result;

    }

    @Override
    public V get(Object fieldName) {
        // A non-String key throws ClassCastException here, and a null key makes the String switch
        // throw NullPointerException.
        String name = (String) fieldName;
        switch (name) {
            case "keyStoreType":
                // An unset optional field reads as null; only containsKey tells this apart from a
                // stored null.
                if (!keyStoreTypeSet) {
                    return null;
                }
                return (V) keyStoreType;
            case "keyManagerAlgorithm":
                if (!keyManagerAlgorithmSet) {
                    return null;
                }
                return (V) keyManagerAlgorithm;
            case "password":
                return (V) password;
            case "location":
                return (V) location;
        }

        // Keys other than the four typed fields are looked up in the inherited map.
        return super.get(name);
    }

    @Override
    protected V putValue(K fieldName, V value) {
        String name = (String) fieldName;
        switch (name) {
            case "location":
                String oldLocation = location;
                location = (String) value;
                return (V) oldLocation;
            case "keyStoreType":
                String oldKeyStoreType = keyStoreType;
                keyStoreType = (String) value;
                // Setting the flag here makes the key visible to containsKey, size and the
                // iteration methods, even when value is null.
                keyStoreTypeSet = true;
                return (V) oldKeyStoreType;
            case "password":
                String oldPassword = password;
                password = (String) value;
                return (V) oldPassword;
            case "keyManagerAlgorithm":
                String oldKeyManagerAlgorithm = keyManagerAlgorithm;
                keyManagerAlgorithm = (String) value;
                keyManagerAlgorithmSet = true;
                return (V) oldKeyManagerAlgorithm;
        }
        return super.putValue(fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps the typed fields first, in the fixed order keyStoreType,
        // location, password, keyManagerAlgorithm, followed by inherited entries. The SimpleEntry
        // objects are snapshots, so setValue on one does not change the field.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        if (keyStoreTypeSet) {
            entries.add(new AbstractMap.SimpleEntry<K, V>((K) "keyStoreType", (V) keyStoreType));
        }
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "location", (V) location));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "password", (V) password));
        if (keyManagerAlgorithmSet) {
            entries.add(new AbstractMap.SimpleEntry<K, V>((K) "keyManagerAlgorithm", (V) keyManagerAlgorithm));
        }
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object fieldName) {
        String name = (String) fieldName;
        switch (name) {
            case "password":
                return true;
            case "keyStoreType":
                return keyStoreTypeSet;
            case "location":
                return true;
            case "keyManagerAlgorithm":
                return keyManagerAlgorithmSet;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        if (keyStoreTypeSet) {
            values.add((V) this.keyStoreType);
        }
        values.add((V) this.location);
        values.add((V) this.password);
        if (keyManagerAlgorithmSet) {
            values.add((V) this.keyManagerAlgorithm);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        if (keyStoreTypeSet) {
            size++;
        }
        if (keyManagerAlgorithmSet) {
            size++;
        }
        // Example: with only keyStoreType set and an empty inherited map, the total is 0 + 1 + 2 =
        // 3.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Clearing always throws, consistent with remove refusing password and location.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The superclass freeze check runs before any typed field is modified.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "keyStoreType":
                // Removing an optional field clears both its flag and its value and returns the
                // old value; a second removal returns null.
                keyStoreTypeSet = false;
                String oldKeyStoreType = keyStoreType;
                keyStoreType = null;
                return (V) oldKeyStoreType;
            case "password":
                throw new UnsupportedOperationException();
            case "location":
                throw new UnsupportedOperationException();
            case "keyManagerAlgorithm":
                keyManagerAlgorithmSet = false;
                String oldKeyManagerAlgorithm = keyManagerAlgorithm;
                keyManagerAlgorithm = null;
                return (V) oldKeyManagerAlgorithm;
        }
        return super.remove(fieldName);
    }

    /**
     * Builds the keys in the same order as entrySet. The set drops any inherited key equal to one
     * already added, and the runtime array type is String[].
     */
    public K[] getKeys() {
        Set<K> ks = new LinkedHashSet<>();
        if (keyStoreTypeSet) {
            ks.add((K) "keyStoreType");
        }
        ks.add((K) "location");
        ks.add((K) "password");
        if (keyManagerAlgorithmSet) {
            ks.add((K) "keyManagerAlgorithm");
        }
        ks.addAll(super.keySet());
        return ks.toArray((K[]) new String[ks.size()]);
    }

	/**
	 * Typed fields start at Java defaults: strings are null and both flags are false.
	 */
	public $value$KeyStore(BType type) {
		super(type);
    }

    /**
     * Runs the strand-aware initializer and discards its result.
     */
    public static void $init(Strand __strand, MapValue __self) {
        KeyStore__init_(__strand, __self);
    }

}
