/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.tencent.liveassistant.data;

public class HomeEvent {
}
