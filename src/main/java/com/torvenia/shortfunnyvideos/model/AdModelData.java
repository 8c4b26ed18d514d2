/*
 * Plain holder with the same fields as AdModel.AdData, but without Gson annotations: ad type,
 * title, icon type, view flag, star, icon and banner images, ID, enable flag, link, order, click,
 * description, download, and two Integer values. Every field has a matching getter and setter, so
 * an AdData can be copied field by field into this class.
 */
package com.torvenia.shortfunnyvideos.model;

public class AdModelData {

    /**
     * Field names start with a capital letter to match AdModel.AdData. Any reflection-based
     * mapping that relies on field names therefore uses these exact spellings.
     */
    private String AdTypeID;
    private String AdTitle;
    private String IconType;
    private String ViewFlag;
    private String AdStar;
    private String AdIcon;
    private String AdBigBanner;
    private String AdBanner;
    private String ID;
    private String Enable;
    private String AdLink;
    private String AdOrder;
    private String AdClick;
    private String AdDesc;
    /**
     * RIcon and Background are Integer wrappers, not int. They are null until set, so callers must
     * check before unboxing.
     */
    private Integer RIcon;
    private Integer Background;
    /**
     * Like every String field here, this starts as null. No setter rejects null or empty values.
     */
    private String AdDownload;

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
