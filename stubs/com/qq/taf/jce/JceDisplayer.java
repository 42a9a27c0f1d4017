// Stand-in for the JCE library's text dump helper (com.qq.taf.jce), which no registry serves: the
// generated structs' display() writes one "name: value" line per field, indented by level; their
// displaySimple() writes the values alone on one line, "|" between them.
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Renders a value recursively into the shared StringBuilder. A struct, collection or map writes
 * its members one level deeper between brackets. Any other value, null included, goes through
 * StringBuilder.append. displaySimple stays on one line, with '|' after each item except a
 * container's last.
 */
public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void line(String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
    }

    public JceDisplayer display(Object value, String fieldName) {
        line(fieldName);
        if (value instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) value).display(sb, level + 1);
            line(null);
            sb.append("}\n");
        } else if (value instanceof Collection) {
            sb.append(((Collection<?>) value).size()).append(", [\n");
            for (Object item : (Collection<?>) value) {
                new JceDisplayer(sb, level + 1).display(item, null);
            }
            line(null);
            sb.append("]\n");
        } else if (value instanceof Map) {
            sb.append(((Map<?, ?>) value).size()).append(", {\n");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                JceDisplayer inner = new JceDisplayer(sb, level + 1);
                inner.display(e.getKey(), "key");
                inner.display(e.getValue(), "value");
            }
            line(null);
            sb.append("}\n");
        } else {
            sb.append(value).append('\n');
        }
        return this;
    }

    public JceDisplayer displaySimple(Object value, boolean hasNext) {
        if (value instanceof JceStruct) {
            sb.append('{');
            ((JceStruct) value).displaySimple(sb, level + 1);
            sb.append('}');
        } else if (value instanceof Collection) {
            sb.append('[');
            int i = 0;
            for (Object item : (Collection<?>) value) {
                displaySimple(item, ++i < ((Collection<?>) value).size());
            }
            sb.append(']');
        } else if (value instanceof Map) {
            sb.append('{');
            int i = 0;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                displaySimple(e.getKey(), true);
                displaySimple(e.getValue(), ++i < ((Map<?, ?>) value).size());
            }
            sb.append('}');
        } else {
            sb.append(value);
        }
        if (hasNext) {
            sb.append('|');
        }
        return this;
    }
}
