// Stand-in for the JCE library's decoder (com.qq.taf.jce), which no registry serves. It reads what
// JceOutputStream writes: fields are looked up by tag in ascending order, skipping the ones not asked
// for; a missing field gives the default passed in (null for strings, byte arrays, lists, maps and
// structs), or a JceDecodeException when it is required. Lists and maps take their element types from
// the first element of the sample passed in; without one, numbers come back as Integer or Long.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes from a single ByteBuffer cursor. Each read first calls find, which walks heads forward
 * from the current position: it skips fields with lower tags and rewinds before a higher tag or a
 * struct end, so a struct's fields must be read in ascending tag order. headTag and headType hold
 * the last head read, and readBody consumes the body that head announces, recursing for lists,
 * maps and nested structs.
 */
public class JceInputStream {
    private final ByteBuffer bs;
    private String encoding = "GBK";
    private int headTag;
    private byte headType;

    public JceInputStream(byte[] bytes) {
        bs = ByteBuffer.wrap(bytes);
    }

    public JceInputStream(byte[] bytes, int pos) {
        this(bytes);
        bs.position(pos);
    }

    public void setServerEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * One head byte holds the type in its low four bits and the tag in its high four, so 0x2A is
     * tag 2 of type 10 (struct begin). A high nibble of 15 means the tag is in the next byte.
     */
    private void readHead() {
        try {
            int b = bs.get() & 0xFF;
            headType = (byte) (b & 0x0F);
            headTag = b >> 4;
            if (headTag == 15) {
                headTag = bs.get() & 0xFF;
            }
        } catch (BufferUnderflowException e) {
            throw new JceDecodeException("buffer ends inside a field head");
        }
    }

    /** Moves to the field with this tag and reads its head; false (nothing read) when there is none. */
    private boolean skipToTag(int tag) {
        while (bs.hasRemaining()) {
            int start = bs.position();
            readHead();
            if (headType == JceStruct.STRUCT_END || headTag > tag) {
                bs.position(start);
                return false;
            }
            if (headTag == tag) {
                return true;
            }
            skipField(headType);
        }
        return false;
    }

    private boolean find(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            return true;
        }
        if (isRequire) {
            throw new JceDecodeException("require field not exist, tag " + tag);
        }
        return false;
    }

    private void skip(int len) {
        if (len < 0 || len > bs.remaining()) {
            throw new JceDecodeException("buffer ends inside a field");
        }
        bs.position(bs.position() + len);
    }

    private void skipField(byte type) {
        switch (type) {
            case JceStruct.INT1:
                skip(1);
                break;
            case JceStruct.INT2:
                skip(2);
                break;
            case JceStruct.INT4:
            case JceStruct.FLOAT:
                skip(4);
                break;
            case JceStruct.INT8:
            case JceStruct.DOUBLE:
                skip(8);
                break;
            case JceStruct.STRING1:
                skip(bs.get() & 0xFF);
                break;
            case JceStruct.STRING4:
                skip(bs.getInt());
                break;
            case JceStruct.MAP:
            case JceStruct.LIST: {
                int n = read(0, 0, true) * (type == JceStruct.MAP ? 2 : 1);
                for (int i = 0; i < n; i++) {
                    readHead();
                    skipField(headType);
                }
                break;
            }
            case JceStruct.BYTES:
                readHead();
                skip(read(0, 0, true));
                break;
            case JceStruct.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case JceStruct.STRUCT_END:
            case JceStruct.ZERO:
                break;
            default:
                throw new JceDecodeException("unknown field type " + type);
        }
    }

    private void skipToStructEnd() {
        do {
            readHead();
            skipField(headType);
        } while (headType != JceStruct.STRUCT_END);
    }

    private long readInteger(byte type, int maxType) {
        try {
            if (type == JceStruct.ZERO) {
                return 0;
            }
            // The integer types run INT1 to INT8 as 0 to 3, so a type above maxType means a wider
            // field. Reading an int from an INT8 field (3 > 2) throws, while ZERO always gives 0.
            if (type > maxType) {
                throw new JceDecodeException("type mismatch, tag " + headTag + ", type " + type);
            }
            switch (type) {
                case JceStruct.INT1:
                    return bs.get();
                case JceStruct.INT2:
                    return bs.getShort();
                case JceStruct.INT4:
                    return bs.getInt();
                default:
                    return bs.getLong();
            }
        } catch (BufferUnderflowException e) {
            throw new JceDecodeException("buffer ends inside a number");
        }
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
    }

    public byte read(byte b, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (byte) readInteger(headType, JceStruct.INT1) : b;
    }

    public short read(short n, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (short) readInteger(headType, JceStruct.INT2) : n;
    }

    public int read(int n, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (int) readInteger(headType, JceStruct.INT4) : n;
    }

    public long read(long n, int tag, boolean isRequire) {
        return find(tag, isRequire) ? readInteger(headType, JceStruct.INT8) : n;
    }

    public float read(float n, int tag, boolean isRequire) {
        return find(tag, isRequire) ? ((Number) readBody(0f, headType)).floatValue() : n;
    }

    public double read(double n, int tag, boolean isRequire) {
        return find(tag, isRequire) ? ((Number) readBody(0d, headType)).doubleValue() : n;
    }

    public String readString(int tag, boolean isRequire) {
        return find(tag, isRequire) ? (String) readBody("", headType) : null;
    }

    public String read(String s, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (String) readBody("", headType) : s;
    }

    public byte[] read(byte[] sample, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (byte[]) readBody(sample, headType) : null;
    }

    public JceStruct read(JceStruct sample, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (sample == null) {
            throw new JceDecodeException("no struct sample for tag " + tag);
        }
        return (JceStruct) readBody(sample, headType);
    }

    /** A list read without a sample: its elements come back as their field types say. */
    public List<?> readList(int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (headType != JceStruct.LIST) {
            throw new JceDecodeException("type mismatch, tag " + tag + " is not a list");
        }
        return (List<?>) readBody(null, headType);
    }

    /** Reads a value of the sample's kind (boxed number, string, byte array, list, map or struct). */
    @SuppressWarnings("unchecked")
    public <T> T read(T sample, int tag, boolean isRequire) {
        // For a missing field, numbers, booleans and strings get the sample itself back, so the
        // sample serves as the default. Lists, maps, byte arrays and structs get null.
        if (!find(tag, isRequire)) {
            return sample instanceof Number || sample instanceof Boolean || sample instanceof String ? sample : null;
        }
        return (T) readBody(sample, headType);
    }

    private Object readBody(Object sample, byte type) {
        try {
            switch (type) {
                case JceStruct.ZERO:
                case JceStruct.INT1:
                case JceStruct.INT2:
                case JceStruct.INT4:
                case JceStruct.INT8:
                    return toSampleKind(readInteger(type, JceStruct.INT8), sample, type);
                case JceStruct.FLOAT:
                case JceStruct.DOUBLE: {
                    double d = type == JceStruct.FLOAT ? bs.getFloat() : bs.getDouble();
                    if (sample instanceof Float) {
                        return (float) d;
                    }
                    if (sample == null && type == JceStruct.FLOAT) {
                        return (float) d;
                    }
                    if (sample == null || sample instanceof Double) {
                        return d;
                    }
                    break;
                }
                case JceStruct.STRING1:
                case JceStruct.STRING4: {
                    if (sample != null && !(sample instanceof String)) {
                        break;
                    }
                    int len = type == JceStruct.STRING1 ? bs.get() & 0xFF : bs.getInt();
                    int start = bs.position();
                    skip(len);
                    try {
                        return new String(bs.array(), bs.arrayOffset() + start, len, encoding);
                    } catch (UnsupportedEncodingException e) {
                        throw new JceDecodeException("unsupported encoding " + encoding);
                    }
                }
                case JceStruct.BYTES: {
                    if (sample != null && !(sample instanceof byte[])) {
                        break;
                    }
                    readHead();
                    int len = read(0, 0, true);
                    int start = bs.position();
                    skip(len);
                    byte[] out = new byte[len];
                    System.arraycopy(bs.array(), bs.arrayOffset() + start, out, 0, len);
                    return out;
                }
                case JceStruct.LIST: {
                    if (sample != null && !(sample instanceof List)) {
                        break;
                    }
                    // Only the sample's first element decides the element type: a sample holding
                    // one Short yields Shorts. An empty or null sample gives Integer or Long, and
                    // a list of structs without a struct sample ends in a type mismatch.
                    Object item = sample == null || ((List<?>) sample).isEmpty() ? null : ((List<?>) sample).get(0);
                    int n = read(0, 0, true);
                    ArrayList<Object> list = new ArrayList<>();
                    for (int i = 0; i < n; i++) {
                        readHead();
                        list.add(readBody(item, headType));
                    }
                    return list;
                }
                case JceStruct.MAP: {
                    if (sample != null && !(sample instanceof Map)) {
                        break;
                    }
                    Object key = null;
                    Object value = null;
                    if (sample != null && !((Map<?, ?>) sample).isEmpty()) {
                        Map.Entry<?, ?> first = ((Map<?, ?>) sample).entrySet().iterator().next();
                        key = first.getKey();
                        value = first.getValue();
                    }
                    int n = read(0, 0, true);
                    HashMap<Object, Object> map = new HashMap<>();
                    for (int i = 0; i < n; i++) {
                        readHead();
                        Object k = readBody(key, headType);
                        readHead();
                        map.put(k, readBody(value, headType));
                    }
                    return map;
                }
                case JceStruct.STRUCT_BEGIN: {
                    if (!(sample instanceof JceStruct)) {
                        break;
                    }
                    JceStruct struct = newStruct((JceStruct) sample);
                    struct.readFrom(this);
                    // readFrom reads only the fields it asks for, so this consumes the nested
                    // struct's remaining fields up to and including its STRUCT_END head.
                    skipToStructEnd();
                    return struct;
                }
                default:
                    throw new JceDecodeException("unknown field type " + type);
            }
        } catch (BufferUnderflowException e) {
            throw new JceDecodeException("buffer ends inside a field");
        }
        throw new JceDecodeException("type mismatch, field type " + type + " for "
                + (sample == null ? "no sample" : sample.getClass().getName()));
    }

    private static Object toSampleKind(long v, Object sample, byte type) {
        if (sample == null) {
            return type == JceStruct.INT8 ? (Object) v : (Object) (int) v;
        }
        if (sample instanceof Boolean) {
            return v != 0;
        }
        if (sample instanceof Byte) {
            return (byte) v;
        }
        if (sample instanceof Short) {
            return (short) v;
        }
        if (sample instanceof Integer) {
            return (int) v;
        }
        if (sample instanceof Long) {
            return v;
        }
        if (sample instanceof Float) {
            return (float) v;
        }
        if (sample instanceof Double) {
            return (double) v;
        }
        throw new JceDecodeException("type mismatch, a number for " + sample.getClass().getName());
    }

    private static JceStruct newStruct(JceStruct sample) {
        JceStruct struct = sample.newInit();
        if (struct != null) {
            return struct;
        }
        try {
            return sample.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("cannot create " + sample.getClass().getName() + ": " + e);
        }
    }
}
