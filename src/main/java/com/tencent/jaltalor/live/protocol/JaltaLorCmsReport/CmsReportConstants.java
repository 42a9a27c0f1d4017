/*
 * Declares two int constants, 0 and 1, in a serializable class that holds no instance state.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCmsReport;

import java.io.Serializable;

public final class CmsReportConstants implements Serializable {
	private static final long serialVersionUID = 0L;
	public static final int TYPE_FIRST = 0;

	public static final int TYPE_SECOND = 1;
}
