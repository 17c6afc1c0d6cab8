// Stand-in for the Flutter embedding's MessageCodec.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
