package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.KnowledgeDetail;

import java.util.List;

/**
 * Subclassing keeps List<KnowledgeDetail> at runtime for Gson.
 */
class KnowledgeTypeToken extends TypeToken<List<KnowledgeDetail>> {

    KnowledgeTypeToken(ResourceListActivity activity) {
    }
}
