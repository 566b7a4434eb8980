/*
 * Invoice presenter in which every method forwards its single argument, or none, to the same-named
 * method on the inherited manager, with no checks or mapping of its own. The calls cover the
 * invoice content pages, saving invoice info and order records, paying and repaying those records,
 * and reading the invoice list, detail, bound orders and cache. This class keeps no state of its
 * own, so any order of calls or retries is decided by the screens and the manager.
 */
package com.tordeza.recharge.ui.presenter.invoice;

import com.tordeza.recharge.model.AddInvoince;
import com.tordeza.recharge.model.request.AddInvoinceInfo;
import com.tordeza.recharge.model.request.PayInvoiceOrderRecord;
import com.tordeza.recharge.model.request.RePayInvoice;
import com.tordeza.recharge.model.request.SaveInvoiceOrderRecord;
import com.tordeza.recharge.ui.contract.invoice.InvoiceContract;

/**
 * 发票的实现类
 */

public class InvoicePresenter extends InvoiceContract.Presenter  {

    @Override
    public void invoinceSample() {
        manager.invoinceSample();
    }

    @Override
    public void invoinceDesc() {
        manager.invoinceDesc();
    }

    @Override
    public void invoincePro() {
        manager.invoincePro();
    }

    @Override
    public void addInvoinceInfo(AddInvoinceInfo body) {
        manager.addInvoinceInfo(body);
    }

    @Override
    public void getNoInvoiceRecord() {
        manager.getNoInvoiceRecord();
    }

    @Override
    public void saveInvoiceOrderRecord(SaveInvoiceOrderRecord saveInvoiceOrderRecord) {
        manager.saveInvoiceOrderRecord(saveInvoiceOrderRecord);
    }

    @Override
    public void payInvoiceOrderRecord(PayInvoiceOrderRecord payInvoiceOrderRecord) {
        manager.payInvoiceOrderRecord(payInvoiceOrderRecord);
    }

    /**
     * One AddInvoince body carries the combined save-info, save-record and pay request to the
     * manager, whereas the single steps above each take their own request type.
     */
    @Override
    public void saveInvoiceInfoAndOrderRecordAndPay(AddInvoince body) {
        manager.saveInvoiceInfoAndOrderRecordAndPay(body);
    }

    @Override
    public void getInvoiceList() {
        manager.getInvoiceList();
    }

    @Override
    public void getInvoiceDetail(String invoinceId) {
        manager.getInvoiceDetail(invoinceId);
    }

    /**
     * Takes the same invoinceId string as getInvoiceDetail and passes it on unchanged.
     */
    @Override
    public void getInvoiceBoundOrder(String invoinceId) {
        manager.getInvoiceBoundOrder(invoinceId);
    }

    @Override
    public void rePayInvoiceOrderRecord(RePayInvoice rePayInvoice) {
        manager.rePayInvoiceOrderRecord(rePayInvoice);
    }

    @Override
    public void getInvoiceCache() {
        manager.getInvoiceCache();
    }
}
