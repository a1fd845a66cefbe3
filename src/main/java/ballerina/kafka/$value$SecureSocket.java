/*
 * Represents a secure-socket settings record as a Ballerina map value whose known keys live in
 * Java fields instead of the inherited map storage. keyStore, trustStore and protocol are
 * required: they always count as keys and cannot be removed. The five ssl string keys are
 * optional, and each has a Present flag that putValue sets and remove clears. get, containsKey,
 * entrySet, values, size and getKeys all check those flags. Any other key falls through to
 * MapValueImpl, and $init runs SecureSocket__init_, which returns null on a fresh strand.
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

public class $value$SecureSocket<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Required fields start null and stay listed as keys even while null, because no flag tracks
     * them.
     */
    MapValue keyStore;
    MapValue trustStore;
    MapValue protocol;
    String sslProvider;
    /**
     * Each Present flag separates an unset key from one set to null. put of sslProvider with null
     * makes containsKey true while get returns null. A key that was never set also returns null
     * from get, but false from containsKey.
     */
    boolean sslProviderPresent;
    String sslKeyPassword;
    boolean sslKeyPasswordPresent;
    String sslCipherSuites;
    boolean sslCipherSuitesPresent;
    String sslEndpointIdentificationAlgorithm;
    boolean sslEndpointIdentificationAlgorithmPresent;
    String sslSecureRandomImplementation;
    boolean sslSecureRandomImplementationPresent;

    /**
     * Resumable initialiser driven by a state loop on the strand. A cancelled strand fails at
     * once. When strand.resumeIndex is positive, the top frame is popped and its return value,
     * self and state are restored. On a fresh call the trace is state 0, which sets the return
     * value to null, then state 1, whose break leads to state 3, which returns null. State 2 also
     * ends in 3.
     */
    public static Object SecureSocket__init_(Strand strand, MapValue __self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object __return_value = null;
        int state = 0;
        // The pop pre-decrements resumeIndex, which pairs with the post-increment push in the
        // default branch, so the frame read is the last one pushed.
        if (strand.resumeIndex > 0) {
            SecureSocket__init_Frame frame = (SecureSocket__init_Frame) strand.frames[--strand.resumeIndex];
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
                    SecureSocket__init_Frame frame = new SecureSocket__init_Frame();
                    frame._1 = __return_value;
                    frame.$__self = __self;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return __return_value;
            }
            // Reached only through a break, from states 1 and 2, and it sends the next pass to the
            // return in state 3.
            state = 3;
        }
    }

    @Override
    public V get(Object fieldName) {
        switch ((String) fieldName) {
            case "keyStore":
                return (V) keyStore;
            case "trustStore":
                return (V) trustStore;
            case "protocol":
                return (V) protocol;
            case "sslProvider":
                if (!sslProviderPresent) {
                    return null;
                }
                return (V) sslProvider;
            case "sslKeyPassword":
                if (!sslKeyPasswordPresent) {
                    return null;
                }
                return (V) sslKeyPassword;
            case "sslCipherSuites":
                if (!sslCipherSuitesPresent) {
                    return null;
                }
                return (V) sslCipherSuites;
            case "sslEndpointIdentificationAlgorithm":
                if (!sslEndpointIdentificationAlgorithmPresent) {
                    return null;
                }
                return (V) sslEndpointIdentificationAlgorithm;
            case "sslSecureRandomImplementation":
                if (!sslSecureRandomImplementationPresent) {
                    return null;
                }
                return (V) sslSecureRandomImplementation;
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "keyStore": {
                MapValue oldValue = keyStore;
                keyStore = (MapValue) value;
                return (V) oldValue;
            }
            case "trustStore": {
                MapValue oldValue = trustStore;
                trustStore = (MapValue) value;
                return (V) oldValue;
            }
            case "protocol": {
                MapValue oldValue = protocol;
                protocol = (MapValue) value;
                return (V) oldValue;
            }
            case "sslProvider": {
                String oldValue = sslProvider;
                sslProvider = (String) value;
                sslProviderPresent = true;
                return (V) oldValue;
            }
            case "sslKeyPassword": {
                String oldValue = sslKeyPassword;
                sslKeyPassword = (String) value;
                sslKeyPasswordPresent = true;
                return (V) oldValue;
            }
            case "sslCipherSuites": {
                String oldValue = sslCipherSuites;
                sslCipherSuites = (String) value;
                sslCipherSuitesPresent = true;
                return (V) oldValue;
            }
            case "sslEndpointIdentificationAlgorithm": {
                String oldValue = sslEndpointIdentificationAlgorithm;
                sslEndpointIdentificationAlgorithm = (String) value;
                sslEndpointIdentificationAlgorithmPresent = true;
                return (V) oldValue;
            }
            case "sslSecureRandomImplementation": {
                String oldValue = sslSecureRandomImplementation;
                sslSecureRandomImplementation = (String) value;
                sslSecureRandomImplementationPresent = true;
                return (V) oldValue;
            }
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("keyStore", keyStore));
        entrySet.add(new AbstractMap.SimpleEntry("trustStore", trustStore));
        entrySet.add(new AbstractMap.SimpleEntry("protocol", protocol));
        if (sslProviderPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("sslProvider", sslProvider));
        }
        if (sslKeyPasswordPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("sslKeyPassword", sslKeyPassword));
        }
        if (sslCipherSuitesPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("sslCipherSuites", sslCipherSuites));
        }
        if (sslEndpointIdentificationAlgorithmPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("sslEndpointIdentificationAlgorithm",
                    sslEndpointIdentificationAlgorithm));
        }
        if (sslSecureRandomImplementationPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("sslSecureRandomImplementation",
                    sslSecureRandomImplementation));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "keyStore":
                return true;
            case "trustStore":
                return true;
            case "protocol":
                return true;
            case "sslProvider":
                return sslProviderPresent;
            case "sslKeyPassword":
                return sslKeyPasswordPresent;
            case "sslCipherSuites":
                return sslCipherSuitesPresent;
            case "sslEndpointIdentificationAlgorithm":
                return sslEndpointIdentificationAlgorithmPresent;
            case "sslSecureRandomImplementation":
                return sslSecureRandomImplementationPresent;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) keyStore);
        values.add((V) trustStore);
        values.add((V) protocol);
        if (sslProviderPresent) {
            values.add((V) sslProvider);
        }
        if (sslKeyPasswordPresent) {
            values.add((V) sslKeyPassword);
        }
        if (sslCipherSuitesPresent) {
            values.add((V) sslCipherSuites);
        }
        if (sslEndpointIdentificationAlgorithmPresent) {
            values.add((V) sslEndpointIdentificationAlgorithm);
        }
        if (sslSecureRandomImplementationPresent) {
            values.add((V) sslSecureRandomImplementation);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        if (sslProviderPresent) {
            size++;
        }
        if (sslKeyPasswordPresent) {
            size++;
        }
        if (sslCipherSuitesPresent) {
            size++;
        }
        if (sslEndpointIdentificationAlgorithmPresent) {
            size++;
        }
        if (sslSecureRandomImplementationPresent) {
            size++;
        }
        return size + 3;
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
            case "keyStore":
                throw new UnsupportedOperationException();
            case "trustStore":
                throw new UnsupportedOperationException();
            case "protocol":
                throw new UnsupportedOperationException();
            case "sslProvider": {
                sslProviderPresent = false;
                String oldValue = sslProvider;
                sslProvider = null;
                return (V) oldValue;
            }
            case "sslKeyPassword": {
                sslKeyPasswordPresent = false;
                String oldValue = sslKeyPassword;
                sslKeyPassword = null;
                return (V) oldValue;
            }
            case "sslCipherSuites": {
                sslCipherSuitesPresent = false;
                String oldValue = sslCipherSuites;
                sslCipherSuites = null;
                return (V) oldValue;
            }
            case "sslEndpointIdentificationAlgorithm": {
                sslEndpointIdentificationAlgorithmPresent = false;
                String oldValue = sslEndpointIdentificationAlgorithm;
                sslEndpointIdentificationAlgorithm = null;
                return (V) oldValue;
            }
            case "sslSecureRandomImplementation": {
                sslSecureRandomImplementationPresent = false;
                String oldValue = sslSecureRandomImplementation;
                sslSecureRandomImplementation = null;
                return (V) oldValue;
            }
        }
        return super.remove(name);
    }

    /**
     * Lists keys in the same order as entrySet. The LinkedHashSet keeps one copy of any key also
     * found in the inherited map. The array is really a String[] typed as K[].
     */
    public K[] getKeys() {
        Set<K> result = new LinkedHashSet<>();
        result.add((K) "keyStore");
        result.add((K) "trustStore");
        result.add((K) "protocol");
        if (sslProviderPresent) {
            result.add((K) "sslProvider");
        }
        if (sslKeyPasswordPresent) {
            result.add((K) "sslKeyPassword");
        }
        if (sslCipherSuitesPresent) {
            result.add((K) "sslCipherSuites");
        }
        if (sslEndpointIdentificationAlgorithmPresent) {
            result.add((K) "sslEndpointIdentificationAlgorithm");
        }
        if (sslSecureRandomImplementationPresent) {
            result.add((K) "sslSecureRandomImplementation");
        }
        result.addAll(super.keySet());
        return result.toArray((K[]) new String[result.size()]);
    }

    /**
     * Only passes the type to MapValueImpl. Every field starts null and every flag false, so a new
     * instance reports the three required keys plus whatever the inherited map holds.
     */
    public $value$SecureSocket(BType type) {
        super(type);
    }

    /**
     * Runs the initialiser and discards its return value.
     */
    public static void $init(Strand strand, MapValue self) {
        SecureSocket__init_(strand, self);
    }

}
