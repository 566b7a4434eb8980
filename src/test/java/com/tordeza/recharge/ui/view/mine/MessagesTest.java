/*
 * Seeds messages on the test server and checks how the list shows them. They are grouped by day
 * under MM-dd headings, ten to a page with a footer that loads more; opening one marks it read and
 * reloads the list. An empty list shows a no-data view until a pull brings a message. groups
 * flattens the adapter into comparable strings, and waitForGroups lets the list's one-second
 * delayed request run first. PushActivity's WebView is checked from both the list and a
 * notification-opened broadcast.
 */
package com.tordeza.recharge.ui.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.MineInfoShow;
import com.tordeza.recharge.ui.view.push.PushActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message list and a message's page, opened from the list or from a push. */
public class MessagesTest extends MineTest {

    /** Each day's heading with its count of messages, and the first one's read status. */
    private static List<String> groups(ListView list) {
        // The ListView wraps its adapter because of its header and footer; the wrapped adapter has
        // one item per day.
        ListAdapter groups = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < groups.getCount(); i++) {
            MineInfoShow day = (MineInfoShow) groups.getItem(i);
            // Each entry reads as heading, count and first status, e.g. day(1) + " 5 0" for five
            // messages yesterday, the first unread. get(0) assumes no day group is empty.
            shown.add(day.getTime() + " " + day.getList().size() + " " + day.getList().get(0).getStatus());
        }
        return shown;
    }

    private void waitForGroups(final ListView list, final String... expected) throws Exception {
        // the list asks for its page one second after a refresh or a load more
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(Arrays.toString(expected), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups(list).equals(Arrays.asList(expected));
            }
        });
    }

    private static String day(int daysAgo) {
        // 24L makes the product a long; in int, daysAgo * 86400000 would overflow from 25 days on.
        // The date is formatted in the default time zone, as the list's headings are expected to
        // be.
        return new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000));
    }

    /** The message page PushActivity shows for the intent. */
    private static String pageShown(Intent intent) {
        Activity push = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        // The shadow WebView records the last URL given to it, which is the page shown.
        return shadowOf((WebView) push.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void messagesByDayPagedAndOpened() throws Exception {
        loggedIn("13900000008");
        for (int i = 1; i <= 11; i++) {
            // Messages 1–5 get 1 and 6–11 get 2; the expected groups (five yesterday, six the day
            // before) show this argument as days back.
            server.message("13900000008", "消息" + i, i <= 5 ? 1 : 2);
        }
        MineInfoListActivity screen = Robolectric.buildActivity(MineInfoListActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.data_listview);
        // a page is 10: the welcome today, 5 yesterday, 4 of the 6 the day before
        waitForGroups(list, day(0) + " 1 0", day(1) + " 5 0", day(2) + " 4 0");
        // The last adapter row is the footer; clicking it loads the next page, which brings the
        // remaining two of the six.
        ListAdapter rows = list.getAdapter();
        rows.getView(rows.getCount() - 1, null, list).performClick();
        waitForGroups(list, day(0) + " 1 0", day(1) + " 5 0", day(2) + " 6 0");

        View welcome = withText(screen.getWindow().getDecorView(), "欢迎注册");
        ((View) welcome.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = next(screen, PushActivity.class);
        // the list reloads a second after the read was sent, as on a device
        Thread.sleep(1000);
        // The welcome now shows status 1, and the reload went back to the first page, so the day
        // before shows 4 again.
        waitForGroups(list, day(0) + " 1 1", day(1) + " 5 0", day(2) + " 4 0");
        String url = open.getStringExtra("url");
        assertTrue(url.startsWith(server.getBaseUrl() + "page/message/"));
        assertEquals(url, pageShown(open));
    }

    @Test
    public void noMessagesThenOneOnPull() throws Exception {
        loggedIn("13900000009");
        // The server's state is changed while holding its monitor, so the change doesn't race code
        // that locks the same object.
        synchronized (server.state()) {
            // Clearing also removes the welcome message the first test finds after login, so the
            // list starts truly empty.
            server.state().messages.clear();
        }
        MineInfoListActivity screen = Robolectric.buildActivity(MineInfoListActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.data_listview);
        final View none = screen.findViewById(R.id.llNoData);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("no messages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.getVisibility() == View.VISIBLE;
            }
        });
        // The hint back at 下拉刷新 shows the first refresh has ended.
        assertEquals("下拉刷新", refreshHint(list));
        server.message("13900000009", "消息1", 0);
        pull(list);
        waitForGroups(list, day(0) + " 1 0");
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void openedPushShowsItsPage() {
        String url = server.getBaseUrl() + "page/help";
        // setPackage keeps the broadcast to this app; the JSON extra carries the page URL the
        // receiver hands on.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"url\":\"" + url + "\"}"));
        ShadowLooper.idleMainLooper();
        // The receiver starts the screen from the application, so the started intent is queued on
        // app, not on an activity.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(url, pageShown(open));
    }
}
