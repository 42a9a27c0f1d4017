/*
 * Holds one shared instance of each heartbeat strategy, created when the class loads. Each getter
 * returns the same object on every call.
 */
package heartbeat;

public class HeartbeatStrategies {
    private static final HeartbeatStrategy imStrategy = new ImHeartbeatStrategy();
    private static final HeartbeatStrategy simpleStrategy = new SimpleHeartbeatStrategy();
    private static final HeartbeatStrategy alwaysStrategy = new AlwaysHeartbeatStrategy();

    public static HeartbeatStrategy getAlwaysStrategy() {
        return alwaysStrategy;
    }

    public static HeartbeatStrategy getImStrategy() {
        return imStrategy;
    }

    public static HeartbeatStrategy getSimpleStrategy() {
        return simpleStrategy;
    }

}
