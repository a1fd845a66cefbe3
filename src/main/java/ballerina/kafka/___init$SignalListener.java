package ballerina.kafka;

/**
 * Stops the module when run.
 */

class ___init$SignalListener extends Thread {
    @Override
    public void run() {
        ___init.$moduleStop();
    }
}
