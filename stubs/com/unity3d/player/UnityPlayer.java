// Stand-in for Unity's UnityPlayer (Unity is not served here): prints and keeps each message sent to Unity.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    /** Each message as "object method message". */
    public static final List<String> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String sent = gameObject + " " + method + " " + message;
        System.out.println("to Unity: " + sent);
        messages.add(sent);
    }
}
