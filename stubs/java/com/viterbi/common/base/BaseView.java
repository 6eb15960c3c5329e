// Stand-in for the maker's base library (called members only).
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();
}
