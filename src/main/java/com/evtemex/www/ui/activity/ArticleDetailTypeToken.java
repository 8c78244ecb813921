package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.InformationDetail;
import com.google.gson.reflect.TypeToken;

/**
 * Type of the information the page hands to the JavaScript bridge's setArticleInfo.
 */
class ArticleDetailTypeToken extends TypeToken<InformationDetail> {

    ArticleDetailTypeToken(InformationDetailActivity.JavascriptBridge bridge) {
    }
}
