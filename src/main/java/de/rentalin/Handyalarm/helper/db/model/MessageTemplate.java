package de.rentalin.Handyalarm.helper.db.model;

/**
 * A message template: a title and the message text that is sent.
 */
public class MessageTemplate {

    /**
     * Plain bean: the id stays 0 and the strings stay null until their setters run.
     */
    private long id;
    private String title;
    private String message;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
