/*
 * Defines a fixed two-member status type, success with value 0 and failure with value 1, whose
 * instances register themselves in a static table when the class loads. Both lookups scan that
 * table and return null when nothing matches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import java.io.Serializable;

public final class EmStatus
		implements Serializable {
	public static final int VALUE_SUCCESS = 0;
	public static final int VALUE_FAILED = 1;
	// Must be initialized before the instances below, which register themselves here.
	private static EmStatus[] VALUES = new EmStatus[2];
	public static final EmStatus SUCCESS = new EmStatus(0,
			0, "EM_STATUS_SUCCESS");
	public static final EmStatus FAILED = new EmStatus(1,
			1, "EM_STATUS_FAILED");

	private int value;
	private String label = new String();

	/**
	 * The index picks the slot in VALUES and the value is the int exposed by getValue; for both
	 * instances they are equal.
	 */
	private EmStatus(int index, int value, String label) {
		this.label = label;
		this.value = value;
		VALUES[index] = this;
	}

	/**
	 * Scans linearly, so fromValue(1) returns FAILED and fromValue(7) runs past both slots and
	 * returns null.
	 */
	public static EmStatus fromValue(int value) {
		for (int i = 0; ; i++) {
			if (i >= VALUES.length) {
				return null;
			}
			if (VALUES[i].getValue() == value) {
				return VALUES[i];
			}
		}
	}

	public String toString() {
		return this.label;
	}

	/**
	 * Matches on the label that toString returns, so "EM_STATUS_SUCCESS" yields SUCCESS; an
	 * unknown or null label yields null.
	 */
	public static EmStatus fromLabel(String label) {
		int i = 0;
		while (true) {
			if (i >= VALUES.length) {
				return null;
			}
			if (VALUES[i].toString().equals(label)) {
				return VALUES[i];
			}
			i++;
		}
	}

	public int getValue() {
		return this.value;
	}
}
