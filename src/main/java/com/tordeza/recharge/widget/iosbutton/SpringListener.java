/*
 * Callbacks that report a rebound Spring's updates, its activation, its coming to rest and changes
 * to its end state.
 */
package com.tordeza.recharge.widget.iosbutton;

import com.facebook.rebound.Spring;

/**
 * SpringListener 接口。用来查看当前spring的状态。
 */
public interface SpringListener {
  void onSpringUpdate(Spring spring);

  void onSpringAtRest(Spring spring);

  void onSpringActivate(Spring spring);

  void onSpringEndStateChange(Spring spring);
}
