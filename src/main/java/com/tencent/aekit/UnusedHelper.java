/*
 * A final class with no members and no behaviour.
 */
package com.tencent.aekit;

final public class UnusedHelper {
}
