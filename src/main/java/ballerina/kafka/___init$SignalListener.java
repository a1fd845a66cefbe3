package ballerina.kafka;

/**
 * Stops the module when run.
 */

class ___init$SignalListener extends Thread {
    /**
     * Thread that stops the module when it runs.
     */
    public ___init$SignalListener() {
    }

    @Override
    public void run() {
        ___init.$moduleStop();
    }
}
