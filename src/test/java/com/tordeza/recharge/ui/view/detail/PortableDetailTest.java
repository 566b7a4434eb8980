/*
 * Drives PortableDetailActivity, the detail screen of a mobile charging vehicle opened from its
 * map marker. It checks the fields from the backend reply, the location text that fills in later,
 * the price popup, the comment button when there are no comments, and navigation. A second case
 * opens the screen for a vehicle id the backend lacks and waits until the loading dialog is no
 * longer shown.
 */
package com.tordeza.recharge.ui.view.detail;

import android.content.Intent;
import android.widget.PopupWindow;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetChargingVehicleInfoListModel;
import com.tordeza.recharge.ui.view.home.HomeTest;
import com.tordeza.recharge.ui.view.map.PlanPathActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A vehicle's marker opens its detail: place, guns, prices, comments, the way there. */
public class PortableDetailTest extends HomeTest {

    @Test
    public void vehicleDetail() throws Exception {
        home("1000-1");
        map.clickMarker(marker("1000-1"));
        final PortableDetailActivity detail = Robolectric.buildActivity(PortableDetailActivity.class,
                started(home, PortableDetailActivity.class)).setup().get();
        // Both conditions must hold because the plate comes with the vehicle reply while the
        // location text is filled in separately and can arrive after it.
        waitFor("the vehicle's detail and its street", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_portable_carplate).equals("粤B·D1001")
                        && text(detail, R.id.tv_fix_location).endsWith("附近");
            }
        });
        assertEquals("福中路", text(detail, R.id.tv_fix_title));
        assertEquals("0.61km", text(detail, R.id.tv_fix_distance));
        assertEquals("快充", text(detail, R.id.tv_portable_kuaichong));
        assertEquals("直流", text(detail, R.id.tv_portable_zhichong));
        assertEquals("最大电流：150A", text(detail, R.id.tv_voltage_max));
        assertEquals("当前空闲：2/共2个", text(detail, R.id.tv_empty_num));

        // The price row opens a popup window, which the application's shadow reports as the latest
        // one.
        click(detail, R.id.rll_mulite_price);
        waitFor("the price list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow p = shadowOf(app).getLatestPopupWindow();
                return p != null && p.isShowing();
            }
        });
        assertEquals("评论(0)", text(detail, R.id.tv_comment));
        click(detail, R.id.tv_comment);
        // With zero comments, the comment button shows a toast instead of opening the comment
        // screen.
        assertEquals("没有评论", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.tv_fix_nav);
        // The navigation intent's end longitude is the vehicle's.
        assertEquals(114.0600, started(detail, PlanPathActivity.class).getDoubleExtra("endLongitude", 0), 1e-9);
    }

    @Test
    public void aVehicleTheBackendNoLongerHasLeavesNoSpinner() throws Exception {
        GetChargingVehicleInfoListModel.ListBean gone = new GetChargingVehicleInfoListModel.ListBean();
        // Id 99 is one the test backend does not have, so it answers with an error code.
        gone.setChargingVehicleId(99);
        Robolectric.buildActivity(PortableDetailActivity.class,
                new Intent(app, PortableDetailActivity.class).putExtra("data", gone)).setup();
        // the backend answers with an error code: the spinner goes
        waitFor("the spinner to go", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog is the spinner shown during the request; the wait ends once it
                // is no longer showing.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }
}
