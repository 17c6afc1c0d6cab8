// Stand-in for the Flutter embedding's StandardMessageCodec: creation arguments reach the factory as Java objects,
// and a reply to Dart must be a value that the codec can write.
package io.flutter.plugin.common;

import java.util.List;
import java.util.Map;

public class StandardMessageCodec implements MessageCodec<Object> {

    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    /** Throws as the codec does for a value with no standard encoding. */
    void checkValue(Object value) {
        if (value instanceof List) {
            ((List<?>) value).forEach(this::checkValue);
        } else if (value instanceof Map) {
            ((Map<?, ?>) value).forEach((key, item) -> { checkValue(key); checkValue(item); });
        } else if (!(value == null || value instanceof Boolean || value instanceof Number || value instanceof CharSequence
                || value instanceof byte[] || value instanceof int[] || value instanceof long[]
                || value instanceof float[] || value instanceof double[])) {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }
}
