/*
 * Per-scene policy: whether a heartbeat may be sent and whether it resets the heartbeat timer.
 */
package heartbeat;

public abstract class HeartbeatStrategy {
	public abstract boolean canSend(byte scene);

	/**
	 * @return true:scene对应心跳可触发reset(心跳调度使用), false:scene对应心跳不触发reset
	 */
	public abstract boolean expectsReply(byte scene);
}
