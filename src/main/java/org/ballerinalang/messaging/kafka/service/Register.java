package org.ballerinalang.messaging.kafka.service;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Attaches a service to a Consumer: the service is kept on the Consumer, where Start finds it.
 */
public class Register {

    public static final String SERVICE = "KafkaService";

    public static Object register(ObjectValue consumer, ObjectValue service, Object name) {
        // A later register replaces the service attached before it; name is not used.
        consumer.addNativeData(SERVICE, service);
        return null;
    }
}
