// Stand-in for the attribute map of the maker's WUP library (not served). Named values are JCE-encoded one by
// one (the value under tag 0) and kept with their type's name, so get() can rebuild them without a sample:
// int32, int64, short, char (byte), bool, float, double, string, list<char> (byte[]), list<T>, map<K,V>, or a
// struct's Java class name. encode() writes the whole map, name -> {type name -> bytes}, as a JCE map under tag 0;
// decode() reads it back.
package app.jce.wup.codec;

import app.codec.PushDataEncodable;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushDataEncoder implements PushDataEncodable {
    private HashMap<String, HashMap<String, byte[]>> data = new HashMap<>();
    private String encoding = "GBK";

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setEncodeName(String encoding) {
        setEncoding(encoding);
    }

    public <T> void put(String name, T value) {
        if (name == null || value == null) {
            throw new IllegalArgumentException("put key or value is null");
        }
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encoding);
        os.write(value, 0);
        HashMap<String, byte[]> typed = new HashMap<>();
        typed.put(typeName(value), os.toByteArray());
        data.put(name, typed);
    }

    public boolean containsKey(String name) {
        return data.containsKey(name);
    }

    public Object get(String name) {
        HashMap<String, byte[]> typed = data.get(name);
        if (typed == null || typed.isEmpty()) {
            return null;
        }
        Map.Entry<String, byte[]> e = typed.entrySet().iterator().next();
        JceInputStream is = new JceInputStream(e.getValue());
        is.setServerEncoding(encoding);
        return is.read(sampleOf(e.getKey()), 0, true);
    }

    public Object getValue(String name) {
        return get(name);
    }

    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encoding);
        os.write(data, 0);
        return os.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public void decode(byte[] buffer) {
        HashMap<String, byte[]> typed = new HashMap<>();
        typed.put("", new byte[0]);
        HashMap<String, HashMap<String, byte[]>> sample = new HashMap<>();
        sample.put("", typed);
        JceInputStream is = new JceInputStream(buffer);
        is.setServerEncoding(encoding);
        data = (HashMap<String, HashMap<String, byte[]>>) is.read((Object) sample, 0, true);
    }

    static String typeName(Object o) {
        if (o instanceof Integer) {
            return "int32";
        } else if (o instanceof Long) {
            return "int64";
        } else if (o instanceof Short) {
            return "short";
        } else if (o instanceof Byte) {
            return "char";
        } else if (o instanceof Boolean) {
            return "bool";
        } else if (o instanceof Float) {
            return "float";
        } else if (o instanceof Double) {
            return "double";
        } else if (o instanceof String) {
            return "string";
        } else if (o instanceof byte[]) {
            return "list<char>";
        } else if (o instanceof Collection) {
            Collection<?> c = (Collection<?>) o;
            return "list<" + (c.isEmpty() ? "?" : typeName(c.iterator().next())) + ">";
        } else if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (m.isEmpty()) {
                return "map<?,?>";
            }
            Map.Entry<?, ?> e = m.entrySet().iterator().next();
            return "map<" + typeName(e.getKey()) + "," + typeName(e.getValue()) + ">";
        } else if (o instanceof JceStruct) {
            return o.getClass().getName();
        }
        throw new IllegalArgumentException("no WUP type for " + o.getClass().getName());
    }

    /** A value of the named type for the reader to go by (null where the wire says enough). */
    static Object sampleOf(String type) {
        switch (type) {
            case "int32":
                return 0;
            case "int64":
                return 0L;
            case "short":
                return (short) 0;
            case "char":
                return (byte) 0;
            case "bool":
                return false;
            case "float":
                return 0f;
            case "double":
                return 0d;
            case "string":
                return "";
            case "list<char>":
                return new byte[0];
            case "?":
                return null;
            default:
                break;
        }
        if (type.startsWith("list<") && type.endsWith(">")) {
            List<Object> list = new ArrayList<>();
            Object item = sampleOf(type.substring(5, type.length() - 1));
            if (item != null) {
                list.add(item);
            }
            return list;
        }
        if (type.startsWith("map<") && type.endsWith(">")) {
            String inner = type.substring(4, type.length() - 1);
            int depth = 0;
            for (int i = 0; i < inner.length(); i++) {
                char c = inner.charAt(i);
                if (c == '<') {
                    depth++;
                } else if (c == '>') {
                    depth--;
                } else if (c == ',' && depth == 0) {
                    Object k = sampleOf(inner.substring(0, i));
                    Object v = sampleOf(inner.substring(i + 1));
                    Map<Object, Object> map = new HashMap<>();
                    if (k != null && v != null) {
                        map.put(k, v);
                    }
                    return map;
                }
            }
        }
        try {
            return Class.forName(type).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new JceDecodeException("unknown WUP type " + type);
        }
    }
}
