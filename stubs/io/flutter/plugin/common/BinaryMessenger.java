// Stand-in for the Flutter engine's BinaryMessenger: keeps each channel's handler, lets the Dart side
// call a channel, and prints and keeps what Android sends to Dart.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> mHandlers = new HashMap<>();
    /** What Android sent to Dart, as "channel method arguments". */
    public final List<String> toDart = new ArrayList<>();

    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        mHandlers.put(channel, handler);
    }

    void send(String channel, String method, Object arguments) {
        StandardMessageCodec.INSTANCE.checkValue(arguments);
        String message = channel + " " + method + " " + arguments;
        System.out.println("to Dart: " + message);
        toDart.add(message);
    }

    /** Dart's call: the value of success, "error <code>", "notImplemented", or "unanswered". */
    public Object call(String channel, String method, Object arguments) {
        Object[] answer = {"unanswered"};
        mHandlers.get(channel).onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                StandardMessageCodec.INSTANCE.checkValue(result);
                answer[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                answer[0] = "error " + code;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        return answer[0];
    }
}
