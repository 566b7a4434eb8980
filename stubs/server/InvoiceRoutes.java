package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend (no address known, not to be had): the paths of invoices. A user
 * asks for one paper invoice over paid orders not yet invoiced; its postage (free above 200, else 8
 * paid now or 10 on delivery) is paid from the balance, or handed to Alipay or WeChat, whose
 * stand-ins never pay.
 */
public class InvoiceRoutes implements Routes {

    /** net.Constant.orderAlreadyInvoice: a chosen order is in another invoice. */
    private static final int ORDER_ALREADY_INVOICE = 296;
    /** net.Constant.hasOrderPay: the invoice's postage is paid already. */
    private static final int HAS_ORDER_PAY = 298;
    private static final String COMPANY = "企业抬头", PERSON = "个人/非企业单位";

    @Override
    public String[] paths() {
        return new String[]{"record/getNoInvoiceRecord", "invoice/invoinceDesc", "invoice/getInvoiceCache",
                "invoice/invoincePro", "invoice/invoinceSample", "invoice/getInvoiceList",
                "invoice/getInvoiceDetail/*", "invoice/getInvoiceBoundOrder/*", "invoice/saveInvoinceInfo",
                "record/saveInvoiceOrderRecord", "record/saveInvoiceInfoAndOrderRecordAndPay",
                "balance/payInvoiceOrderRecord", "balance/rePayInvoiceOrderRecord"};
    }

    @Override
    public Object answer(String path, Call call) throws Exception {
        State s = call.state;
        State.User u = call.user();
        JsonObject texts = s.seedObject("invoiceTexts");
        switch (path) {
            case "record/getNoInvoiceRecord": {
                // ApplyInvoiceModel, newest first: the app groups consecutive orders by month
                List<State.Order> open = new ArrayList<State.Order>();
                for (State.Order o : s.orders) {
                    if (o.userId == u.id && o.paid && !o.invoiced) {
                        open.add(o);
                    }
                }
                return Json.obj("list", orders(open, true));
            }
            case "invoice/invoinceDesc":
                return Json.obj("values", texts.get("desc").getAsString());
            case "invoice/invoincePro": {
                List<Object> lines = new ArrayList<Object>();
                for (JsonElement e : texts.getAsJsonArray("agreements")) {
                    lines.add(Json.obj("orderNum", lines.size(), "values", e.getAsString()));
                }
                return Json.obj("invoiceAgreements", lines);
            }
            case "invoice/invoinceSample":
                // the more-info screen asks for a company's details: the company invoice's sample
                return Json.obj("values", call.url("img/" + s.seedList("invoiceSamples").get(0).getAsJsonObject()
                        .get("image").getAsString()));
            case "invoice/getInvoiceCache": {
                // GetInvoiceCache: the form of the user's last invoice, and the contents to choose from
                Map<String, Object> cache = Json.obj("contentList", texts.getAsJsonArray("contents"));
                State.Invoice last = null;
                for (State.Invoice i : s.invoices) {
                    last = i.userId == u.id ? i : last;
                }
                if (last != null) {
                    JsonObject f = last.info;
                    cache.putAll(Json.obj("title", f.get("title"), "code", f.get("code"), "recipientName", f.get("name"),
                            "recipientPhone", f.get("recPhone"), "recipientAddr", f.get("recAddr"),
                            "area", f.get("recArea"), "province", f.get("province"), "city", f.get("city"),
                            "district", f.get("district"), "companyPhone", f.get("companyPhone"),
                            "companyAddr", f.get("companyAddr"), "bankName", f.get("bankName"),
                            "bankAccount", f.get("bankAccount")));
                }
                return cache;
            }
            case "invoice/getInvoiceList": {
                // GetInvoiceList, newest first; payStatus 0 = postage to pay; none is issued yet
                List<Object> list = new ArrayList<Object>();
                for (State.Invoice i : s.invoices) {
                    if (i.userId == u.id && i.recordNum != null) {
                        list.add(0, Json.obj("id", String.valueOf(i.id), "title", i.info.get("title"),
                                "amount", money(i.amount), "createTime", State.time(i.createTime),
                                "payStatus", i.paid ? "1" : "0", "invoiceStatus", "0"));
                    }
                }
                return Json.obj("list", list);
            }
            case "invoice/getInvoiceDetail/*": {
                State.Invoice i = invoice(s, u, call.param);
                JsonObject f = i.info;
                List<State.Order> bound = new ArrayList<State.Order>(i.orders);
                sortByTime(bound);
                return Json.obj("title", f.get("title"), "code", f.get("code"), "content", f.get("content"),
                        "amount", money(i.amount), "createTime", State.time(i.createTime),
                        "firstOrderTime", bound.isEmpty() ? null : State.time(bound.get(bound.size() - 1).paidTime),
                        "lastOrderTime", bound.isEmpty() ? null : State.time(bound.get(0).paidTime),
                        "recipientName", f.get("name"), "recipientPhone", f.get("recPhone"),
                        "recipientAddr", f.get("recArea").getAsString() + f.get("recAddr").getAsString(),
                        "remark", f.get("remark"), "companyAddr", f.get("companyAddr"),
                        "companyPhone", f.get("companyPhone"), "bankName", f.get("bankName"),
                        "bankAccount", f.get("bankAccount"));
            }
            case "invoice/getInvoiceBoundOrder/*":
                return Json.obj("list", orders(invoice(s, u, call.param).orders, false));
            case "invoice/saveInvoinceInfo": {
                // the first of three steps: the form alone, orders and payment follow
                State.Invoice i = form(s, u, call.json());
                s.invoices.add(i);
                return Json.obj("invoiceId", i.id);
            }
            case "record/saveInvoiceOrderRecord": {
                State.Invoice i = invoice(s, u, call.need("id"));
                if (i.recordNum != null) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                bind(s, u, i, call.json().getAsJsonArray("orderRecordNums"));
                keep(s, i);
                return Json.obj("invoiceOrderRecordNum", i.recordNum);
            }
            case "balance/payInvoiceOrderRecord": {
                String num = call.need("invoiceOrderRecordNum");
                for (State.Invoice i : s.invoices) {
                    if (i.userId == u.id && num.equals(i.recordNum)) {
                        return pay(s, u, i, call.need("payType"), call.need("payAmount"));
                    }
                }
                throw new Json.Fail(Json.SERVICE_ERROR);
            }
            case "record/saveInvoiceInfoAndOrderRecordAndPay": {
                JsonObject info = call.json().getAsJsonObject("invoinceInfo");
                State.Invoice i = form(s, u, info == null ? new JsonObject() : info);
                bind(s, u, i, call.json().getAsJsonArray("orderRecordNums"));
                return pay(s, u, i, call.need("payType"), call.need("payAmount"));
            }
            case "balance/rePayInvoiceOrderRecord": {
                State.Invoice i = invoice(s, u, call.need("id"));
                return pay(s, u, i, call.need("payType"), call.need("payAmount"));
            }
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /** A new invoice of the form's fields (InvoinceInfoBean); errorForService when one it needs is blank. */
    private static State.Invoice form(State s, State.User u, JsonObject info) {
        String type = field(info, "type");
        if (!type.equals(COMPANY) && !type.equals(PERSON)) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
        for (String name : new String[]{"title", "name", "recPhone", "recArea", "recAddr", "content", "amount"}) {
            field(info, name);
        }
        if (type.equals(COMPANY)) {
            field(info, "code");
        }
        State.Invoice i = new State.Invoice();
        i.id = s.nextId();
        i.userId = u.id;
        i.info = info;
        i.createTime = new Date();
        return i;
    }

    /**
     * Puts the user's paid orders into the invoice; the form's amount must be their total.
     * orderAlreadyInvoice when one is in another invoice.
     */
    private static void bind(State s, State.User u, State.Invoice i, JsonArray nums) {
        if (nums == null || nums.size() == 0) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
        i.orders.clear();
        i.amount = 0;
        for (JsonElement e : nums) {
            State.Order found = null;
            for (State.Order o : s.orders) {
                if (o.userId == u.id && o.paid && o.orderRecordNum.equals(e.getAsString())) {
                    found = o;
                }
            }
            if (found == null || i.orders.contains(found)) {
                throw new Json.Fail(Json.SERVICE_ERROR);
            }
            if (found.invoiced) {
                throw new Json.Fail(ORDER_ALREADY_INVOICE);
            }
            i.orders.add(found);
            i.amount += found.paidFee;
        }
        if (Math.abs(Double.parseDouble(field(i.info, "amount")) - i.amount) > 0.005) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
    }

    /**
     * Pays the postage by payType (1 Alipay, 2 WeChat, 3 balance, 4 on delivery); payAmount must be
     * the postage. The invoice is kept (its orders invoiced) unless the balance is short.
     */
    private static Object pay(State s, State.User u, State.Invoice i, String payType, String payAmount)
            throws Exception {
        if (i.paid) {
            throw new Json.Fail(HAS_ORDER_PAY);
        }
        if (i.orders.isEmpty() || !payType.matches("[1-4]")) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
        i.postage = i.amount > 200 ? 0 : payType.equals("4") ? 10 : 8;
        if (Math.abs(Double.parseDouble(payAmount) - i.postage) > 0.005) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
        if (payType.equals("3") && i.postage > 0) {
            s.payFromBalance(u, i.postage, 6);
        }
        keep(s, i);
        if (i.postage == 0 || payType.equals("3") || payType.equals("4")) {
            i.paid = true;
            return Json.obj("isNeedPay", "no");
        }
        Map<String, Object> reply = WalletRoutes.payment(payType, i.recordNum, i.postage, "发票邮费");
        reply.put("isNeedPay", "yes");
        return reply;
    }

    /** Keeps a new invoice and marks its orders invoiced. */
    private static void keep(State s, State.Invoice i) {
        if (!s.invoices.contains(i)) {
            s.invoices.add(i);
        }
        if (i.recordNum == null) {
            i.recordNum = String.format(Locale.US, "FP%08d", s.nextId());
            for (State.Order o : i.orders) {
                o.invoiced = true;
            }
        }
    }

    private static State.Invoice invoice(State s, State.User u, String id) {
        for (State.Invoice i : s.invoices) {
            if (i.userId == u.id && String.valueOf(i.id).equals(id)) {
                return i;
            }
        }
        throw new Json.Fail(Json.SERVICE_ERROR);
    }

    /** Orders as the invoice lists read them, newest first. */
    private static List<Object> orders(List<State.Order> orders, boolean withNum) {
        List<State.Order> sorted = new ArrayList<State.Order>(orders);
        sortByTime(sorted);
        List<Object> list = new ArrayList<Object>();
        for (State.Order o : sorted) {
            list.add(Json.obj("orderRecordNum", withNum ? o.orderRecordNum : null, "type", o.type,
                    "totalFee", money(o.paidFee), "createTime", State.time(o.paidTime)));
        }
        return list;
    }

    private static void sortByTime(List<State.Order> orders) {
        Collections.sort(orders, new Comparator<State.Order>() {
            @Override
            public int compare(State.Order a, State.Order b) {
                return b.paidTime.compareTo(a.paidTime);
            }
        });
    }

    private static String field(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull() || e.getAsString().trim().isEmpty()) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
        return e.getAsString().trim();
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
