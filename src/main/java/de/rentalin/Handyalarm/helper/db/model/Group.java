package de.rentalin.Handyalarm.helper.db.model;

import java.io.Serializable;

/**
 * A group of an account that messages are sent to. The id is the form the API server takes as a
 * recipient, for example "18.10".
 */
public class Group implements Serializable {

    /**
     * A string, not a number, because it has the dotted form such as "18.10".
     */
    private final String id;
    private final String groupName;

    /**
     * Built from the "id" and "name" fields of each group in the login answer.
     */
    public Group(String id, String groupName) {
        this.id = id;
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }
}
