package com.tencent.liveassistant.data;

/**
 * Posted when capture stops, so the live widget clears its mute and privacy flags.
 */
public class ClearFlagEvent {
}
