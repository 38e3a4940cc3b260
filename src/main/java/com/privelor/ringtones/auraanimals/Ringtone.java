/*
 * Immutable value object for one ringtone: three int identifiers, a display title and a flag
 * marking it as new, each set once in a constructor and read through getters.
 */
package com.privelor.ringtones.auraanimals;

public class Ringtone {

    private final int id;
    private final int ringtoneId;
    private final int imageId;
    private final String title;
    private final boolean isNew;

    /**
     * Delegates to the full constructor with isNew false, so callers that omit the flag get a
     * ringtone that reads as not new.
     */
    public Ringtone(int id, int ringtoneId, int imageId, String title) {
        this(id, ringtoneId, imageId, title, false);
    }

    public Ringtone(int id, int ringtoneId, int imageId, String title, boolean isNew) {
        this.id = id;
        this.ringtoneId = ringtoneId;
        this.imageId = imageId;
        this.title = title;
        this.isNew = isNew;
    }

    public int getId() {
        return id;
    }

    public int getRingtoneId() {
        return ringtoneId;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNew() {
        return isNew;
    }
}
