/*
 * Connects HomeActivity's view fields to the views in its inflated layout, and sends clicks on a
 * chosen set of those views to one handler. bind looks up each view by resource id through the
 * ButterKnife Finder. It casts the view to the declared type of the matching field, stores it on
 * the target, and for clickable views attaches a debouncing listener that passes the clicked view
 * to target.onViewClicked. unbind later sets every field that bind filled back to null. bind must
 * run once the layout holding all these ids is in place, and unbind must come after bind.
 */
package com.tordeza.recharge.ui.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

/**
 * Implements ButterKnife's per-class binder contract. T may be HomeActivity or any subclass, so
 * subclasses get the same bindings. Every field written here must be reachable from this package,
 * so it cannot be private.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id throws with the quoted description naming
   * the field, and the method if any, that needed it. Binding stops at the first missing view and
   * leaves every later field unset. target is final because the anonymous listeners below capture
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds the most recently found view. Each listener is attached to it before
    // the next lookup overwrites it, so moving a setOnClickListener below the following
    // findRequiredView would attach it to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.ivUser, "field 'ivUser'");
    // castView infers its result type from the field being assigned, so changing a field's
    // declared type changes the cast. A layout view of an incompatible class makes it throw with
    // the given description.
    target.ivUser = finder.castView(view, R.id.ivUser, "field 'ivUser'");
    // For views that also carry a click handler, the description names both the field and
    // onViewClicked, so a failure message points to both bindings.
    view = finder.findRequiredView(source, R.id.llUser, "field 'llUser' and method 'onViewClicked'");
    target.llUser = finder.castView(view, R.id.llUser, "field 'llUser'");
    // DebouncingOnClickListener drops a further click that arrives before its reset runs on the
    // main thread, so a quick double tap calls the handler once. doClick receives the view that
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view forwards to this same onViewClicked, so the activity must tell them
        // apart from the passed view. A new clickable view needs both a listener here and handling
        // in that method.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, such as this one, are field-only, and taps on them do not
    // reach onViewClicked through this binder.
    view = finder.findRequiredView(source, R.id.tvCityName, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tvCityName, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.rlChangeCity, "field 'rlChangeCity' and method 'onViewClicked'");
    target.rlChangeCity = finder.castView(view, R.id.rlChangeCity, "field 'rlChangeCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    // llScan, llFiltrate, llMap and llList follow the same pattern: find the view, cast it into
    // the field, then attach a listener to that same found view.
    view = finder.findRequiredView(source, R.id.llScan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = finder.castView(view, R.id.llScan, "field 'llScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFiltrate, "field 'llFiltrate' and method 'onViewClicked'");
    target.llFiltrate = finder.castView(view, R.id.llFiltrate, "field 'llFiltrate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMap, "field 'llMap' and method 'onViewClicked'");
    target.llMap = finder.castView(view, R.id.llMap, "field 'llMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llList, "field 'llList' and method 'onViewClicked'");
    target.llList = finder.castView(view, R.id.llList, "field 'llList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFunction, "field 'llFunction'");
    target.llFunction = finder.castView(view, R.id.llFunction, "field 'llFunction'");
    // tvMap and tvList are separate from llMap and llList above: those containers get click
    // listeners, while these text views are stored only as fields.
    view = finder.findRequiredView(source, R.id.tvMap, "field 'tvMap'");
    target.tvMap = finder.castView(view, R.id.tvMap, "field 'tvMap'");
    view = finder.findRequiredView(source, R.id.tvList, "field 'tvList'");
    target.tvList = finder.castView(view, R.id.tvList, "field 'tvList'");
    view = finder.findRequiredView(source, R.id.llInformation, "field 'llInformation' and method 'onViewClicked'");
    target.llInformation = finder.castView(view, R.id.llInformation, "field 'llInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cv1, cv2 and cv3 each get their own listener, yet all three end in onViewClicked, where only
    // the passed view distinguishes them.
    view = finder.findRequiredView(source, R.id.cv1, "field 'cv1' and method 'onViewClicked'");
    target.cv1 = finder.castView(view, R.id.cv1, "field 'cv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv2, "field 'cv2' and method 'onViewClicked'");
    target.cv2 = finder.castView(view, R.id.cv2, "field 'cv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv3, "field 'cv3' and method 'onViewClicked'");
    target.cv3 = finder.castView(view, R.id.cv3, "field 'cv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The similarly numbered tv1 to tv3 are bound only as fields, with no click handling here.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.cvHandover, "field 'cvHandover'");
    target.cvHandover = finder.castView(view, R.id.cvHandover, "field 'cvHandover'");
    view = finder.findRequiredView(source, R.id.cvAddress, "field 'cvAddress'");
    target.cvAddress = finder.castView(view, R.id.cvAddress, "field 'cvAddress'");
    // The resource id and the field name can differ: R.id.nav_view_left is stored in navViewLeft.
    // The description string carries the field name, not the id, so errors name the Java field.
    view = finder.findRequiredView(source, R.id.nav_view_left, "field 'navViewLeft'");
    target.navViewLeft = finder.castView(view, R.id.nav_view_left, "field 'navViewLeft'");
    view = finder.findRequiredView(source, R.id.nav_view_right, "field 'navViewRight'");
    target.navViewRight = finder.castView(view, R.id.nav_view_right, "field 'navViewRight'");
    // Short ids such as ll and ll1 are used as they stand; the activity only sees the field each
    // id is stored into.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.ivStart, "field 'ivStart'");
    target.ivStart = finder.castView(view, R.id.ivStart, "field 'ivStart'");
    // The binder only stores the found view in map and makes no other calls on it.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.llStart, "field 'llStart' and method 'onViewClicked'");
    target.llStart = finder.castView(view, R.id.llStart, "field 'llStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCurAddress is both bound and clickable, whereas tvCurAddress1 further down is field-only.
    view = finder.findRequiredView(source, R.id.tvCurAddress, "field 'tvCurAddress' and method 'onViewClicked'");
    target.tvCurAddress = finder.castView(view, R.id.tvCurAddress, "field 'tvCurAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.llCallCar, "field 'llCallCar'");
    target.llCallCar = finder.castView(view, R.id.llCallCar, "field 'llCallCar'");
    view = finder.findRequiredView(source, R.id.llWay, "field 'llWay'");
    target.llWay = finder.castView(view, R.id.llWay, "field 'llWay'");
    view = finder.findRequiredView(source, R.id.llType, "field 'llType'");
    target.llType = finder.castView(view, R.id.llType, "field 'llType'");
    view = finder.findRequiredView(source, R.id.llCallCar1, "field 'llCallCar1'");
    target.llCallCar1 = finder.castView(view, R.id.llCallCar1, "field 'llCallCar1'");
    view = finder.findRequiredView(source, R.id.llException, "field 'llException'");
    target.llException = finder.castView(view, R.id.llException, "field 'llException'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.tvCallCar, "field 'tvCallCar' and method 'onViewClicked'");
    target.tvCallCar = finder.castView(view, R.id.tvCallCar, "field 'tvCallCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCallCar2, "field 'llCallCar2'");
    target.llCallCar2 = finder.castView(view, R.id.llCallCar2, "field 'llCallCar2'");
    // tvCocurrent1, tvExchange1, tvFastCharge1 and tvTrickleCharge1 are consecutive clickable
    // views that all share the one handler.
    view = finder.findRequiredView(source, R.id.tvCocurrent1, "field 'tvCocurrent1' and method 'onViewClicked'");
    target.tvCocurrent1 = finder.castView(view, R.id.tvCocurrent1, "field 'tvCocurrent1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvExchange1, "field 'tvExchange1' and method 'onViewClicked'");
    target.tvExchange1 = finder.castView(view, R.id.tvExchange1, "field 'tvExchange1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFastCharge1, "field 'tvFastCharge1' and method 'onViewClicked'");
    target.tvFastCharge1 = finder.castView(view, R.id.tvFastCharge1, "field 'tvFastCharge1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTrickleCharge1, "field 'tvTrickleCharge1' and method 'onViewClicked'");
    target.tvTrickleCharge1 = finder.castView(view, R.id.tvTrickleCharge1, "field 'tvTrickleCharge1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCurAddress1, "field 'tvCurAddress1'");
    target.tvCurAddress1 = finder.castView(view, R.id.tvCurAddress1, "field 'tvCurAddress1'");
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tvCarCode, "field 'tvCarCode'");
    target.tvCarCode = finder.castView(view, R.id.tvCarCode, "field 'tvCarCode'");
    view = finder.findRequiredView(source, R.id.tvCallCarCost, "field 'tvCallCarCost'");
    target.tvCallCarCost = finder.castView(view, R.id.tvCallCarCost, "field 'tvCallCarCost'");
    // The same spelling appears in the id and the field. Renaming either one requires the layout
    // or the activity to follow, because the lookup goes by R.id and the assignment by field name.
    view = finder.findRequiredView(source, R.id.tvCancleCallCar, "field 'tvCancleCallCar' and method 'onViewClicked'");
    target.tvCancleCallCar = finder.castView(view, R.id.tvCancleCallCar, "field 'tvCancleCallCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAppointmentTime, "field 'tvAppointmentTime'");
    target.tvAppointmentTime = finder.castView(view, R.id.tvAppointmentTime, "field 'tvAppointmentTime'");
    view = finder.findRequiredView(source, R.id.llAppointment, "field 'llAppointment' and method 'onViewClicked'");
    target.llAppointment = finder.castView(view, R.id.llAppointment, "field 'llAppointment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAbnormalOrderCode, "field 'tvAbnormalOrderCode'");
    target.tvAbnormalOrderCode = finder.castView(view, R.id.tvAbnormalOrderCode, "field 'tvAbnormalOrderCode'");
    view = finder.findRequiredView(source, R.id.tvAbnormalMoney, "field 'tvAbnormalMoney'");
    target.tvAbnormalMoney = finder.castView(view, R.id.tvAbnormalMoney, "field 'tvAbnormalMoney'");
    view = finder.findRequiredView(source, R.id.ivLocation, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = finder.castView(view, R.id.ivLocation, "field 'ivLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMultiCharge, "field 'tvMultiCharge' and method 'onViewClicked'");
    target.tvMultiCharge = finder.castView(view, R.id.tvMultiCharge, "field 'tvMultiCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order only decides which missing id is reported first; it has no effect on the views
    // themselves.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.tvMyLocation, "field 'tvMyLocation'");
    target.tvMyLocation = finder.castView(view, R.id.tvMyLocation, "field 'tvMyLocation'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.llRecharge, "field 'llRecharge'");
    target.llRecharge = finder.castView(view, R.id.llRecharge, "field 'llRecharge'");
    // cvPower is the last clickable view bound here; llPower after it is field-only.
    view = finder.findRequiredView(source, R.id.cvPower, "field 'cvPower' and method 'onViewClicked'");
    target.cvPower = finder.castView(view, R.id.cvPower, "field 'cvPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPower, "field 'llPower'");
    target.llPower = finder.castView(view, R.id.llPower, "field 'llPower'");
    view = finder.findRequiredView(source, R.id.ivCoordinate, "field 'ivCoordinate'");
    target.ivCoordinate = finder.castView(view, R.id.ivCoordinate, "field 'ivCoordinate'");
    view = finder.findRequiredView(source, R.id.tvIsGoing, "field 'tvIsGoing'");
    target.tvIsGoing = finder.castView(view, R.id.tvIsGoing, "field 'tvIsGoing'");
    view = finder.findRequiredView(source, R.id.ivlk, "field 'ivlk'");
    target.ivlk = finder.castView(view, R.id.ivlk, "field 'ivlk'");
    view = finder.findRequiredView(source, R.id.tvAffirmTitle, "field 'tvAffirmTitle'");
    target.tvAffirmTitle = finder.castView(view, R.id.tvAffirmTitle, "field 'tvAffirmTitle'");
    view = finder.findRequiredView(source, R.id.tvAppointmentAffirmTime, "field 'tvAppointmentAffirmTime'");
    target.tvAppointmentAffirmTime = finder.castView(view, R.id.tvAppointmentAffirmTime, "field 'tvAppointmentAffirmTime'");
    view = finder.findRequiredView(source, R.id.llAppointmentTime, "field 'llAppointmentTime'");
    target.llAppointmentTime = finder.castView(view, R.id.llAppointmentTime, "field 'llAppointmentTime'");
    // lly_data_list maps to llyDataList, another case where the id uses underscores and the field
    // uses camel case.
    view = finder.findRequiredView(source, R.id.lvRecharge, "field 'lvRecharge'");
    target.lvRecharge = finder.castView(view, R.id.lvRecharge, "field 'lvRecharge'");
    view = finder.findRequiredView(source, R.id.lly_data_list, "field 'llyDataList'");
    target.llyDataList = finder.castView(view, R.id.lly_data_list, "field 'llyDataList'");
    // R.id.radioGrop is stored into radioGroup. The id must match the layout exactly as written,
    // while the description names the field.
    view = finder.findRequiredView(source, R.id.radioGrop, "field 'radioGroup'");
    // Once bind returns without throwing, every field cleared in unbind holds a view of its
    // declared type.
    target.radioGroup = finder.castView(view, R.id.radioGrop, "field 'radioGroup'");
  }

  /**
   * Clears each reference bind set, in the same order, so the activity no longer holds the views.
   * The click listeners stay attached to their views and still refer to target.
   */
  @Override public void unbind(T target) {
    // Each line here mirrors one assignment in bind. A field added to bind but not here keeps its
    // view after unbind.
    target.ivUser = null;
    target.llUser = null;
    target.tvCityName = null;
    target.rlChangeCity = null;
    target.rlTitle = null;
    target.llScan = null;
    target.llFiltrate = null;
    target.llMap = null;
    target.llList = null;
    target.llFunction = null;
    target.tvMap = null;
    target.tvList = null;
    target.llInformation = null;
    target.cv1 = null;
    target.cv2 = null;
    target.cv3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.cvHandover = null;
    target.cvAddress = null;
    target.navViewLeft = null;
    target.navViewRight = null;
    target.ll = null;
    target.ivStart = null;
    target.map = null;
    target.llStart = null;
    target.tvCurAddress = null;
    target.tvAddress = null;
    target.llCallCar = null;
    target.llWay = null;
    target.llType = null;
    target.llCallCar1 = null;
    target.llException = null;
    target.ll1 = null;
    target.tvCallCar = null;
    target.llCallCar2 = null;
    target.tvCocurrent1 = null;
    target.tvExchange1 = null;
    target.tvFastCharge1 = null;
    target.tvTrickleCharge1 = null;
    target.tvCurAddress1 = null;
    target.tvDistance = null;
    target.tvCarCode = null;
    target.tvCallCarCost = null;
    target.tvCancleCallCar = null;
    target.tvAppointmentTime = null;
    target.llAppointment = null;
    target.tvAbnormalOrderCode = null;
    target.tvAbnormalMoney = null;
    target.ivLocation = null;
    target.tvMultiCharge = null;
    target.drawerLayout = null;
    target.tvMyLocation = null;
    target.iv1 = null;
    target.llRecharge = null;
    target.cvPower = null;
    target.llPower = null;
    target.ivCoordinate = null;
    target.tvIsGoing = null;
    target.ivlk = null;
    target.tvAffirmTitle = null;
    target.tvAppointmentAffirmTime = null;
    target.llAppointmentTime = null;
    target.lvRecharge = null;
    target.llyDataList = null;
    // Once this runs, code that still reads any of these fields sees null, including an
    // onViewClicked call that arrives after unbinding.
    target.radioGroup = null;
  }
}
