// Stand-in for the mediation core's AdEntry: one entry of the ad info, and the adapter that it names.
package com.prilatec.sdk;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class AdEntry {

    private final JSONObject mInfo;

    public AdEntry(JSONObject info) {
        mInfo = info;
    }

    public String getAdcode() {
        return mInfo.optString("adcode");
    }

    public String getPubid() {
        return mInfo.optString("pubid");
    }

    public String getbSize() {
        return mInfo.optString("bSize");
    }

    public String getRegion() {
        return mInfo.optString("region");
    }

    public String getUuid() {
        return mInfo.optString("uuid");
    }

    /** Creates the adapter class named under "adapter", as the core does by reflection. */
    public Object createAdapter() throws ReflectiveOperationException {
        return Class.forName(mInfo.optString("adapter")).getDeclaredConstructor().newInstance();
    }

    /** Calls the adapter's public method of that name. */
    public static Object call(Object adapter, String method, Object... args) throws ReflectiveOperationException {
        for (Method m : adapter.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                return m.invoke(adapter, args);
            }
        }
        throw new NoSuchMethodException(method);
    }
}
