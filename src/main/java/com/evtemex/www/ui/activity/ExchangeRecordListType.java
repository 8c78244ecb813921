package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.ExchangeRecordItem;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<ExchangeRecordItem> at runtime for Gson.
 */
class ExchangeRecordListType extends TypeToken<ArrayList<ExchangeRecordItem>> {

    ExchangeRecordListType(RecordActivity activity) {
    }
}
