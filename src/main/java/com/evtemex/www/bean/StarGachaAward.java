/*
 * Groups a list of awards under a star number and sorts in descending starNo order, so the highest
 * star comes first.
 */
package com.evtemex.www.bean;

import java.util.List;

public class StarGachaAward implements Comparable<StarGachaAward> {
    public int starNo;
    public List<GachaAward> awards;

    @Override
    public int compareTo(StarGachaAward another) {
        // Uses comparisons rather than subtraction, so extreme starNo values cannot overflow. For
        // example, 5 against 3 returns -1, placing 5 before 3.
        if (starNo > another.starNo) {
            return -1;
        } else if (starNo < another.starNo) {
            return 1;
        } else {
            return 0;
        }
    }
}
