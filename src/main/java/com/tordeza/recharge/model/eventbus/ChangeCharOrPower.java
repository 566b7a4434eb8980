/*
 * Carries a single int, powerType, which reads 0 until set, a value outside the 1 to 4 codes
 * listed.
 */
package com.tordeza.recharge.model.eventbus;

public class ChangeCharOrPower {

//    详单类型 1：充电费  2：呼叫费  3：预约费  4：服务费
    private int powerType;

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }
}
