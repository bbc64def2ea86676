package de.rentalin.Handyalarm.helper.db.model;

/**
 * A sent message in the statistics: the group names, the message and the date it was sent.
 */
public class StatisticItem {

    private long id;
    /**
     * The group names joined with commas, for example "Zug 1,Zug 2", not the group ids.
     */
    private String group;
    private String message;
    /**
     * Kept as text, so any ordering by date goes by that string.
     */
    private String date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The date time string in the format yyyy-MM-dd HH:mm:ss
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
