/*
 * Gson response for the ad list request: a success flag, a count and a list of ads read from the
 * "adsdata" key. Each AdData entry carries the server's string fields (title, icon, banners, link,
 * order, click, description, download, enable and view flags) and three fields with no annotation
 * that the JSON can still fill by their exact names. Every field has a setter as well as a getter,
 * so code can change entries after parsing.
 */
package com.torvenia.shortfunnyvideos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdModel {

    /**
     * A primitive int, so a missing key gives 0 rather than null.
     */
    @SerializedName(value = "success")
    private int success;
    @SerializedName(value = "count")
    private int count;
    /**
     * The JSON key is "adsdata". With no such key this list stays null, and getData returns null.
     */
    @SerializedName(value = "adsdata")
    private List<AdData> data;

    public int getSuccess() {
        return success;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the list object held by this model. Changes made through it show up in this model.
     */
    public List<AdData> getData() {
        return data;
    }

    /**
     * Static, so Gson can build each entry without an enclosing AdModel instance.
     */
    public static class AdData
    {
        private Integer Background;
        private Integer RIcon;

        @SerializedName(value = "ID")
        private String ID;
        @SerializedName(value = "AdTypeID")
        private String AdTypeID;
        @SerializedName(value = "AdStar")
        private String AdStar;
        @SerializedName(value = "ViewFlag")
        private String ViewFlag;
        @SerializedName(value = "AdTitle")
        private String AdTitle;
        @SerializedName(value = "AdIcon")
        private String AdIcon;
        @SerializedName(value = "AdBigBanner")
        private String AdBigBanner;
        @SerializedName(value = "AdBanner")
        private String AdBanner;
        @SerializedName(value = "Enable")
        private String Enable;
        @SerializedName(value = "AdLink")
        private String AdLink;
        @SerializedName(value = "AdOrder")
        private String AdOrder;
        @SerializedName(value = "AdClick")
        private String AdClick;
        @SerializedName(value = "AdDesc")
        private String AdDesc;
        @SerializedName(value = "AdDownload")
        private String AdDownload;
        /**
         * No annotation either, so only a JSON key named exactly "IconType" fills it. Otherwise it
         * stays null until setIconType is called.
         */
        private String IconType;

        public String getAdBanner() {
            return AdBanner;
        }

        public String getAdBigBanner() {
            return AdBigBanner;
        }

        public String getAdClick() {
            return AdClick;
        }

        public String getAdDesc() {
            return AdDesc;
        }

        public String getAdDownload() {
            return AdDownload;
        }

        public String getAdIcon() {
            return AdIcon;
        }

        public String getAdLink() {
            return AdLink;
        }

        public String getAdOrder() {
            return AdOrder;
        }

        public String getAdStar() {
            return AdStar;
        }

        public String getAdTitle() {
            return AdTitle;
        }

        public String getAdTypeID() {
            return AdTypeID;
        }

        public Integer getBackground() {
            return Background;
        }

        public String getEnable() {
            return Enable;
        }

        public String getID() {
            return ID;
        }

        public String getIconType() {
            return IconType;
        }

        public Integer getRIcon() {
            return RIcon;
        }

        public String getViewFlag() {
            return ViewFlag;
        }

        public void setAdBanner(String adBanner) {
            AdBanner = adBanner;
        }

        public void setAdBigBanner(String adBigBanner) {
            AdBigBanner = adBigBanner;
        }

        public void setAdClick(String adClick) {
            AdClick = adClick;
        }

        public void setAdDesc(String adDesc) {
            AdDesc = adDesc;
        }

        public void setAdDownload(String adDownload) {
            AdDownload = adDownload;
        }

        public void setAdIcon(String adIcon) {
            AdIcon = adIcon;
        }

        public void setAdLink(String adLink) {
            AdLink = adLink;
        }

        public void setAdOrder(String adOrder) {
            AdOrder = adOrder;
        }

        public void setAdStar(String adStar) {
            AdStar = adStar;
        }

        public void setAdTitle(String adTitle) {
            AdTitle = adTitle;
        }

        public void setAdTypeID(String adTypeID) {
            AdTypeID = adTypeID;
        }

        public void setBackground(Integer background) {
            Background = background;
        }

        public void setEnable(String enable) {
            Enable = enable;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIconType(String iconType) {
            IconType = iconType;
        }

        public void setRIcon(Integer RIcon) {
            this.RIcon = RIcon;
        }

        public void setViewFlag(String viewFlag) {
            ViewFlag = viewFlag;
        }
    }
}
