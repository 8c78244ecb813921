/*
 * Holds a prize as listed: its ID, name, points cost and image, which are the fields of
 * PrizeDetail without the summary. All members are plain getters and setters.
 */
package com.evtemex.www.bean;

//奖品Bean
public class PrizeInfo {
    private int ID;
    private String name;
    private int scoreNum;// 所需积分数量
    private String img;// 奖品图片

    /**
     * The only constructor takes no arguments, so every field starts as 0 or null until a setter
     * runs.
     */
    public PrizeInfo() {
    }

    public int getID() {
        return ID;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }
}
