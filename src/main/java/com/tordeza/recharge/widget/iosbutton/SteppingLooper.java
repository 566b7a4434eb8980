/*
 * Drives a rebound spring system on simulated time: start resets the clock to zero, and each step
 * adds a fixed timestep and runs one loop.
 */
package com.tordeza.recharge.widget.iosbutton;

import com.facebook.rebound.SpringLooper;

/**
 * SpringLooper的实现类。给予了集成积分器一个恒定的时间差值，这个类加了一个当前时间值到lastTime中
 * 来模拟一个真实的loop
 */
public class SteppingLooper extends SpringLooper {

  private boolean mStarted;
  private long mLastTime;

  @Override
  public void start() {
    mStarted = true;
    mLastTime = 0;
  }

  /**
   * Returns false when stopped or unattached, otherwise whether the system is idle; after start,
   * steps of 16 pass 16, 32 and 48 to loop.
   */
  public boolean step(long timestep) {
    if (mSpringSystem == null || !mStarted) {
      return false;
    }

    // 将lastTime增加timeStep的值，时间以毫秒存储，这里没有对时间进行scale
    long time = mLastTime + timestep;
    mSpringSystem.loop(time);
    mLastTime = time;
    return mSpringSystem.getIsIdle();
  }

  @Override
  public void stop() {
    mStarted = false;
  }
}
