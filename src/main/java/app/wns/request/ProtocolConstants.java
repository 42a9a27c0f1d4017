/*
 * Holds two delimiter characters, with code points 4 and 2.
 */
package app.wns.request;

/**
 * 协议相关常量
 *
 */
public final class ProtocolConstants {
	public static final char DELIM_ONE = (char) 4;
	public static final char DELIM_TWO = (char) 2;
}
