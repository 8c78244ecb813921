package com.evtemex.www.bean;

import java.util.List;

public class PostPhoto {
    PostPhotoScreen screen;
    /**
     * index and tagType are unchecked ints; nothing here ties index to this photo's position in
     * PostData's photo list.
     */
    int index;
    int tagType;
    List<PostTag> tags;

    public int getIndex() {
        return index;
    }

    public PostPhotoScreen getScreen() {
        return screen;
    }

    public int getTagType() {
        return tagType;
    }

    public List<PostTag> getTags() {
        return tags;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setScreen(PostPhotoScreen screen) {
        this.screen = screen;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setTags(List<PostTag> tags) {
        this.tags = tags;
    }
}
