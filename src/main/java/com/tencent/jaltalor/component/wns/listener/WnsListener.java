/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.tencent.jaltalor.component.wns.listener;

public interface WnsListener {
}
