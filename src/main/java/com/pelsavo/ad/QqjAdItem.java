/*
 * Describes one code slot of an ad position, either main or backup, plus the slot the server wants
 * used next.
 */
package com.pelsavo.ad;

/**
 * 广告位上的一个代码位：平台、代码位id，及服务端下发的下一个代码位
 */
public class QqjAdItem {
    public String position;
    public String platform;
    public String codeId;
    public boolean isBackup;
    public String mockClick = "0";
    /**
     * 平台的请求id或广告标题
     */
    public String flag = "";
    public String advertiserId = "";
    public String planId = "";
    public String contentId = "";
    public String nextPlatform;
    public String nextCodeId;
    public int nextMockClickStatus;

    public QqjAdItem(String position, String platform, String codeId, boolean isBackup) {
        this.position = position;
        this.platform = platform;
        this.codeId = codeId;
        this.isBackup = isBackup;
    }

    /**
     * 换用服务端下发的下一个代码位
     */
    public void applyNext() {
        // Only a non-empty nextCodeId triggers the switch. It copies nextPlatform and
        // nextMockClickStatus along with the id, then clears nextCodeId so the same switch is not
        // applied twice. With nothing pending, the item keeps its current slot.
        if (nextCodeId != null && !nextCodeId.isEmpty()) {
            platform = nextPlatform;
            codeId = nextCodeId;
            mockClick = String.valueOf(nextMockClickStatus);
            nextCodeId = null;
        }
    }
}
