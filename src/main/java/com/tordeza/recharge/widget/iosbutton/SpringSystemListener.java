/*
 * Callbacks for a rebound spring system, run before and after each integration pass.
 */
package com.tordeza.recharge.widget.iosbutton;

import com.facebook.rebound.BaseSpringSystem;

/**
 * SpringSystem的观查者接口。
 */
public interface SpringSystemListener {
  void onBeforeIntegrate(BaseSpringSystem springSystem);

  void onAfterIntegrate(BaseSpringSystem springSystem);
}
