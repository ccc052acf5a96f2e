/*
 * Account kinds, each with the fixed integer code that User stores in its type field.
 */
package com.zallero.user;

public enum AccountType {
    DEVICE(0), FACEBOOK(1);

    private final int value;

    AccountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
