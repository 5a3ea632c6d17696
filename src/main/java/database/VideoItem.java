package database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One played or locked video: its file, the saved position (duration, in ms) and how much of it
 * was watched (percentage), its ids (the saved row's, the media store's), and how a list shows it
 * (type: -1 an ad row, 1 a list row, 4 a grid cell). Screens send lists of them in intents, and
 * the preferences keep them as JSON.
 */
public class VideoItem implements Parcelable {
    public int id;
    public String path;
    public String url;
    public String name;
    public long duration;
    public String durationText;
    public int percentage;
    public int watched;
    public long lastPosition;
    public String mediaId;
    public long videoId;
    public int type;

    public VideoItem() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. A field added to one
     * side only shifts every later value.
     */
    protected VideoItem(Parcel in) {
        id = in.readInt();
        path = in.readString();
        url = in.readString();
        name = in.readString();
        duration = in.readLong();
        durationText = in.readString();
        percentage = in.readInt();
        watched = in.readInt();
        lastPosition = in.readLong();
        mediaId = in.readString();
        videoId = in.readLong();
        type = in.readInt();
    }

    /**
     * The field order here is the wire format the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeLong(duration);
        dest.writeString(durationText);
        dest.writeInt(percentage);
        dest.writeInt(watched);
        dest.writeLong(lastPosition);
        dest.writeString(mediaId);
        dest.writeLong(videoId);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };
}
