/*
 * Robolectric tests drive the power-supply form from opening to hand-off. open() starts the form
 * with address, city and province extras, and the margin fetched for that city shows in tvMoney.
 * The tests then fill the fields and set times through pickTime on whichever dialog opened last.
 * After a commit they read either the refusing toast or the started PowerOrderDetailsActivity
 * intent, whose "data" extra is the AppointSupplyVehicle booking. collect and clickText walk view
 * trees, such as the area and date dialogs, to find nested lists and buttons by type or text.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.request.AppointSupplyVehicle;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.view.home.AddressSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The power supply form, its margin, pickers and checks, handing the booking to the bill. */
public class PowerApplyTest extends AppTest {

    /** The form as HomeActivity's cvPower opens it. */
    private PowerApplyActivity open(String cityCode, String provinceCode) {
        // The form reads its address, area codes and names from these extras, and cityCode decides
        // the margin. The tests expect 500.00 for 440300 and a refusal toast for 440100.
        Intent intent = new Intent(app, PowerApplyActivity.class)
                .putExtra("address", "深圳市福田区深南大道").putExtra("cityCode", cityCode)
                .putExtra("provinceCode", provinceCode).putExtra("city", "深圳市").putExtra("province", "广东省");
        // setup() takes the activity through create, start and resume, so the margin request is
        // already under way when this returns.
        return Robolectric.buildActivity(PowerApplyActivity.class, intent).setup().get();
    }

    @Test
    public void filledFormGoesToTheBillWithTheCityMargin() throws Exception {
        loggedIn("13900000011");
        final PowerApplyActivity apply = open("440300", "440000");
        // The margin arrives asynchronously. Waiting here lets the final check that the booking's
        // bail is 500.00 see the loaded value.
        waitFor("the margin", shows(apply, R.id.tvMoney, "500.00"));
        fill(apply);
        // the address from the address search, as the home screen left its city
        Constant.homeShowLocationCity = "深圳市";
        click(apply, R.id.ivSelectAddress);
        // Robolectric records started activities instead of launching them. The search intent is
        // taken off that queue here, and the select screen is built from it by hand.
        Intent search = shadowOf(apply).getNextStartedActivityForResult().intent;
        final AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, search).setup().get();
        final ListView places = (ListView) select.findViewById(R.id.lvAddress);
        // The place list fills from a request, so item 0 only exists once the count is above zero.
        waitFor("places", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return places.getCount() > 0;
            }
        });
        // Position 0 and id 0 choose the first place, and the select screen stores its result
        // intent in response.
        places.performItemClick(null, 0, 0);
        Intent place = shadowOf(select).getResultIntent();
        // Passing the same search intent back lets the form match the result to its own request,
        // as onActivityResult would.
        shadowOf(apply).receiveResult(search, Activity.RESULT_OK, place);
        String address = text(apply, R.id.etAddress);
        assertEquals(place.getStringExtra("destination"), address);
        // The start keeps the year the picker opened at, and the end is moved one year later. The
        // last assertion checks this through the first four characters: for example, a start year
        // of 2030 and an end year of 2031.
        click(apply, R.id.tvStartTime);
        pickTime(0);
        click(apply, R.id.tvEndTime);
        pickTime(1);
        click(apply, R.id.tvCommit);

        // The address search intent was already removed from the queue above, so the next started
        // activity is the one the commit opened.
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(PowerOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        AppointSupplyVehicle booking = (AppointSupplyVehicle) next.getSerializableExtra("data");
        assertEquals("500.00", booking.getBail());
        assertEquals(address, booking.getSupplyPowerSite());
        assertEquals("60", booking.getLoadPower());
        assertEquals(text(apply, R.id.tvStartTime), booking.getStartTime());
        assertEquals(Integer.parseInt(booking.getStartTime().substring(0, 4)) + 1,
                Integer.parseInt(booking.getEndTime().substring(0, 4)));
    }

    @Test
    public void checksRunInOrderAndANewAreaFetchesItsMargin() throws Exception {
        loggedIn("13900000012");
        // 广州市 has no supply vehicles, so no margin
        final PowerApplyActivity apply = open("440100", "440000");
        // The toast is polled because the refusal of 广州市's margin comes back asynchronously.
        waitFor("the margin refused", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该区域没有保证金".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ((EditText) apply.findViewById(R.id.etAddress)).setText("");
        assertCommitRefused(apply, "请填写供电地址");
        ((EditText) apply.findViewById(R.id.etAddress)).setText("天河路1号");
        assertCommitRefused(apply, "请填写功率");
        ((EditText) apply.findViewById(R.id.etPower)).setText("60");
        assertCommitRefused(apply, "请填写姓名");
        ((EditText) apply.findViewById(R.id.etLinkman)).setText("张三");
        assertCommitRefused(apply, "请填写联系电话");
        ((EditText) apply.findViewById(R.id.etPhone)).setText("13900000012");
        assertCommitRefused(apply, "请选择开始时间");
        click(apply, R.id.tvStartTime);
        pickTime(0);
        assertCommitRefused(apply, "请选择结束时间");
        click(apply, R.id.tvEndTime);
        // An end at the same picker position as the start is not refused by the time check. That
        // leaves only the margin check, which fails because this area had no margin.
        pickTime(0);
        assertCommitRefused(apply, "保证金错误");

        // the area picker: province and city, then that city's margin
        click(apply, R.id.llArea);
        // The area dialog holds two lists, found by tree order: provinces first, cities second.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView provinces = listAt(picker, 0);
        // Province index 1 has exactly one city, and confirming it shows "北京市 北京市".
        provinces.performItemClick(null, 1, 1);
        assertEquals(1, listAt(picker, 1).getCount());
        // The confirm button is reached by its label because it is only inside the dialog's own
        // view tree.
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("北京市 北京市", text(apply, R.id.tvArea));
        // Changing the area triggers a new margin request, here answered with 800.00. All other
        // fields were already filled, so the next commit goes through.
        waitFor("北京市's margin", shows(apply, R.id.tvMoney, "800.00"));
        click(apply, R.id.tvCommit);
        AppointSupplyVehicle booking = (AppointSupplyVehicle) shadowOf(apply).getNextStartedActivity()
                .getSerializableExtra("data");
        assertEquals("800.00", booking.getBail());
    }

    @Test
    public void linksOpenTheContractAndTheChargeStandard() throws Exception {
        // No login is made here. The two links only open pages.
        PowerApplyActivity apply = open("440300", "440000");
        click(apply, R.id.tvTemplate);
        assertPageLoaded(ContractTemplateActivity.class, shadowOf(apply).getNextStartedActivity(), "page/contract");
        click(apply, R.id.tvCharge);
        assertPageLoaded(ChargeStandardActivity.class, shadowOf(apply).getNextStartedActivity(), "page/chargeStandard");
    }

    /**
     * Builds the activity the link started, takes the first WebView in its window, and waits until
     * its last loaded URL is the server base URL plus page, such as "page/contract".
     */
    private <A extends Activity> void assertPageLoaded(Class<A> type, Intent intent, final String page) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        final WebView web = collect(Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView(),
                WebView.class).get(0);
        waitFor(page, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The page loads after the activity is set up, so the URL is compared on each
                // poll, not once.
                return (server.getBaseUrl() + page).equals(shadowOf(web).getLastLoadedUrl());
            }
        });
    }

    @Test
    public void startAfterTheEndIsRefused() throws Exception {
        loggedIn("13900000013");
        PowerApplyActivity apply = open("440300", "440000");
        fill(apply);
        // No time has been picked yet, so this is the field's initial text, which must survive the
        // refused pick.
        String start = text(apply, R.id.tvStartTime);
        // The end is set to where the picker opens, and the start is then set one year later,
        // after that end.
        click(apply, R.id.tvEndTime);
        pickTime(0);
        click(apply, R.id.tvStartTime);
        pickTime(1);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(start, text(apply, R.id.tvStartTime));
        // The refused start leaves no start time, so a commit stops at the start-time check.
        assertCommitRefused(apply, "请选择开始时间");
    }

    @Test
    public void powerTakesAtMostTwoDecimalsAndNoLeadingZero() throws Exception {
        loggedIn("13900000014");
        PowerApplyActivity apply = open("440300", "440000");
        EditText power = (EditText) apply.findViewById(R.id.etPower);
        // The power field's filter rewrites what is typed. A third decimal is cut ("12.345" to
        // "12.34"), a lone point gets a zero in front, "05" keeps only the zero, and "0.5" passes
        // unchanged.
        power.setText("12.345");
        assertEquals("12.34", power.getText().toString());
        power.setText(".");
        assertEquals("0.", power.getText().toString());
        power.setText("05");
        assertEquals("0", power.getText().toString());
        power.setText("0.5");
        assertEquals("0.5", power.getText().toString());
    }

    /**
     * Only power, name and phone are filled. The address already comes from the intent's "address"
     * extra, and times are left to each test.
     */
    static void fill(PowerApplyActivity apply) {
        ((EditText) apply.findViewById(R.id.etPower)).setText("60");
        ((EditText) apply.findViewById(R.id.etLinkman)).setText("张三");
        ((EditText) apply.findViewById(R.id.etPhone)).setText("13900000001");
    }

    /** Confirms the open date picker, yearsLater years after where it opened (now). */
    static void pickTime(int yearsLater) {
        // The date picker is the latest dialog, so this must run straight after the click that
        // opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) dialog.findViewById(R.id.custom_date_picker_year);
        // NumberPicker.setValue does not notify its listener. The listener is called by hand so
        // the dialog learns the new year as a user scroll would tell it.
        if (yearsLater > 0) {
            int old = year.getValue();
            year.setValue(old + yearsLater);
            shadowOf(year).getOnValueChangeListener().onValueChange(year, old, old + yearsLater);
        }
        dialog.findViewById(R.id.custom_date_picker_select).performClick();
        // Runs the work the confirm posted to the main thread, so the chosen time is written into
        // the form before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * getNextStartedActivity removes what it returns. A null therefore means this commit started
     * nothing, and it relies on earlier started intents having been taken off the queue.
     */
    private void assertCommitRefused(PowerApplyActivity apply, String message) {
        click(apply, R.id.tvCommit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    /**
     * The returned check is for waitFor, and it is true once the view with that id shows exactly
     * value.
     */
    private static Callable<Boolean> shows(final PowerApplyActivity apply, final int id, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(text(apply, id));
            }
        };
    }

    /** The n-th list of the picker dialog. */
    private static ListView listAt(Dialog dialog, int n) {
        // n counts ListViews in collect's depth-first order within the dialog window.
        return collect(dialog.getWindow().getDecorView(), ListView.class).get(n);
    }

    /**
     * Depth-first and root first, the root itself is included when it matches. A ListView can be
     * collected, but its rows are not searched.
     */
    static <V extends View> List<V> collect(View root, Class<V> type) {
        List<V> found = new ArrayList<V>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup && !(root instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(collect(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Buttons are TextViews too, so this finds labelled buttons. The first match in tree order is
     * clicked, and the main looper is idled so its effect lands before returning.
     */
    static void clickText(View root, String label) {
        for (TextView view : collect(root, TextView.class)) {
            // contentEquals compares against any CharSequence, so styled or spannable text still
            // matches the plain label.
            if (label.contentEquals(view.getText())) {
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // No view with that exact text fails the test rather than clicking nothing.
        throw new AssertionError("no " + label);
    }
}
