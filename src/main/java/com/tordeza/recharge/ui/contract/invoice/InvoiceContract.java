/*
 * Declares the invoice requests a presenter must implement, from listing and reading invoices
 * through saving, paying and repaying invoice order records. All return void; some take no
 * arguments, others a String id or one request object.
 */
package com.tordeza.recharge.ui.contract.invoice;

import com.tordeza.recharge.model.AddInvoince;
import com.tordeza.recharge.model.request.AddInvoinceInfo;
import com.tordeza.recharge.model.request.PayInvoiceOrderRecord;
import com.tordeza.recharge.model.request.RePayInvoice;
import com.tordeza.recharge.model.request.SaveInvoiceOrderRecord;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface InvoiceContract {
    abstract class Presenter extends BasePresenter<BaseView> {

        public abstract void getInvoiceList();

        public abstract void getInvoiceCache();

        /**
         * getInvoiceDetail and getInvoiceBoundOrder both take one String id, with no type to tell
         * the two kinds of id apart.
         */
        public abstract void getInvoiceDetail(String id);

        public abstract void getInvoiceBoundOrder(String id);

        public abstract void getNoInvoiceRecord();

        public abstract void addInvoinceInfo(AddInvoinceInfo addInvoinceInfo);

        public abstract void invoinceSample();

        public abstract void invoinceDesc();

        public abstract void invoincePro();

        public abstract void saveInvoiceOrderRecord(SaveInvoiceOrderRecord request);

        public abstract void payInvoiceOrderRecord(PayInvoiceOrderRecord request);

        public abstract void rePayInvoiceOrderRecord(RePayInvoice request);

        /**
         * Unlike the other request types here, AddInvoince comes from the model package, not
         * model.request.
         */
        public abstract void saveInvoiceInfoAndOrderRecordAndPay(AddInvoince request);
    }
}
