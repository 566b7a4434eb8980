/*
 * Holds a custom permission name as a string constant that code can reference.
 */
package com.tordeza.recharge;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.tordeza.recharge.permission.JPUSH_MESSAGE";
    }
}
