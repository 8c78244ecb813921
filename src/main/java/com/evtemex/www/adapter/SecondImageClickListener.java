package com.evtemex.www.adapter;

import com.evtemex.www.bean.Topic;

/**
 * The second topic of a row: opens the topic as FirstImageClickListener does.
 */
class SecondImageClickListener extends FirstImageClickListener {

    SecondImageClickListener(MyThreadsAdapter adapter, Topic topic, int index) {
        super(adapter, topic, index);
    }
}
