/*
 * FragmentActivity subclass with no behaviour of its own.
 */
package com.tordeza.recharge.ui.view;

import android.support.v4.app.FragmentActivity;

public class TabActivity extends FragmentActivity {
}
