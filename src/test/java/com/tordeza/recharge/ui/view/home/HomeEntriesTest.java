/*
 * Checks that the drawer and scan buttons send a logged-out user to LoginActivity with a toast,
 * and that after loggedIn() they open the user's screens. started() takes the next started intent
 * each time, so each click is checked before the next one.
 */
package com.tordeza.recharge.ui.view.home;

import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.mine.LoginActivity;
import com.tordeza.recharge.ui.view.mine.MineInfoListActivity;
import com.tordeza.recharge.ui.view.mine.MineOrderListActivity;
import com.tordeza.recharge.ui.view.mine.SettingsActivity;
import com.tordeza.recharge.ui.view.mine.UserInfoActivity;
import com.tordeza.recharge.ui.view.recharge.MipcaActivity;
import com.tordeza.recharge.ui.view.wallet.MyWalletNoDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The user centre and the scan entry, which ask for a login first. */
public class HomeEntriesTest extends HomeTest {

    @Test
    public void userCentre() throws Exception {
        home("1000-1");
        click(home, R.id.llUser);
        started(home, LoginActivity.class);
        // The toast must come with the login screen on the same tap.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // After login the same llUser tap opens the drawer instead. The name shown there ends with
        // the number's last four digits, 1234.
        loggedIn("13900001234");
        click(home, R.id.llUser);
        waitFor("the user's name in the drawer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(home, R.id.tvUserName).equals("用户1234");
            }
        });
        // Each entry in the drawer is checked straight after its click, because started() pops
        // intents from the queue in the order they were started.
        click(home, R.id.rivUser);
        started(home, UserInfoActivity.class);
        click(home, R.id.ll_Order);
        started(home, MineOrderListActivity.class);
        click(home, R.id.ll_wallet);
        started(home, MyWalletNoDetailsActivity.class);
        click(home, R.id.ll_travell_order);
        started(home, MineInfoListActivity.class);
        click(home, R.id.ll_Preferences);
        started(home, SettingsActivity.class);
    }

    @Test
    public void scanEntry() throws Exception {
        home("1000-1");
        click(home, R.id.llScan);
        started(home, LoginActivity.class);
        loggedIn("13900001234");
        click(home, R.id.llScan);
        // The scan screen must receive rechargeType 0; the default of -1 would show that the extra
        // was never set.
        assertEquals(0, started(home, MipcaActivity.class).getIntExtra("rechargeType", -1));
    }
}
