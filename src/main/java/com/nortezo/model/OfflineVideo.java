package com.nortezo.model;

/**
 * A row of the OfflineVideo table. downloadStatus: 1 downloading, 2 downloaded.
 */
public class OfflineVideo {

    private int id;
    private String userId;
    private String videoId;
    private String videoTitle;
    private String imageNameUrl;
    private String filePath;
    private String createdDate;
    private int downloadStatus;

    public OfflineVideo() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getImageNameUrl() {
        return imageNameUrl;
    }

    public void setImageNameUrl(String imageNameUrl) {
        this.imageNameUrl = imageNameUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
