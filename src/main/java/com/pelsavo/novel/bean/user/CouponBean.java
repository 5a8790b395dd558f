/*
 * Reports coupon state in three parts: an int flag for a new coupon, the new coupon's name, tip
 * and title, and the user's own coupon with its expiry. Either nested object is null when it is
 * absent.
 */
package com.pelsavo.novel.bean.user;

public class CouponBean {

    /**
     * An int rather than a boolean, so callers compare it against a number.
     */
    public int hasNewCoupon;
    public NewCoupon newCoupon;
    public MyCoupon myCoupon;

    public int getHasNewCoupon() {
        return hasNewCoupon;
    }

    public MyCoupon getMyCoupon() {
        return myCoupon;
    }

    public NewCoupon getNewCoupon() {
        return newCoupon;
    }

    public static class NewCoupon {
        public String name;
        public String tip;
        public String title;

        public String getName() {
            return name;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class MyCoupon {
        public String expire;//yyyy-MM-dd HH:mm:ss

        public String getExpire() {
            return expire;
        }
    }
}
