/*
 * Stand-in for the analytics service's account: keeps the account id that events are grouped
 * under.
 */
package com.tendcloud.tenddata;

public class TDGAAccount {
    private static TDGAAccount sAccount;
    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        sAccount = new TDGAAccount(accountId);
        return sAccount;
    }

    /** The account set last, or null before any. */
    public static TDGAAccount getAccount() {
        return sAccount;
    }

    public String getAccountId() {
        return accountId;
    }
}
