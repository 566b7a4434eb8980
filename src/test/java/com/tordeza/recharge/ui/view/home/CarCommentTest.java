package com.tordeza.recharge.ui.view.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetCommentModel;
import com.tordeza.recharge.view.xlistview.RefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H7: a vehicle's comments, ten a page, newest first; load more adds, refresh starts over. */
public class CarCommentTest extends AppTest {

    @Test
    public void pagedComments() throws Exception {
        loggedIn("13900002222");
        for (int i = 1; i <= 12; i++) {
            server.comment(2, "13900002222", 1 + i % 5, "第" + i + "条");
        }
        server.comment(1, "13900002222", 5, "另一辆车");
        CarCommentActivity comments = Robolectric.buildActivity(CarCommentActivity.class,
                new Intent(app, CarCommentActivity.class).putExtra("chargingVehicleId", "2")).setup().get();
        final RefreshListView list = (RefreshListView) comments.findViewById(R.id.data_listview);
        rows(list, 10);
        GetCommentModel.RawRecordsBean first = (GetCommentModel.RawRecordsBean) list.getItemAtPosition(1);
        assertEquals("第12条", first.getContent());
        assertEquals("用户2222", first.getName());

        footer(list).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rows(list, 12);
        assertFalse(footer(list).isClickable()); // no page after the second

        list.startRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rows(list, 10);
        assertTrue(footer(list).isClickable());
    }

    /** The "more" row under the list. */
    private static View footer(ListView list) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private void rows(final ListView list, final int count) throws Exception {
        waitFor(count + " comments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
            }
        });
    }
}
