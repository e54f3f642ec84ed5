/*
 * Checks the app's start path and its splash logic under Robolectric. One test launches twice with
 * the same Screens and reads the screens, dialogs and system actions reached. The first launch
 * must pass two dialogs, a permission request and the guide before main, each main tab must show
 * its fragment, and the relaunch must go from splash straight to main. The other tests cover the
 * open mode chosen from a stored version code and refusing the declaration dialog.
 */
package com.dormerio.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.host.StandInTest;
import com.dormerio.host.Screens;
import com.dormerio.main.MainActivity;
import com.dormerio.main.index.IndexNewFragment;
import com.dormerio.main.mallRebate.MallRebateFragment;
import com.dormerio.main.mine.MineFragment;
import com.dormerio.main.taoBaoRebate.TaoBaoRebateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

    /**
     * Both launches use the package's launcher intent.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void aFirstLaunchGoesThroughDeclarationPermissionsAndGuideToTheGoodsAndALaterOneStraightToMain() throws Exception {
        Screens screens = new Screens();

        screens.run(launcher(), MainActivity.class, 40);

        List<String> first = screens.reached();
        // indexOf gives -1 for an entry never reached, which fails the order check below.
        int permissions = first.indexOf("system: android.content.pm.action.REQUEST_PERMISSIONS");
        int guide = first.indexOf("screen: " + com.dormerio.splash.guide.GuideActivity.class.getName());
        int main = first.indexOf("screen: " + MainActivity.class.getName());
        // Entries 1 and 2 must be dialogs, the second with the consent button's text; entry 0 is
        // not checked.
        assertTrue(first.get(1).startsWith("dialog: "));
        assertTrue(first.toString(), first.get(2).startsWith("dialog: ") && first.get(2).contains("允许授权"));
        assertTrue(2 < permissions && permissions < guide && guide < main);
        assertTrue(Screens.items(screens.top()) > 0);
        assertTrue(screens.tap("main_tab_taobao_rebate_tab", 2).contains(TaoBaoRebateFragment.class.getName()));
        assertTrue(screens.tap("main_tab_mall_rebate_tab", 2).contains(MallRebateFragment.class.getName()));
        assertTrue(screens.tap("main_tab_mine_tab", 2).contains(MineFragment.class.getName()));
        assertTrue(screens.tap("main_tab_index_tab", 2).contains(IndexNewFragment.class.getName()));

        screens.close();
        // reached keeps growing across runs, so the first run's size marks where the second run's
        // entries begin.
        int later = first.size();
        screens.run(launcher(), MainActivity.class, 40);

        List<String> second = screens.reached().subList(later, screens.reached().size());
        assertEquals("screen: " + SplashActivity.class.getName(), second.get(0));
        assertEquals("screen: " + MainActivity.class.getName(), second.get(1));
        assertTrue(Screens.items(screens.top()) > 0);
    }

    @Test
    public void theOpenModeFollowsTheStoredVersionCode() {
        SplashModel model = new SplashModel(null);

        // Traced: nothing stored gives INSTALL, 99 gives UPGRADE, 100 gives NORMAL, so 100 counts
        // as the current code in this build.
        assertEquals(OpenModeEnum.INSTALL, model.getOpenMode());
        SpUtil.putInt("tjh_version_code", 99);
        assertEquals(OpenModeEnum.UPGRADE, model.getOpenMode());
        SpUtil.putInt("tjh_version_code", 100);
        assertEquals(OpenModeEnum.NORMAL, model.getOpenMode());
    }

    @Test
    public void refusingTheDeclarationClosesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the pending main-thread work so the declaration dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog declaration = ShadowDialog.getLatestDialog();

        View exit = declaration.findViewById(R.id.dialog_declare_exit_txt);
        exit.performClick();

        assertTrue(splash.isFinishing());
        // getBoolean defaults to true, so this holds whether first_declare is absent or true.
        assertTrue(SpUtil.getBoolean("first_declare", true));
        assertFalse(SpUtil.containsKey("install_permission_option"));
    }
}
