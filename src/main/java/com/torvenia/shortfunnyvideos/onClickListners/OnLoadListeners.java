/*
 * Callback with no arguments that implementers run to load more items.
 */
package com.torvenia.shortfunnyvideos.onClickListners;

public interface OnLoadListeners {
    void onLoadMore();
}
