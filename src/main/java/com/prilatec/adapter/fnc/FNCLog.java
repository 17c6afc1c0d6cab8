/*
 * Logs msg under Constant.LOG_NAME with the id in brackets before it.
 */
package com.prilatec.adapter.fnc;

import com.prilatec.sdk.LogUtil;

public class FNCLog {

    public static void write(String id, String msg) {
        LogUtil.write_Log(Constant.LOG_NAME, "[" + id + "] " + msg);
    }
}
