/*
 * Holds one media-store video as eight public string fields set once by the constructor. Duration,
 * size and date are kept as text, so any numeric use has to parse them.
 */
package app.media;

/**
 * One video as the media store lists it (VideoListLoader builds them).
 */
public class VideoItem {
    public String id;
    public String title;
    public String path;
    public String folderName;
    public String date;
    public String duration;
    public String resolution;
    public String size;

    public VideoItem(String id, String title, String path, String folderName, String date,
                     String duration, String resolution, String size) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.folderName = folderName;
        this.date = date;
        this.duration = duration;
        this.resolution = resolution;
        this.size = size;
    }
}
