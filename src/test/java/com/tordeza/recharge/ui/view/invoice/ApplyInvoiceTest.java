/*
 * Robolectric tests for the invoice flow, run against the test backend. paidOrder puts finished,
 * paid orders straight into the server state. The orders list groups them by month and sums the
 * chosen ones, and the form collects the invoice details and pays the postage. The helpers below
 * wrap repeated steps, such as picking an area, choosing content, opening the confirm popup and
 * polling with waitFor, and InvoiceHistoryTest reuses several of them statically. Each test logs
 * the user in before seeding orders, because paidOrder looks that user up.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.wallet.MyWalletNoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import server.BackendServer;
import server.State;

import static com.tordeza.recharge.ui.view.recharge.PowerOrderDetailsTest.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders to invoice and their total, then the invoice form, its popups, checks and payment. */
public class ApplyInvoiceTest extends AppTest {

    private static final String PHONE = "13900000031";

    /** A paid order of the user, as the charging flow leaves it. */
    static void paidOrder(BackendServer server, String phone, String num, String type, double fee, String paidAt)
            throws Exception {
        // Holding the state's monitor keeps this edit from interleaving with any other code that
        // locks the same object, as the assertions in these tests do.
        State s = server.state();
        synchronized (s) {
            State.Order o = new State.Order();
            o.orderRecordNum = num;
            // The phone must already belong to a user in the state, which the tests ensure by
            // logging in first; otherwise there is no id to read.
            o.userId = s.users.get(phone).id;
            o.type = type;
            o.finished = true;
            o.paid = true;
            // Total and paid fee are the same, so the amount offered for invoicing equals what the
            // order cost.
            o.totalFee = fee;
            o.paidFee = fee;
            // paidAt is parsed with minute precision, and it is what places the order in its month
            // group in the list.
            o.paidTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(paidAt);
            s.orders.add(o);
        }
    }

    /** From the wallet, paid orders grouped by month; chosen ones and their total go to the form. */
    @Test
    public void chosenPaidOrdersAndTheirTotalGoToTheForm() throws Exception {
        loggedIn(PHONE);
        paidOrder(server, PHONE, "CD001", "1", 12.5, "2024-03-02 10:00");
        paidOrder(server, PHONE, "CD002", "2", 30, "2024-03-20 10:00");
        paidOrder(server, PHONE, "CD003", "1", 7.25, "2024-01-15 10:00");
        paidOrder(server, PHONE, "CD004", "1", 9, "2024-02-15 10:00");
        synchronized (server.state()) {
            // Index 3 is CD004, the fourth order added, so its month drops out and only two month
            // rows remain.
            server.state().orders.get(3).paid = false; // not paid: not offered
        }
        MyWalletNoDetailsActivity wallet = Robolectric.buildActivity(MyWalletNoDetailsActivity.class).setup().get();
        click(wallet, R.id.tvInvoice);
        final ApplyInvoiceListActivity apply = Robolectric.buildActivity(ApplyInvoiceListActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        final ListView months = (ListView) apply.findViewById(R.id.lvInvocie);
        waitFor("the orders", count(months, 2));
        // The newest month comes first, and within it the newest order, so row 0 of that month is
        // CD002 at 30.00.
        View march = row(months, 0);
        assertEquals("2024-03", shown(march, R.id.tvMonth));
        ListView marchOrders = (ListView) march.findViewById(R.id.lvInvoice);
        assertEquals(2, marchOrders.getCount());
        // A type 2 order carries the call-order title.
        assertEquals("召车订单号", shown(row(marchOrders, 0), R.id.tvTitle));
        assertEquals("30.00", shown(row(marchOrders, 0), R.id.tvMoney));
        assertEquals("2024-01", shown(row(months, 1), R.id.tvMonth));
        choose(row(marchOrders, 0));
        choose(row((ListView) row(months, 1).findViewById(R.id.lvInvoice), 0));
        // 30 for CD002 plus 7.25 for CD003 gives 37.25.
        assertEquals("37.25", apply.tvMoney.getText().toString());
        click(apply, R.id.llNext);
        Intent form = shadowOf(apply).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(37.25, Double.parseDouble(form.getStringExtra("totalPrice")), 1e-9);
        // CD002 then CD003, matching the two choices made above.
        assertEquals(Arrays.asList("CD002", "CD003"), form.getStringArrayListExtra("orderRecordNum"));

        final View notesLink = row(months, 0).findViewById(R.id.tvAccount);
        // The notes popup may fill from a reply, so popup keeps clicking until a new popup shows.
        final PopupWindow notes = popup(new Runnable() {
            @Override
            public void run() {
                notesLink.performClick();
            }
        });
        assertTrue(shown(notes.getContentView(), R.id.tvContent).startsWith("可开票金额为已支付订单的实付金额"));
        click(apply, R.id.nav_right_tv_text);
        assertEquals(InvoiceHistoryActivity.class.getName(),
                shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    /** The orders list's checks: nothing chosen, a total of 0; choosing all and none again. */
    @Test
    public void nothingChosenOrAZeroTotalIsRefused() throws Exception {
        loggedIn(PHONE);
        paidOrder(server, PHONE, "CD001", "1", 0, "2024-03-02 10:00"); // a coupon paid it all
        paidOrder(server, PHONE, "CD002", "1", 20, "2024-03-01 10:00");
        ApplyInvoiceListActivity apply = Robolectric.buildActivity(ApplyInvoiceListActivity.class).setup().get();
        ListView months = (ListView) apply.findViewById(R.id.lvInvocie);
        // Both orders were paid in the same month, so there is one month row.
        waitFor("the orders", count(months, 1));
        refused(apply, "请选择订单");
        // Row 0 is the newer order CD001 with fee 0, so the total is 0 and the next refusal is the
        // amount check.
        choose(row((ListView) row(months, 0).findViewById(R.id.lvInvoice), 0));
        refused(apply, "金额要大于0");
        click(apply, R.id.llAllSelect);
        // Choosing all sums 0 and 20 to 20.0; a second click clears every choice and sets the
        // total back to 0.0.
        assertEquals("20.0", apply.tvMoney.getText().toString());
        click(apply, R.id.llAllSelect);
        assertEquals("0.0", apply.tvMoney.getText().toString());
        refused(apply, "请选择订单");
    }

    /** The orders list after a return from the form: the orders come unchosen, and so do the total and the all-choice. */
    @Test
    public void aReturnShowsNothingChosen() throws Exception {
        loggedIn(PHONE);
        paidOrder(server, PHONE, "CD001", "1", 20, "2024-03-01 10:00");
        ActivityController<ApplyInvoiceListActivity> controller = Robolectric.buildActivity(ApplyInvoiceListActivity.class).setup();
        ApplyInvoiceListActivity apply = controller.get();
        waitFor("the orders", count((ListView) apply.findViewById(R.id.lvInvocie), 1));
        click(apply, R.id.llAllSelect);
        click(apply, R.id.llNext);
        // Pausing and resuming, as leaving for the form and coming back would, makes the list load
        // again behind a loading dialog.
        controller.pause().resume();
        // The latest dialog after resume is that loading dialog, and its hiding marks the end of
        // the reload.
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the orders again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });
        // After the reload nothing is chosen, so one click on all-select chooses the order again
        // instead of clearing a stale all-choice.
        assertEquals("0.0", apply.tvMoney.getText().toString());
        click(apply, R.id.llAllSelect);
        assertEquals("20.0", apply.tvMoney.getText().toString());
    }

    /** The form with its area, content and more info; the balance pays the postage; on to the wallet. */
    @Test
    public void theBalancePaysThePostageOfTheInvoice() throws Exception {
        String token = loggedIn(PHONE);
        // 100 in the balance covers the 8 postage and leaves 92.
        topUp(PHONE, 100);
        paidOrder(server, PHONE, "CD001", "1", 12.5, "2024-03-02 10:00");
        paidOrder(server, PHONE, "CD002", "2", 30, "2024-03-20 10:00");
        // 12.5 plus 30 gives the 42.5 total.
        final InvoiceActivity form = form("42.5", "CD002", "CD001");
        assertEquals("42.5", text(form, R.id.tvMoney));
        fill(form, "深圳市某某科技有限公司", "91440300MA5D000000");
        // The more-info screen is started for a result; its intent is kept so the screen can be
        // built here.
        Intent more = click(form, R.id.llMore, true);
        InvoiceMoreInfoActivity info = Robolectric.buildActivity(InvoiceMoreInfoActivity.class, more).setup().get();
        type(info, R.id.etRemarks, "请尽快寄出");
        type(info, R.id.etAddress, "深圳市南山区科技园");
        type(info, R.id.etPhone, "0755-86000000");
        type(info, R.id.etBank, "招商银行深圳分行");
        type(info, R.id.etBankUser, "755900000000001");
        click(info, R.id.tvCommit);
        // Robolectric does not pass results between activities by itself, so the more-info
        // screen's result is handed to the form here.
        shadowOf(form).receiveResult(more, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        click(form, R.id.llYe);
        View confirm = confirm(form, "余额支付8元");
        // The confirm popup hides its title for a balance payment; the next test checks that
        // WeChat shows it.
        assertEquals(View.GONE, confirm.findViewById(R.id.tvTitle).getVisibility());
        confirm.findViewById(R.id.tvCommit).performClick();
        waitFor("the payment", finishing(form));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyWalletNoDetailsActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        synchronized (server.state()) {
            State.User u = server.state().users.get(PHONE);
            // 100 less the 8 postage.
            assertEquals(92, u.balance, 1e-9);
            State.Invoice invoice = server.state().invoices.get(0);
            assertEquals("企业抬头", invoice.info.get("type").getAsString());
            assertEquals("广东省 深圳市 南山区", invoice.info.get("recArea").getAsString());
            assertEquals("电费", invoice.info.get("content").getAsString());
            assertEquals("755900000000001", invoice.info.get("bankAccount").getAsString());
            assertTrue(invoice.paid);
        }
        // The invoiced orders no longer appear among the orders still waiting for an invoice.
        assertTrue(backend(server, token, "record/getNoInvoiceRecord", "{}").contains("\"list\":[]"));
    }

    /** The form's checks in their order (a person needs no tax number), the terms and the examples. */
    @Test
    public void formChecksRunInOrder() throws Exception {
        loggedIn(PHONE);
        paidOrder(server, PHONE, "CD001", "1", 12.5, "2024-03-02 10:00");
        InvoiceActivity form = form("12.5", "CD001");
        // Each refusal is followed by filling one more field, so each message names the next empty
        // field in the order the checks run.
        refused(form, "抬头不能为空");
        type(form, R.id.etInvoiceTitle, "张三");
        refused(form, "税号不能为空");
        // Switching the title type to a person drops the tax-number check, so the next refusal is
        // about the recipient.
        click(form, R.id.llPerson);
        refused(form, "收件人不能为空");
        type(form, R.id.etRecipients, "张三");
        refused(form, "手机号不能为空");
        type(form, R.id.etPhone, "13900000031");
        refused(form, "请选择所在区域");
        pickArea(form);
        refused(form, "详细地址不能为空");
        type(form, R.id.etAddress, "科技园1号");
        refused(form, "发票内容不能为空");
        chooseContent(form);
        View confirm = confirm(form, "微信支付8元");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tvTitle).getVisibility());

        final View terms = form.findViewById(R.id.tvInvoiceAccount);
        PopupWindow popup = popup(new Runnable() {
            @Override
            public void run() {
                terms.performClick();
            }
        });
        ListView lines = (ListView) popup.getContentView().findViewById(R.id.lvList);
        assertEquals(3, lines.getCount());
        assertTrue(shown(row(lines, 0), R.id.tvContent).startsWith("1.发票由服务商开具"));
        final InvoiceMoreInfoActivity info = Robolectric.buildActivity(InvoiceMoreInfoActivity.class,
                click(form, R.id.llMore, true)).setup().get();
        popup = popup(new Runnable() {
            @Override
            public void run() {
                info.findViewById(R.id.tvExamples).performClick();
            }
        });
        assertTrue(popup.getContentView().findViewById(R.id.ivInvoiceExamples) != null);
    }

    /**
     * The form's payments: a short balance keeps nothing; Alipay leaves the postage unpaid and the orders
     * in that invoice; free postage above 200, 10 on delivery; the next form starts from the last one.
     */
    @Test
    public void unpaidShortAndFreePostage() throws Exception {
        // There is no top-up, so the balance is 0 and the 8 postage can't be taken from it.
        loggedIn(PHONE);
        paidOrder(server, PHONE, "CD001", "1", 20, "2024-03-02 10:00");
        paidOrder(server, PHONE, "CD002", "1", 180, "2024-03-03 10:00");
        paidOrder(server, PHONE, "CD003", "1", 50, "2024-03-04 10:00");
        InvoiceActivity form = form("20.0", "CD001");
        fill(form, "深圳市某某科技有限公司", "91440300MA5D000000");
        click(form, R.id.llYe);
        confirm(form, "余额支付8元").findViewById(R.id.tvCommit).performClick();
        waitFor("the refusal", toast("余额不足"));
        click(form, R.id.llZfb);
        // Alipay fails here, yet the attempt leaves an unpaid invoice holding CD001, so the retry
        // is refused because the order is already invoiced.
        confirm(form, "支付宝支付8元").findViewById(R.id.tvCommit).performClick();
        waitFor("Alipay's answer", toast("支付失败"));
        assertFalse(form.isFinishing());
        confirm(form, "支付宝支付8元").findViewById(R.id.tvCommit).performClick();
        waitFor("the second refusal", toast("选择的订单有已经开过票的"));

        // 180 plus 50 is 230, above 200, so cash on delivery shows 0 postage.
        InvoiceActivity next = form("230.0", "CD002", "CD003");
        assertEquals("深圳市某某科技有限公司", text(next, R.id.etInvoiceTitle));
        assertEquals("广东省 深圳市 南山区", text(next, R.id.tvArea));
        chooseContent(next);
        click(next, R.id.llHdfk);
        confirm(next, "货到付款0元").findViewById(R.id.tvCommit).performClick();
        waitFor("the invoice", finishing(next));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertEquals(2, server.state().invoices.size());
            assertFalse(server.state().invoices.get(0).paid);
            // The first invoice stays unpaid, the second has 0 postage, and the refused balance
            // payment took nothing from the empty balance.
            assertEquals(0, server.state().invoices.get(1).postage, 1e-9);
            assertEquals(0, server.state().users.get(PHONE).balance, 1e-9);
        }
    }

    /** The form as the orders list opens it, with its cached details and the areas loaded. */
    private InvoiceActivity form(String total, String... orders) throws Exception {
        // The same extras the orders list sends: the total as a string and the order numbers as an
        // ArrayList.
        Intent intent = new Intent(app, InvoiceActivity.class).putExtra("totalPrice", total)
                .putStringArrayListExtra("orderRecordNum", new ArrayList<String>(Arrays.asList(orders)));
        final InvoiceActivity form = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the cached details and the areas", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Until the loading dialog hides, the area picker is not tried.
                if (loading.isShowing()) {
                    return false;
                }
                // The picker is opened and closed on every poll; any ListView in it with rows
                // means the areas have arrived.
                click(form, R.id.llArea);
                Dialog picker = ShadowDialog.getLatestDialog();
                boolean loaded = false;
                for (View v : views(picker.getWindow().getDecorView(), new ArrayList<View>())) {
                    loaded |= v instanceof ListView && ((ListView) v).getCount() > 0;
                }
                // Dismissed so the form is left without an open picker for the test that follows.
                picker.dismiss();
                return loaded;
            }
        });
        return form;
    }

    /**
     * Fills every field the commit checks for a company title with a tax number, and leaves the
     * payment choice to the caller.
     */
    private void fill(InvoiceActivity form, String title, String code) {
        type(form, R.id.etInvoiceTitle, title);
        type(form, R.id.etIdentification, code);
        type(form, R.id.etRecipients, "张三");
        type(form, R.id.etPhone, PHONE);
        pickArea(form);
        type(form, R.id.etAddress, "科技园1号");
        chooseContent(form);
    }

    /** 广东省 深圳市 南山区 in the area picker. */
    private static void pickArea(InvoiceActivity form) {
        click(form, R.id.llArea);
        List<View> picker = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<View>());
        // The last ListView in the picker's tree is taken as the district list; with none there,
        // the click below throws.
        ListView districts = null;
        for (View v : picker) {
            districts = v instanceof ListView ? (ListView) v : districts;
        }
        // Only this last list is clicked, at position 1; the other lists keep whatever they show.
        districts.performItemClick(null, 1, 1);
        for (View v : picker) {
            // The confirm button is found by its text, since no id is used here.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        assertEquals("广东省 深圳市 南山区", text(form, R.id.tvArea));
    }

    /** 电费 from the content list popup. */
    private static void chooseContent(InvoiceActivity form) {
        click(form, R.id.etContent);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lvContent)).performItemClick(null, 1, 1);
        // Runs queued main-thread work before the field is read.
        ShadowLooper.idleMainLooper();
        assertEquals("电费", text(form, R.id.etContent));
    }

    /** Commits the form; returns the confirm popup's view after checking the postage it shows. */
    private static View confirm(InvoiceActivity form, String postage) {
        click(form, R.id.tvCommit);
        // The latest popup is taken as the confirm popup, and the postage is the text in its
        // tvMoney.
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(postage, shown(confirm, R.id.tvMoney));
        return confirm;
    }

    /** Runs the action until a new popup shows (its content may come from a reply), and returns it. */
    PopupWindow popup(final Runnable action) throws Exception {
        // The popup already showing before the action, kept so the new one can be told apart by
        // identity.
        final PopupWindow[] shown = {shadowOf(app).getLatestPopupWindow()};
        final PopupWindow before = shown[0];
        waitFor("the popup", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The action runs again on every poll, so it must be safe to repeat; a click whose
                // reply arrives late still yields the new popup on a later poll.
                action.run();
                ShadowLooper.idleMainLooper();
                shown[0] = shadowOf(app).getLatestPopupWindow();
                // A popup that opened and was already dismissed does not count.
                return shown[0] != before && shown[0].isShowing();
            }
        });
        return shown[0];
    }

    static Intent click(Activity activity, int id, boolean forResult) {
        click(activity, id);
        // Takes the started-for-result intent so the caller can build that screen.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    static void refused(Activity activity, String message) {
        // Reset so a toast from an earlier step can't pass the check.
        ShadowToast.reset();
        // The form commits with tvCommit, while the orders list moves on with llNext.
        click(activity, activity instanceof InvoiceActivity ? R.id.tvCommit : R.id.llNext);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A refusal must also start no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    static void choose(View order) {
        // The choice is made through the row's llSelect; queued work is then run so the total
        // updates.
        order.findViewById(R.id.llSelect).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The views in root, lists' rows left out. */
    static List<View> views(View root, List<View> into) {
        into.add(root);
        // A ListView's children are its rows, so they are left out and a search finds the list
        // itself rather than views inside rows.
        if (root instanceof ViewGroup && !(root instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), into);
            }
        }
        return into;
    }

    static View row(ListView list, int position) {
        // Builds a fresh view from the adapter, not the one on screen; each call builds another,
        // and clicks on it act through the listeners the adapter binds.
        return list.getAdapter().getView(position, null, list);
    }

    static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Callable<Boolean> count(final ListView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must match exactly, so more rows than expected also keeps the wait
                // going.
                return list.getCount() == n;
            }
        };
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts; a matching toast followed by another one fails.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
