// Stand-in for AndroidEventBus ThreadMode: MAIN runs on the main thread, POST in the poster's thread.
package org.simple.eventbus;

public enum ThreadMode {
    /**
     * AndroidEventBus also has ASYNC, which this stub lacks.
     */
    MAIN, POST
}
