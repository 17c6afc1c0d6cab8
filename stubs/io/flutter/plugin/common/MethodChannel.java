// Stand-in for the Flutter embedding's MethodChannel, carried by the BinaryMessenger stand-in.
package io.flutter.plugin.common;

public class MethodChannel {

    private final BinaryMessenger mMessenger;
    private final String mName;

    public MethodChannel(BinaryMessenger messenger, String name) {
        mMessenger = messenger;
        mName = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        mMessenger.setHandler(mName, handler);
    }

    /**
     * Only checked and recorded; the real channel encodes them and sends to Dart.
     */
    public void invokeMethod(String method, Object arguments) {
        mMessenger.send(mName, method, arguments);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
