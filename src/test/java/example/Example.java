/*
 * Runs the module end to end as a standalone program. It initializes the module on a scheduler,
 * then uses the registered value creator to build a producer with STRING serializers. The producer
 * sends three keyed messages to a topic named after the current time and is closed. A consumer
 * with STRING deserializers then polls that topic until three records are printed or 20 polls have
 * passed. check turns any ErrorValue result into a thrown exception, so the first failure ends the
 * program.
 */
package example;

import ballerina.kafka.___init;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * A program using the module: it sends a few keyed messages to a broker and polls them back.
 * Usage: Example [bootstrapServers], 127.0.0.1:9092 by default.
 */
public class Example {

    public static void main(String[] args) {
        // The first command-line argument, if given, replaces the default bootstrap address.
        String bootstrap = args.length > 0 ? args[0] : "127.0.0.1:9092";
        // A millisecond timestamp gives each run a new topic, so messages from earlier runs are
        // never read back.
        String topic = "example-" + System.currentTimeMillis();

        Scheduler scheduler = new Scheduler(false);
        // Module init must finish before getValueCreator, because init registers the creator. A
        // panic in init ends the program with an IllegalStateException.
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        scheduler.start();
        if (init.panic != null) {
            throw new IllegalStateException(init.panic);
        }
        ValueCreator module = ValueCreator.getValueCreator("ballerina", "kafka", "");
        // One strand on the same scheduler is reused for every call below.
        Strand strand = new Strand(scheduler);

        MapValue<String, Object> producerConfig = module.createRecordValue("ProducerConfiguration");
        MapUtils.handleMapStore(producerConfig, "bootstrapServers", bootstrap);
        MapUtils.handleMapStore(producerConfig, "keySerializerType", "STRING");
        MapUtils.handleMapStore(producerConfig, "valueSerializerType", "STRING");
        // The constructor takes the config record followed by true, its isSet flag.
        ObjectValue producer = module.createObjectValue("Producer", scheduler, null, null,
                new Object[]{producerConfig, true});
        for (int i = 1; i <= 3; i++) {
            // The arguments are value, topic and key, each followed by true; the optional
            // partition and timestamp are left unset.
            check(producer.call(strand, "send", "message " + i, true, topic, true, "key-" + i, true));
        }
        check(producer.call(strand, "close"));

        MapValue<String, Object> consumerConfig = module.createRecordValue("ConsumerConfiguration");
        MapUtils.handleMapStore(consumerConfig, "bootstrapServers", bootstrap);
        // The group id is fixed, but the topic is new each run, so with offsetReset earliest the
        // group reads the topic from its start.
        MapUtils.handleMapStore(consumerConfig, "groupId", "example-group");
        MapUtils.handleMapStore(consumerConfig, "topics", new ArrayValue(new String[]{topic}));
        MapUtils.handleMapStore(consumerConfig, "offsetReset", "earliest");
        MapUtils.handleMapStore(consumerConfig, "keyDeserializerType", "STRING");
        MapUtils.handleMapStore(consumerConfig, "valueDeserializerType", "STRING");
        ObjectValue consumer = module.createObjectValue("Consumer", scheduler, null, null,
                new Object[]{consumerConfig, true});
        int received = 0;
        // The loop ends after three records or after 20 one-second polls; receiving fewer than
        // three records ends it without an error.
        for (int attempt = 0; attempt < 20 && received < 3; attempt++) {
            ArrayValue records = (ArrayValue) check(consumer.call(strand, "poll", 1000L, true));
            for (int i = 0; i < records.size(); i++) {
                MapValue<String, Object> record = (MapValue<String, Object>) records.get(i);
                System.out.println("topic=" + record.get("topic") + " partition=" + record.get("partition")
                        + " offset=" + record.get("offset") + " key=" + record.get("key")
                        + " value=" + record.get("value"));
                received++;
            }
        }
        check(consumer.call(strand, "close"));
    }

    /**
     * Throws an ErrorValue result as an exception; any other result, including nil, is passed
     * through unchanged.
     */
    private static Object check(Object result) {
        if (result instanceof ErrorValue) {
            throw (ErrorValue) result;
        }
        return result;
    }
}
