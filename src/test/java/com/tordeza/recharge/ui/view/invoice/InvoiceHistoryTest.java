/*
 * Tests the invoice history against invoices made by posting straight to the backend, as the form
 * would. Rows show each invoice's status, unpaid invoices can be paid again from the balance, and
 * a row opens the detail screen, its more-info screen and its orders grouped by month. Orders are
 * seeded with ApplyInvoiceTest.paidOrder, so each test logs the user in first.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.view.View;
import android.widget.ListView;

import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.AddInvoince;
import com.tordeza.recharge.model.request.InvoinceInfoBean;
import com.tordeza.recharge.model.request.RePayInvoice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.tordeza.recharge.ui.view.invoice.ApplyInvoiceTest.count;
import static com.tordeza.recharge.ui.view.invoice.ApplyInvoiceTest.paidOrder;
import static com.tordeza.recharge.ui.view.invoice.ApplyInvoiceTest.row;
import static com.tordeza.recharge.ui.view.invoice.ApplyInvoiceTest.shown;
import static com.tordeza.recharge.ui.view.invoice.ApplyInvoiceTest.toast;
import static com.tordeza.recharge.ui.view.recharge.PowerOrderDetailsTest.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invoice history and paying again; an invoice's detail, more info and orders. */
public class InvoiceHistoryTest extends AppTest {

    private static final String PHONE = "13900000032";

    /** An invoice asked for as InvoiceActivity sends it (payType 1 Alipay, 4 on delivery). */
    private void invoice(String token, int payType, String postage, String total, String... orders) throws Exception {
        InvoinceInfoBean info = new InvoinceInfoBean();
        info.setType("企业抬头");
        info.setTitle("深圳市某某科技有限公司");
        info.setCode("91440300MA5D000000");
        info.setContent("电费");
        info.setAmount(total);
        info.setName("张三");
        info.setRecPhone(PHONE);
        info.setRecArea("广东省 深圳市 南山区");
        info.setRecAddr("科技园1号");
        info.setRemark("请尽快寄出");
        info.setCompanyAddr("深圳市南山区");
        info.setBankName("招商银行");
        AddInvoince body = new AddInvoince();
        body.setInvoinceInfo(info);
        body.setPayType(payType);
        body.setPayAmount(postage);
        body.setOrderRecordNums(Arrays.asList(orders));
        backend(server, token, "record/saveInvoiceInfoAndOrderRecordAndPay", body);
    }

    private InvoiceHistoryActivity history(int invoices) throws Exception {
        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get();
        // Waits until the list holds exactly this many invoices.
        waitFor("the invoices", count((ListView) history.findViewById(R.id.lvInvoice), invoices));
        return history;
    }

    /** Pays the n-th invoice again by balance through the re-pay popup. */
    private void payAgain(InvoiceHistoryActivity history, int n) {
        ListView list = (ListView) history.findViewById(R.id.lvInvoice);
        // The pay link is clicked on a fresh adapter view of row n, so it acts through the
        // listener the adapter binds.
        row(list, n).findViewById(R.id.tvPay).performClick();
        ShadowLooper.idleMainLooper();
        // The latest popup is taken as the re-pay popup; balance is chosen before committing, and
        // queued work then runs so the reply can arrive.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.llYe).performClick();
        popup.findViewById(R.id.btnCommit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** An invoice left unpaid by Alipay is paid again from the balance; the list shows it paid. */
    @Test
    public void anUnpaidInvoiceIsPaidAgainFromTheBalance() throws Exception {
        String token = loggedIn(PHONE);
        // 20 in the balance covers the 8 postage and leaves 12.00.
        topUp(PHONE, 20);
        paidOrder(server, PHONE, "CD001", "1", 20, "2024-01-15 10:00");
        paidOrder(server, PHONE, "CD002", "1", 30, "2024-03-02 10:00");
        // The Alipay invoice stays unpaid, while the on-delivery one leaves nothing to pay online.
        invoice(token, 1, "8", "20", "CD001");
        invoice(token, 4, "10", "30", "CD002");
        final InvoiceHistoryActivity history = history(2);
        final ListView list = (ListView) history.findViewById(R.id.lvInvoice);
        // The newer invoice comes first: the on-delivery one shows no pay row, and the Alipay one
        // at row 1 is unpaid with its 20.00 total.
        assertEquals("未开票", shown(row(list, 0), R.id.tvStatus));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.llPay).getVisibility());
        assertEquals("未付款", shown(row(list, 1), R.id.tvStatus));
        assertEquals("20.00", shown(row(list, 1), R.id.tvMoney));
        payAgain(history, 1);
        waitFor("the list paid", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Row 1 shows the paid status once the list has loaded again.
                return "未开票".equals(shown(row(list, 1), R.id.tvStatus));
            }
        });
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 20 less the 8 postage.
        assertTrue(backend(server, token, "balance", null).contains("\"balance\":\"12.00\""));
    }

    /** Paying again refused: a short balance, and an invoice paid meanwhile elsewhere. */
    @Test
    public void payingAgainIsRefusedWhenShortOrPaidAlready() throws Exception {
        String token = loggedIn(PHONE);
        paidOrder(server, PHONE, "CD001", "1", 20, "2024-01-15 10:00");
        invoice(token, 1, "8", "20", "CD001");
        // There is no top-up, so the balance is 0 and the first re-pay is refused.
        InvoiceHistoryActivity history = history(1);
        payAgain(history, 0);
        waitFor("the short balance", toast("余额不足"));
        RePayInvoice onDelivery = new RePayInvoice();
        // The invoice id is read from the server state, since the tests don't otherwise get it.
        onDelivery.setId(String.valueOf(server.state().invoices.get(0).id));
        onDelivery.setPayType("4");
        onDelivery.setPayAmount("10");
        // Paying it on delivery through the backend leaves the list on screen out of date, so it
        // still offers the pay link.
        backend(server, token, "balance/rePayInvoiceOrderRecord", onDelivery);
        payAgain(history, 0);
        waitFor("the refusal", toast("发票订单已支付"));
    }

    /** A history row opens its detail, and that its more info and its orders by month. */
    @Test
    public void detailShowsTheInvoiceItsMoreInfoAndItsOrders() throws Exception {
        String token = loggedIn(PHONE);
        paidOrder(server, PHONE, "CD001", "1", 12.5, "2024-01-15 10:00");
        paidOrder(server, PHONE, "CD002", "2", 30, "2024-03-02 10:00");
        paidOrder(server, PHONE, "CD003", "6", 7.5, "2024-03-20 10:00"); // type 6: 发票招车消费
        // 7.5 plus 30 plus 12.5 gives 50.0, from three orders spread over two months.
        invoice(token, 4, "10", "50.0", "CD003", "CD002", "CD001");
        InvoiceHistoryActivity history = history(1);
        row((ListView) history.findViewById(R.id.lvInvoice), 0).performClick();
        final InvoiceDetailsActivity detail = Robolectric.buildActivity(InvoiceDetailsActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor("the detail and its orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1张发票含3个订单".equals(text(detail, R.id.tvInclude)) && text(detail, R.id.tvInvoiceTitle).length() > 0;
            }
        });
        assertEquals("深圳市某某科技有限公司", text(detail, R.id.tvInvoiceTitle));
        assertEquals("50.00", text(detail, R.id.tvMoney));
        assertEquals("广东省 深圳市 南山区科技园1号", text(detail, R.id.tvAddress));
        // The range runs from the earliest to the latest paid time among the invoice's orders.
        assertEquals("2024-01-15 10:00:00  -  2024-03-20 10:00:00", text(detail, R.id.tv));
        assertEquals("更多3项", text(detail, R.id.tvMore));

        click(detail, R.id.llMore);
        InvoiceMoreHistoryActivity more = Robolectric.buildActivity(InvoiceMoreHistoryActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("请尽快寄出", text(more, R.id.tvRemarks));
        assertEquals("深圳市南山区、", text(more, R.id.tvAddress));
        assertEquals("招商银行、", text(more, R.id.tvBank));

        click(detail, R.id.llInclude);
        InvoiceIncludeOrderActivity orders = Robolectric.buildActivity(InvoiceIncludeOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView months = (ListView) orders.findViewById(R.id.lvInvoice);
        // Two months: the later one holds CD003 and CD002, the earlier one CD001.
        assertEquals(2, months.getCount());
        assertEquals("03月", shown(row(months, 0), R.id.tvMonth));
        ListView march = (ListView) row(months, 0).findViewById(R.id.lvInvoice);
        assertEquals(2, march.getCount());
        // Row 1 is CD002, a type 2 order.
        assertEquals("召车订单号", shown(row(march, 1), R.id.tvTitle));
        // a row of type 6 drawn into that recycled row
        assertEquals("发票招车消费", shown(march.getAdapter().getView(0, row(march, 1), march), R.id.tvTitle));
        assertEquals("01月", shown(row(months, 1), R.id.tvMonth));
    }
}
