/*
 * Empty class whose instances carry no data, so only their type signals anything.
 */
package com.tencent.liveassistant.data;

public class PublishFinishEvent {
}
