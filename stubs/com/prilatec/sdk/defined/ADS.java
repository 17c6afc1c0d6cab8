// Stand-in for the mediation core's ADS definitions.
package com.prilatec.sdk.defined;

public class ADS {

    public enum LOGTYPE {
        TYPE_FAIL("fail"),
        TYPE_NOFILL("nofill");

        private final String mName;

        LOGTYPE(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }
}
