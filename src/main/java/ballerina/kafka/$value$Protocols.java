/*
 * Represents a record map with three String fields, securityProtocol, sslProtocol and
 * sslProtocolVersions, held in Java fields; any other key is stored by the MapValueImpl
 * superclass. All three fields count as present at all times, even while null. containsKey returns
 * true for them, size adds 3, and entrySet, values and getKeys list them first, in that fixed
 * order, before inherited entries. Writes go through putValue, which returns the prior value.
 * Removing any of the three fields, or clearing the map, throws UnsupportedOperationException.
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

public class $value$Protocols<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Each field starts null but is still counted as present, since there is no companion set flag
     * like the optional fields in the KeyStore record.
     */
    String securityProtocol;
    String sslProtocol;
    String sslProtocolVersions;

	/**
	 * Resumable initializer that checks for cancellation, restores a saved frame if resumeIndex is
	 * positive, and for states 0 through 3 finishes at state 3 with a null result.
	 */
	public static Object Protocols__init_(Strand __strand, MapValue self) {
        Object __result = null;
        int __state = 0;
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (__strand.resumeIndex > 0) {
            Protocols__init_Frame __frame =
                    (Protocols__init_Frame) __strand.frames[--__strand.resumeIndex];
            __result = __frame._1;
            self = __frame.$__self;
            __state = __frame.state;
        }
        switch (__state) {
            case 0:
                // Falls through into case 1, which breaks, so a fresh call never reaches the
                // frame-saving default branch.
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
                Protocols__init_Frame __frame = new Protocols__init_Frame();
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
        // A non-String key throws ClassCastException, and a null key makes the String switch throw
        // NullPointerException.
        String name = (String) fieldName;
        switch (name) {
            case "sslProtocol":
                // A present but unassigned field returns null, so get alone cannot tell an
                // unassigned field from one explicitly set to null.
                return (V) sslProtocol;
            case "sslProtocolVersions":
                return (V) sslProtocolVersions;
            case "securityProtocol":
                return (V) securityProtocol;
        }

        return super.get(name);
    }

    @Override
    protected V putValue(K fieldName, V value) {
        // Each typed case casts the value to String and returns the previous field value; a
        // non-String value throws ClassCastException.
        String name = (String) fieldName;
        switch (name) {
            case "sslProtocol":
                String oldSslProtocol = sslProtocol;
                sslProtocol = (String) value;
                return (V) oldSslProtocol;
            case "sslProtocolVersions":
                String oldSslProtocolVersions = sslProtocolVersions;
                sslProtocolVersions = (String) value;
                return (V) oldSslProtocolVersions;
            case "securityProtocol":
                String oldSecurityProtocol = securityProtocol;
                securityProtocol = (String) value;
                return (V) oldSecurityProtocol;
        }
        // Any other key is written to the inherited map.
        return super.putValue(fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Typed entries are added before the inherited ones, so iteration order is
        // securityProtocol, sslProtocol, sslProtocolVersions, then everything else.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "securityProtocol", (V) securityProtocol));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "sslProtocol", (V) sslProtocol));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "sslProtocolVersions", (V) sslProtocolVersions));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object fieldName) {
        String name = (String) fieldName;
        // Answers true for the typed keys without looking at their values.
        switch (name) {
            case "sslProtocol":
                return true;
            case "sslProtocolVersions":
                return true;
            case "securityProtocol":
                return true;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        // The order matches entrySet, so the i-th value pairs with the i-th entry.
        values.add((V) this.securityProtocol);
        values.add((V) this.sslProtocol);
        values.add((V) this.sslProtocolVersions);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // Example: with one extra key in the inherited map, the size is 1 + 3 = 4.
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Clearing always throws, matching remove's refusal of every typed field.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The superclass freeze check runs before the key is examined, so a frozen map fails there
        // before reaching the typed-field refusal below.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "sslProtocol":
                throw new UnsupportedOperationException();
            case "sslProtocolVersions":
                throw new UnsupportedOperationException();
            case "securityProtocol":
                throw new UnsupportedOperationException();
        }
        // Only keys outside the three typed fields can actually be removed.
        return super.remove(fieldName);
    }

    /**
     * The LinkedHashSet keeps the typed keys first and drops any inherited key equal to one
     * already added; the runtime array type is String[].
     */
    public K[] getKeys() {
        Set<K> ks = new LinkedHashSet<>();
        ks.add((K) "securityProtocol");
        ks.add((K) "sslProtocol");
        ks.add((K) "sslProtocolVersions");
        ks.addAll(super.keySet());
        return ks.toArray((K[]) new String[ks.size()]);
    }

	/**
	 * The BType is handed to the superclass, and all three typed fields start null.
	 */
	public $value$Protocols(BType type) {
		super(type);
    }

    /**
     * Runs the strand-aware initializer and discards its result.
     */
    public static void $init(Strand __strand, MapValue __self) {
        Protocols__init_(__strand, __self);
    }

}
