/*
 * Wraps the list of prize records for one response, with a plain getter and setter; the list is
 * null until set.
 */
package com.evtemex.www.bean;

import java.util.List;

//积分记录列表
public class RecordItem {

    List<PrizeRecord> list;

    public List<PrizeRecord> getList() {
        return list;
    }

    public void setList(List<PrizeRecord> list) {
        this.list = list;
    }

}
