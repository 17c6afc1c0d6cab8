/*
 * Drives UnityReward the way the Unity side calls it, reaching its private methods by reflection.
 * It checks the messages sent through UnityPlayer after removing their common prefix and zone
 * text.
 */
package ad.helper.openbidding.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

/** UnityReward as Unity runs it: getInstance, then its private methods through JNI. */
@RunWith(RobolectricTestRunner.class)
public class UnityRewardTest {

    /**
     * Compares only the name and the argument count, so among overloads with equal counts, the
     * first one that getDeclaredMethods lists is invoked.
     */
    private static void call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                method.invoke(target, args);
                return;
            }
        }
        // Fails loudly when no method matches, so a renamed method can't pass unnoticed.
        throw new NoSuchMethodException(name);
    }

    @Test
    public void showLoadsFirstThenShowsAndReloads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityReward reward = UnityReward.getInstance("zone1");
        // One instance per zone: a second request for "zone1" returns the same object.
        assertSame(reward, UnityReward.getInstance("zone1"));
        call(reward, "setActivity", activity);
        call(reward, "setContext", activity);
        call(reward, "makeReward");
        call(reward, "setAdInfo", "{\"adapter\":\"com.prilatec.adapter.fnc.reward.RewardPangle\",\"adcode\":\"app\",\"pubid\":\"slot\"}");
        // Messages from setup are dropped, so only those of the two show calls are compared.
        UnityPlayer.messages.clear();

        call(reward, "show");
        shadowOf(Looper.getMainLooper()).idle();
        call(reward, "show");
        shadowOf(Looper.getMainLooper()).idle();

        // One load comes before the shown events and one load after them.
        assertEquals(List.of("OnRewardLoad", "OnRewardOpen", "OnRewardComplete", "OnRewardClose", "OnRewardShow", "OnRewardLoad"),
                UnityPlayer.messages.stream().map(m -> m.replace("BidmadManager ", "").replace(" zone1", "")).collect(Collectors.toList()));
    }
}
