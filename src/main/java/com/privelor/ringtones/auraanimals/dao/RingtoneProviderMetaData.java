package com.privelor.ringtones.auraanimals.dao;

import android.net.Uri;

public class RingtoneProviderMetaData {

    public static final class RingtoneTableMetaData {

        public static final Uri CONTENT_URI =
                Uri.parse("content://com.privelor.ringtones.auraanimals.provider.ringtone/ringtones");

        /**
         * The columns of the ringtones table, in the order of RINGTONES_TABLE_CREATE.
         */
        public static final String[] PROJECTION = {
                "_id", "raw_id", "image_id", "is_saved", "name", "is_favorite", "is_playing", "is_new"
        };
    }
}
