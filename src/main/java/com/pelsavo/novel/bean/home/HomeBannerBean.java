/*
 * Describes one home banner: id, image, an int type, a link string and a display type. Only
 * showtype has a setter; the rest are read through getters or the public fields.
 */
package com.pelsavo.novel.bean.home;

public class HomeBannerBean {

    public String id;
    public String image;
    public int type;
    public String mip_link;
    public int showtype;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getMip_link() {
        return mip_link;
    }

    public int getShowtype() {
        return showtype;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }
}
