/*
 * Holds a user's sign-in status: today's and yesterday's flags, remedy state, monthly progress,
 * score level and the day's draw results. Flags are ints rather than booleans, so callers compare
 * them against numeric values. Every accessor only stores or returns its field; nothing is derived
 * or validated.
 */
package com.evtemex.www.bean;

/**
 * 签到信息
 */
public class SignInfo {
    // 是否补签
    private int isRemedy;
    // 最后一次签到日期
    private String lastSignDate;
    // 当前积分等级
    private int scoreLevel;
    // 当前积分等级描述
    private String scoreLevelName;
    // 签到日期数量
    private int signDateNum;
    // 本月签到进度
    private float signPercent;
    // 今日获取奖品数量
    private int todayDrawNum;
    // 今日抽签类型
    private int todayDrawSource;
    // 今日是否签到
    private int todaySigin;
    // 积分数量
    private int totalScoreNum;
    // 是否有补签机会
    private int yesterdaySigin;

    /**
     * Returns the raw int flag; this class defines no constants for its possible values.
     */
    public int getIsRemedy() {
        return isRemedy;
    }

    public String getLastSignDate() {
        return lastSignDate;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public String getScoreLevelName() {
        return scoreLevelName;
    }

    public int getSignDateNum() {
        return signDateNum;
    }

    /**
     * Returns the stored float unchanged; no range is enforced, so any value set is read back as
     * is.
     */
    public float getSignPercent() {
        return signPercent;
    }

    public int getTodayDrawNum() {
        return todayDrawNum;
    }

    /**
     * The draw source is a bare int code; its meaning is not defined in this class.
     */
    public int getTodayDrawSource() {
        return todayDrawSource;
    }

    /**
     * An int flag rather than a boolean, so callers must agree on which value means signed in
     * today.
     */
    public int getTodaySigin() {
        return todaySigin;
    }

    public int getTotalScoreNum() {
        return totalScoreNum;
    }

    /**
     * Also an int flag; it is kept separately from isRemedy and nothing here keeps the two
     * consistent.
     */
    public int getYesterdaySigin() {
        return yesterdaySigin;
    }

    public void setIsRemedy(int isRemedy) {
        this.isRemedy = isRemedy;
    }

    public void setLastSignDate(String lastSignDate) {
        this.lastSignDate = lastSignDate;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public void setScoreLevelName(String scoreLevelName) {
        this.scoreLevelName = scoreLevelName;
    }

    public void setSignDateNum(int signDateNum) {
        this.signDateNum = signDateNum;
    }

    /**
     * Accepts any float, including negative values or values above a full month.
     */
    public void setSignPercent(float signPercent) {
        this.signPercent = signPercent;
    }

    public void setTodayDrawNum(int todayDrawNum) {
        this.todayDrawNum = todayDrawNum;
    }

    public void setTodayDrawSource(int todayDrawSource) {
        this.todayDrawSource = todayDrawSource;
    }

    public void setTodaySigin(int todaySigin) {
        this.todaySigin = todaySigin;
    }

    public void setTotalScoreNum(int totalScoreNum) {
        this.totalScoreNum = totalScoreNum;
    }

    public void setYesterdaySigin(int yesterdaySigin) {
        this.yesterdaySigin = yesterdaySigin;
    }
}
