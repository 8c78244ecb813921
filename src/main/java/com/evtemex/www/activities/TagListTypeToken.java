/*
 * Gson TypeToken subclass that captures List<Tag>, so a JSON array of tags is deserialized into
 * Tag objects.
 */
package com.evtemex.www.activities;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Tag;

import java.util.List;

class TagListTypeToken extends TypeToken<List<Tag>>{
    final TagsLoadHandler outer;

    TagListTypeToken(TagsLoadHandler outer){
        this.outer = outer;
    }
}
