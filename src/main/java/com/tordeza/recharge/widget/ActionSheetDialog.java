/*
 * Builds a menu dialog pinned to the bottom of the screen, with an optional title, a column of
 * tappable text rows and a cancel button. builder() has to run first, because it inflates the
 * layout and creates the Dialog that setTitle, setItems, the cancel setters and show all use.
 * Tapping a row reports its index to the listener and then closes the dialog.
 */
package com.tordeza.recharge.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.recharge.R;

/**
 * 底部弹出的选项菜单：标题、选项列表和取消
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        /**
         * which is the 0-based index of the item in the array given to setItems.
         */
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private TextView title;
    private LinearLayout items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // Inflated with no parent; the window size set below decides how wide the sheet is.
        View view = LayoutInflater.from(context).inflate(R.layout.action_sheet_dialog, null);
        title = (TextView) view.findViewById(R.id.action_sheet_title);
        items = (LinearLayout) view.findViewById(R.id.action_sheet_items);
        view.findViewById(R.id.action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned further down in builder, before any click can reach this
                // listener.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        // Must come before setContentView, which Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width with wrapped height; with bottom gravity this places the sheet along the
        // bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.take_photo_anim);
        return this;
    }

    public ActionSheetDialog setTitle(String text) {
        title.setText(text);
        // Made visible here whatever visibility the layout gives the title.
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog setItems(String[] names, final OnSheetItemClickListener listener) {
        // 48 dp converted to pixels; at density 2.0 each row is 96 px tall.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < names.length; i++) {
            // A final copy of i for the click listener, so which is the item's index in names.
            final int which = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setTextColor(context.getResources().getColor(R.color.blue));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(which);
                    }
                    // Dismisses even when no listener was given.
                    dialog.dismiss();
                }
            });
            // Rows are appended, so calling setItems again adds more rows whose indices start
            // again at 0.
            items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return this;
    }

    public void show() {
        dialog.show();
    }
}
