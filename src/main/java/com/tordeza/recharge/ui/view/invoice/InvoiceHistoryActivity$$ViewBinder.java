/*
 * Connects the fourteen @Bind fields of InvoiceHistoryActivity to views found from source, and
 * clears them again. Every lookup is required, so a layout missing any of these ids makes bind
 * throw. unbind sets each field back to null so the activity stops holding its views. The binder
 * writes the fields directly, which works because they are package-private and both classes are in
 * the same package.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class InvoiceHistoryActivity$$ViewBinder<T extends InvoiceHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view by id and then casts it to the field's declared type. The
        // quoted text names the field in the error ButterKnife raises when the id is absent or the
        // view is of another type.
        view = finder.findRequiredView(source, R.id.lvInvoice, "field 'lvInvoice'");
        target.lvInvoice = finder.castView(view, R.id.lvInvoice, "field 'lvInvoice'");
        view = finder.findRequiredView(source, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
        target.tvNavLeftImg = finder.castView(view, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
        view = finder.findRequiredView(source, R.id.tvNavLeftText, "field 'tvNavLeftText'");
        target.tvNavLeftText = finder.castView(view, R.id.tvNavLeftText, "field 'tvNavLeftText'");
        view = finder.findRequiredView(source, R.id.flBack, "field 'flBack'");
        target.flBack = finder.castView(view, R.id.flBack, "field 'flBack'");
        // Here the field name differs from the id (nav_left becomes navLeft). The id decides which
        // view is fetched; the string only labels errors.
        view = finder.findRequiredView(source, R.id.nav_left, "field 'navLeft'");
        target.navLeft = finder.castView(view, R.id.nav_left, "field 'navLeft'");
        view = finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
        target.navTitle = finder.castView(view, R.id.nav_title, "field 'navTitle'");
        view = finder.findRequiredView(source, R.id.nav_subhead, "field 'navSubhead'");
        target.navSubhead = finder.castView(view, R.id.nav_subhead, "field 'navSubhead'");
        view = finder.findRequiredView(source, R.id.nav_subheadImg, "field 'navSubheadImg'");
        target.navSubheadImg = finder.castView(view, R.id.nav_subheadImg, "field 'navSubheadImg'");
        view = finder.findRequiredView(source, R.id.nav_right_tv_img, "field 'navRightTvImg'");
        target.navRightTvImg = finder.castView(view, R.id.nav_right_tv_img, "field 'navRightTvImg'");
        view = finder.findRequiredView(source, R.id.nav_right_tv_text, "field 'navRightTvText'");
        target.navRightTvText = finder.castView(view, R.id.nav_right_tv_text, "field 'navRightTvText'");
        view = finder.findRequiredView(source, R.id.nav_right, "field 'navRight'");
        target.navRight = finder.castView(view, R.id.nav_right, "field 'navRight'");
        view = finder.findRequiredView(source, R.id.rlNav, "field 'rlNav'");
        target.rlNav = finder.castView(view, R.id.rlNav, "field 'rlNav'");
        view = finder.findRequiredView(source, R.id.tvNoDataMessage, "field 'tvNoDataMessage'");
        target.tvNoDataMessage = finder.castView(view, R.id.tvNoDataMessage, "field 'tvNoDataMessage'");
        view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
    }

    /**
     * Nulling matches bind one to one. A field added to bind but left out here would keep its view
     * alive after unbind.
     */
    @Override public void unbind(T target) {
        target.lvInvoice = null;
        target.tvNavLeftImg = null;
        target.tvNavLeftText = null;
        target.flBack = null;
        target.navLeft = null;
        target.navTitle = null;
        target.navSubhead = null;
        target.navSubheadImg = null;
        target.navRightTvImg = null;
        target.navRightTvText = null;
        target.navRight = null;
        target.rlNav = null;
        target.tvNoDataMessage = null;
        target.llNoData = null;
    }
}
