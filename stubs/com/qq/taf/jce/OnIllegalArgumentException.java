// Stand-in for the JCE library's buffer-growth listener (com.qq.taf.jce), which no registry serves:
// JceOutputStream tells it when its buffer cannot be grown, with the buffer and the old and new sizes.
package com.qq.taf.jce;

import java.nio.ByteBuffer;

public interface OnIllegalArgumentException {
    void onException(IllegalArgumentException e, ByteBuffer buffer, int oldLength, int newLength);
}
