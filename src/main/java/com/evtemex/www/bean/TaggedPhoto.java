/*
 * Photo subtype that keeps the tag type and tag list in its own fields and overrides the parent's
 * accessors, so reads and writes go here rather than to Photo.
 */
package com.evtemex.www.bean;

import java.util.List;

public class TaggedPhoto extends Photo{

	private int tagType;//0标签  1图片
	private List<Tag> tags;//标签。仅当标签类型为0的时候有内容
	
	@Override
	public int getTagType() {
		return tagType;
	}

	@Override
	public List<Tag> getTags() {
		return tags;
	}

	@Override
	public void setTagType(int tagType) {
		this.tagType=tagType;
	}

	@Override
	public void setTags(List<Tag> tags) {
	this.tags=tags;
	}

}
