/*
 * Holds one record of a prize that has been redeemed: the record ID, the prize ID, the points
 * spent, the prize's name and image, the time of use and a verification code. The name and image
 * are stored on the record itself, and nothing here links it to PrizeInfo or PrizeDetail. All
 * members are plain field accessors.
 */
package com.evtemex.www.bean;

//奖品记录
public class PrizeRecord {
    private int ID;
    private int prizeID;
    /**
     * Points spent are kept on the record, separately from any current scoreNum of the prize
     * itself.
     */
    private int scoreNum;
    private String prizeName;
    private String prizeImg;
    /**
     * Use time is a String that is not parsed here; it stays null until set.
     */
    private String useTime;// 使用时间
    /**
     * Kept as a String, so leading zeros or letters in a code survive unchanged.
     */
    private String code;// 验证码

    public String getCode() {
        return code;
    }

    public int getID() {
        return ID;
    }

    public int getPrizeID() {
        return prizeID;
    }

    public String getPrizeImg() {
        return prizeImg;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPrizeID(int prizeID) {
        this.prizeID = prizeID;
    }

    public void setPrizeImg(String prizeImg) {
        this.prizeImg = prizeImg;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
