// Stand-in for the JCE library's encoder (com.qq.taf.jce), which no registry serves. Each field is a head
// (tag in the high four bits and type in the low four of one byte; tags from 15 up put 15 there and the
// tag in a second byte) and then its value: integers in the fewest of 0/1/2/4/8 bytes (0 for the value
// zero), big-endian; strings with a 1- or 4-byte length; byte arrays, lists and maps with a count; structs
// between a begin and an end head.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {
    private ByteBuffer bs;
    private String encoding = "GBK";
    private OnIllegalArgumentException listener;

    public JceOutputStream() {
        this(128);
    }

    public JceOutputStream(int capacity) {
        bs = ByteBuffer.allocate(capacity);
    }

    public void setServerEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setOnIllegalArgumentException(OnIllegalArgumentException listener) {
        this.listener = listener;
    }

    public byte[] toByteArray() {
        byte[] out = new byte[bs.position()];
        System.arraycopy(bs.array(), 0, out, 0, out.length);
        return out;
    }

    private void reserve(int len) {
        if (bs.remaining() >= len) {
            return;
        }
        int newLen = (bs.capacity() + len) * 2;
        try {
            ByteBuffer bigger = ByteBuffer.allocate(newLen);
            bigger.put(bs.array(), 0, bs.position());
            bs = bigger;
        } catch (IllegalArgumentException e) {
            if (listener != null) {
                listener.onException(e, bs, bs.capacity(), newLen);
            }
            throw e;
        }
    }

    void writeHead(byte type, int tag) {
        reserve(2);
        if (tag < 15) {
            bs.put((byte) (tag << 4 | type));
        } else if (tag < 256) {
            bs.put((byte) (0xF0 | type));
            bs.put((byte) tag);
        } else {
            throw new JceEncodeException("tag is too large: " + tag);
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(JceStruct.ZERO, tag);
        } else {
            writeHead(JceStruct.INT1, tag);
            reserve(1);
            bs.put(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(JceStruct.INT2, tag);
            reserve(2);
            bs.putShort(n);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(JceStruct.INT4, tag);
            reserve(4);
            bs.putInt(n);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(JceStruct.INT8, tag);
            reserve(8);
            bs.putLong(n);
        }
    }

    public void write(float n, int tag) {
        writeHead(JceStruct.FLOAT, tag);
        reserve(4);
        bs.putFloat(n);
    }

    public void write(double n, int tag) {
        writeHead(JceStruct.DOUBLE, tag);
        reserve(8);
        bs.putDouble(n);
    }

    public void write(String s, int tag) {
        byte[] bytes;
        try {
            bytes = (s == null ? "" : s).getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            throw new JceEncodeException("unsupported encoding " + encoding);
        }
        if (bytes.length <= 255) {
            writeHead(JceStruct.STRING1, tag);
            reserve(1 + bytes.length);
            bs.put((byte) bytes.length);
        } else {
            writeHead(JceStruct.STRING4, tag);
            reserve(4 + bytes.length);
            bs.putInt(bytes.length);
        }
        bs.put(bytes);
    }

    public void write(byte[] bytes, int tag) {
        writeHead(JceStruct.BYTES, tag);
        writeHead(JceStruct.INT1, 0);
        write(bytes.length, 0);
        reserve(bytes.length);
        bs.put(bytes);
    }

    public <T> void write(Collection<T> list, int tag) {
        writeHead(JceStruct.LIST, tag);
        // A null list fails here when its size is read, whereas the JCE library's encoder writes a
        // null list as an empty one with a count of zero.
        write(list.size(), 0);
        for (T item : list) {
            write(item, 0);
        }
    }

    public <K, V> void write(Map<K, V> map, int tag) {
        writeHead(JceStruct.MAP, tag);
        // A null map fails here when its size is read, whereas the JCE library's encoder writes a
        // null map as an empty one with a count of zero.
        write(map.size(), 0);
        for (Map.Entry<K, V> e : map.entrySet()) {
            write(e.getKey(), 0);
            write(e.getValue(), 1);
        }
    }

    public void write(JceStruct struct, int tag) {
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        struct.writeTo(this);
        writeHead(JceStruct.STRUCT_END, 0);
    }

    public void write(Object o, int tag) {
        if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else {
            throw new JceEncodeException("cannot write " + (o == null ? "null" : o.getClass().getName()));
        }
    }
}
