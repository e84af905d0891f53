/*
 * Holds one saved history entry as strings: a talk's content, title, type, id and author id, the
 * owning user's uuid, and the time it was saved. Each field has a getter and a setter, and the
 * constructor requires all seven at once.
 */
package com.dalbetra.cxx_futuresbooks.request.bean.exma;

@SuppressWarnings("all")
public class HistoryBean {
    /**
     * These are the expected values for talk_type, but the class itself never checks that
     * talk_type matches either of them.
     */
    public static final String NEWS = "news";
    public static final String TALK = "talk";

    private String talk_context;
    private String talk_title;
    private String talk_type;

    private String talk_id;
    private String talk_user_id;
    private String user_uuid;
    /**
     * The save time is kept as plain text, so any parsing or ordering by time is left to callers.
     */
    private String save_time;

    /**
     * Arguments are stored as given. A null argument is kept, and the matching getter then returns
     * null.
     */
    public HistoryBean(String talk_context, String talk_title, String talk_type, String
			talk_id, String talk_user_id, String user_uuid, String save_time) {
        this.talk_context = talk_context;
        this.talk_title = talk_title;
        this.talk_type = talk_type;
        this.talk_id = talk_id;
        this.talk_user_id = talk_user_id;
        this.user_uuid = user_uuid;
        this.save_time = save_time;
    }

    public String getTalk_context() {
        return talk_context;
    }

    public void setTalk_context(String talk_context) {
        this.talk_context = talk_context;
    }

    public String getTalk_title() {
        return talk_title;
    }

    public void setTalk_title(String talk_title) {
        this.talk_title = talk_title;
    }

    public String getTalk_type() {
        return talk_type;
    }

    public void setTalk_type(String talk_type) {
        this.talk_type = talk_type;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    public String getTalk_user_id() {
        return talk_user_id;
    }

    public void setTalk_user_id(String talk_user_id) {
        this.talk_user_id = talk_user_id;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getSave_time() {
        return save_time;
    }

    public void setSave_time(String save_time) {
        this.save_time = save_time;
    }
}
