package com.tordeza.recharge.view.xlistview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The list every paged screen uses: refresh and load-more reach the screen once each, and data
 * rows sit one below their index because of the header row.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshListViewTest {

    private RefreshListView list;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        list = new RefreshListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        list.setXListViewListener(new RefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
    }

    @Test
    public void refreshFiresOnceUntilStopped() {
        list.startRefresh();
        list.startRefresh();
        assertEquals(1, refreshes);
        list.stopRefresh();
        list.startRefresh();
        assertEquals(2, refreshes);
    }

    @Test
    public void loadMoreOnlyWhileEnabledAndOncePerLoad() {
        View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        footer.performClick();
        assertEquals(0, loads);

        list.setPullLoadEnable(true);
        footer.performClick();
        footer.performClick();
        assertEquals(1, loads);

        list.stopLoadMore();
        // Stopping a scroll with the footer in view loads the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, loads);
    }

    @Test
    public void dataRowsSitOneBelowTheirIndex() {
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals("a", list.getItemAtPosition(1));
        assertEquals("c", list.getItemAtPosition(3));
        // Header and footer are no items, so a tap on them reaches no item listener.
        assertFalse(list.getAdapter().isEnabled(0));
        assertFalse(list.getAdapter().isEnabled(list.getCount() - 1));
    }
}
