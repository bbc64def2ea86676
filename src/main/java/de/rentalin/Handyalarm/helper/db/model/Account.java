/*
 * Holds the account data a login yields: the account and user ids, the admin and push flags, the
 * ringtone and the groups the account can send to. Every field is final and is only read through
 * getters. The groups list is kept as passed in, so changes made to it through getGroups show in
 * the account.
 */
package de.rentalin.Handyalarm.helper.db.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The account of a logged in user, as the API server answers the login.
 */
public class Account implements Serializable {

    private final int accountId;
    private final int userId;
    private final boolean admin;
    private final String ringtone;
    private final boolean push;
    private final ArrayList<Group> groups;

    public Account(int accountId, int userId, boolean admin, String ringtone, boolean push, ArrayList<Group> groups) {
        this.accountId = accountId;
        this.userId = userId;
        this.admin = admin;
        this.ringtone = ringtone;
        this.push = push;
        this.groups = groups;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isAdmin() {
        return admin;
    }

    public String getRingtone() {
        return ringtone;
    }

    public boolean isPush() {
        return push;
    }

    public ArrayList<Group> getGroups() {
        return groups;
    }
}
