// Stand-in for the Firebase Realtime Database client (not served here): reads a JSON tree from a local file.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** An immutable view of one node of the JSON tree (a JSONObject, a leaf value, or nothing). */
public class DataSnapshot {

    private final String key;
    final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node == JSONObject.NULL ? null : node;
    }

    /** Child nodes sorted by key string; none for a leaf or a missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys);
            for (String k : keys) {
                children.add(new DataSnapshot(k, object.opt(k)));
            }
        }
        return children;
    }

    public DataSnapshot child(String path) {
        Object current = node;
        String last = key;
        for (String k : path.replaceAll("^/+|/+$", "").split("/+")) {
            current = current instanceof JSONObject ? ((JSONObject) current).opt(k) : null;
            last = k;
        }
        return new DataSnapshot(last, current);
    }

    /** A leaf's value (String, Number or Boolean); null for a missing node or an object node. */
    public Object getValue() {
        return node instanceof JSONObject ? null : node;
    }

    /**
     * Builds a T with its no-arg constructor and fills it through its public one-argument setters,
     * key "pdftitle" going to setPdftitle. Keys without a setter are ignored. Gives null for a
     * missing or empty node; a leaf is returned as is when it is already a T.
     */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || (node instanceof JSONObject && ((JSONObject) node).length() == 0)) {
            return null;
        }
        if (!(node instanceof JSONObject)) {
            return valueType.cast(node);
        }
        try {
            T result = valueType.getDeclaredConstructor().newInstance();
            for (DataSnapshot child : getChildren()) {
                String setter = "set" + Character.toUpperCase(child.key.charAt(0)) + child.key.substring(1);
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        Class<?> type = method.getParameterTypes()[0];
                        Object value = convert(child.getValue(), type);
                        if (value != null || !type.isPrimitive()) {
                            method.invoke(result, value);
                        }
                        break;
                    }
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot map node " + key + " to " + valueType.getName() + ": " + e, e);
        }
    }

    /** JSON numbers come as Integer, Long or Double; fits them to the setter's number type. */
    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
        }
        return value;
    }
}
