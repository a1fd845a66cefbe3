/*
 * Starts the module and one single-node Kafka broker in KRaft mode, at most once per JVM, and
 * gives the tests helpers to build module records and objects and call their functions. start
 * first runs module init. It then makes a temp directory with keytool-made PKCS12 stores, picks
 * four free ports, writes server.properties, formats storage and starts the server. The bootstrap
 * address fields are set only after the server is up, and a shutdown hook stops the broker when
 * the JVM exits.
 */
package ballerina.kafka;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import kafka.server.KafkaConfig;
import kafka.server.KafkaRaftServer;
import kafka.tools.StorageTool;
import org.apache.kafka.common.Uuid;
import org.apache.kafka.common.utils.Time;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * One Kafka broker (KRaft, broker and controller in one) on 127.0.0.1 for the whole test run, with
 * a PLAINTEXT, an SSL and a SASL_PLAINTEXT listener, and the module initialised as a program would.
 */
public final class TestBroker {

    public static final String SASL_USER = "alice";
    public static final String SASL_PASSWORD = "alice-secret";
    public static final String STORE_PASSWORD = "changeit";

    public static String bootstrap;
    public static String sslBootstrap;
    public static String saslBootstrap;
    public static File keyStore;
    public static File trustStore;
    /**
     * Non-null once start has run; it also serves as the flag that makes later start calls return
     * at once.
     */
    private static KafkaRaftServer server;

    private TestBroker() {
    }

    /**
     * synchronized around the null check, so test classes running at the same time cannot start
     * two brokers.
     */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        // Module init runs first, because record and object look up the value creator that init
        // registers.
        initModule();
        File dir = Files.createTempDirectory("kafka-test").toFile();
        makeStores(dir);
        // Four ports are needed: three client listeners (plain, SSL and SASL) and the controller.
        int port = freePort();
        int sslPort = freePort();
        int saslPort = freePort();
        int controllerPort = freePort();
        Properties props = new Properties();
        // Combined mode: this one node is both broker and controller, and it is the only voter in
        // the quorum named below.
        props.put("process.roles", "broker,controller");
        props.put("node.id", "1");
        props.put("controller.quorum.voters", "1@127.0.0.1:" + controllerPort);
        props.put("listeners", "PLAINTEXT://127.0.0.1:" + port + ",SSL://127.0.0.1:" + sslPort
                + ",SASL_PLAINTEXT://127.0.0.1:" + saslPort + ",CONTROLLER://127.0.0.1:" + controllerPort);
        // The controller listener is left out of the advertised listeners, so clients only learn
        // the three client listeners.
        props.put("advertised.listeners", "PLAINTEXT://127.0.0.1:" + port + ",SSL://127.0.0.1:" + sslPort
                + ",SASL_PLAINTEXT://127.0.0.1:" + saslPort);
        props.put("listener.security.protocol.map",
                "PLAINTEXT:PLAINTEXT,SSL:SSL,SASL_PLAINTEXT:SASL_PLAINTEXT,CONTROLLER:PLAINTEXT");
        props.put("controller.listener.names", "CONTROLLER");
        props.put("inter.broker.listener.name", "PLAINTEXT");
        props.put("log.dirs", new File(dir, "logs").getAbsolutePath());
        // With a single broker, the offsets and transaction-state topics must use replication
        // factor 1 and min ISR 1, or they cannot be created.
        props.put("offsets.topic.replication.factor", "1");
        props.put("offsets.topic.num.partitions", "1");
        props.put("transaction.state.log.replication.factor", "1");
        props.put("transaction.state.log.min.isr", "1");
        props.put("transaction.state.log.num.partitions", "1");
        // No initial rebalance delay, so new consumer groups get their assignments without
        // waiting.
        props.put("group.initial.rebalance.delay.ms", "0");
        // The broker's SSL listener uses the same stores and store password that the tests hand to
        // clients.
        props.put("ssl.keystore.location", keyStore.getAbsolutePath());
        props.put("ssl.keystore.password", STORE_PASSWORD);
        props.put("ssl.key.password", STORE_PASSWORD);
        props.put("ssl.truststore.location", trustStore.getAbsolutePath());
        props.put("ssl.truststore.password", STORE_PASSWORD);
        props.put("sasl.enabled.mechanisms", "PLAIN");
        // The SASL listener's JAAS line defines an admin login and two users; the second is
        // SASL_USER with SASL_PASSWORD. Any other password fails authentication.
        props.put("listener.name.sasl_plaintext.plain.sasl.jaas.config",
                "org.apache.kafka.common.security.plain.PlainLoginModule required username=\"admin\" "
                        + "password=\"admin-secret\" user_admin=\"admin-secret\" user_" + SASL_USER + "=\""
                        + SASL_PASSWORD + "\";");
        // StorageTool reads the configuration from a file, so props are also written to
        // server.properties.
        File config = new File(dir, "server.properties");
        try (FileWriter writer = new FileWriter(config)) {
            props.store(writer, null);
        }
        // Formats log.dirs with a fresh random cluster id. KRaft storage has to be formatted
        // before the server starts, so a nonzero result stops start here.
        int formatted = StorageTool.execute(new String[]{"format", "-t", Uuid.randomUuid().toString(), "-c",
                config.getAbsolutePath()}, new PrintStream(System.out));
        if (formatted != 0) {
            throw new IllegalStateException("formatting the broker's storage failed: " + formatted);
        }
        server = new KafkaRaftServer(new KafkaConfig(props), Time.SYSTEM);
        server.startup();
        bootstrap = "127.0.0.1:" + port;
        sslBootstrap = "127.0.0.1:" + sslPort;
        saslBootstrap = "127.0.0.1:" + saslPort;
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
    }

    /** Runs module init on the runtime's scheduler, as ___init.main does. */
    private static void initModule() {
        // Schedules the module's init lambda on a new scheduler and starts it. If init panicked,
        // the future's panic field holds that error, which is rethrown.
        Scheduler scheduler = new Scheduler(false);
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$$moduleInit$, null, false), null, null);
        scheduler.start();
        if (init.panic != null) {
            throw new IllegalStateException(init.panic);
        }
    }

    private static void makeStores(File dir) throws IOException, InterruptedException {
        keyStore = new File(dir, "broker.p12");
        trustStore = new File(dir, "trust.p12");
        File certificate = new File(dir, "broker.cer");
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        run(keytool, "-genkeypair", "-alias", "broker", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        run(keytool, "-exportcert", "-alias", "broker", "-keystore", keyStore.getPath(), "-storepass",
                STORE_PASSWORD, "-file", certificate.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "broker", "-file", certificate.getPath(),
                "-storetype", "PKCS12", "-keystore", trustStore.getPath(), "-storepass", STORE_PASSWORD);
    }

    /**
     * Stderr is merged into stdout, and all output is read before waitFor so the child never
     * stalls on a full pipe. That output goes into the exception on a nonzero exit.
     */
    private static void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", command) + ": " + output);
        }
    }

    /**
     * Port 0 makes the OS pick an unused port; the socket is closed before returning so the broker
     * can bind that port.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** A record of the module made by name through the value creator that module init registers. */
    public static MapValue<String, Object> record(String name, Object... fields) {
        // Fields come as name/value pairs stored in order through handleMapStore, so a type
        // violation throws ErrorValue. An odd-length list throws ArrayIndexOutOfBoundsException on
        // its last name.
        MapValue<String, Object> record = ValueCreator.getValueCreator("ballerina", "kafka", "")
                .createRecordValue(name);
        for (int i = 0; i < fields.length; i += 2) {
            org.ballerinalang.jvm.MapUtils.handleMapStore(record, (String) fields[i], fields[i + 1]);
        }
        return record;
    }

    /** A Producer or Consumer made by name through the registered value creator. */
    public static ObjectValue object(String name, MapValue<String, Object> config) {
        // Each object gets a scheduler of its own. The config is passed followed by true, its
        // isSet flag.
        Scheduler scheduler = new Scheduler(false);
        return ValueCreator.getValueCreator("ballerina", "kafka", "")
                .createObjectValue(name, scheduler, null, null, new Object[]{config, true});
    }

    /** Calls a function of an object on a strand of its own, each argument followed by its isSet flag. */
    public static Object call(ObjectValue object, String function, Object... args) {
        // Each call gets a new scheduler and strand. The function's result is returned as is,
        // including ErrorValue results.
        return object.call(new Strand(new Scheduler(false)), function, args);
    }

    /** A new topic name for one test. */
    public static String topic(String prefix) {
        // A random UUID suffix keeps topics, groups and transactional ids distinct across tests
        // and across runs.
        return prefix + "-" + Uuid.randomUuid();
    }

}
