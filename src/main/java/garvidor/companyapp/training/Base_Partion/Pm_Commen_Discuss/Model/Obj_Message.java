/*
 * Gson model for one message that the comment adapter shows: the text, the creation time, the like
 * count and the user's vote, plus nested User and File objects. Gson fills the fields by
 * reflection from the keys in the SerializedName annotations, so the class offers only getters. A
 * missing key leaves a string or nested object null and an int 0.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Message {
    /**
     * Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation; every field
     * here carries it, so either kind of Gson reads the same fields.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("likes_count")
    @Expose
    private int likes_count;
    /**
     * 1 when the user has liked this message.
     */
    @SerializedName("vote_status")
    @Expose
    private int vote_status;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * A message whose JSON has no "file" key yields null here, not a File with type 0.
     */
    @SerializedName("file")
    @Expose
    private File file;

    public String getDescription() {
        return this.description;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public int getLikes_count() {
        return this.likes_count;
    }

    public int getVote_status() {
        return this.vote_status;
    }

    public User getUser() {
        return this.user;
    }

    public File getFile() {
        return this.file;
    }

    public static class User {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("family")
        @Expose
        private String family;
        @SerializedName("avatar")
        @Expose
        private String avatar;

        public String getName() {
            return this.name;
        }

        public String getFamily() {
            return this.family;
        }

        public String getAvatar() {
            return this.avatar;
        }
    }

    /**
     * The attached file: type 0 none, 1 video, 2 voice.
     */
    public static class File {
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("path")
        @Expose
        private String path;
        /**
         * time is kept as the server's string, such as "00:30", and is not parsed into a number.
         */
        @SerializedName("time")
        @Expose
        private String time;

        public int getType() {
            return this.type;
        }

        public String getPath() {
            return this.path;
        }

        public String getTime() {
            return this.time;
        }
    }
}
