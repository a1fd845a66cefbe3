/*
 * Runs a produce-then-consume round trip over the broker's SSL and SASL_PLAINTEXT listeners, and
 * checks that a wrong SASL password is refused. assertExchange puts the same security record under
 * the same field name in both the producer and the consumer configuration, so one helper covers
 * both listeners. Stores, passwords and listener addresses all come from TestBroker, which has to
 * be started first.
 */
package ballerina.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A Producer and a Consumer over the test broker's SSL and SASL_PLAINTEXT listeners.
 */
class SecurityTest {

    @BeforeAll
    static void start() throws Exception {
        TestBroker.start();
    }

    @Test
    void exchangeOverSsl() {
        // The client uses the same PKCS12 key and trust files as the broker, under the shared
        // store password. Both TLS 1.2 and TLS 1.3 are allowed.
        assertExchange(TestBroker.sslBootstrap, "secureSocket", TestBroker.record("SecureSocket",
                "keyStore", TestBroker.record("KeyStore", "keyStoreType", "PKCS12",
                        "location", TestBroker.keyStore.getAbsolutePath(), "password", TestBroker.STORE_PASSWORD),
                "trustStore", TestBroker.record("TrustStore", "trustStoreType", "PKCS12",
                        "location", TestBroker.trustStore.getAbsolutePath(), "password", TestBroker.STORE_PASSWORD),
                "protocol", TestBroker.record("Protocols", "securityProtocol", "SSL", "sslProtocol", "TLS",
                        "sslProtocolVersions", "TLSv1.2,TLSv1.3"),
                "sslKeyPassword", TestBroker.STORE_PASSWORD));
    }

    @Test
    void exchangeOverSaslPlainAndRefuseAWrongPassword() {
        // These are the credentials the broker's JAAS line defines for SASL_USER, so this exchange
        // must succeed.
        assertExchange(TestBroker.saslBootstrap, "authenticationConfiguration", sasl(TestBroker.SASL_PASSWORD));

        // maxBlock limits how long the send may block while the broker rejects the login, so the
        // failure comes back within the test.
        ObjectValue producer = TestBroker.object("Producer", TestBroker.record("ProducerConfiguration",
                "bootstrapServers", TestBroker.saslBootstrap, "valueSerializerType", "STRING", "maxBlock", 10000L,
                "authenticationConfiguration", sasl("wrong")));
        Object result = TestBroker.call(producer, "send", "refused", true, TestBroker.topic("sasl"), true);
        // The failed send comes back as a ProducerError result. The assertion message prints
        // whatever came back instead.
        assertTrue(result instanceof ErrorValue, String.valueOf(result));
        assertEquals("{ballerina/kafka}ProducerError", ((ErrorValue) result).getReason());
        TestBroker.call(producer, "close");
    }

    private static MapValue<String, Object> sasl(String password) {
        return TestBroker.record("AuthenticationConfiguration", "username", TestBroker.SASL_USER,
                "password", password);
    }

    /**
     * The topic name also serves as the consumer group, so each exchange has a group of its own
     * that starts at earliest. The producer is closed before the consumer is built.
     */
    private static void assertExchange(String bootstrap, String field, MapValue<String, Object> security) {
        String topic = TestBroker.topic(field);
        ObjectValue producer = TestBroker.object("Producer", TestBroker.record("ProducerConfiguration",
                "bootstrapServers", bootstrap, "valueSerializerType", "STRING", field, security));
        assertNull(TestBroker.call(producer, "send", "secret", true, topic, true));
        TestBroker.call(producer, "close");
        ObjectValue consumer = TestBroker.object("Consumer", TestBroker.record("ConsumerConfiguration",
                "bootstrapServers", bootstrap, "groupId", topic, "topics", new ArrayValue(new String[]{topic}),
                "offsetReset", "earliest", "valueDeserializerType", "STRING", field, security));
        // Starts with an empty array so the loop runs at least once. Each pass replaces the array
        // rather than adding to it, polling up to 20 times at 500 ms until one poll returns
        // records.
        ArrayValue records = new ArrayValue(new String[0]);
        for (int i = 0; i < 20 && records.size() == 0; i++) {
            records = (ArrayValue) TestBroker.call(consumer, "poll", 500L, true);
        }
        assertEquals("secret", ((MapValue<String, Object>) records.get(0)).get("value"));
        TestBroker.call(consumer, "close");
    }
}
