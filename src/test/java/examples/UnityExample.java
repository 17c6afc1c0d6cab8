/*
 * Drives UnityReward the way Unity's AndroidJavaObject.Call would, invoking its private methods by
 * name through reflection. It takes the instance for one zone id, gives it the activity and
 * context, creates the reward, sets the ad info, then loads and shows. The main looper is idled
 * after load and after show so that tasks posted there run inside the test.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import ad.helper.openbidding.reward.UnityReward;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** Does Unity's part: gets a UnityReward and calls its private methods as AndroidJavaObject.Call does. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityReward reward = UnityReward.getInstance("example-zone");
        call(reward, "setActivity", activity);
        call(reward, "setContext", activity);
        call(reward, "makeReward");
        call(reward, "setAdInfo",
                "{\"adapter\":\"com.prilatec.adapter.fnc.reward.RewardPangle\",\"adcode\":\"app\",\"pubid\":\"slot\"}");
        call(reward, "load");
        // Runs every task waiting on the main looper, so work that load posted there finishes
        // before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        call(reward, "show");
        // Idles the looper again so that anything show posted runs before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As AndroidJavaObject.Call does: the private method of that name and argument count. */
    private static void call(UnityReward reward, String name, Object... args) throws Exception {
        // getDeclaredMethods returns the methods UnityReward declares itself, of any access but
        // not inherited ones, so only those can be reached.
        for (Method method : UnityReward.class.getDeclaredMethods()) {
            // Matching uses only the name and argument count, not the parameter types; every
            // overload that matches is invoked, and a name with no match does nothing.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                // setAccessible lifts the private access check so invoke can reach the method;
                // invoke wraps anything the method throws in InvocationTargetException, which the
                // test lets propagate.
                method.setAccessible(true);
                method.invoke(reward, args);
            }
        }
    }
}
