/*
 * Click callback that receives the clicked View and its list position.
 */
package com.torvenia.shortfunnyvideos.onClickListners;

import android.view.View;

public interface onCategoryListClick {
    void onItemClick(View v, int position);
}
