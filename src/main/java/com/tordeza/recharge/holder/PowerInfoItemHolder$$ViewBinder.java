/*
 * Connects a PowerInfoItemHolder to its item view. bind looks up the title and divide_view
 * children by id and stores them in the holder's fields, and unbind sets those fields back to
 * null.
 */
package com.tordeza.recharge.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class PowerInfoItemHolder$$ViewBinder<T extends PowerInfoItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws, naming the field, when the view has no child with this id, so
        // every layout bound here needs both ids.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.divide_view, "field 'divide'");
        target.divide = view;
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.divide = null;
    }
}
