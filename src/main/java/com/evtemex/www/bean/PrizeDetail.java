/*
 * Holds the full details of one prize: ID, name, description, image and the points it costs. It
 * has the same fields as PrizeInfo plus the summary.
 */
package com.evtemex.www.bean;

//奖品详情Bean
public class PrizeDetail {
    private int ID;
    private String name;
    private String summary;// 描述
    private String img;// 图片
    /**
     * Stored as given with no range check, so zero or negative costs are kept as they are.
     */
    private int scoreNum;// 所需积分数量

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

    public String getSummary() {
        return summary;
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

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
