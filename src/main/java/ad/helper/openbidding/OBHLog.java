/*
 * Logs msg under Constant.LOG_NAME with the tag in brackets before it.
 */
package ad.helper.openbidding;

import com.prilatec.sdk.LogUtil;

public class OBHLog {

    public static void write(String tag, String msg) {
        LogUtil.write_Log(Constant.LOG_NAME, "[" + tag + "] " + msg);
    }
}
